// Stand-in for com.blinxbox.restinstagram.InstagramClient (not served). Written from the app's
// callers: fetches a page of an Instagram API list endpoint, synchronously or on a background thread
// with the result delivered on the main thread.
package com.blinxbox.restinstagram;

public interface InstagramClient {

    <T> InstagramCollection<T> fetchCollection(String endpoint, Class<T> type, Parameter... parameters);

    <T> void fetchCollectionAsync(String endpoint, Class<T> type, PostListener<T> listener, Parameter... parameters);

    abstract class PostListener<T> {
        protected void onPostExecute(InstagramCollection<T> result) {
        }
    }
}
