package de.landavik.app.rest.services;

import java.util.Map;

import de.landavik.app.model.DealModel;
import de.landavik.app.rest.MpcApi;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Price, deal and design-store queries of the legacy backend. Null fields are left out. */
public interface QueryService {

    /** query: type (get_postcard_products, get_recharge_options or a product type), ab params, store_id, coupon. */
    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    Call<MpcApi.MPCPriceQueryResponse> queryPrice(
            @FieldMap Map<String, String> credentials,
            @FieldMap Map<String, String> query,
            @Field("script_version") String scriptVersion);

    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    Call<MpcApi.MPCStartingPriceResponse> queryStartingPrices(
            @FieldMap Map<String, String> credentials,
            @Field("type") String type);

    @FormUrlEncoded
    @POST("mobile/product_prices.php")
    Call<MpcApi.MPCPromoBatchResponce> queryDealBatch(
            @FieldMap Map<String, String> credentials,
            @Field("type") String type);

    /** action null queries this week's deal, "unlock" unlocks it for the user. */
    @FormUrlEncoded
    @POST("mobile/weekly_deal.php")
    Single<DealModel> queryWeeklyDeal(
            @FieldMap Map<String, String> credentials,
            @Field("action") String action,
            @Field("leanplum_param") String leanplumParam);

    @FormUrlEncoded
    @POST("mobile/favorites.php")
    Single<MpcApi.MPCFavIdsResponse> queryFavIds(
            @FieldMap Map<String, String> credentials,
            @Field("action") String action);
}
