/*
 * Groups relation types under one localized category with an id.
 */
package de.landavik.app.arch.domain.model.contacts

data class ContactRelationCategory(
    val id: Int,
    val localizedName: String,
    val relations: List<ContactRelation>
)
