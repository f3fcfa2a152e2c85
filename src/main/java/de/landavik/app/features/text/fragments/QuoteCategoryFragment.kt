/*
 * Shows the quote categories as a vertical list, with a spinner for the language of the quotes and
 * a progress bar for loading. All data comes from the activity-scoped QuoteSheetViewModel through
 * LiveData observers registered in onViewCreated. Choosing a category or a language calls back
 * into that view model, which then emits new data for the observers. The recycler gets its layout
 * manager during setup, before any observer sets an adapter. Each new list of categories or
 * languages replaces the whole adapter.
 */
package de.landavik.app.features.text.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.databinding.FragQuoteContainerBinding
import de.landavik.app.designstore.adapter.SpinnerLanguageAdapter
import de.landavik.app.designstore.data.UIState
import de.landavik.app.ext.languages
import de.landavik.app.features.text.adapter.QuoteCategoryAdapter
import de.landavik.app.features.text.viewmodel.QuoteSheetViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class QuoteCategoryFragment : Fragment() {

    /**
     * Activity scope means this instance is shared with other screens of the same activity, such
     * as the quote bottom sheet.
     */
    private val quoteSheetViewModel: QuoteSheetViewModel by activityViewModel()

    private var _binding: FragQuoteContainerBinding? = null
    /**
     * Non-null access is valid only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragQuoteContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecycler()
        setupLanguageListener()
        // The language listener is attached before the observers, so it is already in place when
        // the language observer sets the spinner's adapter and selection.
        registerObservers()
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun setupToolbar() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            toolbar.setNavigationIcon(R.drawable.ic_close)
            toolbarTitle.text = getString(R.string.label_quotes)
        }
    }

    private fun setupLanguageListener() {
        binding.spinnerLanguages.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Only real positions reach the view model; the language code is read from the
                    // selected row view's tag.
                    if (position != AdapterView.INVALID_POSITION) {
                        // handles change of the language
                        quoteSheetViewModel.setQuoteLanguage(view?.tag as String)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    private fun registerObservers() {
        quoteSheetViewModel.quoteCategories.observe(viewLifecycleOwner) { quoteCategories ->
            // handles categories of quotes
            if (quoteCategories.isNotEmpty() && quoteCategories[0].categoryId == 0) {
                quoteCategories[0].categoryTitle =
                    getString(R.string.label_recently_used_emoji)
            }

            // A new adapter is created for every emission; a tapped category's id goes to
            // setQuoteCategoryId.
            binding.recyclerView.adapter = QuoteCategoryAdapter(quoteCategories) {
                quoteSheetViewModel.setQuoteCategoryId(it)
            }
        }

        quoteSheetViewModel.quoteCategoryLanguages.observe(viewLifecycleOwner) { quoteCategoryLanguages ->
            // handles all available languages for quotes
            val allLanguages = resources.languages
            // The order follows resources.languages. For example, with languages en, de and fr and
            // quote languages [fr, de], the spinner lists de then fr.
            val availableLanguages = allLanguages.filter { it.iso in quoteCategoryLanguages }

            binding.spinnerLanguages.adapter =
                SpinnerLanguageAdapter(
                    requireContext(),
                    R.layout.spinner_language,
                    R.layout.spinner_language_dropdown,
                    R.id.txt_language,
                    availableLanguages
                )

            // When the active language is not among the available ones, indexOfFirst returns -1
            // and that value is passed as is. The false argument selects the item without
            // animation.
            binding.spinnerLanguages.setSelection(
                availableLanguages.indexOfFirst { it.iso == quoteSheetViewModel.quoteActiveLanguage.value },
                false
            )
        }

        quoteSheetViewModel.getUIState().observe(viewLifecycleOwner) {
            // The bar is visible only in the LOADING state; every other state type hides it.
            binding.progressBar.visibility =
                if (it.stateType == UIState.UIStateType.LOADING) VISIBLE else GONE
        }
    }

    companion object {
        /**
         * Takes no arguments, because the fragment reads all its data from the shared view model.
         */
        @JvmStatic
        fun newInstance() = QuoteCategoryFragment()
    }
}
