package de.landavik.app.resources

/**
 * The colours of texts and frames: [hex] the colour itself, [fontHex] the text colour readable
 * on it, [uploadName] the name sent with an order. The newer colours need the subscription.
 */
enum class CustomColors(
    val hex: String,
    val fontHex: String,
    val uploadName: String,
    private val subscription: Boolean = false,
) {
    BLACK("#000000", "#FFFFFF", "black"),
    WHITE("#FFFFFF", "#000000", "white"),
    BLUE("#1E5AA8", "#FFFFFF", "blue"),
    BROWN("#7B4B2A", "#FFFFFF", "brown"),
    YELLOW("#FFD500", "#000000", "yellow"),
    PINK("#E5007D", "#FFFFFF", "pink"),
    PURPLE("#6C2C91", "#FFFFFF", "purple"),
    PACIFIC_CYAN("#1CA9C9", "#FFFFFF", "pacific_cyan"),
    KELLY_GREEN("#4CBB17", "#FFFFFF", "kelly_green"),
    OFFICE_GREEN("#008000", "#FFFFFF", "office_green"),
    FANDANGO("#B53389", "#FFFFFF", "fandango"),
    LIGHT_GREY("#D3D3D3", "#000000", "light_grey", true),
    TURQUOISE("#40E0D0", "#000000", "turquoise", true),
    LIGHT_PINK("#FFB6C1", "#000000", "light_pink", true),
    COQUELICOT("#FF3800", "#FFFFFF", "coquelicot", true),
    CREME("#FFFDD0", "#000000", "creme", true),
    MAJORELLE_BLUE("#6050DC", "#FFFFFF", "majorelle_blue", true);

    fun needsSubscription(): Boolean = subscription

    /** True when [hex] is a colour Color.parseColor understands (#RRGGBB or #AARRGGBB). */
    fun hasValidHex(): Boolean = Regex("#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})").matches(hex)

    companion object {
        /** Maps an order's colour name (upload name or enum name) back to the colour; unknown names give black. */
        @JvmStatic
        fun getColorByName(name: String?): CustomColors =
            values().firstOrNull { it.uploadName == name || it.name == name } ?: BLACK
    }
}
