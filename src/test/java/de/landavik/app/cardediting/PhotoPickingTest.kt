package de.landavik.app.cardediting

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.features.photopicker.PhotoPickerActivity
import de.landavik.app.features.photopicker.PhotoPickerViewModel
import de.landavik.app.features.photopicker.models.SelectedPhoto
import de.landavik.app.features.shared.PhotoPickerContract
import de.landavik.app.model.ImageModel.Companion.toImageModel
import de.landavik.app.resources.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card editor picks photos through the app's picker and gets their URIs back. */
@RunWith(RobolectricTestRunner::class)
class PhotoPickingTest {

    private val contract = PhotoPickerContract()

    @Test
    fun pickedPhotosComeBackToTheCardEditor() {
        val intent = contract.createIntent(
            ApplicationProvider.getApplicationContext(),
            PhotoPickerContract.Options(1, 3, false)
        )
        assertEquals(PhotoPickerActivity::class.java.name, intent.component?.className)
        // Optional picking lets the picker close with no photo.
        assertEquals(0, intent.getIntExtra("min", -1))
        assertEquals(3, intent.getIntExtra("max", -1))

        val picker = PhotoPickerViewModel()
        picker.finishWithPhotoData(listOf(SelectedPhoto(1, "/sdcard/DCIM/a.jpg", "a"), SelectedPhoto(2, "/sdcard/DCIM/b.jpg", "b")))
        val uris = contract.parseResult(Activity.RESULT_OK, picker.intent.value)
        assertEquals(listOf(Uri.parse("file:///sdcard/DCIM/a.jpg"), Uri.parse("file:///sdcard/DCIM/b.jpg")), uris)
    }

    @Test
    fun aPickedPhotoThatIsGoneGivesAnEmptyLandscapeImage() {
        val image = "file:///sdcard/DCIM/gone.jpg".toImageModel()
        assertEquals(Constants.MaskFormat.LANDSCAPE, image.maskFormat)
        assertEquals(0, image.originalSize.width)
    }

    @Test
    fun systemPickerClipDataIsMergedOnceAndCancelGivesNothing() {
        val a = Uri.parse("content://media/picker/1")
        val b = Uri.parse("content://media/picker/2")
        val result = Intent().apply {
            data = a
            clipData = ClipData.newRawUri("", a).apply { addItem(ClipData.Item(b)) }
        }
        assertEquals(setOf(a, b), contract.parseResult(Activity.RESULT_OK, result).toSet())
        assertEquals(2, contract.parseResult(Activity.RESULT_OK, result).size)
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, result).isEmpty())
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty())
    }
}
