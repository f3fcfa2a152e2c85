/*
 * Stores one order in the ObjectBox database, with its job and type identifiers, asset URLs,
 * timestamps, design options and status, and a to-many relation to its order data rows.
 */
package de.landavik.app.arch.data.database.dto

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * An id of 0 marks an order not yet stored, and ObjectBox assigns a new id when the order is put.
 */
@Entity
data class OrderDto(
    @Id
    var id: Long = 0,

    var jobId: String = "",
    var typeId: String = "",
    var createdLocally: Boolean = false,
    var platform: String = "Android",
    var uploadSecret: String = "",
    var thumbAssetUrl: String = "",
    var fullAssetUrl: String = "",

    var remoteUpdatedTimestamp: Long = 0,
    var printTimestamp: Long = 0,
    var orderedTimestamp: Long = 0,
    var sentTimestamp: Long = 0,
    var editDeadlineTimestamp: Long = 0,

    // design attrs
    var cardType: String = "",

    var isAdjustingPositionForFrontText: Boolean = true,

    var xxl: Boolean = false,
    var xl: Boolean = false,
    var envelope: Boolean = false,
    var premium: Boolean = false,

    @Deprecated(message = "Replaced with", replaceWith = ReplaceWith("addonCodes"))
    var addon: String? = "",
    var addonCodes: List<String>? = mutableListOf(),

    var option: String? = "",
    var setQuantity: Int = 0,

    var storeId: Int = 0,
    var storeCategoryId: Int = 0,

    var templateId: Int = 0,

    var status: String = ""
) {
    /**
     * ObjectBox fills this relation, and reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderData: ToMany<OrderDataDto>
}
