// Stand-in for com.vanniktech.emoji.EmojiTextView, written from the app's callers: a TextView
// whose emojis are drawn by the platform font.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
  private int emojiSize;

  public EmojiTextView(Context context) {
    super(context);
  }

  public EmojiTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setEmojiSize(int pixels) {
    emojiSize = pixels;
  }
}
