package de.landavik.app.analytics

import android.app.Application
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

/**
 * Starts Sentry error reporting with the device as user. The DSN comes from the manifest
 * (io.sentry.dsn, empty: Sentry stays off) unless Sentry's own setting sentry.dsn (a system
 * property, or SENTRY_DSN) names one.
 */
object SentryWrapper {

    fun init(app: Application, deviceId: String) {
        SentryAndroid.init(app) { it.isEnableExternalConfiguration = true }
        Sentry.setUser(User().apply { id = deviceId })
    }
}
