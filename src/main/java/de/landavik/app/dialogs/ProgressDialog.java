/*
 * Shows an animated spinner with an optional message and sub-message on a transparent window with
 * no title; the user cannot dismiss it. Callers set it up with withTag, withText and withSubText,
 * or pass the texts to show, and the stored texts reach the screen only in onViewCreated. Later
 * text changes go through updateText, which writes straight into the bound view. Views are bound
 * in onCreateView and released in onDestroyView, so the view fields are null outside that span.
 */
package de.landavik.app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.base.Strings;

import de.landavik.app.R;

public class ProgressDialog extends DialogFragment {

    /**
     * Fragment tag for both show overloads; only the three-argument show rejects a null or empty
     * tag.
     */
    private String mTag = "progressSpinnerDialog";
    private String mText = "";
    private String mSubText = "";

    @BindView(R.id.message) TextView message;
    @BindView(R.id.message_sub) TextView message_sub;
    @BindView(R.id.spinnerImageView) ImageView spinnerImageView;
    @BindDrawable(R.drawable.spinner) Drawable drawableSpinner;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside touches cannot close it, so it has to be dismissed in code.
        setCancelable(false);
    }

    @NonNull @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null && dialog.getWindow() != null) {
            // requestFeature only works before window content is set, which is still the case
            // here.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.diag_progress_hud, container,false);
        unbinder = ButterKnife.bind(this,view);

        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        spinnerImageView.setImageDrawable(drawableSpinner);
        ((AnimationDrawable) spinnerImageView.getBackground()).start();

        // Null or empty texts leave the TextView at its layout visibility; only non-empty ones are
        // made visible.
        if (mText != null && !mText.isEmpty()) {
            message.setVisibility(View.VISIBLE);
            message.setText(mText);
        }

        if (mSubText != null && !mSubText.isEmpty()) {
            message_sub.setVisibility(View.VISIBLE);
            message_sub.setText(mSubText);
        }
    }

    public ProgressDialog show(FragmentManager fragmentManager, String text, String subText) {

        if (Strings.isNullOrEmpty(mTag)) {
            throw new IllegalArgumentException("mTag must be set in order to create a Dialog");
        }

        mText = text;
        mSubText = subText;

        this.show(fragmentManager, mTag);
        return this;
    }

    public ProgressDialog show(FragmentManager fm) {
        this.show(fm, mTag);
        return this;
    }

    public ProgressDialog withTag(String tag) {
        mTag = tag;
        return this;
    }

    public ProgressDialog withText(String text) {
        mText = text;
        return this;
    }

    public ProgressDialog withSubText(String text) {
        mSubText = text;
        return this;
    }

    /**
     * Works only while the view is bound; otherwise the new text is dropped and mText keeps its
     * old value. It does not change visibility, so a dialog opened without text keeps the message
     * view at its layout visibility.
     */
    public void updateText(String mText) {
        if (this.message != null) {
            this.mText = mText;
            this.message.setText(mText);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned only in onCreateView, so this call depends on the view having been
        // created.
        unbinder.unbind();
    }
}
