/*
 * Maps the wire result to the domain OrderUploadResult by parsing the nonce string as a JWT.
 */
package de.syvalio.data.order.network

import com.auth0.android.jwt.JWT
import de.syvalio.data.order.model.JobNonce
import de.syvalio.data.order.model.OrderUploadResult

public fun NetworkOrderUploadResult.toUploadResult(): OrderUploadResult =
    OrderUploadResult(JobNonce(JWT(this.nonce)), thumbnailUrl)
