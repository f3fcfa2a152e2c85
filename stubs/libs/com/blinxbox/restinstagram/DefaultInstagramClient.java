// Stand-in for com.blinxbox.restinstagram.DefaultInstagramClient (not served). Written from the app's
// callers: GETs <base URL><endpoint>?access_token=…&<parameters>, reads "data" (each element mapped
// with Gson, snake_case fields) and "pagination.next_url". The base URL comes from the system property
// restinstagram.baseUrl. A failed request gives an empty page without a next URL.
package com.blinxbox.restinstagram;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Builds the request URL from access_token, or client_id when there is no token, plus each
 * Parameter, then reads the JSON on the calling thread and maps each data element with Gson. Async
 * calls share one background thread, so they run one at a time, with results posted to the main
 * looper.
 */
public class DefaultInstagramClient implements InstagramClient {

    private static final String TAG = "DefaultInstagramClient";
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final String clientId;
    private final String accessToken;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public DefaultInstagramClient(String clientId, String accessToken) {
        this.clientId = clientId;
        this.accessToken = accessToken;
        this.baseUrl = System.getProperty("restinstagram.baseUrl", "https://api.instagram.com/v1");
    }

    @Override
    public <T> InstagramCollection<T> fetchCollection(String endpoint, Class<T> type, Parameter... parameters) {
        Uri.Builder uri = Uri.parse(baseUrl + endpoint).buildUpon();
        if (accessToken != null) {
            uri.appendQueryParameter("access_token", accessToken);
        } else {
            uri.appendQueryParameter("client_id", clientId);
        }
        for (Parameter parameter : parameters) {
            uri.appendQueryParameter(parameter.name, parameter.value);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                List<T> data = new ArrayList<>();
                JsonArray array = root.has("data") ? root.getAsJsonArray("data") : new JsonArray();
                for (JsonElement element : array) {
                    data.add(gson.fromJson(element, type));
                }
                String next = null;
                JsonObject pagination = root.has("pagination") ? root.getAsJsonObject("pagination") : null;
                if (pagination != null && pagination.has("next_url") && !pagination.get("next_url").isJsonNull()) {
                    next = pagination.get("next_url").getAsString();
                }
                return new InstagramCollection<>(data, next);
            }
        } catch (Exception e) {
            Log.w(TAG, "Instagram request failed: " + endpoint, e);
            return new InstagramCollection<>(Collections.<T>emptyList(), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public <T> void fetchCollectionAsync(String endpoint, Class<T> type, PostListener<T> listener, Parameter... parameters) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            InstagramCollection<T> result = fetchCollection(endpoint, type, parameters);
            main.post(() -> listener.onPostExecute(result));
        });
    }
}
