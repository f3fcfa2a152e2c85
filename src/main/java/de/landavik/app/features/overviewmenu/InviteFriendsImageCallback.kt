/*
 * Adapts the invite-friends ImageBitmap consumer to accept Android Bitmaps. It converts each
 * bitmap with asImageBitmap and forwards it, returning Unit.
 */
package de.landavik.app.features.overviewmenu

import android.graphics.Bitmap

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

internal class InviteFriendsImageCallback(private val inviteFriendsImage: (image: ImageBitmap) -> Unit) :
    ((Bitmap) -> Unit) {
    override fun invoke(bitmap: Bitmap) {
        return inviteFriendsImage(bitmap.asImageBitmap())
    }
}
