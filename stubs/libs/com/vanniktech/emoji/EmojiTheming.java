// Stand-in for com.vanniktech.emoji.EmojiTheming, written from the app's callers: six colours
// used by the EmojiPopup stand-in.
package com.vanniktech.emoji;

public final class EmojiTheming {
  final int backgroundColor;
  final int primaryColor;
  final int secondaryColor;
  final int dividerColor;
  final int textColor;
  final int textSecondaryColor;

  public EmojiTheming(int backgroundColor, int primaryColor, int secondaryColor, int dividerColor,
      int textColor, int textSecondaryColor) {
    this.backgroundColor = backgroundColor;
    this.primaryColor = primaryColor;
    this.secondaryColor = secondaryColor;
    this.dividerColor = dividerColor;
    this.textColor = textColor;
    this.textSecondaryColor = textSecondaryColor;
  }
}
