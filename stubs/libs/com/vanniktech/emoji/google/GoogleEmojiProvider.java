// Stand-in for com.vanniktech.emoji.google.GoogleEmojiProvider, written from the app's callers.
// Emojis are drawn by the platform font, so the provider carries no images.
package com.vanniktech.emoji.google;

import com.vanniktech.emoji.EmojiAndroidProvider;

public final class GoogleEmojiProvider implements EmojiAndroidProvider {
  public GoogleEmojiProvider() {
  }
}
