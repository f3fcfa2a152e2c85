/*
 * Shows the quotes held by a shared QuoteSheetViewModel as a vertical list, with a toolbar for
 * going back and choosing a sort order. onViewCreated wires the toolbar, the recycler's layout
 * manager, the LiveData observers and the initial label visibility. The observers replace the
 * adapter on every new quote list and refresh the ordering label. Row taps and like taps go back
 * to the view model through callbacks handed to QuoteAdapter.
 */
package de.landavik.app.fragments.quotes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import de.landavik.app.R
import de.landavik.app.arch.domain.model.Quote
import de.landavik.app.viewmodels.QuoteSheetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QuoteListFragment : Fragment() {

    /**
     * Koin's sharedViewModel takes the instance from the hosting activity, so the selected
     * category and quote list are the ones set by other screens of that activity.
     */
    private val quoteSheetViewModel: QuoteSheetViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance() = QuoteListFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_quote_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecycler()
        registerObservers()
        // LiveData observers only receive values once the view lifecycle is started, so the label
        // made visible in setupUI can still be hidden later by the showFilteringOptions observer.
        setupUI()

    }

    private fun setupRecycler() {
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun setupToolbar() = with(requireView().findViewById<Toolbar>(R.id.toolbar)) {
        setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        setNavigationIcon(R.drawable.ic_arrow_backward)

        // The title is read once from the current category value and is not updated if the
        // selection changes later; a null category leaves the title empty.
        requireView().findViewById<TextView>(R.id.toolbar_title).text = quoteSheetViewModel.selectedCategory.value?.categoryTitle
        requireView().findViewById<TextView>(R.id.toolbar_title).isSelected = true

        inflateMenu(R.menu.menu_quote_filter)
        // Clicks on action_filter are ignored, any unknown item id falls back to ByNewest, and
        // returning true marks every click as handled.
        setOnMenuItemClickListener {
            if (it.itemId != R.id.action_filter) {
                quoteSheetViewModel.setOrderBy(when (it.itemId) {
                    R.id.likes -> QuoteSheetViewModel.QuoteOrdering.ByLikes
                    R.id.mostused -> QuoteSheetViewModel.QuoteOrdering.ByMostUsed
                    R.id.newest -> QuoteSheetViewModel.QuoteOrdering.ByNewest
                    R.id.oldest -> QuoteSheetViewModel.QuoteOrdering.ByOldest
                    R.id.title -> QuoteSheetViewModel.QuoteOrdering.ByTitle
                    else -> QuoteSheetViewModel.QuoteOrdering.ByNewest
                })
            }

            true
        }
    }

    private fun registerObservers() {
        with(quoteSheetViewModel) {
            quoteList.observe(viewLifecycleOwner) {
                with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
                    // A new adapter is built for each emitted list, so the whole list is rebound
                    // instead of being updated item by item.
                    adapter = QuoteAdapter(it , { quote ->
                        quoteSheetViewModel.selectQuote(quote)
                    }, { quote ->
                            quoteSheetViewModel.likeQuote(quote)
                    })
                }
            }

            quoteOrdering.observe(viewLifecycleOwner) {
                // The ordering's own string resource is inserted into the label_ordered_by format
                // string.
                requireView().findViewById<TextView>(R.id.txt_selected_filter).text = resources.getString(R.string.label_ordered_by, resources.getString(it.stringResource))
            }

            // Hides the sort menu and the ordering label when filtering is disabled
            showFilteringOptions.observe(viewLifecycleOwner) {
                // The menu and label are only ever removed here, so a later true value does not
                // bring them back.
                if (!it) {
                    requireView().findViewById<Toolbar>(R.id.toolbar).menu.clear()
                    requireView().findViewById<TextView>(R.id.txt_selected_filter).visibility = View.GONE
                }
            }
        }
    }

    private fun setupUI() {
        // The container layout has a language spinner that this screen does not use.
        requireView().findViewById<Spinner>(R.id.spinner_languages).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txt_selected_filter).visibility = View.VISIBLE
    }

    /**
     * Both callbacks are optional; when one is null, the matching tap still plays its animation
     * but calls nothing.
     */
    internal class QuoteAdapter(private val quotes: List<Quote>, private val click: ((Quote) -> Unit)? = null, private val likeClick: ((Quote) -> Unit)? = null) : RecyclerView.Adapter<QuoteAdapter.QuoteViewHolder>() {

        class QuoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title = view.findViewById<TextView>(R.id.txt_title)
            val text = view.findViewById<TextView>(R.id.txt_quote)
            val likes = view.findViewById<TextView>(R.id.txt_likes)
            val likeView = view.findViewById<LottieAnimationView>(R.id.lottie_like_view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuoteViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.quote_item, parent, false)
            return QuoteViewHolder(view)
        }

        override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
            val quote = quotes[position]
            holder.title.text = quote.quoteTitle
            holder.text.text = quote.quoteText
            holder.likes.text = quote.likes

            holder.itemView.setOnClickListener {
                click?.let {
                    it(quote)
                }
            }

            // Setting progress directly shows the finished liked or unliked frame without
            // animating while rows are bound or recycled.
            holder.likeView.progress = if (quote.liked) 1.0f else 0.0f
            // Plays the like animation forwards, or backwards when the quote is already liked
            holder.likeView.setOnClickListener {
                // quote.liked is read at tap time from the bound object, so the direction only
                // flips on the next tap if likeQuote changes that object or a new list arrives.
                holder.likeView.speed = if (quote.liked) -4.0f else 4.0f
                holder.likeView.playAnimation()
                likeClick?.let {
                    it(quote)
                }
                // The count is read again after the callback, so it shows a new value only if
                // likeQuote changed this same Quote; otherwise it updates with the next list.
                holder.likes.text = quote.likes
            }
        }

        override fun getItemCount(): Int {
            return quotes.size
        }
    }
}
