package de.landavik.app.activities

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import coil3.load
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.zhuinden.simplestack.BackstackDelegate
import de.landavik.app.R
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.data.DeeplinkHandler
import de.landavik.app.widgets.BaseActivity

/**
 * Base of the main activity: the toolbar with the account toggle, the bottom navigation, the
 * backstack delegate and the snack messages. The toolbar actions go to [onToolbarItemSelected].
 */
abstract class MPCAMainKotlinExt : BaseActivity() {

    @JvmField
    protected var backstackDelegate: BackstackDelegate? = null

    @JvmField
    protected var mToolbar: Toolbar? = null

    @JvmField
    protected var bottomNavigationView: BottomNavigationView? = null

    @JvmField
    protected var imageMenuToggle: MenuToggle? = null

    /**
     * Finds the toolbar and the bottom navigation of the content view; shows the logo and the
     * account toggle as asked.
     */
    protected fun configureActionBar(showLogo: Boolean, showMenuToggle: Boolean) {
        mToolbar = findViewById(R.id.toolbar)
        bottomNavigationView = findViewById(R.id.bottom_navigation)
        findViewById<View>(R.id.mpc_logo)?.visibility = if (showLogo) View.VISIBLE else View.GONE
        findViewById<View>(R.id.layout_toggle)?.visibility = if (showMenuToggle) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.toolbar_title)?.text = ""
    }

    /**
     * The account toggle opens the user's account.
     */
    protected fun setupMenuToggle() {
        imageMenuToggle = MenuToggle(findViewById(R.id.img_toggle_profile))
        findViewById<View>(R.id.layout_toggle)?.setOnClickListener { DeeplinkHandler.startUserAccount(this) }
    }

    protected abstract fun onToolbarItemSelected(item: MenuItem, errorString: Int): Boolean

    override fun onBottomBarItemSelected(item: MenuItem): Boolean = onToolbarItemSelected(item, 0)

    protected fun showHintSnack(@StringRes message: Int) {
        showSnack(getString(message))
    }

    protected fun showGeneralErrorSnack(@StringRes message: Int) {
        showSnack(getString(message))
    }

    protected fun showFailureErrorSnack(failure: Failure) {
        showSnack(
            when (failure) {
                Failure.Network, Failure.Timeout -> getString(R.string.no_internet)
                is Failure.Api -> failure.localizedErrorMessage
                else -> getString(R.string.error_tryagain)
            }
        )
    }

    private fun showSnack(text: String) {
        val root = findViewById<View>(R.id.rootView) ?: return
        Snackbar.make(root, text, Snackbar.LENGTH_LONG).show()
    }

    /**
     * The user's picture in the toolbar: the avatar by URL, or an icon when there is none.
     */
    class MenuToggle(private val imageView: ImageView?) {
        fun setImageUri(url: String) {
            imageView?.load(url)
        }

        fun setImageVector(@DrawableRes resId: Int) {
            imageView?.setImageResource(resId)
        }
    }
}
