/*
 * Retrofit calls that POST form fields and return Moshi-decoded replies; each sends script_version
 * 13 unless the caller overrides it, and the last two calls share one name as overloads.
 */
package de.landavik.app.arch.data.network.product.api

import de.landavik.app.arch.data.network.product.AddonResponse
import de.landavik.app.arch.data.network.product.ProductResponse
import de.landavik.app.rest.utils.MoshiParser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ProductApi {

    /**
     * Requests one product_code with 1step grouping; a null storeId is left out of the form by
     * Retrofit, so store_id is then absent.
     */
    @FormUrlEncoded
    @POST("mobile/product.php")
    @MoshiParser
    suspend fun getProduct(
        @Field("jwt") credentialsAvailable: String = "1",
        @Field("product_code") productCode: String,
        @Field("store_id") storeId: String? = null,
        @Field("grouping_type") groupingType: String = "1step",
        @Field("ab_test_var") abReqParam: String,
        @Field("script_version") scriptVersion: String = "13",
    ): ProductResponse

    /**
     * Each selected code is sent as its own product_option_codes[] field, so an empty list sends
     * none; grouping defaults to 3steps.
     */
    @FormUrlEncoded
    @POST("mobile/product.php")
    @MoshiParser
    suspend fun getProductV2(
        @Field("jwt") credentialsAvailable: String = "1",
        @Field("product_code") productCode: String,
        @Field("product_option_codes[]") selectedCodes: List<String>,
        @Field("store_id") storeId: String? = null,
        @Field("grouping_type") groupingType: String = "3steps",
        @Field("ab_test_var") abReqParam: String,
        @Field("script_version") scriptVersion: String = "13",
    ): ProductResponse

    /**
     * Same name as the call below but posts to product.php with action=get_addons, sending no jwt,
     * product code or store.
     */
    @FormUrlEncoded
    @POST("mobile/product.php")
    @MoshiParser
    suspend fun getProductAddons(
        @Field("product_option_codes[]") addonOptionCodes: List<String>,
        @Field("action") action: String = "get_addons",
        @Field("script_version") scriptVersion: String = "13",
    ): AddonResponse

    /**
     * Addons for one option of one product; passing productCode and optionCode selects this
     * overload.
     */
    @FormUrlEncoded
    @POST("mobile/product_addons.php")
    @MoshiParser
    suspend fun getProductAddons(
        @Field("jwt") credentialsAvailable: String = "1",
        @Field("product_code") productCode: String,
        @Field("option_code") optionCode: String,
        @Field("store_id") storeId: String? = null,
        @Field("grouping_type") groupingType: String = "1step",
        @Field("ab_test_var") abReqParam: String,
        @Field("script_version") scriptVersion: String = "13",
    ): AddonResponse

}
