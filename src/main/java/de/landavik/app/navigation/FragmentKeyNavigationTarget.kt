package de.landavik.app.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigates by pushing the fragment key [key] on the back stack.
 */
@Parcelize
data class FragmentKeyNavigationTarget(val key: Parcelable) : NavigationTarget, Parcelable {
    val keyFactory: () -> Parcelable get() = { key }
}
