package de.landavik.app.ext

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/** Whether Google Play services are usable on this device (needed for Google Pay). */
fun isGmsAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

@JvmName("contextIsGmsAvailable")
fun Context.isGmsAvailable(): Boolean = isGmsAvailable(this)
