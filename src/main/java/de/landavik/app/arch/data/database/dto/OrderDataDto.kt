/*
 * Stores one order's delivery address, coordinates and design settings (font, frame colours,
 * texts, photo box, song, video, QR code position) as an ObjectBox entity, with each record linked
 * back to its parent order.
 */
package de.landavik.app.arch.data.database.dto

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * An id of 0 lets ObjectBox assign one on first put; every property has a default, so the class
 * can be built without arguments.
 */
@Entity
data class OrderDataDto(
    @Id
    var id: Long = 0L,

    var jobId: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,

    /**
     * Delivery Address
     */
    var name: String = "",
    var companyName: String = "",
    var addressOne: String = "",
    var addressTwo: String = "",
    var zip: String = "",
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var countryiso: String = "",

    /**
     * General data
     */
    var fontName: String = "",
    var fontSize: String = "",

    var frame: String = "",
    var frameColor: String = "",
    var frameColorUmbra: String? = "",
    var frameColorPoster: String? = "",

    var cardBacksideBackgroundId: Int = 0,

    var text: String = "",
    var textColor: String = "",
    var frontText: String = "",
    var frontTextOnImage: String = "",
    var frontTextColor: String? = "",

    var photoBoxType: String = "",
    var photoBoxAmount: Int = 0,
    var photoBoxShippingType: String = "",

    var songId: Int? = 0,
    var videoUrl: String? = "",
    var qrcode_x: Double? = 0.0,
    var qrcode_y: Double? = 0.0,

    var quantity: Int = 1,
) {
    /**
     * Declared outside the constructor, it is left out of equals and copy, and reading it before
     * it is set throws.
     */
    lateinit var order: ToOne<OrderDto>
}
