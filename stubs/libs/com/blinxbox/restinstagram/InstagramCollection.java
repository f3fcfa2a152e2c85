// Stand-in for com.blinxbox.restinstagram.InstagramCollection (not served). Written from the app's
// callers: one page of an Instagram API list response and the URL of the next page.
package com.blinxbox.restinstagram;

import java.util.List;

public class InstagramCollection<T> {

    private final List<T> data;
    private final String nextPageUrl;

    public InstagramCollection(List<T> data, String nextPageUrl) {
        this.data = data;
        this.nextPageUrl = nextPageUrl;
    }

    public List<T> getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
