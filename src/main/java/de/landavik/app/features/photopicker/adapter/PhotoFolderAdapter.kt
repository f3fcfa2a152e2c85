/*
 * Lists photo folders, each with a cover image, its name and a photo count. A tapped folder is
 * reported through the callback passed to the constructor. Rows are read from photosFolders
 * instead of the ListAdapter's submitted list, so the caller sets that field and notifies the
 * adapter.
 */
package de.landavik.app.features.photopicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.CardApplication
import de.landavik.app.R
import de.landavik.app.databinding.PickerFolderItemBinding
import de.landavik.app.features.photopicker.models.PhotoFolder

class PhotoFolderAdapter(private val callbackPhotoFolder: (photoFolder: PhotoFolder) -> Unit) :
    ListAdapter<PhotoFolder, PhotoFolderAdapter.PhotoFolderViewHolder>(
        DiffCallbackPhotoFolder()
    ) {
    var photosFolders: List<PhotoFolder> = emptyList()

    override fun getItemCount(): Int {
        return photosFolders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoFolderViewHolder {
        val binding = PickerFolderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return PhotoFolderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoFolderViewHolder, position: Int) {
        val binding = holder.binding
        val photoFolder = photosFolders[position]
        // The listener is rebound on every bind so a recycled view reports the folder it now
        // shows, not the one it showed before.
        holder.onClick(photoFolder)
        // The first photo serves as the cover, so each folder must hold at least one photo or this
        // indexing throws.
        Glide.with(binding.image)
            .load("file://" + photoFolder.photos[0].path)
            .transition(DrawableTransitionOptions.withCrossFade())
            .thumbnail(0.5f)
            .centerCrop()
            .into(binding.image)
            .waitForLayout()

        binding.folderName.text = photoFolder.folderName
        // The label_photos string is used as a format pattern that receives the photo count; a
        // folder of 12 photos fills in 12.
        binding.folderCount.text = String.format(
            CardApplication.instance.resources.getString(R.string.label_photos),
            photoFolder.photos.size
        )
    }

    inner class PhotoFolderViewHolder(val binding: PickerFolderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onClick(folder: PhotoFolder) {
            itemView.setOnClickListener {
                callbackPhotoFolder(folder)
            }
        }

    }

    private class DiffCallbackPhotoFolder<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            // Two folders count as the same item when their toString output matches; equals then
            // decides whether the row needs rebinding.
            return oldItem.toString() == newItem.toString()
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }

}
