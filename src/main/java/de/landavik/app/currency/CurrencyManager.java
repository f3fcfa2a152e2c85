/*
 * Maps countries to currencies and currencies to display symbols, and reads friend-code and
 * gift-card amounts from JSON string resources. A lazily created singleton parses the currencies
 * string array once into a list that is searched by country; each entry is a JSON object with iso
 * and currency_iso. A fixed static table gives each supported currency a symbol, a format pattern
 * and a decimal separator. Country lookups fall back to USD and symbol lookups fall back to $, so
 * getCurrencySymbol, getCurrencySymbolCountry and getCurrencyISOCountry always return a non-null
 * code or symbol.
 */
package de.landavik.app.currency;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.landavik.app.CardApplication;
import de.landavik.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CurrencyManager {
    /**
     * Display data for one currency. The placeholder is a format string with two positional
     * arguments that may appear in either order, so each currency's pattern decides whether the
     * first argument leads or trails.
     */
    public static class CurrencySymbolic {
        private String currencySymbol;
        private String currencyPlaceholder;
        private String decimalSeperator;

        public CurrencySymbolic(String currencySymbol, String currencyPlaceholder, String decimalSeperator)
        {
            this.currencySymbol = currencySymbol;
            this.currencyPlaceholder = currencyPlaceholder;
            this.decimalSeperator = decimalSeperator;
        }

        public String getCurrencyPlaceholder()
        {
            return currencyPlaceholder;
        }
        public void setCurrencyPlaceholder(String currencyPlaceholder)
        {
            this.currencyPlaceholder = currencyPlaceholder;
        }
        public String getCurrencySymbol()
        {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol)
        {
            this.currencySymbol = currencySymbol;
        }

        public void setDecimalSeperator(String decemialSeperator) { this.decimalSeperator = decemialSeperator; }

        public String getDecimalSeperator() { return decimalSeperator; }
    }
    /**
     * Gson fills these fields by name, so each resource entry's JSON keys must be iso and
     * currency_iso.
     */
    final class CountryCurrencyMap {
        private String iso;
        private String currency_iso;

        public String getCountryISO() {
            return iso;
        }

        public String getCurrencyISO() {
            return currency_iso;
        }
    }

    private static CurrencyManager instance;

    private Context applicationContext;
    private Resources applicationResources;

   private List<CountryCurrencyMap> mapList;

    private static final String DEFAULT_CURRENCY_ISO = "USD";
    private static final String DEFAULT_CURRENCY_SYMBOL = "$";

    /**
     * EUR and CHF use %1$s%2$s, while GBP, USD, AUD and CAD swap the order to %2$s%1$s. EUR is the
     * only entry with a comma as decimal separator.
     */
    private static final Map<String, CurrencySymbolic> currencySymbolMap = new HashMap<String, CurrencySymbolic>() {{
        put("EUR", new CurrencySymbolic("€", "%1$s%2$s", ","));
        put("CHF", new CurrencySymbolic("CHF", "%1$s%2$s", "."));
        put("GBP", new CurrencySymbolic("£", "%2$s%1$s", "."));
        put("USD", new CurrencySymbolic("$", "%2$s%1$s","."));
        put("AUD", new CurrencySymbolic("A$", "%2$s%1$s","."));
        put("CAD", new CurrencySymbolic("C$", "%2$s%1$s","."));
    }};

    private CurrencyManager() {
        applicationContext = CardApplication.getInstance().getApplicationContext();
        applicationResources = applicationContext.getResources();

        initializeMap();
    }

    /**
     * Synchronized so concurrent first calls create only one instance. The constructor reads the
     * application context and parses the resource array.
     */
    public static synchronized CurrencyManager getInstance() {
        if (instance == null) {
            instance = new CurrencyManager();
        }
        return instance;
    }

    /**
     * Returns null for a code not in the table, unlike getCurrencySymbol, which falls back to $.
     */
    public static CurrencySymbolic getCurrencySymbolic(String currencyIso)
    {
        return currencySymbolMap.get(currencyIso);
    }

    /**
     * The live static map is returned, so any change a caller makes affects every later lookup.
     */
    public static Map<String, CurrencySymbolic> getCurrencyMap() { return currencySymbolMap; }

    private void initializeMap() {
        String[] currencies = applicationResources.getStringArray(R.array.currencies);

        mapList = new ArrayList<>();

        Gson gson = new Gson();
        for (String currency : currencies) {
            CountryCurrencyMap entry = gson.fromJson(currency, CountryCurrencyMap.class);
            mapList.add(entry);

        }
    }

    private boolean mapAvailable() {
        return mapList != null && !mapList.isEmpty();
    }

    public String getCurrencySymbol(String isoCurrency) {
        CurrencySymbolic symbolic = currencySymbolMap.get(isoCurrency);
        String symbol = symbolic != null ? symbolic.getCurrencySymbol() : null;
        if (symbol != null)
            return symbol;
        else
            return DEFAULT_CURRENCY_SYMBOL;
    }
    public String getCurrencySymbolCountry(String isoCountry) {
        // With the list loaded, a country with no entry still gets a symbol: getCurrencyISOCountry
        // gives USD, which the table maps to $.
        if (mapAvailable())
            return getCurrencySymbol(getCurrencyISOCountry(isoCountry));
        return DEFAULT_CURRENCY_SYMBOL;
    }

    public String getCurrencyISOCountry(String isoCountry) {
        if (!mapAvailable())
            return DEFAULT_CURRENCY_ISO;
        String match = null;
        // The comparison is case-sensitive, and if a country appears twice the first entry wins.
        for (CountryCurrencyMap countryCurrencyMap : mapList) {
            if (countryCurrencyMap.getCountryISO().equals(isoCountry)) {
                match = countryCurrencyMap.getCurrencyISO();
                break;
            }
        }
        return match != null ? match : DEFAULT_CURRENCY_ISO;
    }

    public String getFriendscodeRevenue(String isoCountry)
    {
        // The resource is parsed on every call and must hold a JSON object mapping country code to
        // amount string. A country missing from it yields "3".
        String friendsCode = applicationResources.getString(R.string.amount_friendscode);
        Gson gson = new Gson();
        HashMap<String, String> map = gson.fromJson(friendsCode, new TypeToken<HashMap<String,String>>(){}.getType());
        String rate = map.get(isoCountry);
        if (rate == null) {
            rate = "3";
        }
        return rate;
    }

    public String getPriceGiftcard(String isoCurrency, String isoCountry)
    {
        String giftCardJson = applicationResources.getString(R.string.gift_card_prices);
        Gson gson = new Gson();
        HashMap<String, HashMap<String, String>> gcmap = gson.fromJson(giftCardJson, new TypeToken<HashMap<String,HashMap<String, String>>>(){}.getType());
        // The lookup has two levels: country first, then currency within that country, and a miss
        // at either level gives "15". For example, a listed country with an unlisted currency
        // falls through to the default.
        HashMap<String, String> giftCardCountryMap = gcmap.get(isoCountry);
        String pricing = giftCardCountryMap != null ? giftCardCountryMap.get(isoCurrency) : null;
        if (pricing == null) {
            pricing = "15";
        }
        return pricing;
    }
}
