package de.landavik.app.dialogs;

import android.widget.EditText;

import de.landavik.app.R;

/**
 * A dialog asking for one text (a code, an e-mail address): the field can start with a text and a
 * hint; the buttons read it with {@link #getFirstText()} and may mark it wrong.
 */
public class OneEditDialogFragment extends BaseDialogFragment<OneEditDialogFragment> {

    private CharSequence firstPreText;
    private CharSequence firstHint;
    private EditText firstEdit;

    @Override
    protected int getDialogLayout() {
        return R.layout.diag_braze_like_one_edittext;
    }

    @Override
    protected void onCreateContentView() {
        firstEdit = requireView().findViewById(R.id.edittxt1);
        if (firstPreText != null) firstEdit.setText(firstPreText);
        if (firstHint != null) firstEdit.setHint(firstHint);
        requireView().findViewById(R.id.img_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public OneEditDialogFragment setFirstEditPreText(CharSequence text) {
        this.firstPreText = text;
        return this;
    }

    public OneEditDialogFragment setFirstEditTextHint(CharSequence hint) {
        this.firstHint = hint;
        return this;
    }

    /** The entered text, trimmed; "" before the dialog is shown. */
    public String getFirstText() {
        return firstEdit == null ? "" : firstEdit.getText().toString().trim();
    }

    public void setFirstEditError(CharSequence error) {
        if (firstEdit != null) firstEdit.setError(error);
    }
}
