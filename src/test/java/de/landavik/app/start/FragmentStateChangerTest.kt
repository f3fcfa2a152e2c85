/*
 * Hosts FragmentStateChanger in a minimal activity that implements StateChanger itself, so every
 * backstack change passes straight to the changer and completes at once. The activity exposes its
 * Backstack through getSystemService under BackstackService.TAG, which is how
 * BackstackService.getBackstack finds it. The single test goes forward to a second key and then
 * back. It checks that the lower fragment is detached and not destroyed, that back returns the
 * same instance and removes the top one, and that back at the root reports false.
 */
package de.landavik.app.start

import android.os.Bundle
import android.os.Parcel
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zhuinden.simplestack.Backstack
import com.zhuinden.simplestack.StateChange
import com.zhuinden.simplestack.StateChanger
import de.landavik.app.R
import de.landavik.app.data.BackstackService
import de.landavik.app.data.FragmentStateChanger
import de.landavik.app.fragments.keys.BaseKey
import de.landavik.app.fragments.keys.Key
import de.landavik.app.widgets.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The main activity's navigation as it hands each backstack change to FragmentStateChanger: going
 * forward keeps the screen below (detached), back brings that same fragment back and drops the top one.
 */
@RunWith(RobolectricTestRunner::class)
class FragmentStateChangerTest {

    class ScreenFragment : Fragment()

    /**
     * As a data class, two keys with the same name are equal, which the argument and tag checks
     * rely on. createFragment always returns a new, empty ScreenFragment.
     */
    data class ScreenKey(val name: String) : BaseKey() {
        override val nextFragKey: Key? = null
        override fun createFragment(): Fragment = ScreenFragment()
        override fun includeProductInFragmentName() = false
        override fun describeContents() = 0
        /**
         * Only the name is written to the Parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    }

    class HostActivity : BaseActivity(), StateChanger {
        /**
         * The stack starts with the home key as its root. It is created with the activity and kept
         * in it.
         */
        val backstack = Backstack(listOf(ScreenKey("home")))
        private lateinit var changer: FragmentStateChanger

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container gets the id the changer is given, so that findFragmentById on
            // content_frame finds the fragment currently shown.
            setContentView(FrameLayout(this).apply { id = R.id.content_frame })
            changer = FragmentStateChanger(supportFragmentManager, R.id.content_frame)
            // Set after the changer exists, because setting a state changer hands the initial
            // state to handleStateChange straight away.
            backstack.setStateChanger(this)
        }

        override fun getSystemService(name: String): Any? =
            if (name == BackstackService.TAG) backstack else super.getSystemService(name)

        /**
         * The changer runs synchronously here, so the change is complete by the time the callback
         * is told so, and goTo or goBack has already applied it when they return.
         */
        override fun handleStateChange(stateChange: StateChange, completionCallback: StateChanger.Callback) {
            changer.handleStateChange(stateChange, this, null)
            completionCallback.stateChangeComplete()
        }
    }

    private fun shown(activity: HostActivity) = activity.supportFragmentManager.findFragmentById(R.id.content_frame)

    @Test
    fun forwardKeepsTheScreenBelowAndBackRestoresIt() {
        // setup() drives the activity through create, start and resume, so the home fragment is
        // already attached.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val home = shown(activity)!!
        // The changer stores the key under BaseKey.KEY_ARGUMENT in the fragment's arguments.
        assertEquals(ScreenKey("home"), home.requireArguments().getParcelable<Key>(BaseKey.KEY_ARGUMENT))

        BackstackService.getBackstack(activity).goTo(ScreenKey("store"))
        val store = shown(activity)!!
        assertTrue(home.isDetached)
        assertEquals(ScreenKey("store").fragmentTag(), store.tag)

        // goBack returns true because there was a key to pop. The next call, at the root, returns
        // false.
        assertTrue(BackstackService.getBackstack(activity).goBack())
        assertSame(home, shown(activity))
        assertFalse(home.isDetached)
        // The popped fragment is removed, not just detached, so its tag no longer resolves.
        assertTrue(activity.supportFragmentManager.findFragmentByTag(ScreenKey("store").fragmentTag()) == null)
        // Only the root is left: back now leaves the activity.
        assertFalse(BackstackService.getBackstack(activity).goBack())
    }
}
