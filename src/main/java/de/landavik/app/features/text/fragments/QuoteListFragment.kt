/*
 * Shows the quotes of the category chosen in an activity-scoped QuoteSheetViewModel and lets the
 * user pick, like and sort quotes, open options for a quote or start a subscription. Selection,
 * likes and ordering are sent to that shared view model, and the fragment only renders what its
 * LiveData emits. onViewCreated sets up the toolbar, the list, the observers and then the initial
 * visibility, in that order. The adapter is a fragment field, so it outlives each view, and it is
 * detached in onDestroyView before the binding is released.
 */
package de.landavik.app.features.text.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import de.landavik.app.R
import de.landavik.app.analytics.Braze
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.databinding.FragQuoteContainerBinding
import de.landavik.app.features.subscription.SubscriptionActivity
import de.landavik.app.features.text.adapter.QuoteListAdapter
import de.landavik.app.features.text.dialog.QuotesThreeDotsBottomSheet
import de.landavik.app.features.text.viewmodel.QuoteSheetViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class QuoteListFragment : Fragment() {

    /**
     * Koin's activityViewModel gives one instance per activity, so other screens of the same
     * activity see the same selection and ordering.
     */
    private val quoteSheetViewModel: QuoteSheetViewModel by activityViewModel()

    private var _binding: FragQuoteContainerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Built once with an empty list; the callbacks call requireContext or requireActivity only at
     * click time, when the fragment is attached.
     */
    private val quoteListAdapter: QuoteListAdapter = QuoteListAdapter(
        emptyList(),
        onQuoteSelected = { selectedQuote ->
            quoteSheetViewModel.selectQuote(selectedQuote)
        },
        onSubscribed = {
            val intent = Intent(requireContext(), SubscriptionActivity::class.java)
            startActivity(intent)
            Braze.clickedSubscription("Quotes")
        },
        onLiked = { quote: Quote ->
            quoteSheetViewModel.likeQuote(quote)
        },
        onMoreClicked = { quote ->
            if (!requireActivity().isFinishing) {
                // Guarded by the isFinishing check, so no sheet is shown on an activity that is
                // closing.
                val bottomSheet = QuotesThreeDotsBottomSheet(quote)
                bottomSheet.show(
                    requireActivity().supportFragmentManager,
                    "ThreeDotsOptions"
                )
            }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragQuoteContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the binding is cleared, since the binding getter throws afterwards;
        // detaching keeps the long-lived adapter from holding the old RecyclerView.
        binding.recyclerView.adapter = null
        // Release the binding so the destroyed view is not kept alive
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecycler()

        registerObservers()

        // Observers deliver values only once the view lifecycle is started, so a false
        // showFilteringOptions still hides the label set visible here.
        setupUI()
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = quoteListAdapter
        }
    }

    // Burada toolbar için ilgili menü ayarlarını yapıyoruz
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_backward)
        // Read once; a later category change does not update the title, and a null category leaves
        // it empty.
        binding.toolbarTitle.text = quoteSheetViewModel.selectedCategory.value?.categoryTitle
        binding.toolbarTitle.isSelected = true
        binding.toolbar.inflateMenu(R.menu.menu_quote_filter)
        // The action_filter item is skipped because it only holds the sort entries; any unknown id
        // falls back to ByNewest, and every click is reported as handled.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId != R.id.action_filter) {
                quoteSheetViewModel.setOrderBy(
                    when (item.itemId) {
                        R.id.likes -> QuoteSheetViewModel.QuoteOrdering.ByLikes
                        R.id.mostused -> QuoteSheetViewModel.QuoteOrdering.ByMostUsed
                        R.id.newest -> QuoteSheetViewModel.QuoteOrdering.ByNewest
                        R.id.oldest -> QuoteSheetViewModel.QuoteOrdering.ByOldest
                        R.id.title -> QuoteSheetViewModel.QuoteOrdering.ByTitle
                        else -> QuoteSheetViewModel.QuoteOrdering.ByNewest
                    }
                )
            }
            true
        }
    }

    // UI elementlerinin gözlemlenmesi
    private fun registerObservers() {
        quoteSheetViewModel.quoteList.observe(viewLifecycleOwner) { quotes ->
            quoteListAdapter.setQuotes(quotes)
            // Rebinds every row, since setQuotes alone does not notify the list.
            quoteListAdapter.notifyDataSetChanged()
        }

        // The overlay is shown only when the value is false, meaning the user is neither
        // subscribed nor has the gate disabled.
        quoteSheetViewModel.subscriptionActiveOrDisabled.observe(viewLifecycleOwner) { subscribedOrDisabled ->
            quoteListAdapter.setShowSubscriptionOverlay(!subscribedOrDisabled)
            quoteListAdapter.notifyDataSetChanged()
        }

        quoteSheetViewModel.quoteOrdering.observe(viewLifecycleOwner) { ordering ->
            binding.txtSelectedFilter.text =
                resources.getString(R.string.label_ordered_by, resources.getString(ordering.stringResource))
        }
        // A true value does nothing, so a cleared menu is not restored for this view.
        quoteSheetViewModel.showFilteringOptions.observe(viewLifecycleOwner) { showFilteringOptions ->
            if (!showFilteringOptions) {
                binding.toolbar.menu.clear()
                binding.txtSelectedFilter.visibility = View.GONE
            }
        }
    }

    private fun setupUI() {
        binding.spinnerLanguages.visibility = View.GONE
        binding.txtSelectedFilter.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(): QuoteListFragment {
            return QuoteListFragment()
        }
    }

}
