// Stand-in for com.blinxbox.restig.auth.InstagramAuthDialog (not served). Written from the app's
// callers: a Dialog with a WebView on the Instagram implicit-grant authorize page; when the browser is
// redirected to a URL carrying "access_token=", the token is handed to the listener. The authorize URL
// and redirect URI come from the system properties restig.authUrl and restig.redirectUri.
package com.blinxbox.restig.auth;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the authorize URL in a WebView. On a redirect to redirectUri it splits the URL fragment
 * into a Bundle and reports onComplete when that Bundle holds access_token, onError otherwise. The
 * done flag keeps a later page error or cancel from reporting a second outcome.
 */
public class InstagramAuthDialog extends Dialog {

    public interface DialogListener {
        void onComplete(Bundle values);

        void onError(DialogError e);

        void onCancel();

        void onFinishedToLoad();
    }

    private final DialogListener listener;
    private final String authorizeUrl;
    private final String redirectUri;
    private boolean done;

    public InstagramAuthDialog(Activity activity, DialogListener listener, String clientId, String... scope) {
        super(activity);
        this.listener = listener;
        redirectUri = System.getProperty("restig.redirectUri", "http://localhost/instagram");
        authorizeUrl = Uri.parse(System.getProperty("restig.authUrl", "https://api.instagram.com/oauth/authorize/"))
                .buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("scope", TextUtils.join(" ", scope))
                .build()
                .toString();
        setOnCancelListener(d -> {
            if (!done) {
                done = true;
                listener.onCancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleRedirect(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onFinishedToLoad();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!done) {
                    done = true;
                    listener.onError(new DialogError(description, errorCode, failingUrl));
                    dismiss();
                }
            }
        });
        setContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(authorizeUrl);
    }

    private boolean handleRedirect(String url) {
        if (url == null || !url.startsWith(redirectUri)) {
            return false;
        }
        String fragment = Uri.parse(url).getEncodedFragment();
        Bundle values = new Bundle();
        if (fragment != null) {
            for (String pair : fragment.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
                }
            }
        }
        done = true;
        if (values.containsKey("access_token")) {
            listener.onComplete(values);
        } else {
            listener.onError(new DialogError("No access token in redirect", -1, url));
        }
        dismiss();
        return true;
    }
}
