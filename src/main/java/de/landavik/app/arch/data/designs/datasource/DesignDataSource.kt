package de.landavik.app.arch.data.designs.datasource

import de.landavik.app.arch.data.network.dto.NetworkDesignSlider

/**
 * Where designs come from (the backend's `store/design_slider.php`).
 */
interface DesignDataSource {
    suspend fun queryDesignSlider(): List<NetworkDesignSlider>
}
