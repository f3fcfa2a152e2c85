/*
 * Presets a language spinner and seven switches from the language and filter tags saved in
 * SharedPreferencesMgr. On apply, it passes the chosen language and the tags of the checked
 * switches to setFilter, then closes. The view model is looked up on the parent fragment with the
 * class given to the constructor, so the sheet has to be shown as a child of a fragment. One
 * tag-to-switch map drives presetting, clearing and applying, so a new filter needs only a
 * constant and a map entry.
 */
package de.landavik.app.designstore.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.databinding.BottomsheetDesignstoreFiltersBinding
import de.landavik.app.designstore.viewmodel.StoreViewModel
import de.landavik.app.utils.SharedPreferencesMgr

/**
 * The design store's filter sheet: store language, format and number of photos. The chosen
 * filters go to the store view model of the fragment that shows this sheet.
 */
class FilterBottomSheet(private val viewModelClass: Class<out StoreViewModel> = StoreViewModel::class.java) : BottomSheetDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and cleared so the fragment does not hold a
     * destroyed view.
     */
    private var _binding: BottomsheetDesignstoreFiltersBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomsheetDesignstoreFiltersBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // requireParentFragment throws if the sheet was not added through a fragment's child
        // fragment manager.
        val viewModel = ViewModelProvider(requireParentFragment())[viewModelClass]
        val switches = mapOf(
            FILTER_LANDSCAPE to binding.switchLandscape, FILTER_PORTRAIT to binding.switchPortrait,
            FILTER_NO_PHOTO to binding.switchNophoto, FILTER_ONE_PHOTO to binding.switchOnephoto,
            FILTER_TWO_PHOTOS to binding.switchTwophoto, FILTER_THREE_PHOTOS to binding.switchThreephoto,
            FILTER_FOUR_PHOTOS to binding.switchFourphoto,
        )
        val active = SharedPreferencesMgr.getStoreFilter()
        // A switch is checked exactly when its tag is among the saved filters; saved tags with no
        // switch are ignored.
        switches.forEach { (tag, switch) -> switch.isChecked = tag in active }
        binding.spinnerLanguages.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, LANGUAGES)
        // A saved language not in LANGUAGES gives indexOf -1, clamped to 0, so the first entry
        // ("de") is selected.
        binding.spinnerLanguages.setSelection(LANGUAGES.indexOf(SharedPreferencesMgr.getStoreLang()).coerceAtLeast(0))
        // Only unchecks the switches; nothing is sent until apply, and the language choice stays.
        binding.txtRemoveFilters.setOnClickListener { switches.values.forEach { it.isChecked = false } }
        binding.icCancel.setOnClickListener { dismiss() }
        binding.txtApplyFilter.setOnClickListener {
            viewModel.setFilter(
                binding.spinnerLanguages.selectedItem as String,
                switches.filterValues { it.isChecked }.keys,
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Spinner positions are indexes into this list, so its order decides what each position
         * means.
         */
        val LANGUAGES = listOf("de", "en", "fr")
        const val FILTER_LANDSCAPE = "landscape"
        const val FILTER_PORTRAIT = "portrait"
        const val FILTER_NO_PHOTO = "nophoto"
        const val FILTER_ONE_PHOTO = "onephoto"
        const val FILTER_TWO_PHOTOS = "twophotos"
        const val FILTER_THREE_PHOTOS = "threephotos"
        const val FILTER_FOUR_PHOTOS = "fourphotos"
    }
}
