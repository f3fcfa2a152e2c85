/*
 * Activity navigation targets. Each holds a function that builds its launch Intent from a Context,
 * and is Parcelable so it can travel inside Intents or Bundles.
 */
package de.landavik.app.navigation

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import de.landavik.app.features.stamp.DbmManagerActivity
import kotlinx.parcelize.Parcelize

sealed class ActivityNavigationTarget(
    val intentFactory: (Context) -> Intent,
) : NavigationTarget, Parcelable {

    /**
     * A singleton target that opens DbmManagerActivity.
     */
    @Parcelize
    data object StampCreationFlow : ActivityNavigationTarget(
        intentFactory = { ctx -> Intent(ctx, DbmManagerActivity::class.java) }
    )

}
