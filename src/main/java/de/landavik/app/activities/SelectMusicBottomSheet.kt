/*
 * Shows a bottom sheet of songs that come from the activity-scoped RecordAudioViewModel, while
 * preview and download run through the sheet's own SelectMusicViewModel. Each songList emission
 * builds a new adapter whose callbacks pass play/pause and download requests to the sheet's view
 * model. Music events then update the matching row by looking up its ViewHolder by song id. A
 * finished download hands the song data to the activity's view model and closes the sheet; an
 * error shows a connection toast and closes it.
 */
package de.landavik.app.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.landavik.app.R
import de.landavik.app.adapter.audio.MusicAdapter
import de.landavik.app.features.recordaudio.RecordAudioViewModel
import de.landavik.app.features.recordaudio.dialogs.SelectMusicViewModel

class SelectMusicBottomSheet : BottomSheetDialogFragment() {

    private val actViewModel: RecordAudioViewModel by activityViewModels()
    internal val fragViewModel: SelectMusicViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_music_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the layout manager is set here; the adapter is attached later, once songList emits.
        val rv = requireView().findViewById<RecyclerView>(R.id.recyclerview_music_titles)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        setListeners()
        setObservers()
    }

    private fun setObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
        actViewModel.songList.observe(viewLifecycleOwner) { songList ->
            val adapter = MusicAdapter(
                songList,
                { song -> fragViewModel.playPausePreview(song) },
                { songData -> fragViewModel.prepareDownload(songData) }
            )
            // A fresh adapter on every emission resets adapter-level state such as isClickable.
            val rv = requireView().findViewById<RecyclerView>(R.id.recyclerview_music_titles)
            rv.adapter = adapter
        }

        fragViewModel.musicEvent.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SelectMusicViewModel.MusicEvent.DownloadStarted -> {
                    val rv = requireView().findViewById<RecyclerView>(R.id.recyclerview_music_titles)
                    // Turns off clicks for the whole list, so no other row can start a download
                    // while this one runs.
                    rv.adapter?.let { (it as MusicAdapter).isClickable = false }
                    // The lookup gives null when the row is not on screen, and then the progress
                    // flag is skipped.
                    val viewHolder = getViewHolderBySongId(event.songId)
                    viewHolder?.downloadProgressIndeterminate = true
                }

                is SelectMusicViewModel.MusicEvent.DownloadProgress -> {
                    getViewHolderBySongId(event.songId)
                }

                is SelectMusicViewModel.MusicEvent.DownloadComplete -> {
                    // Pass the song data to the activity's view model and dismiss the BS
                    actViewModel.setSelectedSongData(event.songData)
                    this@SelectMusicBottomSheet.dismiss()
                }

                is SelectMusicViewModel.MusicEvent.DownloadError -> {
                    Toast.makeText(
                        context,
                        getString(R.string.message_check_inet),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Dismiss the BS
                    this@SelectMusicBottomSheet.dismiss()
                }

                is SelectMusicViewModel.MusicEvent.PreviewPlayback -> {
                    val viewHolder = getViewHolderBySongId(event.songId)
                    // Only a row that is on screen shows the new playing state.
                    viewHolder?.isPlaying = event.isPlaying
                }

                else -> {}
            }
        }
    }

    private fun getViewHolderBySongId(songId: Int): MusicAdapter.MusicViewHolder? {
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.recyclerview_music_titles)
        // Matches the adapter's item ids, so it finds a row only if the adapter reports song ids
        // as item ids; for example, song 42 is looked up as item id 42L. It returns null for rows
        // that are off screen or for a holder of another type.
        return recyclerView.findViewHolderForItemId(songId.toLong()) as? MusicAdapter.MusicViewHolder
    }

    private fun setListeners() {
        requireView().findViewById<ImageView>(R.id.ic_cancel).setOnClickListener {
            this@SelectMusicBottomSheet.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Pausing here stops the preview from playing on after the sheet is no longer visible.
        fragViewModel.pausePreview()
    }
}
