/*
 * The hint setters store values that onCreateValue applies in onCreateContentView, which also
 * keeps references to both fields. The getters read those references, trimming the text, and
 * return "" until the content view has been created. The close icon dismisses the dialog without
 * calling a button listener.
 */
package de.landavik.app.dialogs;

import android.widget.EditText;

import de.landavik.app.R;

/** A dialog asking for two texts (e.g. a voucher code and its security code). */
public class TwoEditDialogFragment extends BaseDialogFragment<TwoEditDialogFragment> {

    private CharSequence firstHint;
    private CharSequence secondHint;
    private EditText firstEdit;
    private EditText secondEdit;

    @Override
    protected int getDialogLayout() {
        return R.layout.diag_braze_like_two_edittext;
    }

    @Override
    protected void onCreateContentView() {
        firstEdit = requireView().findViewById(R.id.edittxt1);
        secondEdit = requireView().findViewById(R.id.edittxt2);
        // A null hint leaves the layout's own hint in place.
        if (firstHint != null) firstEdit.setHint(firstHint);
        if (secondHint != null) secondEdit.setHint(secondHint);
        requireView().findViewById(R.id.img_close).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    public TwoEditDialogFragment setFirstEditTextHint(CharSequence hint) {
        this.firstHint = hint;
        return this;
    }

    public TwoEditDialogFragment setSecondEditTextHint(CharSequence hint) {
        this.secondHint = hint;
        return this;
    }

    /** The first entered text, trimmed; "" before the dialog is shown. */
    public String getFirstText() {
        return firstEdit == null ? "" : firstEdit.getText().toString().trim();
    }

    /**
     * Same rule as getFirstText, for the second field.
     */
    public String getSecondText() {
        return secondEdit == null ? "" : secondEdit.getText().toString().trim();
    }
}
