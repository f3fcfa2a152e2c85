package de.landavik.app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.landavik.app.R;

/**
 * Base of the app's dialogs, set up builder-style (withTitle(...).withRightButton(...).show(fm)).
 * The subclass gives the layout; the views text_title, text_main, button_left and button_right
 * found in it get the title, text and buttons, and those left unset are hidden. A button click
 * reports to its listener with the dialog's tag and, unless turned off, closes the dialog.
 *
 * @param <T> the dialog class itself, so the builder calls return it
 */
public abstract class BaseDialogFragment<T extends BaseDialogFragment<T>> extends DialogFragment {

    public interface OnClickListener<T> {
        void onLeftButton(T dialog, String tag);

        void onRightButton(T dialog, String tag);
    }

    private String dialogTag;
    private CharSequence title;
    private CharSequence text;
    private CharSequence leftButtonText;
    private CharSequence rightButtonText;
    private OnClickListener<T> leftListener;
    private OnClickListener<T> rightListener;
    private boolean dismissOnClick = true;

    private static final String KEY_TITLE = "base_dialog_title";
    private static final String KEY_TEXT = "base_dialog_text";

    @LayoutRes
    protected abstract int getDialogLayout();

    /** Called once the view is set up, to fill the subclass's own views. */
    protected abstract void onCreateContentView();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T withTag(String tag) {
        this.dialogTag = tag;
        return self();
    }

    public T withTitle(CharSequence title) {
        this.title = title;
        return self();
    }

    public T withText(CharSequence text) {
        this.text = text;
        return self();
    }

    public T withLeftButton(CharSequence label, OnClickListener<T> listener) {
        this.leftButtonText = label;
        this.leftListener = listener;
        return self();
    }

    public T withRightButton(CharSequence label, OnClickListener<T> listener) {
        this.rightButtonText = label;
        this.rightListener = listener;
        return self();
    }

    public T withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return self();
    }

    /** Whether a button click closes the dialog (default); when off, the listener must dismiss it. */
    public T withDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
        return self();
    }

    public String getDialogTag() {
        return dialogTag;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, dialogTag);
    }

    /** A phone dialog's width: the layout's wrap width takes only its fixed-size views (the closing X). */
    @Override
    public int getTheme() {
        return R.style.ThemeOverlay_MaterialComponents_Dialog_Alert;
    }

    /** A dialog that outlives a recreate (one with arguments) keeps its title and text. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getCharSequence(KEY_TITLE);
            text = savedInstanceState.getCharSequence(KEY_TEXT);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putCharSequence(KEY_TITLE, title);
        outState.putCharSequence(KEY_TEXT, text);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getDialogLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The buttons' listeners live only in memory, so a dialog the system recreates
        // (rotation, process restore) closes, unless it keeps its state in its arguments.
        if (savedInstanceState != null && getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        bindText(view.findViewById(R.id.text_title), title);
        bindText(view.findViewById(R.id.text_main), text);
        bindButton(view.findViewById(R.id.button_left), leftButtonText, leftListener, true);
        bindButton(view.findViewById(R.id.button_right), rightButtonText, rightListener, false);
        onCreateContentView();
    }

    private static void bindText(View view, CharSequence value) {
        if (view == null) return;
        if (value == null) {
            view.setVisibility(View.GONE);
        } else {
            if (view instanceof TextView) ((TextView) view).setText(value);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void bindButton(View button, CharSequence label, OnClickListener<T> listener, boolean left) {
        if (button == null) return;
        bindText(button, label);
        button.setOnClickListener(v -> {
            if (listener != null) {
                if (left) listener.onLeftButton(self(), dialogTag);
                else listener.onRightButton(self(), dialogTag);
            }
            if (dismissOnClick && isAdded()) dismissAllowingStateLoss();
        });
    }
}
