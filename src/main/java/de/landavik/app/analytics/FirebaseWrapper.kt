package de.landavik.app.analytics

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Switches Firebase Analytics and Crashlytics collection on or off with the user's consent.
 */
class FirebaseWrapper {
    companion object {
        fun initFirebaseAnalytics(app: Application, hasAppliedForTracking: Boolean) {
            FirebaseAnalytics.getInstance(app).setAnalyticsCollectionEnabled(hasAppliedForTracking)
        }

        /** Crash reports carry the device id; without a configured Firebase app nothing is sent. */
        fun initCrashlytics(deviceId: String, hasAppliedForTracking: Boolean) {
            try {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCrashlyticsCollectionEnabled(hasAppliedForTracking)
                if (hasAppliedForTracking) crashlytics.setUserId(deviceId)
            } catch (e: IllegalStateException) {
                Timber.w(e, "Firebase is not configured")
            }
        }
    }
}
