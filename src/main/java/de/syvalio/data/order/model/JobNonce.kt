/*
 * Wraps a decoded Auth0 JWT in a single-field value type.
 */
package de.syvalio.data.order.model

import com.auth0.android.jwt.JWT

data class JobNonce(
    val jwt: JWT,
)
