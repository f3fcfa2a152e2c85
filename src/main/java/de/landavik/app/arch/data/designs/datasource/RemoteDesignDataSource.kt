package de.landavik.app.arch.data.designs.datasource

import de.landavik.app.arch.data.network.api.DesignApi
import de.landavik.app.arch.data.network.dto.NetworkDesignSlider

/**
 * Designs from the design store host through [api].
 */
class RemoteDesignDataSource(private val api: DesignApi) : DesignDataSource {
    override suspend fun queryDesignSlider(): List<NetworkDesignSlider> = api.queryDesignSlider().designSliderList.orEmpty()
}
