/*
 * Shows a bottom sheet with a three-column grid of layout styles for the given images and forwards
 * the chosen style and its per-image styles to onClick. The adapter is built once per fragment and
 * outlives each view. onViewCreated attaches the adapter to the recycler and starts observing the
 * parent fragment's ComposeCardViewModel. The subscription flag and the current style from that
 * shared model are pushed into the adapter, each followed by a full rebind. The dialog opens
 * expanded without dimming the screen behind it, and closes when dragged to hidden or collapsed or
 * when cancel is tapped.
 */
package de.landavik.app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.landavik.app.adapter.style.StyleSelectionAdapter
import de.landavik.app.databinding.BottomsheetChooseLayoutBinding
import de.landavik.app.model.ImageModel
import de.landavik.app.resources.Constants
import de.landavik.app.viewmodels.ComposeCardViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel

import timber.log.Timber

class SelectStyleBottomSheet(
    imageList: List<ImageModel>,
    onClick: (Constants.Style, List<Constants.ImageStyle>) -> Unit
) : BottomSheetDialogFragment() {

    private var _binding: BottomsheetChooseLayoutBinding? = null
    private val binding get() = _binding!!

    private val sharedViewModel by lazy {
        // The lookup is lazy, so it runs on first use in registerObservers, after attachment.
        // requireParentFragment throws unless this sheet is a child of another fragment, whose
        // view model it shares.
        requireParentFragment().getViewModel<ComposeCardViewModel>()
    }

    /**
     * Built at construction with the image list, so the same adapter keeps its state across view
     * recreation and is reattached in prepareRecycler.
     */
    private val styleSelectionAdapter = StyleSelectionAdapter(
        fixedOrientation = false,
        imageList = imageList
    ) { style, imageStyle ->
        onClick(style, imageStyle)
    }

    private val bottomSheetBehaviourCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Timber.d("onStateChanged: $newState")
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED -> dismissAllowingStateLoss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetChooseLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareRecycler()
        registerObservers()
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }

    }

    private fun prepareRecycler() {
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        binding.recyclerview.adapter = styleSelectionAdapter
    }

    private fun registerObservers() {
        // Both observers follow the view lifecycle, so they stop at onDestroyView before the
        // binding is cleared.
        sharedViewModel.subscriptionActiveOrDisabled.observe(viewLifecycleOwner) {
            setSubscriptionState(it)
        }
        sharedViewModel.currentStyle.observe(viewLifecycleOwner) {
            // A null style is skipped, and the adapter keeps its previous current style.
            it?.let { setCurrentStyle(it) }
        }
    }

    private fun setSubscriptionState(subscriptionState: Boolean) {
        styleSelectionAdapter.apply {
            setSubscriptionActive(subscriptionState)
            // Rebinds every row, since any item may show the subscription state.
            notifyDataSetChanged()
        }
    }

    private fun setCurrentStyle(currentStyle: Constants.Style) {
        styleSelectionAdapter.apply {
            // The adapter's property; a bare setCurrentStyle(...) here called this method again.
            this.currentStyle = currentStyle
            notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireDialog() as BottomSheetDialog).setDismissWithAnimation(true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener { di ->
            (di as BottomSheetDialog).apply {
                val sheet = behavior
                sheet.setBottomSheetCallback(bottomSheetBehaviourCallback)
                sheet.state = BottomSheetBehavior.STATE_EXPANDED
                sheet.peekHeight = 0
                sheet.isHideable = true

                // Leaves the content behind the sheet undimmed while it is open.
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
        return dialog
    }
}
