/*
 * Shows a grid of photos loaded from file paths and marks the ones the SelectionTracker reports as
 * selected. Rows come from the photos field rather than the ListAdapter's own list, so callers
 * assign photos and notify the adapter themselves. A tap asks the tracker to select the photo, but
 * only while the list from setSelectedPhotoList is shorter than the limit from setMaxSelection, or
 * when the photo is already selected.
 */
package de.landavik.app.features.photopicker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.databinding.PickerGalleryItemBinding
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.shared.selectiontracker.SelectionTracker

class PhotoAdapter(private val selectionTracker: SelectionTracker<SelectedPhoto>) :
    ListAdapter<SelectedPhoto, PhotoAdapter.PhotoViewHolder>(
        DiffCallbackPhoto()
    ) {
    var photos: List<SelectedPhoto> = emptyList()
    /**
     * This list changes only through the setter or direct assignment, and taps here do not update
     * it, so the limit check uses whatever list the caller last supplied.
     */
    var selectedPhotos: List<SelectedPhoto> = emptyList()
    /**
     * The limit starts at 0, so no unselected photo can be picked until setMaxSelection is called.
     */
    private var maxSelection = 0

    fun setMaxSelection(maxSelection: Int){
        this.maxSelection = maxSelection
    }

    fun setSelectedPhotoList(list: List<SelectedPhoto>) {
        selectedPhotos = list
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = PickerGalleryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val binding = holder.binding
        val item = photos[position]
        // A row with a null path keeps whatever image and marker its recycled view last showed;
        // only the click listener is rebound.
        if (item.path != null) {
            Glide.with(binding.image)
                .load("file://" + item.path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .thumbnail(0.5f)
                .centerCrop()
                .into(binding.image)
                .waitForLayout()
            val isPicked = selectionTracker.isSelected(item)
            if (isPicked) {
                binding.imagePicked.visibility = View.VISIBLE
            } else {
                binding.imagePicked.visibility = View.GONE
            }
        }
        holder.onClick(item)
    }

    private fun shouldSelect(): Boolean {
        // With a limit of 3, sizes 0 to 2 allow a new pick and size 3 blocks it.
        return selectedPhotos.size < maxSelection
    }

    inner class PhotoViewHolder(val binding: PickerGalleryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onClick(currentPhoto: SelectedPhoto) {
            itemView.setOnClickListener {

                // An already selected photo passes this check even when the limit is reached, so
                // it can still go through select.
                if (shouldSelect() || selectionTracker.isSelected(currentPhoto)) {

                    selectionTracker.select(currentPhoto)
                    // The marker is read back from the tracker after select, so it shows whatever
                    // state select left rather than assuming the photo is now picked.
                    val isPicked = selectionTracker.isSelected(currentPhoto)
                    if (isPicked) {
                        binding.imagePicked.visibility = View.VISIBLE
                    } else {
                        binding.imagePicked.visibility = View.GONE
                    }
                }
            }
        }

    }

    private class DiffCallbackPhoto<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Items count as the same when their toString output matches, and their contents are
            // then compared with equals.
            return oldItem.toString() == newItem.toString()
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

}
