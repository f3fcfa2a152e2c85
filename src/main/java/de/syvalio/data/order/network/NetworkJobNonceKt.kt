/*
 * Parses the wire nonce string as a JWT to build JobNonce.
 */
package de.syvalio.data.order.network

import com.auth0.android.jwt.JWT

import de.syvalio.data.order.model.JobNonce

fun NetworkJobNonce.toJobNonce(): JobNonce {
    return JobNonce(JWT(value))
}
