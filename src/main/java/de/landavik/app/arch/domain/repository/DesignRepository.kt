package de.landavik.app.arch.domain.repository

import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either
import de.landavik.app.arch.domain.model.designs.DesignSlider

/**
 * Designs of the design store (`store/*.php`).
 */
interface DesignRepository {
    /** The featured designs per category shown in the home and card screens' carousel. */
    suspend fun getDesignSlider(): Either<Failure, List<DesignSlider>>
}
