/*
 * Defines suspending lookups for one postage of a product, or for all of its postages.
 */
package de.syvalio.data.postage.network

import de.syvalio.data.postage.model.Postage

interface PostageRepository {

    suspend fun getPostageById(productId: Int, postageId: Int): Postage

    suspend fun getPostageByProduct(productId: Int): List<Postage>

}
