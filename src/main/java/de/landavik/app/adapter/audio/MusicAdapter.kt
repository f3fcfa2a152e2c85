/*
 * Lists songs with a thumbnail, title, artist and price, plus a play button for previewing. The
 * MusicViewHolder properties push their values into the views through their setters, and
 * onBindViewHolder fills them from each SongData. The isClickable flag gates both tap callbacks:
 * the play button reports the song id and a tap on the row reports the whole SongData. Item ids
 * come from songId, so each song in the list needs a distinct id.
 */
package de.landavik.app.adapter.audio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import de.landavik.app.R
import de.landavik.app.currency.CurrencyUtils
import de.landavik.app.databinding.MusicTitleViewAdapterBinding
import de.landavik.app.model.SongData
import de.landavik.app.utils.Converter

class MusicAdapter(
    private val songDataList: List<SongData>,
    val previewPlayListener: (Int) -> Unit,
    val previewClickListener: (SongData) -> Unit
) : RecyclerView.Adapter<MusicAdapter.MusicViewHolder>() {
    /**
     * The flag is checked when a tap happens, so changing it takes effect at once without
     * rebinding the rows.
     */
    var isClickable = true

    init {
        // Stable ids let RecyclerView match rows to songs across data changes. They rely on
        // getItemId returning a different value for each song.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        val binding = MusicTitleViewAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MusicViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return songDataList[position].songId.toLong()
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        val songData = songDataList[position]
        holder.songPrice = songData.songOptionPrice
        holder.artistTitle = songData.songArtist
        holder.musicTitle = songData.songTitle
        holder.songIcon = songData.songIcon
        // Binding resets the playback and download state because a recycled holder may still show
        // the pause icon or the progress bar from another song.
        holder.isPlaying = false
        holder.binding.imgPlay.visibility = View.VISIBLE
        holder.binding.progressBar.visibility = View.INVISIBLE

        holder.binding.apply {
            imgPlay.setOnClickListener {
                if (isClickable) previewPlayListener(songData.songId)
            }

            holder.itemView.setOnClickListener {
                if (isClickable) previewClickListener(songData)
            }
        }
    }

    override fun getItemCount(): Int = songDataList.size

    inner class MusicViewHolder(val binding: MusicTitleViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Assigning this property, whether true or false, hides the play button and shows the
         * progress bar. The value only switches the bar between indeterminate and determinate
         * mode, and the play button comes back only on the next bind.
         */
        var downloadProgressIndeterminate: Boolean = false
            set(value) {
                field = value
                binding.imgPlay.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.isIndeterminate = value
            }

        var isPlaying: Boolean = false
            set(value) {
                field = value
                // Playing shows the pause icon, and stopped shows the play icon.
                val imageResource = if (value) R.drawable.ic_music_pause else R.drawable.ic_music_play
                binding.imgPlay.setImageResource(imageResource)
            }

        var songIcon: String = ""
            set(value) {
                field = value
                Glide.with(binding.imgMusicTitle)
                    .load(value)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .transform(RoundedCorners(Converter.convertDpToPx(8)))
                    .into(binding.imgMusicTitle)
            }

        var songPrice: String = ""
            set(value) {
                field = value
                // The formatted price is shown with a leading "+", for example "+" followed by
                // whatever CurrencyUtils.formatPrice returns for the raw songOptionPrice string.
                binding.txtPrice.text = "+" + CurrencyUtils.formatPrice(value)
            }

        var musicTitle: String = ""
            set(value) {
                field = value
                binding.txtMusicTitle.text = value
            }

        var artistTitle: String = ""
            set(value) {
                field = value
                binding.txtMusicTitleArtist.text = value
            }
    }
}
