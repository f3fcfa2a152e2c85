package de.landavik.app.arch.data.orders.datasource

import de.landavik.app.arch.data.network.api.OrderApi

/** The files of an order on the backend (thumb, full image, print PDF), fetched by their URL. */
interface RemoteOrderFileDataSource {
    /** The file's bytes; throws IOException / HttpException when the download fails. */
    suspend fun download(url: String): ByteArray
}

class RemoteOrderFileDataSourceImpl(private val orderApi: OrderApi) : RemoteOrderFileDataSource {
    override suspend fun download(url: String): ByteArray = orderApi.downloadFile(url).use { it.bytes() }
}
