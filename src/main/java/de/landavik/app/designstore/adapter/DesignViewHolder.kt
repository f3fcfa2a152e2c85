/*
 * Holds and fills one design tile in a feed list: bind sets the free badge, the add-photo icon,
 * the image proportion, the like icon and a Glide image load from the item. The like group is
 * shown or hidden once at creation, so a holder keeps that choice for its whole life.
 * ListDesignAdapter also calls setLikeDrawable and showLikeSnackbar on their own after a like
 * toggle.
 */
package de.landavik.app.designstore.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar

import de.landavik.app.R
import de.landavik.app.databinding.FragFeedTabItemBinding
import de.landavik.app.designstore.data.CardItem
import de.landavik.app.designstore.util.ProportionalImageView
import de.landavik.app.ext.SnackType

class DesignViewHolder(
    val binding: FragFeedTabItemBinding,
    hideLikeView: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    val designImage: ProportionalImageView = binding.imgImage
    val layoutFreeBadge: LinearLayout = binding.layoutFree
    val imgAddPhoto: ImageView = binding.imgAddPhoto
    val likeImage: ImageView = binding.imgLike
    val likeGroup: Group = binding.likeGroup

    init {
        likeGroup.visibility = if (hideLikeView) View.GONE else View.VISIBLE
    }

    fun bind(designItem: CardItem) {
        layoutFreeBadge.visibility =
            if (designItem.price != "0.00") View.GONE else View.VISIBLE
        imgAddPhoto.visibility = if (designItem.numPics > 0) View.VISIBLE else View.GONE
        // Landscape pre-renders get proportion 0.7094 and every other orientation gets 1.4097,
        // passed straight to setProportion.
        val proportion =
            if (designItem.preRenderOrientation == CardItem.PreRenderOrientation.LANDSCAPE) 0.7094f else 1.4097f
        designImage.setProportion(proportion)
        // Counts 1 to 4 pick a numbered icon, and other counts give null, which clears the image;
        // a count above 4 therefore leaves the icon view visible but empty.
        val drawableId = when (designItem.numPics) {
            1 -> R.drawable.ic_add_1
            2 -> R.drawable.ic_add_2
            3 -> R.drawable.ic_add_3
            4 -> R.drawable.ic_add_4
            else -> null
        }
        val drawable = drawableId?.let {
            VectorDrawableCompat.create(
                itemView.resources,
                it, null
            )
        }
        imgAddPhoto.setImageDrawable(drawable)
        setLikeDrawable(designItem)
        Glide
            .with(itemView)
            .load(designItem.thumburl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(ColorDrawable(if (designItem.maincolor.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor("#${designItem.maincolor}")))
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerInside()
            .into(designImage)
    }

    fun setLikeDrawable(designItem: CardItem) {
        likeImage.setImageResource(
            if (designItem.isLiked) R.drawable.ic_collection_filled_quad else R.drawable.ic_collection_unfilled_quad
        )
    }

    fun showLikeSnackbar() {
        val snackType = SnackType.HINT_DEFAULT
        val likeSnackbar = Snackbar.make(
            itemView,
            itemView.resources.getString(R.string.label_saved_as_favorite),
            1000
        )
        likeSnackbar.view.background = ResourcesCompat.getDrawable(
            itemView.resources,
            snackType.backgroundDrawable,
            null
        )
        likeSnackbar.view.findViewById<TextView?>(R.id.snackbar_text)?.maxLines = 5
        likeSnackbar.setTextColor(Color.WHITE)
        likeSnackbar.show()
    }

}
