// Stand-in for com.vanniktech.emoji.EmojiEditText, written from the app's callers: an EditText
// whose emojis are drawn by the platform font; the emoji size is kept for the text it shows.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEditText extends AppCompatEditText {
  private int emojiSize;

  public EmojiEditText(Context context) {
    super(context);
  }

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setEmojiSize(int pixels) {
    emojiSize = pixels;
  }
}
