package de.landavik.app.features.order.summary.dialogs.optiondetailsheet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import de.landavik.app.arch.domain.product.model.ProductMedia
import de.landavik.app.databinding.ImageViewpagerBottomsheetAddAddonBinding

/** The pages of an option's or addon's media in the detail sheet, one picture per page. */
class ImageVideoAdapter : RecyclerView.Adapter<ImageVideoAdapter.ViewHolder>() {

    class ViewHolder(val binding: ImageViewpagerBottomsheetAddAddonBinding) : RecyclerView.ViewHolder(binding.root)

    private var media: List<ProductMedia> = emptyList()

    /** Takes the media to page through; call notifyDataSetChanged afterwards. */
    fun setDataset(media: List<ProductMedia>) {
        this.media = media
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ImageViewpagerBottomsheetAddAddonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = holder.binding.imgViewPagerBottomsheetAddAddon
        // A video shows its first frame
        Glide.with(image).load(media[position].url).into(image)
    }

    override fun getItemCount() = media.size
}
