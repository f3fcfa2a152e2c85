/*
 * Formats money amounts for the app's current currency, using currency data from bundled JSON
 * assets. On first access, the object reads the saved currency code or derives one from the device
 * locale's country. It then resolves that code's symbol, pattern and separator into shared fields
 * that every formatPrice variant reads. Calling parseCurrencyResult again replaces those fields
 * and saves the new code. The three asset lists load lazily on first lookup, through the
 * JsonConverter taken from Koin.
 */
package de.landavik.app.currency

import de.landavik.app.CardApplication
import de.landavik.app.arch.data.mapper.json.JsonConverter
import de.landavik.app.utils.SharedPreferencesManager
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CurrencyUtils : KoinComponent {
    const val DEFAULT_CURRENCY_ISO = "USD"
    @JvmStatic
    val DEFAULT_CURRENCY_SYMBOLIC = CurrencySymbolic("$", "%2\$s%1\$s", ".")
    /**
     * Resolved from Koin on first use, which the init block always triggers through its symbol
     * lookup, so Koin must be started before CurrencyUtils is first touched.
     */
    private val jsonBuilder: JsonConverter by inject()

    private val currencySymbolList by lazy {
        getList<CurrencySymbolsPre>("currency/currencysymbolic.json", CurrencySymbolsPre::class.java)
    }

    private val currencyList by lazy {
        getList<Currencies>("currency/currencylist.json", Currencies::class.java)
    }

    private val friendsCodeRevenueList by lazy {
        getList<FriendsCodeRevenue>("currency/amountfriendscode.json", FriendsCodeRevenue::class.java)
    }

    @JvmStatic
    @get:JvmName("currencyISOValue")
    var currencyISO: String? = null

    // Read as CurrencyUtils.getCurrencyISO() from Kotlin too; init always sets it.
    @JvmStatic
    fun getCurrencyISO(): String = currencyISO!!
    /**
     * These three are set only by parseCurrencyResult, and reading one before that throws.
     */
    @JvmStatic
    lateinit var currencySymbol: String
    @JvmStatic
    lateinit var currencyPlaceholder: String
    @JvmStatic
    lateinit var currencySeperator: String

    init {
        currencyISO = SharedPreferencesManager.getcurrencyISO()
        // Runs here so the lateinit fields are set before any formatting call reads them.
        parseCurrencyResult(currencyISO)
    }

    @JvmStatic
    fun parseCurrencyResult(currencyISOFromSource: String?) {
        // Null or blank input falls back to the locale's country, matched case-insensitively
        // against currencylist.json; a country with no entry yields "USD".
        currencyISO = if (currencyISOFromSource.isNullOrBlank()) {
            val countryIso = Locale.getDefault().country
            getCurrencyISOCountry(countryIso)
        } else currencyISOFromSource

        currencyISO?.let { isoCode ->
            getCurrencySymbolic(isoCode).apply {
                CurrencyUtils.currencySymbol = this.currencySymbol
                CurrencyUtils.currencyPlaceholder = this.currencyPlaceholder
                CurrencyUtils.currencySeperator = this.decimalSeperator
            }
            // Saves the resolved code, so a code derived from the locale is read back on later
            // starts.
            SharedPreferencesManager.setCurrencyISO(isoCode)
        }

    }

    @JvmStatic
    fun getFriendsCodeRevenue(currencyISO: String): String {
        // Matching ignores case; when no entry matches, the method returns "3".
        friendsCodeRevenueList.firstOrNull { it.currencyISO.equals(currencyISO, ignoreCase = true) }
            ?.let { friendsCodeRevenue ->
                return friendsCodeRevenue.value
            }
        return "3"
    }

    private fun getCurrencySymbolic(currencyISO: String): CurrencySymbolic {
        var currencySymbolic = DEFAULT_CURRENCY_SYMBOLIC
        // An unknown code keeps the default dollar rules.
        currencySymbolList.firstOrNull { it.currencyISO.equals(currencyISO, ignoreCase = true) }
            ?.let { csymbol ->
                currencySymbolic = csymbol.symbolic
            }
        return currencySymbolic
    }

    private fun getCurrencyISOCountry(countryISO: String): String {
        return currencyList.firstOrNull { it.countryISO.equals(countryISO, ignoreCase = true) }?.currencyISO
            ?: DEFAULT_CURRENCY_ISO
    }

    private fun <T> getList(path: String, type: Type): List<T> {
        // Reads the whole asset as UTF-8 text; a missing file throws out of the lazy list that
        // requested it.
        val input = CardApplication.getInstance().assets.open(path).bufferedReader().use { it.readText() }
        return jsonBuilder.stringToJsonList(input, type)
    }

    @JvmStatic
    fun BigDecimal.formatPrice(): String {
        return calculate(this@formatPrice)
    }

    @JvmStatic
    fun String.formatPrice(): String {
        // Throws NumberFormatException when the text is not a number.
        return calculate(this.toBigDecimal())
    }

    @JvmStatic
    fun Double.formatPrice(): String {
        // Converts through the Double's decimal text, so 0.1 stays 0.1 rather than its binary
        // expansion.
        return calculate(this.toBigDecimal())
    }

    @JvmStatic
    fun BigDecimal.formatPriceNoPlaces(): String {
        return calculateNoPlaces(this@formatPriceNoPlaces)
    }

    @JvmStatic
    fun String.formatPriceNoPlaces(): String {
        return calculateNoPlaces(this.toBigDecimal())
    }

    // Kotlin callers also pass the value: CurrencyUtils.formatPrice(price).
    @JvmName("formatPriceOf") fun formatPrice(price: BigDecimal) = price.formatPrice()
    /**
     * JvmName keeps these wrappers from clashing with the extensions above, which compile to the
     * same JVM signatures.
     */
    @JvmName("formatPriceOf") fun formatPrice(price: String) = price.formatPrice()
    @JvmName("formatPriceOf") fun formatPrice(price: Double) = price.formatPrice()
    @JvmName("formatPriceNoPlacesOf") fun formatPriceNoPlaces(price: BigDecimal) = price.formatPriceNoPlaces()
    @JvmName("formatPriceNoPlacesOf") fun formatPriceNoPlaces(price: String) = price.formatPriceNoPlaces()

    private fun calculate(number: BigDecimal): String {
        // Rounds to two places in the default locale, which may print a comma; for example, 1234.5
        // becomes "1234.50".
        val numberAsText = "%.2f".format(number)
        return String.format(currencyPlaceholder, numberAsText, currencySymbol).run {
            // Every comma or dot in the whole result, symbol included, becomes the configured
            // separator, so "$1234.50" turns into "$1234,50" when the separator is ",".
            replace(Regex("[,.]"), currencySeperator)
        }
    }

    private fun calculateNoPlaces(number: BigDecimal): String {
        // Whole values such as 12.00 or 1200 strip to a scale of zero or less, so 12.00 prints as
        // "$12", while 12.5 falls through to two places.
        if (number.stripTrailingZeros().scale() <= 0) {
            // setScale(0) drops no nonzero digits here, so it needs no rounding mode and cannot
            // throw.
            return String.format(
                currencyPlaceholder,
                number.setScale(0),
                currencySymbol
            )
        }
        return number.formatPrice()
    }

}
