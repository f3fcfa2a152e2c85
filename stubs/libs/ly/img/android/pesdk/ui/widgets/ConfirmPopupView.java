// Stand-in for ly.img.android.pesdk.ui.widgets.ConfirmPopupView (img.ly SDK), written from the
// app's callers: asks a yes/no question in a dialog and tells the listener the answer.
package ly.img.android.pesdk.ui.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class ConfirmPopupView {
  public interface Listener {
    void onConfirmPopupResult(boolean accepted);
  }

  private final Context context;
  private Listener listener;

  public ConfirmPopupView(Context context) {
    this.context = context;
  }

  public ConfirmPopupView setListener(Listener listener) {
    this.listener = listener;
    return this;
  }

  /** Shows the question over the screen that holds root. */
  public void show(View root, String title, String message, String ok, String cancel) {
    new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(ok, (dialog, which) -> answer(true))
        .setNegativeButton(cancel, (dialog, which) -> answer(false))
        .setOnCancelListener(dialog -> answer(false))
        .show();
  }

  private void answer(boolean accepted) {
    if (listener != null) {
      listener.onConfirmPopupResult(accepted);
    }
  }
}
