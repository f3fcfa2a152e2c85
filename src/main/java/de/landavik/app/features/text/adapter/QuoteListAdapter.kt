/*
 * Binds quotes to rows with title, text, like count and a like animation, and sends taps to the
 * caller's callbacks. The quote list and the overlay flag are mutable fields read on each bind.
 * setQuotes and setShowSubscriptionOverlay only store new values and do not notify the
 * RecyclerView, so a change shows once rows are bound again.
 */
package de.landavik.app.features.text.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import de.landavik.app.R
import de.landavik.app.arch.domain.model.Quote

/**
 * The quotes of one category. While the subscription overlay is shown, the quotes are dimmed and
 * a tap leads to the subscription instead of inserting the quote.
 */
class QuoteListAdapter(
    private var quotes: List<Quote>,
    private val onQuoteSelected: (Quote) -> Unit,
    private val onSubscribed: () -> Unit,
    private val onLiked: (Quote) -> Unit,
    private val onMoreClicked: (Quote) -> Unit,
) : RecyclerView.Adapter<QuoteListAdapter.QuoteViewHolder>() {

    private var showSubscriptionOverlay = false

    fun setQuotes(quotes: List<Quote>) {
        this.quotes = quotes
    }

    fun setShowSubscriptionOverlay(show: Boolean) {
        showSubscriptionOverlay = show
    }

    class QuoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_title)
        val text: TextView = view.findViewById(R.id.txt_quote)
        val likes: TextView = view.findViewById(R.id.txt_likes)
        val likeView: LottieAnimationView = view.findViewById(R.id.lottie_like_view)
        val more: ImageView = view.findViewById(R.id.img_three_dots)
        val disabledOverlay: View = view.findViewById(R.id.disabledOverlay)
        val plusChip: View = view.findViewById(R.id.plusChip)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        QuoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.quote_item, parent, false))

    override fun onBindViewHolder(holder: QuoteViewHolder, position: Int) {
        val quote = quotes[position]
        holder.title.text = quote.quoteTitle
        // A quote with an empty title hides the title view instead of leaving a blank line.
        holder.title.isVisible = quote.quoteTitle.isNotEmpty()
        holder.text.text = quote.quoteText
        holder.likes.text = quote.likes
        holder.disabledOverlay.isVisible = showSubscriptionOverlay
        holder.plusChip.isVisible = showSubscriptionOverlay

        // The flag is read when the tap happens, not when the row was bound, so every row follows
        // the current overlay state.
        holder.itemView.setOnClickListener {
            if (showSubscriptionOverlay) onSubscribed() else onQuoteSelected(quote)
        }
        holder.more.setOnClickListener { onMoreClicked(quote) }

        // Recycled holders must take the like state of this quote.
        holder.likeView.progress = if (quote.liked) 1.0f else 0.0f
        holder.likeView.setOnClickListener {
            // The direction is chosen from liked before onLiked runs: speed 4 plays the heart
            // forward and -4 plays it back. The count is read after onLiked, so it shows whatever
            // onLiked wrote into the quote.
            holder.likeView.speed = if (quote.liked) -4.0f else 4.0f
            holder.likeView.playAnimation()
            onLiked(quote)
            holder.likes.text = quote.likes
        }
    }

    override fun getItemCount() = quotes.size
}
