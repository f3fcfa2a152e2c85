/*
 * Lists quote categories and offers a language spinner, all driven by a QuoteSheetViewModel that
 * is shared with the hosting activity. When the view is created, the toolbar, the list layout and
 * the spinner listener are set up before the observers are registered. Each category list becomes
 * a fresh adapter whose row clicks hand the category back to the view model. Each list of
 * available language codes rebuilds the spinner and reselects the active language. Picking a
 * spinner entry sends its code back to the view model, and the UI state toggles the progress bar.
 */
package de.landavik.app.fragments.quotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.arch.domain.model.QuoteCategory
import de.landavik.app.designstore.adapter.SpinnerLanguageAdapter
import de.landavik.app.designstore.data.UIState
import de.landavik.app.ext.getLanguages
import de.landavik.app.viewmodels.QuoteSheetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QuoteCategoryFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(): QuoteCategoryFragment = QuoteCategoryFragment()
    }

    /**
     * Scoped to the activity, so other screens that use the same view model see the same category
     * and language selection.
     */
    private val quoteSheetViewModel: QuoteSheetViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .inflate(R.layout.frag_quote_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecycler has to run before registerObservers attaches adapters, because a
        // RecyclerView without a layout manager displays nothing.
        setupToolbar()
        setupRecycler()
        setupLanguageListener()
        registerObservers()
    }

    private fun setupRecycler() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun setupToolbar() {
        // The close icon acts as a back press.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close)
        requireView().findViewById<TextView>(R.id.toolbar_title).text =
            this@QuoteCategoryFragment.getString(R.string.label_quotes)
    }

    private fun setupLanguageListener() {
        requireView().findViewById<Spinner>(R.id.spinner_languages).apply {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The selected item's tag holds the language ISO code
                    if (position != -1)
                        // A position of -1 means no valid selection, and in that case nothing is
                        // sent to the view model.
                        quoteSheetViewModel.setQuoteLanguage(view?.tag as String)
                }

                // When nothing is selected, the current quote language stays as it is.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
        }
    }

    private fun registerObservers() {
        // An entry with category id 0 in the first position is treated as the recently used group
        // and gets a localized title, which is written onto the item itself.
        val catObserver = Observer<List<QuoteCategory>> { list ->
            if (list.isNotEmpty() && list[0].categoryId == 0) {
                list[0].categoryTitle = getString(R.string.label_recently_used)
            }
            // A new adapter is built for each emitted list rather than updating the existing one.
            // A row click passes the whole category to setQuoteCategoryId.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                QuoteCategoryAdapter(list, click = {
                    quoteSheetViewModel.setQuoteCategoryId(it)
                })
        }

        val catLanguagesObserver = Observer<List<String>> { list ->
            val languages = getLanguages(resources).filter {
                list.contains(it.iso)
            }

            requireView().findViewById<Spinner>(R.id.spinner_languages).apply {
                adapter = SpinnerLanguageAdapter(
                    context = requireContext(),
                    dropDownResource = R.layout.spinner_language_dropdown,
                    resource = R.layout.spinner_language,
                    textViewResourceId = R.id.txt_language,
                    languages = languages
                )
            }

            // The index is -1 when the active language is null or not offered. Passing false means
            // the selection is set without animation.
            requireView().findViewById<Spinner>(R.id.spinner_languages)
                .setSelection(languages.indexOfFirst { it.iso == quoteSheetViewModel.quoteActiveLanguage.value }, false)
        }

        // The progress bar is visible only in the LOADING state, and every other state hides it.
        val uiStateObserver = androidx.lifecycle.Observer<UIState> { uiState ->
            requireView().findViewById<ProgressBar>(R.id.progressBar).apply {
                visibility =
                    if ((uiState.stateType == UIState.UIStateType.LOADING))
                        View.VISIBLE
                    else
                        View.GONE
            }
        }

        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // re-register when a new view is created.
        quoteSheetViewModel.apply {
            quoteCategories.observe(viewLifecycleOwner, catObserver)
            quoteCategoryLanguages.observe(viewLifecycleOwner, catLanguagesObserver)
            uiState.observe(viewLifecycleOwner, uiStateObserver)
        }
    }

    /**
     * Renders a fixed list of categories; if click is left null, rows still display but do nothing
     * when tapped.
     */
    internal class QuoteCategoryAdapter(
        private val quoteCategories: List<QuoteCategory>,
        private val click: ((QuoteCategory) -> Unit)? = null
    ) : RecyclerView.Adapter<QuoteCategoryAdapter.CategoryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            return CategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.quote_category_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            // The click listener captures the category at this position, and rebinding the holder
            // replaces that listener.
            val currentQuote = quoteCategories[position]
            holder.categoryName.text = currentQuote.categoryTitle
            holder.itemView.setOnClickListener {
                click?.invoke(currentQuote)
            }
        }

        override fun getItemCount(): Int {
            return quoteCategories.size
        }

        /**
         * The title view is looked up once when the holder is created, not on every bind.
         */
        internal class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val categoryName: TextView = itemView.findViewById(R.id.txt_category_name)
        }
    }
}
