/*
 * A non-cancelable progress dialog with a frame-animated spinner and optional main and sub
 * messages. show(String, String) sets the texts, centers the window with light dimming and shows
 * it. update rewrites the texts and shows the dialog only if it is hidden. The spinner background
 * is reset and restarted on every window focus change.
 */
package de.landavik.app.designstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import de.landavik.app.R;

public class SpinnerDialog extends Dialog {

	public SpinnerDialog(Context context) {
		this(context, R.style.ProgressHUD);
	}

	public SpinnerDialog(Context context, int theme) {
		super(context, theme);
		// An empty title leaves no visible text in the theme's title area.
		setTitle("");
		setContentView(R.layout.diag_progress_hud);
	}

	@Override
	public void onWindowFocusChanged (boolean hasFocus)
	{
		// Runs on both focus gain and loss. The cast below requires R.drawable.spinner to be an
		// animation-list, otherwise it throws ClassCastException.
		ImageView imageView = findViewById(R.id.spinnerImageView);
		imageView.setBackgroundResource(R.drawable.spinner);

		AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
		animationDrawable.start();
	}

	public void update(String hudMessage, String subMessage) {

		// update always makes the main message visible, even if an earlier show call hid it for
		// empty text.
		findViewById(R.id.message).setVisibility(View.VISIBLE);
		TextView text = findViewById(R.id.message);
		text.setText(hudMessage);
		text.invalidate();

		// A null or empty sub message hides that line with GONE, so it takes no space.
		if (subMessage != null && subMessage.length() > 0) {
			findViewById(R.id.message_sub).setVisibility(View.VISIBLE);
			TextView text2 = findViewById(R.id.message_sub);
			text2.setText(subMessage);
			text2.invalidate();
		} else {
			findViewById(R.id.message_sub).setVisibility(View.GONE);
		}

		if (!isShowing())
			show();
	}

	public SpinnerDialog show(String hudMessage, String subMessage) {

		// A null or empty main message hides its TextView. This method never makes that view
		// visible again; only update does.
		if (hudMessage != null && hudMessage.length() != 0) {
			TextView text = findViewById(R.id.message);
			text.setText(hudMessage);
		} else {
			findViewById(R.id.message).setVisibility(View.GONE);
		}

		if (subMessage != null && subMessage.length() != 0) {
			findViewById(R.id.message_sub).setVisibility(View.VISIBLE);
			TextView text2 = findViewById(R.id.message_sub);
			text2.setText(subMessage);
		} else {
			findViewById(R.id.message_sub).setVisibility(View.GONE);
		}

		// The user cannot dismiss the dialog with back or an outside tap, so the code that opened
		// it has to dismiss it.
		this.setCancelable(false);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.dimAmount = 0.2f;
		getWindow().setAttributes(lp);
		// The window attributes above are applied before the dialog is shown.
		show();

		return this;
	}

}
