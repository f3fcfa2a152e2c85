/*
 * Contract for loading a single order by its nonce.
 */
package de.syvalio.data.order

import de.syvalio.data.order.model.Order

interface OrderRepository {

    //region Order

    suspend fun getByNonce(nonce: String): Order

    //endregion
}
