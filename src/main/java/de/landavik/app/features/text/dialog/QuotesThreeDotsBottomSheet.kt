/*
 * Shows a bottom sheet of actions for one quote: copy its text to the clipboard, share it, delete
 * it, or close. onViewCreated closes the sheet at once when no quote was passed; otherwise it runs
 * observer() and then listener(). observer() shows the delete row only while the view model's
 * selectedRecentlyUsed value is true. Each action listener finishes by dismissing the sheet, and
 * delete passes the quote to the view model shared with the activity.
 */
package de.landavik.app.features.text.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.databinding.BottomsheetQuoteItemBinding
import de.landavik.app.features.text.viewmodel.QuoteSheetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QuotesThreeDotsBottomSheet(val quote: Quote? = null) : BottomSheetDialogFragment() {

    /**
     * Resolved through Koin's shared scope, so this is the activity's QuoteSheetViewModel
     * instance, not one owned by the sheet.
     */
    private val quoteSheetViewModel: QuoteSheetViewModel by sharedViewModel()

    private var _binding: BottomsheetQuoteItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetQuoteItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, because the fragment can outlive its
        // view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The quote lives only in memory, so a sheet the system recreates (rotation, process
        // restore) has none and closes.
        if (quote == null) { dismissAllowingStateLoss(); return }

        observer()
        listener()
    }

    fun observer() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and do not reach
        // a cleared binding.
        quoteSheetViewModel.selectedRecentlyUsed.observe(viewLifecycleOwner) { selectedRecentlyUsed ->
            binding.layoutDelete.visibility = if (selectedRecentlyUsed) VISIBLE else GONE
        }
    }

    fun listener() {
        // A local non-null copy lets every click lambda below use the quote without further null
        // checks.
        val quote = quote ?: return
        binding.layoutCopyText.setOnClickListener {
            val clipboard =
                ContextCompat.getSystemService(requireActivity(), ClipboardManager::class.java)
            val clip = ClipData.newPlainText("quote", quote.quoteText)
            // When no clipboard service is returned nothing is copied, but the sheet is still
            // dismissed.
            clipboard?.setPrimaryClip(clip)

            dismiss()
        }

        binding.layoutShare.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, quote.quoteTitle)
                putExtra(Intent.EXTRA_TEXT, quote.quoteText)
            }
            // The chooser is created with an empty title.
            val shareIntent = Intent.createChooser(sendIntent, "")
            startActivity(shareIntent)

            dismiss()
        }

        binding.layoutDelete.setOnClickListener {
            // Deletion is left to the shared view model; the sheet itself keeps no list state.
            quoteSheetViewModel.deleteElement(quote)

            dismiss()
        }

        binding.imgCancel.setOnClickListener {
            dismiss()
        }
    }
}
