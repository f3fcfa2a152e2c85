package de.landavik.app.widgets.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import de.landavik.app.arch.domain.model.badges.Badge

/** Shows a badge's picture: the coloured one once unlocked, the grey one before. */
class BadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setBadge(badge: Badge) {
        Glide.with(this)
            .load(if (badge.unlocked) badge.unlockedAssetUrl else badge.lockedAssetUrl)
            .fitCenter()
            .into(this)
    }
}
