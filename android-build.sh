#!/usr/bin/env bash
# Runs before compilation (Maven's generate-sources phase):
# 1. copies src/main/java and stubs/libs into target/build-src, leaving out the files that compile-excluded.txt lists;
# 2. unpacks the AAR dependencies and puts their classes (and libs/*.jar) into target/classes, on the class path;
# 3. links the app's res/ and every library's res/ with Debian's aapt into R classes and target/resources.ap_.
set -euo pipefail
T=target
# every build compiles the whole program again: no class of an earlier build may stand in for a file left out now
rm -rf $T/build-src $T/generated-sources/r $T/classes; mkdir -p $T/build-src $T/classes $T/generated-sources/r
cp -r src/main/java/. $T/build-src/
[ -d stubs/libs ] && cp -r stubs/libs/. $T/build-src/
{ grep -v '^\s*\(#\|$\)' compile-excluded.txt || true; } | cut -f1 | sed -E 's,^(src/main/java|stubs/libs)/,,' | (cd $T/build-src && xargs -r rm -f)
if [ ! -f $T/android-34.apk ]; then
  J=$PWD/$T/kotlin-plugins/android-all.jar
  (mkdir -p $T/fw && cd $T/fw && unzip -oq "$J" AndroidManifest.xml resources.arsc && zip -q0 ../android-34.apk AndroidManifest.xml resources.arsc)
fi
pkgs=(); resdirs=()
if [ ! -f $T/aars/.done ]; then
  rm -rf $T/aars $T/aar-classes; mkdir -p $T/aars $T/aar-classes
  for aar in $T/aar-files/*.aar; do
    d=$T/aars/$(basename "$aar" .aar); mkdir -p "$d"; unzip -oq "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -oq "$d/classes.jar" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' || true; fi
    for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -oq "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' || true; fi; done
    if [ -f "$d/res/values/values.xml" ]; then sed -i -E -e 's/(<attr) format="[^"]*" (name="android:[^"]*")/\1 \2/' -e 's/<id name=/<item type="id" name=/' \
      -e 's|<dimen name="([^"]*)">([0-9.]+%)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|' \
      -e 's|<dimen name="([^"]*)">([0-9.]+)</dimen>|<item type="dimen" format="float" name="\1">\2</item>|' "$d/res/values/values.xml"; fi
    # aapt1 takes no forward reference to an id that a library layout declares later
    if [ -d "$d/res" ]; then find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +; fi
  done
  touch $T/aars/.done
fi
cp -r $T/aar-classes/. $T/classes/
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
for d in $T/aars/*/; do
  # library assets too (threetenabp's time-zone table TZDB.dat)
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then assets+=(-A "$d/assets"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    resdirs+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I $T/android-34.apk -J $T/generated-sources/r -F $T/resources.ap_
