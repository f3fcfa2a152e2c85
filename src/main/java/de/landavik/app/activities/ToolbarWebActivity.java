/*
 * A base activity that shows a web page in a WebView under a toolbar. Subclasses supply the path
 * with getURL and the title with getToolbarTitle. onCreate inflates the layout and sets the
 * toolbar. It then appends language, locale, currency and platform query parameters to the base
 * URL and path, enables JavaScript and loads the result.
 */
package de.landavik.app.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.landavik.app.R;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.utils.SharedPreferencesManager;

import java.util.Locale;

public abstract class ToolbarWebActivity extends AppCompatActivity {

    public LinearLayout dataprotection_layout;

    public abstract String getURL();
    public abstract String getToolbarTitle();

    /**
     * The base URL comes from the SharedPreferencesManager singleton; subclasses can override this
     * to use another base.
     */
    public String getBaseUrl() {

        SharedPreferencesManager prefsManager = SharedPreferencesManager.INSTANCE;
        return prefsManager.getBaseUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        // Runs after setContentView because configureToolbar looks up tbWebview in act_webview.
        configureToolbar(getToolbarTitle());

        // Public so subclasses can reach it; this class only looks it up.
        dataprotection_layout = (LinearLayout) findViewById(R.id.dataprotection_layout);

        // With base "B" and path "/terms" this yields
        // "B/terms?lang=de&locale=de_DE&currencyiso=EUR&platform=Android". The locale value is URL
        // encoded; other values are concatenated without URL encoding.
        final String urlString = getBaseUrl() + getURL() + "?lang=" + Locale.getDefault().getLanguage()
                + "&locale=" + Uri.encode(Locale.getDefault().toString()) + "&currencyiso=" + CurrencyUtils.getCurrencyISO() + "&platform=Android";

        final WebView webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled before loadUrl so the page's scripts run on the first load.
        webSettings.setJavaScriptEnabled(true);

        webView.loadUrl(urlString);
    }

    private void configureToolbar(CharSequence title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tbWebview);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.setTitle(title);
    }
}
