/*
 * Keeps its own list of prints, filled one at a time through addGeneratedPicture and keyed by
 * assignedPosition, so a print appears once however often it is reported. Binding decodes a
 * reduced thumbnail from the generated file and derives the progress bar, the check and the status
 * text from uploadProgress.
 */
package de.landavik.app.photobox.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.landavik.app.R
import de.landavik.app.databinding.FragPhotoboxUploadItemBinding
import de.landavik.app.photobox.model.Picture

/**
 * The upload list of the photo box: each generated print with its upload progress; a print
 * shows the check once it is fully uploaded.
 */
class UploadPicturesAdapter(context: Context) : RecyclerView.Adapter<UploadPicturesAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)
    private val pictures = ArrayList<Picture>()

    class Holder(val binding: FragPhotoboxUploadItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** Adds a print once it was generated; a print already listed (same position) is refreshed. */
    fun addGeneratedPicture(picture: Picture) {
        // Matching is by assignedPosition, not by object, so a new Picture for the same slot
        // replaces the old one in place. For example, with positions 0 and 2 listed, reporting 2
        // again updates row 1, while reporting 5 appends row 2.
        val index = pictures.indexOfFirst { it.assignedPosition == picture.assignedPosition }
        if (index >= 0) {
            pictures[index] = picture
            notifyItemChanged(index)
        } else {
            pictures.add(picture)
            notifyItemInserted(pictures.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(FragPhotoboxUploadItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val picture = pictures[position]
        val b = holder.binding
        // inSampleSize 8 decodes at one eighth of the width and height, so a 4000x3000 file comes
        // out as 500x375.
        val options = BitmapFactory.Options().apply { inSampleSize = 8 }
        // A missing generated path, or a file that cannot be decoded, gives a null bitmap, which
        // clears the thumbnail.
        b.thumbimage.setImageBitmap(picture.generatedPath?.let { BitmapFactory.decodeFile(it, options) })
        // The float percentage is truncated, so 99.7 shows 99 and still counts as uploading. A
        // print counts as done only at 100 or more.
        b.progressBar2.progress = picture.uploadProgress.toInt()
        val done = picture.uploadProgress >= 100f
        // INVISIBLE rather than GONE keeps the check's space, so the row does not shift when the
        // upload finishes.
        b.check.visibility = if (done) View.VISIBLE else View.INVISIBLE
        b.statusText.setText(if (done) R.string.label_photobox_uploaded else R.string.label_photobox_uploading)
    }

    override fun getItemCount() = pictures.size

    /**
     * RecyclerView uses these ids only once stable ids are turned on with setHasStableIds.
     */
    override fun getItemId(position: Int) = pictures[position].assignedPosition.toLong()
}
