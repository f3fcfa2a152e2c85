/*
 * Binds category rows in a RecyclerView, each showing the category name and, when the category has
 * at least three featured designs, three rounded preview thumbnails loaded by Glide. Each preview
 * first shows a rounded block of the design's main color as a thumbnail request, then cross-fades
 * to the real image. Tapping a row posts a CategoryClickEvent with the category ID to the default
 * EventBus, so the reaction to the tap lives in whichever subscriber listens for it.
 */
package de.landavik.app.designstore.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.designstore.data.CardItemWrapper
import de.landavik.app.designstore.data.CatItem
import de.landavik.app.designstore.events.CategoryClickEvent

import org.greenrobot.eventbus.EventBus

class CategoryAdapter(private val mDataset: List<CatItem>) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    /**
     * The corner radius is 8 dp converted to pixels once, using the application's display metrics,
     * and every preview request shares it; at a density of 2.0 that is 16 px.
     */
    private val roundedTransformation = RoundedCorners(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8f,
            CardApplication.instance.resources.displayMetrics
        ).toInt()
    )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtCategoryName = itemView.findViewById<TextView>(R.id.txt_category_name)
        val firstCategoryPreviewImage = itemView.findViewById<ImageView>(R.id.img_example_1)
        val secondCategoryPreviewImage = itemView.findViewById<ImageView>(R.id.img_example_2)
        val thirdCategoryPreviewImage = itemView.findViewById<ImageView>(R.id.img_example_3)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.category_tab_item, parent, false)
        return ViewHolder(view)
    }

    private fun drawFeaturedDesign(imageView: ImageView, design: CardItemWrapper) {
        // An empty color_main falls back to FFFFFF, and the value is prefixed with # for
        // Color.parseColor, which throws on a string it cannot parse.
        val placeholderColor = if (design.color_main.isEmpty()) "FFFFFF" else design.color_main
        val placeholderDrawable = ColorDrawable(Color.parseColor("#${placeholderColor}"))
        val thumbnailRequest = Glide
            .with(imageView)
            .load(placeholderDrawable)
            .transform(roundedTransformation)
        Glide.with(imageView)
            .load(design.thumb_url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .thumbnail(thumbnailRequest)
            .centerCrop()
            .transform(roundedTransformation)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mDataset[position]
        holder.txtCategoryName.text = item.name
        // Clearing all three images first keeps a recycled row from showing previews of an earlier
        // category when this one has null or fewer than three featured items.
        Glide.with(holder.firstCategoryPreviewImage).clear(holder.firstCategoryPreviewImage)
        Glide.with(holder.secondCategoryPreviewImage).clear(holder.secondCategoryPreviewImage)
        Glide.with(holder.thirdCategoryPreviewImage).clear(holder.thirdCategoryPreviewImage)
        item.featured?.let {
            // Either all three previews are drawn or none are, so a list of two items leaves all
            // three slots cleared.
            if (it.size < 3)
                return@let
            drawFeaturedDesign(holder.firstCategoryPreviewImage, it[0])
            drawFeaturedDesign(holder.secondCategoryPreviewImage, it[1])
            drawFeaturedDesign(holder.thirdCategoryPreviewImage, it[2])
        }
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(CategoryClickEvent(item.ID))
        }
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }
}
