package de.landavik.app.fragments.keys

import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * A screen of the main activity's backstack: it builds its fragment and says how the activity frames it.
 */
interface Key : Parcelable {
    fun newFragment(): Fragment

    /** Tag of the key's fragment in the FragmentManager. */
    fun fragmentTag(): String

    fun hasBottomNavigation(): Boolean

    fun hasCustomToolbar(): Boolean
}
