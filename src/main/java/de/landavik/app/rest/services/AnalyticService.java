/*
 * Retrofit form posts to the analytics script: one reports an install with its store and device
 * type, the other asks for an attribution answer by advertising id.
 */
package de.landavik.app.rest.services;

import de.landavik.app.rest.MpcApi;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Install tracking and install attribution. */
public interface AnalyticService {

    /**
     * The action is fixed in the query string, so only the three fields go in the body.
     */
    @FormUrlEncoded
    @POST("mobile/analytics.php?action=track_install")
    Call<MpcApi.MPCSuccessResponse> trackInstall(
            @Field("install") String install,
            @Field("store") String store,
            @Field("device_type") String deviceType);

    @FormUrlEncoded
    @POST("mobile/analytics.php")
    Call<MpcApi.MPCBranchAttribution> getBranchInstallAttribution(
            @Field("action") String action,
            @Field("device_id") String advertisingId);
}
