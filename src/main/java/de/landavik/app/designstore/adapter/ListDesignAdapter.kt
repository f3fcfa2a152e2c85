/*
 * Feeds CardItem lists to a RecyclerView through ListAdapter diffing, with each row bound by
 * DesignViewHolder. Taps on the image go through a Zoomy registration and report the tapped
 * position together with the current list. Taps on the like icon call likeClick and then flip the
 * item's liked state locally.
 */
package de.landavik.app.designstore.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ablanco.zoomy.Zoomy

import de.landavik.app.databinding.FragFeedTabItemBinding
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.ext.setOnClickListener

class ListDesignAdapter(
    private val hideLikeView: Boolean = false,
    val designClick: (pos: Int, list: List<CardItem>) -> Unit,
    val likeClick: (item: CardItem) -> Unit,
    val activity: Activity
) : ListAdapter<CardItem, DesignViewHolder>(DesignAdapterDiff.DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DesignViewHolder {
        val binding = FragFeedTabItemBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return DesignViewHolder(binding, hideLikeView)
    }

    override fun onBindViewHolder(
        holder: DesignViewHolder,
        position: Int
    ) {
        getItem(position)?.let { designItem ->
            holder.bind(designItem)
            val builder = Zoomy.Builder(activity)
                .target(holder.designImage)
                .enableImmersiveMode(false)
                .tapListener {
                    holder.designImage.transitionName = "designImage${designItem.id}"
                    // The position is read at tap time rather than captured at bind, since rows
                    // may have moved; a holder no longer bound to a position reports nothing.
                    val currentPos = holder.adapterPosition
                    if (currentPos != RecyclerView.NO_POSITION)
                        designClick.invoke(currentPos, currentList)
                }
            builder.register()
            // debounced click, 1000 ms
            holder.likeImage.setOnClickListener(1000L) {
                // likeClick runs before the toggle, so it receives the item still in its previous
                // liked state; the snackbar shows only when the item becomes liked.
                likeClick.invoke(designItem)
                designItem.setIsLiked(!designItem.isLiked)
                holder.setLikeDrawable(designItem)
                if (designItem.isLiked)
                    holder.showLikeSnackbar()
            }
        }
    }

}
