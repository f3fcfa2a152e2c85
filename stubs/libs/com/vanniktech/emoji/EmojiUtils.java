// Stand-in for com.vanniktech.emoji.EmojiUtils (old emoji-android API), written from the app's callers.
package com.vanniktech.emoji;

public final class EmojiUtils {
  private EmojiUtils() {
  }

  public static int emojisCount(String text) {
    return Emojis.emojisCount(text);
  }
}
