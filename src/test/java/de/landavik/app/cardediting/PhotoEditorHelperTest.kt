/*
 * Drives PESDKHelper, which collects a source image, a file prefix and an optional forced crop
 * ratio, and then either starts the photo editor or builds its settings. The first test follows
 * the launch through Robolectric into EditorActivity and reads the result that activity sets. The
 * other two inspect the settings from build: which crop ratios are allowed, and how the source
 * string becomes a URI.
 */
package de.landavik.app.cardediting

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import de.landavik.app.photoedit.PESDKHelper
import ly.img.android.pesdk.backend.model.EditorSDKResult
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.state.AssetConfig
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.ui.activity.EditorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A photo on the card front is opened in the photo editor and comes back as the edited result. */
@RunWith(RobolectricTestRunner::class)
class PhotoEditorHelperTest {

    @Test
    fun editedPhotoComesBackFromTheEditor() {
        // A started FragmentActivity is needed so that the launched editor intent can be recorded
        // by its shadow.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val source = "content://media/external/images/media/7"

        PESDKHelper(true).apply {
            sourceImage = source
            appendFilePrefix(activity, "CLASSIC")
            setForceCropAspect(1, 1)
        }.startPhotoEditor(activity)

        // startPhotoEditor has to launch for a result with the helper's own request code, or the
        // caller could not match the reply.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PESDKHelper.PESDK_REQUEST_CODE, started.requestCode)
        // The recorded intent is replayed into a real EditorActivity, and only create runs. The
        // test expects RESULT_OK and the unchanged source URI to be set already at that point.
        val editor = Robolectric.buildActivity(EditorActivity::class.java, started.intent).create().get()
        val shadowEditor = shadowOf(editor)
        assertEquals(Activity.RESULT_OK, shadowEditor.resultCode)
        assertEquals(Uri.parse(source), EditorSDKResult(shadowEditor.resultIntent).resultUri)
    }

    @Test
    fun forcedCropIsTheOnlyRatioAndAFilePathBecomesAFileUri() {
        val settings = PESDKHelper(true).apply {
            setSourceImage("/sdcard/DCIM/a.jpg")
            setForceCropAspect(3, 2)
        }.build(null)

        // A forced 3:2 ratio must be the single crop asset, with no other ratios left to choose.
        val ratios = settings.getSettingsModel(AssetConfig::class.java).getAssetMap(CropAspectAsset::class.java).values()
        assertEquals(listOf(3 to 2), ratios.map { it.width to it.height })
        assertEquals(Uri.parse("file:///sdcard/DCIM/a.jpg"), settings.getSettingsModel(LoadSettings::class.java).source)
    }

    @Test
    fun withoutCropTheForcedRatioIsIgnoredAndBrokenSavedSettingsStartFresh() {
        // With false passed to the constructor, the 1:1 ratio set below produces no crop assets at
        // all.
        val settings = PESDKHelper(false).apply {
            sourceImage = "content://x/1"
            setForceCropAspect(1, 1)
        }.build("not json")

        assertEquals(0, settings.getSettingsModel(AssetConfig::class.java).getAssetMap(CropAspectAsset::class.java).values().size)
        assertEquals(Uri.parse("content://x/1"), settings.getSettingsModel(LoadSettings::class.java).source)
    }
}
