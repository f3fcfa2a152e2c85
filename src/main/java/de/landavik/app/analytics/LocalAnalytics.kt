package de.landavik.app.analytics

import timber.log.Timber

/**
 * Plain local stand-in for the analytics services whose SDKs this build does not have (Braze,
 * Amplitude, Facebook): events and user attributes are written to the log and the latest ones
 * are kept in memory, per service.
 */
object LocalAnalytics {

    data class Event(val service: String, val name: String, val attributes: Map<String, String?>)

    private const val MAX_EVENTS = 200

    private val _events = ArrayDeque<Event>()
    private val _userAttributes = mutableMapOf<String, MutableMap<String, String?>>()

    /** Whether the user agreed to tracking; without it nothing is recorded. */
    @Volatile
    var trackingEnabled: Boolean = true

    /** The recorded events, oldest first. */
    val events: List<Event>
        @Synchronized get() = _events.toList()

    @Synchronized
    fun userAttributes(service: String): Map<String, String?> = _userAttributes[service].orEmpty().toMap()

    @Synchronized
    fun logEvent(service: String, name: String, attributes: Map<String, Any?> = emptyMap()) {
        if (!trackingEnabled) return
        val event = Event(service, name, attributes.mapValues { it.value?.toString() })
        if (_events.size == MAX_EVENTS) _events.removeFirst()
        _events.addLast(event)
        Timber.d("[%s] %s %s", service, name, event.attributes)
    }

    @Synchronized
    fun setUserAttribute(service: String, key: String, value: Any?) {
        if (!trackingEnabled) return
        _userAttributes.getOrPut(service) { mutableMapOf() }[key] = value?.toString()
        Timber.d("[%s] user %s = %s", service, key, value)
    }
}
