package de.landavik.app.analytics

import android.app.Application
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.User

/**
 * Starts Sentry error reporting with the device as user. The DSN comes from the manifest
 * (io.sentry.dsn); without one Sentry stays off.
 */
object SentryWrapper {

    fun init(app: Application, deviceId: String) {
        SentryAndroid.init(app)
        Sentry.setUser(User().apply { id = deviceId })
    }
}
