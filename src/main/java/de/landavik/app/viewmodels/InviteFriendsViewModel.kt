package de.landavik.app.viewmodels

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.landavik.app.R
import de.landavik.app.model.AuthFactory

/**
 * The invite-friends screen: its header picture and the user's friends code, which a friend enters
 * when registering (empty when logged out).
 */
class InviteFriendsViewModel(application: Application) : AndroidViewModel(application) {

    private val _headerViewBitmap = MutableLiveData<Bitmap>()
    val headerViewBitmap: LiveData<Bitmap> = _headerViewBitmap

    private val _friendsCode = MutableLiveData<String>()
    val friendsCode: LiveData<String> = _friendsCode

    init {
        ContextCompat.getDrawable(application, R.drawable.image_high_five)?.let { _headerViewBitmap.value = it.toBitmap() }
        refresh()
    }

    /** Reads the code again, e.g. after a login. */
    fun refresh() {
        val user = AuthFactory.getInstance().getUserModel()
        _friendsCode.value = if (user.isLoggedIn) user.friendscode else ""
    }
}
