// Stand-in for com.vanniktech.emoji.Emojis (emoji-android), written from the app's callers.
// Counts the emojis in a text: one per emoji cluster (modifiers, variation selectors,
// ZWJ joins, keycaps and flag pairs belong to the emoji before them).
package com.vanniktech.emoji;

public final class Emojis {
  private static final int ZWJ = 0x200D;
  private static final int VS16 = 0xFE0F;
  private static final int KEYCAP = 0x20E3;

  private Emojis() {
  }

  public static int emojisCount(CharSequence text) {
    if (text == null) {
      return 0;
    }
    String s = text.toString();
    int count = 0;
    int i = 0;
    int n = s.length();
    while (i < n) {
      int cp = s.codePointAt(i);
      int next = i + Character.charCount(cp);
      if (isRegionalIndicator(cp)) {
        // A pair of regional indicators is one flag; a single one still shows as an emoji.
        if (next < n && isRegionalIndicator(s.codePointAt(next))) {
          next += Character.charCount(s.codePointAt(next));
        }
        count++;
        i = next;
        continue;
      }
      boolean keycapBase = (cp >= '0' && cp <= '9') || cp == '#' || cp == '*';
      if (keycapBase || isTextDefault(cp)) {
        // These show as emoji only with VS16 and/or the keycap mark.
        int j = next;
        boolean emoji = false;
        if (j < n && s.codePointAt(j) == VS16) {
          j += 1;
          emoji = !keycapBase;
        }
        if (keycapBase && j < n && s.codePointAt(j) == KEYCAP) {
          j += 1;
          emoji = true;
        }
        if (emoji) {
          count++;
          i = skipTail(s, j);
        } else {
          i = next;
        }
        continue;
      }
      if (isEmojiBase(cp)) {
        count++;
        i = skipTail(s, next);
        continue;
      }
      i = next;
    }
    return count;
  }

  /** Skips what attaches to an emoji: VS16, skin tones, tags and ZWJ-joined emojis. */
  private static int skipTail(String s, int i) {
    int n = s.length();
    while (i < n) {
      int cp = s.codePointAt(i);
      if (cp == VS16 || cp == KEYCAP || isSkinTone(cp) || (cp >= 0xE0020 && cp <= 0xE007F)) {
        i += Character.charCount(cp);
      } else if (cp == ZWJ && i + 1 < n) {
        int joined = s.codePointAt(i + 1);
        if (isEmojiBase(joined) || isTextDefault(joined)) {
          i += 1 + Character.charCount(joined);
        } else {
          break;
        }
      } else {
        break;
      }
    }
    return i;
  }

  private static boolean isRegionalIndicator(int cp) {
    return cp >= 0x1F1E6 && cp <= 0x1F1FF;
  }

  private static boolean isSkinTone(int cp) {
    return cp >= 0x1F3FB && cp <= 0x1F3FF;
  }

  /** Code points drawn as emoji by default. */
  private static boolean isEmojiBase(int cp) {
    if (cp >= 0x1F000 && cp <= 0x1FAFF) {
      return !isSkinTone(cp) && !isRegionalIndicator(cp);
    }
    if (cp >= 0x2600 && cp <= 0x27BF) {
      return true;
    }
    switch (cp) {
      case 0x231A: case 0x231B: case 0x23E9: case 0x23EA: case 0x23EB: case 0x23EC:
      case 0x23F0: case 0x23F3: case 0x25FD: case 0x25FE: case 0x2B1B: case 0x2B1C:
      case 0x2B50: case 0x2B55:
        return true;
      default:
        return false;
    }
  }

  /** Symbols that are text by default and become emoji with VS16. */
  private static boolean isTextDefault(int cp) {
    switch (cp) {
      case 0x00A9: case 0x00AE: case 0x203C: case 0x2049: case 0x2122: case 0x2139:
      case 0x21A9: case 0x21AA: case 0x2328: case 0x23CF: case 0x23ED: case 0x23EE:
      case 0x23EF: case 0x23F1: case 0x23F2: case 0x23F8: case 0x23F9: case 0x23FA:
      case 0x24C2: case 0x25AA: case 0x25AB: case 0x25B6: case 0x25C0: case 0x25FB:
      case 0x25FC: case 0x2934: case 0x2935: case 0x2B05: case 0x2B06: case 0x2B07:
      case 0x3030: case 0x303D: case 0x3297: case 0x3299:
        return true;
      default:
        return cp >= 0x2194 && cp <= 0x2199;
    }
  }
}
