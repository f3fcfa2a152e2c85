/*
 * Helpers for device and app information: the pixel size of an activity's default display, a
 * device identifier, and the installed app's version name. deviceID prefers an old id kept in
 * SharedPreferencesManager and otherwise builds one from the Android ID.
 */
package de.landavik.app.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.DisplayMetrics
import de.landavik.app.CardApplication
import de.landavik.app.model.Size

object UtilsKotlin {
    fun getScreenResolution(activity : Activity) : Size {
        val displaymetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
        return Size(displaymetrics.widthPixels, displaymetrics.heightPixels)
    }

    /**
     * Returns the stored old device id unless it is blank or equals new_customer; in those cases
     * it returns the myp_-prefixed Android ID.
     */
    fun deviceID() : String {
        if (SharedPreferencesManager.getOldDeviceId().isBlank() || SharedPreferencesManager.getOldDeviceId() == "new_customer")
            return secureAndroidId()
        return SharedPreferencesManager.getOldDeviceId()
    }

    fun secureAndroidId(): String {
        return "myp_" + Settings.Secure.getString(CardApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Returns an empty string when versionName is null, and the placeholder 1.?? when the package
     * lookup throws.
     */
    fun versionNumber(): String {
        return  try {
            CardApplication.instance.packageManager.getPackageInfo(
                CardApplication.instance.packageName,
                0
            ).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "1.??"
        } catch (e: Exception) {
            e.printStackTrace()
            "1.??"
        }
    }
}
