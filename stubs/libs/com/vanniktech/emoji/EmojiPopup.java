// Stand-in for com.vanniktech.emoji.EmojiPopup, written from the app's callers (new constructor
// API and the old Builder API). It shows a popup window over the bottom of the root view with a
// grid of emojis (the Unicode "emoticons" block); a tap inserts the emoji into the EditText at
// the cursor. While it shows, the soft keyboard is hidden.
package com.vanniktech.emoji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

public final class EmojiPopup {
  /**
   * Unlike the library's EmojiPopup, which pages through emoji categories with a recent-emojis
   * tab, this stub's grid holds only the code points from FIRST_EMOJI to LAST_EMOJI, 80 emojis in
   * ten rows of eight.
   */
  private static final int FIRST_EMOJI = 0x1F600;
  private static final int LAST_EMOJI = 0x1F64F;
  private static final int COLUMNS = 8;

  private final View rootView;
  private final EditText editText;
  private final EmojiTheming theming;
  private PopupWindow popupWindow;

  public EmojiPopup(View rootView, EditText editText, EmojiTheming theming) {
    this.rootView = rootView;
    this.editText = editText;
    this.theming = theming;
  }

  public boolean isShowing() {
    return popupWindow != null && popupWindow.isShowing();
  }

  public void toggle() {
    if (isShowing()) {
      dismiss();
    } else {
      show();
    }
  }

  public void dismiss() {
    if (popupWindow != null) {
      popupWindow.dismiss();
      popupWindow = null;
    }
  }

  private void show() {
    Context context = rootView.getContext();
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
    GridLayout grid = new GridLayout(context);
    grid.setColumnCount(COLUMNS);
    int cell = rootView.getWidth() > 0 ? rootView.getWidth() / COLUMNS
        : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
            context.getResources().getDisplayMetrics());
    for (int cp = FIRST_EMOJI; cp <= LAST_EMOJI; cp++) {
      final String emoji = new String(Character.toChars(cp));
      TextView item = new TextView(context);
      item.setText(emoji);
      item.setGravity(Gravity.CENTER);
      item.setTextSize(TypedValue.COMPLEX_UNIT_PX, cell * 0.6f);
      if (theming != null) {
        item.setTextColor(theming.textColor);
      }
      item.setOnClickListener(v -> insert(emoji));
      grid.addView(item, new ViewGroup.LayoutParams(cell, cell));
    }
    ScrollView scroll = new ScrollView(context);
    scroll.addView(grid);
    if (theming != null) {
      scroll.setBackgroundColor(theming.backgroundColor);
    }
    // The library sizes its popup to the soft keyboard's height; this stub uses a third of the
    // root view's height, or five cells when the root view has not been laid out yet.
    int height = rootView.getHeight() > 0 ? rootView.getHeight() / 3 : cell * 5;
    popupWindow = new PopupWindow(scroll, ViewGroup.LayoutParams.MATCH_PARENT, height, false);
    popupWindow.setBackgroundDrawable(new ColorDrawable(
        theming != null ? theming.backgroundColor : 0));
    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
  }

  private void insert(String emoji) {
    Editable text = editText.getText();
    if (text == null) {
      return;
    }
    int start = Math.max(editText.getSelectionStart(), 0);
    int end = Math.max(editText.getSelectionEnd(), 0);
    text.replace(Math.min(start, end), Math.max(start, end), emoji);
  }

  /** The old emoji-android API: {@code EmojiPopup.Builder.fromRootView(root).build(editText)}. */
  public static final class Builder {
    private final View rootView;

    private Builder(View rootView) {
      this.rootView = rootView;
    }

    public static Builder fromRootView(View rootView) {
      return new Builder(rootView);
    }

    public EmojiPopup build(EditText editText) {
      return new EmojiPopup(rootView, editText, null);
    }
  }
}
