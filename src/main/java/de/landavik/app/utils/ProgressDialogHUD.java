package de.landavik.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import de.landavik.app.R;

/**
 * Non-cancelable progress HUD with an animated spinner, a main message and an optional subtitle.
 */
public class ProgressDialogHUD extends Dialog {

    public ProgressDialogHUD(Context context) {
        this(context, R.style.ProgressHUD);
    }

    public ProgressDialogHUD(Context context, int theme) {
        super(context, theme);
        this.setTitle("");
        setContentView(R.layout.diag_progress_hud);
    }


    /**
     * Runs on every focus change, gained or lost, and each time resets the spinner background and
     * restarts its animation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        ImageView imageView = findViewById(R.id.spinnerImageView);
        imageView.setBackgroundResource(R.drawable.spinner);
        AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
        spinner.start();
    }

    /**
     * Updates the HUD message display with new text and shows it if it is not showing yet.
     *
     * @param msg1        Its Main message.
     * @param msg2        Its Subtitle message, hidden if null or empty.
     */
    public void update (String msg1, String msg2){
        TextView txt = findViewById(R.id.message);
        txt.setVisibility(View.VISIBLE);
        txt.setText(msg1);
        txt.invalidate();

        // A null or empty subtitle hides its view. The main message is always made visible, even
        // when msg1 is null or empty.
        if (msg2 == null || msg2.length() <= 0) {
            findViewById(R.id.message_sub).setVisibility(View.GONE);
        } else {
            findViewById(R.id.message_sub).setVisibility(View.VISIBLE);
            txt = findViewById(R.id.message_sub);
            txt.setText(msg2);
            txt.invalidate();
        }
        // The dialog is shown only when hidden, so repeated update calls just refresh the text.
        if (!isShowing()){
            show();
        }
    }

    /**
     * Displays the HUD with its messages.
     *
     * @param msg1        Its Main message, hidden if null or empty.
     * @param msg2        Its Subtitle message, hidden if null or empty.
     */

    public ProgressDialogHUD show(String msg1, String msg2) {

        // A null or empty main message hides its view. A non-empty one sets the text and makes
        // its view visible.
        if (msg1 == null || msg1.length() == 0) {
            findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = findViewById(R.id.message);
            txt.setVisibility(View.VISIBLE);
            txt.setText(msg1);
        }

        if (msg2 == null || msg2.length() == 0) {
            findViewById(R.id.message_sub).setVisibility(View.GONE);
        } else {
            TextView txt = findViewById(R.id.message_sub);
            txt.setVisibility(View.VISIBLE);
            txt.setText(msg2);
        }

        // Back and outside touches cannot dismiss the HUD, so the caller must call dismiss().
        setCancelable(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        // Gravity and dim are set on the window's attributes object, and setAttributes pushes both
        // to the window. A dimAmount of 0.2 darkens the content behind by 20 percent.
        getWindow().setAttributes(lp);
        show();
        return this;
    }




}
