/*
 * Maps the statistic key of a badge's unlock info to an enum entry, with UNKNOWN as the catch-all.
 */
package de.landavik.app.arch.domain.model.badges

/** Which statistic (unlock_info.type) a badge's progress counts. */
enum class BadgeType(val key: String) {
    CARDS("cur_cards"),
    CITIES("cur_cities"),
    COUNTRIES("cur_countries"),
    CONTACTS("cur_contacts"),
    FRIENDS("cur_friends"),
    CARDS_PERIOD("cur_cards_period"),
    UNKNOWN("");

    companion object {
        /**
         * The match is exact and case-sensitive, so null, "CUR_CARDS" or any unlisted key gives
         * UNKNOWN.
         */
        fun from(key: String?): BadgeType = entries.firstOrNull { it.key == key } ?: UNKNOWN
    }
}
