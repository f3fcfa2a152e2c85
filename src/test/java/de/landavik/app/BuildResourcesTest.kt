/*
 * Runs two Robolectric checks. The first checks that a generated view binding inflates and a
 * string resource resolves. The second checks that a dialog fragment shown through a real fragment
 * manager finds one of its views by id.
 */
package de.landavik.app

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import de.landavik.app.databinding.ActSplashScreenBinding
import de.landavik.app.dialogs.ProgressDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Fails when the build's resources (aapt, the R classes, resources.ap_) or its class path break. */
@RunWith(RobolectricTestRunner::class)
class BuildResourcesTest {
    @Test
    fun bindingInflatesAndStringsResolve() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val binding = ActSplashScreenBinding.inflate(LayoutInflater.from(context))
        // Passes only if the binding's layoutSplashactivity field is the root view itself, that
        // is, if that id sits on the layout's root.
        assertEquals(binding.root, binding.layoutSplashactivity)
        assertEquals("Landavik", context.getString(R.string.app_name))
    }

    @Test
    fun butterKnifeBindingFindsItsViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = ProgressDialog()
        dialog.show(activity.supportFragmentManager, "progress")
        // show only commits a transaction; running the pending transactions makes the dialog
        // create its view before the check below.
        activity.supportFragmentManager.executePendingTransactions()
        assertNotNull(dialog.view?.findViewById<ImageView>(R.id.spinnerImageView))
    }
}
