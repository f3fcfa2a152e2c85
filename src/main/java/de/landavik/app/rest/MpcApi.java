package de.landavik.app.rest;

import java.io.File;
import java.util.List;
import java.util.Map;

import de.landavik.app.CardApplication;
import de.landavik.app.activities.checkout.PaymentHelper;
import de.landavik.app.addressbook.ContactSyncEssentials;
import de.landavik.app.model.ContactGroup;
import de.landavik.app.model.PostCardFactory;
import de.landavik.app.model.RecipientData;
import de.landavik.app.model.StoreFavItem;
import de.landavik.app.rest.services.AnalyticService;
import de.landavik.app.rest.services.AudioService;
import de.landavik.app.rest.services.QueryService;
import de.landavik.app.rest.services.SyncService;
import de.landavik.app.rest.services.TokenService;
import de.landavik.app.rest.services.UserService;
import de.landavik.app.rest.utils.PostTransferListener;
import de.landavik.app.rest.utils.interceptors.Host;
import de.landavik.app.utils.SharedPreferencesManager;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Entry point to the app backend: the Retrofit clients for the base URL from the prefs (the remote
 * config fills baseURL), the legacy services, and their MPC* answers (Gson, legacy
 * success/errortitle/errormessage keys). A changed base URL gives new clients on the next call.
 */
public final class MpcApi {

    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    private static Retrofit client;
    private static Retrofit cachedClient;
    private static String clientBaseUrl;
    private static Cache cache;

    static {
        // The client reads these on every request.
        Client.setHostUrl(target -> target == Host.Target.CDN
                ? SharedPreferencesManager.INSTANCE.getCDNUrl()
                : SharedPreferencesManager.INSTANCE.getStoreUrl());
        Client.setSessionToken(() -> PostCardFactory.getUserModel().getAuthToken());
    }

    private MpcApi() { }

    /** The client for the base URL in the prefs; calls are made with the session token in place. */
    public static synchronized Retrofit getClient() {
        String baseUrl = SharedPreferencesManager.INSTANCE.getBaseUrl();
        if (client == null || !baseUrl.equals(clientBaseUrl)) {
            OkHttpClient okHttpClient = Client.provideOkHttpClient().build();
            if (cache == null) {
                File cacheDir = new File(CardApplication.Companion.getInstance().getCacheDir(), "http");
                cache = new Cache(cacheDir, CACHE_SIZE);
            }
            client = Client.provideRetrofit(baseUrl, okHttpClient);
            // Same host and interceptors, plus an HTTP cache that honours the server's cache headers.
            cachedClient = Client.provideRetrofit(baseUrl, okHttpClient.newBuilder().cache(cache).build());
            clientBaseUrl = baseUrl;
        }
        return client;
    }

    /** Like getClient(), with an HTTP cache (for data that changes rarely, e.g. the design store). */
    public static synchronized Retrofit getCachedClient() {
        getClient();
        return cachedClient;
    }

    public static UserService getUserService() {
        return getClient().create(UserService.class);
    }

    public static QueryService getQueryService() {
        return getClient().create(QueryService.class);
    }

    public static SyncService getSyncService() {
        return getClient().create(SyncService.class);
    }

    public static AudioService getAudioService() {
        return getClient().create(AudioService.class);
    }

    public static TokenService getTokenService() {
        return getClient().create(TokenService.class);
    }

    public static AnalyticService getAnalyticService() {
        return getClient().create(AnalyticService.class);
    }

    /** The upload progress listener (see Client.transferListener). */
    public static void setTransferListener(PostTransferListener listener) {
        Client.setTransferListener(listener);
    }

    public static void removeTransferListener() {
        Client.setTransferListener(null);
    }

    // ---- answers ----------------------------------------------------------------------------

    public static class MPCSuccessResponse {
        public boolean success;
        public String errorcode;
    }

    public static class MPCEnhancedSuccessResponse extends MPCSuccessResponse {
        public String errortitle;
        public String errormessage;
        public String successtitle;
        public String successmessage;
    }

    public static class MPCFriendCodeRedeemResponse extends MPCEnhancedSuccessResponse {
        public String friendcode_amount;
    }

    public static class MPCAvatarUploadResponse extends MPCEnhancedSuccessResponse {
        public String avatar;
        public String url;
    }

    public static class MPCPriceQueryResponse extends MPCSuccessResponse {
        public int preselected;
        public List<PaymentHelper.ProductPriceQuery> products;
    }

    /** products: product type to its lowest price ("get_prices_from"). */
    public static class MPCStartingPriceResponse extends MPCSuccessResponse {
        public Map<String, String> products;
    }

    public static class MPCPromoBatchResponce extends MPCSuccessResponse {
        public String promoid;
        public String batch;
        public String dialog_title;
        public String dialog_text;
    }

    public static class MPCFavIdsResponse extends MPCSuccessResponse {
        public List<StoreFavItem> content;
    }

    public static class MPCGroupSyncResponse extends MPCSuccessResponse {
        public List<ContactGroup> contact_groups;
    }

    public static class MPCContactSyncResponse extends MPCGroupSyncResponse {
        public List<RecipientData> new_contacts;
        public List<RecipientData> edit_contacts;
        public List<ContactSyncEssentials.ContactIDJsonObject> del_contacts;
    }

    public static class MPCBranchAttribution extends MPCSuccessResponse {
        public String attribution;
    }
}
