/*
 * Shows a paged list of design cards in a RecyclerView, inflating one item binding per holder and
 * filling it from the CardItem at each position. On bind, the first item may play a one-off
 * pinch-zoom hint. The design image is registered with Zoomy so that a tap reports the holder's
 * current position and item through designClick. The like button reports through likeClick, then
 * flips the item's liked state and refreshes its icon. Paging diffs use the callback from
 * DesignAdapterDiff.
 */
package de.landavik.app.designstore.adapter

import android.animation.Animator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ablanco.zoomy.Zoomy
import de.landavik.app.databinding.FragFeedTabItemBinding
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.ext.setOnClickListener
import de.landavik.app.utils.SharedPreferencesManager

class PagedDesignAdapter(
    val designClick: (position: Int, designItemDto: CardItem) -> Unit,
    val likeClick: (designItemDto: CardItem) -> Unit,
    val activity: Activity,
) :
    PagedListAdapter<CardItem, DesignViewHolder>(DesignAdapterDiff.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignViewHolder =
        DesignViewHolder(
            FragFeedTabItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: DesignViewHolder, position: Int) {
        getItem(position)?.let { designItemDto ->
            holder.bind(designItemDto)

            // Holders are recycled, so the hint is hidden first and only turned back on for the
            // first item; otherwise a reused holder could keep showing it.
            holder.binding.lottiePinchZoomStore.visibility = View.GONE
            // Compares by equality with the item at position 0, so the hint appears only on a row
            // holding that item, and only while getHintZoomDesign returns true.
            if (designItemDto == getItem(0)) {
               if (SharedPreferencesManager.getHintZoomDesign()) {
                   // Lottie repeats once after the first play, so the hint runs twice before the
                   // end listener hides it.
                   holder.binding.lottiePinchZoomStore.repeatCount = 1
                   holder.binding.lottiePinchZoomStore.visibility = View.VISIBLE
                   // Clearing earlier listeners keeps repeated binds of the same holder from
                   // stacking end callbacks.
                   holder.binding.lottiePinchZoomStore.removeAllAnimatorListeners()
                   holder.binding.lottiePinchZoomStore.addAnimatorListener(object :
                       Animator.AnimatorListener {
                       override fun onAnimationStart(animation: Animator) {
                       }

                       override fun onAnimationEnd(animation: Animator) {
                           holder.binding.lottiePinchZoomStore.visibility = View.GONE
                       }

                       override fun onAnimationCancel(animation: Animator) {
                       }

                       override fun onAnimationRepeat(animation: Animator) {
                       }

                   })
                   holder.binding.lottiePinchZoomStore.playAnimation()
               }
            }

            // Registered on every bind, so the tap listener captures this bind's item; the
            // position is read at tap time, as the row may have moved since.
            Zoomy.Builder(activity).target(holder.designImage)
                .enableImmersiveMode(false)
                .tapListener { v ->
                    holder.designImage.transitionName = "designImage" + designItemDto.id
                    val currentPos = holder.adapterPosition
                    if (currentPos != RecyclerView.NO_POSITION)
                        designClick(currentPos, designItemDto)
                }
                .register()

            holder.likeImage.setOnClickListener(delay = 1000L) {
                likeClick(designItemDto)
                // likeClick has already received the item before isLiked is flipped here, so it
                // sees the old state; the snackbar shows only when the toggle turns the like on.
                designItemDto.isLiked = !designItemDto.isLiked
                holder.setLikeDrawable(designItemDto)
                if (designItemDto.isLiked)
                    holder.showLikeSnackbar()
            }
        }
    }

}
