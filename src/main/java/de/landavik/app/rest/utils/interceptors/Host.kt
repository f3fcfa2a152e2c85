package de.landavik.app.rest.utils.interceptors

/**
 * Sends a Retrofit method to another host than the client's base URL (the path stays as written).
 * [HostInterceptor] does the switch.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Host(val value: Target) {
    enum class Target { CDN, STORE }
}
