/*
 * Groups a category's id, localized name and tags with its featured designs.
 */
package de.landavik.app.arch.domain.model.designs

data class DesignSlider(
    val categoryId: String,
    val localizedCategoryName: String,
    val localizedTags: List<String>,
    val featuredDesigns: List<Design>,
)
