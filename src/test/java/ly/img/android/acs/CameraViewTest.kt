package ly.img.android.acs

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The camera screen can be paused before its posted start has set a preview. */
@RunWith(RobolectricTestRunner::class)
class CameraViewTest {

    @Test
    fun pauseBeforeThePreviewIsSetDoesNotCrash() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        CameraView(activity).onPause()
    }
}
