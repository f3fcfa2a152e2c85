// Stand-in for com.blinxbox.restig.auth.DialogError (not served). Written from the app's callers:
// the page-load failure reported by InstagramAuthDialog.
package com.blinxbox.restig.auth;

public class DialogError extends Throwable {

    private final int errorCode;
    private final String failingUrl;

    public DialogError(String message, int errorCode, String failingUrl) {
        super(message);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getFailingUrl() {
        return failingUrl;
    }
}
