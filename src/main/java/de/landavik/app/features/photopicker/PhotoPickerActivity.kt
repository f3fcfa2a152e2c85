/*
 * Runs a two-level photo picker in one RecyclerView: a two-column folder grid, and a three-column
 * photo grid for the tapped folder. Folder data comes from the view model's photoFolderList
 * LiveData. A tap swaps in the photo adapter, and Back swaps the folder adapter back in.
 * Selections flow from SelectionTracker into the photo adapter and into checkForSelection, which
 * shows the continue button. That button asks the view model to finish, and a non-null intent on
 * its LiveData returns RESULT_OK and closes the screen.
 */
package de.landavik.app.features.photopicker

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import de.landavik.app.R
import de.landavik.app.analytics.Analytics
import de.landavik.app.databinding.ActPhotopickerBinding
import de.landavik.app.features.photopicker.adapter.PhotoAdapter
import de.landavik.app.features.photopicker.adapter.PhotoFolderAdapter
import de.landavik.app.features.photopicker.models.PhotoFolder
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.shared.selectiontracker.SelectionTracker
import de.landavik.app.utils.VibrateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoPickerActivity : AppCompatActivity() {
    private val photoPickerViewModel: PhotoPickerViewModel by viewModel()

    /**
     * The callback reads photoAdapter, which is assigned in adapter(), so no selection change may
     * fire before onCreate has run adapter().
     */
    private val photosSelectionTracker: SelectionTracker<SelectedPhoto> =
        SelectionTracker<SelectedPhoto>(
            onSelectionChanged = { changedSelection ->
                photoAdapter.setSelectedPhotoList(changedSelection.toList())
                checkForSelection(changedSelection.toList())
            },
        )

    private lateinit var binding: ActPhotopickerBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager

    // Scroll state of the folder list, restored when returning from a folder
    private var folderState: Parcelable? = null

    var minSelection: Int = 1
    var maxSelection: Int = 1
    private lateinit var activityTitle: String

    companion object {
        const val INTENT_RESULT_DATA = "result"
        const val INTENT_MIN_SELECTION = "min"
        const val INTENT_MAX_SELECTION = "max"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActPhotopickerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The order matters here: init() reads the min and max extras before adapter() passes
        // maxSelection to the photo adapter. Both adapters exist before observer() subscribes, so
        // a LiveData value that is already set finds photoFolderAdapter initialised.
        init()
        photoPickerViewModel.execute()
        listener()
        adapter()
        observer()
    }

    private fun init() {
        activityTitle = resources.getString(R.string.label_gallery)

        Analytics.logScreenView(javaClass.simpleName)

        // Both limits default to 1 when the caller passes no extra, which allows a single photo.
        minSelection = intent.getIntExtra(INTENT_MIN_SELECTION, 1)
        maxSelection = intent.getIntExtra(INTENT_MAX_SELECTION, 1)
    }

    private fun listener() {
        binding.tbPhotopicker.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun observer() {
        photoPickerViewModel.photoFolderList.observe(this) { photoFolderList ->
            setFolderAdapter(photoFolderList)
        }

        photoPickerViewModel.intent.observe(this) { intent ->
            intent?.let {
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun adapter() {
        binding.recyclerView.setHasFixedSize(true)
        // Despite its name and type, this field holds a two-span grid, which setFolderAdapter uses
        // for the folder list.
        linearLayoutManager = GridLayoutManager(this@PhotoPickerActivity, 2)
        gridLayoutManager = GridLayoutManager(this@PhotoPickerActivity, 3)
        photoFolderAdapter = PhotoFolderAdapter { photoFolder ->
            onClickPhotoFolder(photoFolder)
        }

        photoAdapter = PhotoAdapter(photosSelectionTracker)
        photoAdapter.setMaxSelection(maxSelection)
    }

    private lateinit var photoFolderAdapter: PhotoFolderAdapter
    private lateinit var photoAdapter: PhotoAdapter

    private fun onClickPhotoFolder(photoFolder: PhotoFolder) {
        // The folder list's scroll position is saved before the layout manager is replaced, so
        // setFolderAdapter can restore it later.
        folderState = binding.recyclerView.layoutManager?.onSaveInstanceState()

        setImageAdapter(photoFolder.photos)
    }

    private fun setFolderAdapter(data: List<PhotoFolder>?) {
        data?.let {
            // A null list keeps the folders already set, which is how onBackPressed reshows them.
            // Folders are ordered with the most photos first.
            photoFolderAdapter.photosFolders = data.sortedByDescending { it.photos.size }
        }

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = photoFolderAdapter
        // The saved state is restored only after the two-span manager and folder adapter are
        // attached, so the position applies to the folder list.
        folderState?.let { binding.recyclerView.layoutManager!!.onRestoreInstanceState(it) }
        photoFolderAdapter.notifyDataSetChanged()
    }

    private fun setImageAdapter(data: List<SelectedPhoto>?) {
        data?.let {
            photoAdapter.photos = data

            binding.recyclerView.layoutManager = gridLayoutManager
            binding.recyclerView.adapter = photoAdapter
            photoAdapter.notifyDataSetChanged()
        }
    }

    private fun checkForSelection(data: List<SelectedPhoto>) {
        // With min 1 and max 5, two selected photos show the button. With min 0 and max 3, the
        // button appears only at exactly 3.
        if (data.size == maxSelection || (minSelection > 0 && data.size >= minSelection)) {
            binding.txtContinue.visibility = View.VISIBLE
            // The listener is reattached on each change, so it captures the current selection
            // list.
            binding.txtContinue.setOnClickListener {
                VibrateUtils.vibrateShortFeedback(it)

                photoPickerViewModel.finishWithPhotoData(selectedPhotos = data)
            }
        } else {
            binding.txtContinue.visibility = View.GONE
        }

        // The title shows the count and maxSelection through the label_photos_amount format. It
        // returns to the gallery label when nothing is selected.
        if (data.isNotEmpty()) {
            val label =
                String.format(getString(R.string.label_photos_amount), data.size, maxSelection)
            binding.tbPhotopicker.title = label
        } else {
            binding.tbPhotopicker.title = activityTitle
        }
    }

    // From the photo grid go back to the folder list, otherwise cancel the picker
    override fun onBackPressed() {
        if (binding.recyclerView.adapter is PhotoAdapter) {
            setFolderAdapter(null)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
