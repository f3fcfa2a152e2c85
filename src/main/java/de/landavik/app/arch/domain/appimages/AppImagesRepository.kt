/*
 * Contract for loading AppImages selected by a string parameter.
 */
package de.landavik.app.arch.domain.appimages

import de.landavik.app.arch.domain.appimages.model.AppImages
import de.landavik.app.arch.domain.exception.Failure
import de.landavik.app.arch.domain.functional.Either

interface AppImagesRepository {

    suspend fun getAppImages(leanplumParam: String, refresh: Boolean = false) : AppImages

    /**
     * Wraps the outcome in Either, so callers get a Failure or AppImages; unlike getAppImages it
     * takes no refresh flag.
     */
    suspend fun getProductFragmentImages(leanplumParam: String) : Either<Failure, AppImages>

}
