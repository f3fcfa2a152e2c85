/*
 * Maps numeric ids to product kinds with fixed stamp amounts and a background-image flag; byId
 * falls back to NONE for unknown ids.
 */
package de.syvalio.data.product.model

enum class ProductType(val id: Int) {
    NONE(0),
    DINA4(9),
    DINA5(2),
    ROLLE(3);

    val editableStampAmount: Int
        get() = when (this) {
            DINA4 -> 18
            DINA5 -> 10
            ROLLE -> 5
            else -> 0
        }

    /**
     * Equals editableStampAmount except for ROLLE, 100 versus 5.
     */
    val defaultStampAmount: Int
        get() = when (this) {
            DINA4 -> 18
            DINA5 -> 10
            ROLLE -> 100
            else -> 0
        }

    val canSelectBackgroundImage: Boolean
        get() = when (this) {
            DINA4 -> true
            else -> false
        }

    companion object {
        fun byId(id: Int) = ProductType.entries.find { it.id == id } ?: NONE
    }
}
