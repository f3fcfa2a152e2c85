/*
 * Loads the device's photo albums in a coroutine and publishes them through photoFolderList. It
 * also turns a final selection into a result Intent published through intent. Nothing appears in
 * photoFolderList until execute is called.
 */
package de.landavik.app.features.photopicker

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavik.app.CardApplication
import de.landavik.app.features.photopicker.models.PhotoFolder
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.photopicker.utils.PhotoUtils
import kotlinx.coroutines.launch

class PhotoPickerViewModel : ViewModel() {
    private val _photoFolderList = MutableLiveData<List<PhotoFolder>>()
    val photoFolderList: LiveData<List<PhotoFolder>> = _photoFolderList

    private val _intent = MutableLiveData<Intent>()
    val intent: LiveData<Intent> = _intent


    /**
     * The coroutine runs in viewModelScope, which resumes on the main thread, so setting value
     * directly is allowed. The job is cancelled when the ViewModel is cleared.
     */
    fun execute() {
        viewModelScope.launch {
            val localAlbumsWithImages = PhotoUtils.queryLocalAlbumsWithImages(
                CardApplication.instance.applicationContext
            )
            _photoFolderList.value = localAlbumsWithImages
        }
    }

    fun finishWithPhotoData(selectedPhotos: List<SelectedPhoto>) {
        val selectedPhotoUris: ArrayList<Uri> = ArrayList()
        for (selectedPhoto in selectedPhotos) {
            selectedPhotoUris.add(Uri.parse("file://" + selectedPhoto.path))
        }
        val returnIntent = Intent()
        _intent.value = returnIntent.putParcelableArrayListExtra("result", selectedPhotoUris)
    }
}
