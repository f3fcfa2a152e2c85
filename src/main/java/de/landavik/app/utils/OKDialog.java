/*
 * Dialog built on the progress HUD layout and the ProgressHUD theme. update sets or hides the
 * message and shows the dialog if it is not already showing. showDialog also swaps the spinner
 * view's background for a checkmark, makes the dialog cancelable, centers it and dims the screen
 * behind it before showing.
 */
package de.landavik.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import de.landavik.app.R;

public class OKDialog extends Dialog {
    public static final int LONG = 3000;
    public static final int SHORT = 1500;

    public OKDialog(Context context) {
        this(context, R.style.ProgressHUD);
    }

    public OKDialog(Context context, int theme) {
        super(context, theme);
        setTitle("");
        setContentView(R.layout.diag_progress_hud);
    }

    public void update(String message) {
        TextView txt = (TextView) findViewById(R.id.message);

        // Set the message text
        if (message == null || message.length() == 0) {
            // GONE rather than INVISIBLE, so an empty message takes up no layout space.
            txt.setVisibility(View.GONE);
        } else {
            txt.setVisibility(View.VISIBLE);
            txt.setText(message);
        }
        txt.invalidate();

        if(!this.isShowing()) {
            show();
        }
    }
    public OKDialog showDialog(String message) {
        TextView txt = (TextView) findViewById(R.id.message);

        // Set the message text
        if (message == null || message.length() == 0) {
            txt.setVisibility(View.GONE);
        } else {
            txt.setVisibility(View.VISIBLE);
            txt.setText(message);
        }
        ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
        // This sets the view's background, not its image, so any drawable already set as the image
        // is still drawn on top of the checkmark.
        imageView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.checkmark));

        setCancelable(true);

        // This edits the same attributes object that setAttributes applies below, so the centering
        // takes effect together with the dim.
        getWindow().getAttributes().gravity = Gravity.CENTER;

        // Set the dim (Backround alpha)
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dim amount ranges from 0 (no dimming) to 1 (fully dark).
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);

        this.show();

        return this;
    }
}
