/*
 * The hint array and the password flag are set by the builder calls and applied once in
 * onCreateContentView, with hints[i] going to the i-th field. The getters read the live fields
 * through the fragment's view, so they return "" before the view exists or after it is gone.
 */
package de.landavik.app.dialogs

import android.text.InputType
import android.view.View
import android.widget.EditText
import de.landavik.app.R

/**
 * A dialog with three text fields (e.g. current, new and repeated password). The hints and the
 * password input type are set before showing; the button listeners read the fields.
 */
class ThreeEditDialogFragment : BaseDialogFragment<ThreeEditDialogFragment>() {

    /**
     * One slot per field. A slot left null sets no hint on that field.
     */
    private var hints = arrayOfNulls<CharSequence>(3)
    private var passwordInput = false

    fun setFirstEditTextHint(hint: CharSequence): ThreeEditDialogFragment = apply { hints[0] = hint }

    fun setSecondEditTextHint(hint: CharSequence): ThreeEditDialogFragment = apply { hints[1] = hint }

    fun setThirdEditTextHint(hint: CharSequence): ThreeEditDialogFragment = apply { hints[2] = hint }

    fun setPasswordInputType(password: Boolean): ThreeEditDialogFragment = apply { passwordInput = password }

    fun getFirstText(): String = text(R.id.edittxt1)

    fun getSecondText(): String = text(R.id.edittxt2)

    fun getThirdText(): String = text(R.id.edittxt3)

    override fun getDialogLayout(): Int = R.layout.diag_braze_like_three_edittext

    override fun onCreateContentView() {
        val view = requireView()
        view.findViewById<View>(R.id.img_close)?.setOnClickListener { dismissAllowingStateLoss() }
        listOf(R.id.edittxt1, R.id.edittxt2, R.id.edittxt3).forEachIndexed { index, id ->
            view.findViewById<EditText>(id)?.apply {
                hint = hints[index]
                // The password variation only takes effect together with TYPE_CLASS_TEXT, hence
                // the combined flags.
                if (passwordInput) inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    }

    /**
     * Unlike the one- and two-field dialogs, the text is not trimmed, so leading and trailing
     * spaces reach the caller.
     */
    private fun text(id: Int): String = view?.findViewById<EditText>(id)?.text?.toString().orEmpty()
}
