/*
 * Lists the error categories components distinguish, such as API, network and credential failures.
 */
package de.syvalio.visual.components.composables

enum class ErrorType {
    API,
    NETWORK,
    GENERAL,
    REGISTRATION,
    INVALIDCREDENTIALS,
    INVALIDPASSWORD,
}
