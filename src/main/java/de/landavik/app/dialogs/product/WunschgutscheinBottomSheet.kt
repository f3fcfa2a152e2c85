/*
 * Shows a bottom sheet where the user picks one of three voucher add-ons held by the parent
 * fragment's UploadViewModel, and writes the choice back into that view model. When the view is
 * created, its texts come from VariableManager with string resources as fallbacks. Observers then
 * fill the radio labels from productAddons and check a button based on selectedProductAddon or the
 * configured preselection. The add button stores the add-on at the checked radio's list position
 * and dismisses. Cancel, hiding or collapsing only dismisses.
 */
package de.landavik.app.dialogs.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.analytics.VariableManager
import de.landavik.app.viewmodels.UploadViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class WunschgutscheinBottomSheet: BottomSheetDialogFragment() {

    /**
     * Resolved lazily through requireParentFragment, so the sheet must be shown as a child
     * fragment and first used after attach. Sharing the parent's view model is how the selection
     * reaches the caller.
     */
    private val uploadViewModel by lazy {
        requireParentFragment().getViewModel<UploadViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottomsheet_wunschgutschein, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val txtWunschgutscheinTitle = requireView().findViewById<TextView>(R.id.txt_wunschgutschein_text)
        // The modal text is parsed as HTML in legacy mode, so markup in the configured value
        // renders styled. The title and price label below are set as plain strings.
        txtWunschgutscheinTitle.text = HtmlCompat.fromHtml(VariableManager.getString(resources, VariableManager.wunschgutschein_modal_text, R.string.label_wunschgutschein_text), HtmlCompat.FROM_HTML_MODE_LEGACY)

        val txtDescription = requireView().findViewById<TextView>(R.id.txt_wunschgutschein_title)
        txtDescription.text = VariableManager.getString(resources, VariableManager.wunschgutschein_modal_title, R.string.product_wunschgutschein)

        val txtPrice = requireView().findViewById<TextView>(R.id.txt_wunschgutschein_betrag_title)
        txtPrice.text = VariableManager.getString(resources, VariableManager.wunschgutschein_modal_choose, R.string.label_choose_wunschgutscheinwert)

        // Observers are registered before the listeners. LiveData delivers current values once the
        // view lifecycle starts, so labels and checked state are in place when the user can tap.
        registerObservers()
        registerListeners()

        Braze.viewedWunschgutschein()
    }

    private fun registerListeners() {

        val btnAdd = requireView().findViewById<TextView>(R.id.btn_add)
        btnAdd.setOnClickListener {
            // Radio position maps to list index: button 1 to index 0, button 2 to 1, button 3 to
            // 2. If no radio is checked, or the list is null or too short for that index, the
            // selection is set to null.
            uploadViewModel.setSelectedWunschgutschein(when(requireView().findViewById<RadioGroup>(R.id.radiogroup).checkedRadioButtonId){
                R.id.radio_wunschgutschein_1 -> uploadViewModel.productAddons.value?.getOrNull(0)
                R.id.radio_wunschgutschein_2 -> uploadViewModel.productAddons.value?.getOrNull(1)
                R.id.radio_wunschgutschein_3 -> uploadViewModel.productAddons.value?.getOrNull(2)
                else -> null
            })
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved, unlike a plain dismiss.
            dismissAllowingStateLoss()
        }

        val btnCancel = requireView().findViewById<ImageView>(R.id.img_cancel)
        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun registerObservers() {
        uploadViewModel.productAddons.observe(viewLifecycleOwner) {
            // An empty list leaves the labels as laid out. Otherwise the prices of the first three
            // entries are formatted into the three buttons.
            if(it.isEmpty()) return@observe

            requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_1).text = CardApplication.getInstance().formatPrice(it[0].price.toString())
            requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_2).text = CardApplication.getInstance().formatPrice(it[1].price.toString())
            requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_3).text = CardApplication.getInstance().formatPrice(it[2].price.toString())
        }
        uploadViewModel.selectedProductAddon.observe(viewLifecycleOwner) {
            // Each known key name checks its matching button. Any other non-null key checks
            // nothing and leaves the current check in place.
            when(it?.keyName) {
                "Voucher15" -> requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_1).isChecked = true
                "Voucher25" -> requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_2).isChecked = true
                "Voucher50" -> requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_3).isChecked = true
            }

            // Nothing selected yet: fall back to the configured preselection
            if(it == null) {
                // A preselection of 1 to 3 checks that button. Any other value leaves nothing
                // checked, so pressing add then stores null.
                when (VariableManager.wunschgutschein_preselection) {
                    1 -> requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_1).isChecked = true
                    2 -> requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_2).isChecked = true
                    3 -> requireView().findViewById<AppCompatRadioButton>(R.id.radio_wunschgutschein_3).isChecked = true
                    else -> {}
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast holds because onCreateDialog returns the dialog built by the
        // BottomSheetDialogFragment superclass.
        val dialog = requireDialog() as BottomSheetDialog
        dialog.setDismissWithAnimation(true)
    }

    /**
     * Opens the sheet expanded and lets it be dismissed by collapsing or hiding it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The behavior is configured in the show listener. setBottomSheetCallback replaces any
        // callback set earlier. With peek height 0 and hideable enabled, a collapsed sheet shows
        // nothing.
        dialog.setOnShowListener {
            with((dialog as BottomSheetDialog).behavior) {
                setBottomSheetCallback(bottomSheetBehaviourCallback)
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0
                isHideable = true
            }
        }
        return dialog
    }

    internal val bottomSheetBehaviourCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Timber.d("onStateChanged: $newState")
            when (newState) {
                // Both states end the fragment, so an invisible collapsed or hidden sheet is not
                // left behind.
                BottomSheetBehavior.STATE_HIDDEN, BottomSheetBehavior.STATE_COLLAPSED -> dismissAllowingStateLoss()
                else -> {}
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

}
