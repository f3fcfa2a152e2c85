/*
 * Declares the account, redeem, mail and avatar calls as Retrofit methods that post form or
 * multipart fields to legacy scripts and answer with the MPC success types as a Call or an RxJava
 * Single. Two default methods fill in their abstract overloads: one reads the stored currency, the
 * other sends the fixed jwt "auto" and action "send_confirmation". The session token is never a
 * parameter here; SessionTokenInterceptor swaps it in for such a jwt placeholder when a session
 * exists.
 */
package de.landavik.app.rest.services;

import java.util.Map;

import de.landavik.app.rest.MpcApi;
import de.landavik.app.utils.SharedPreferencesManager;
import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Account calls of the legacy backend. The credential maps come from Utils.getLoginCredentials();
 * the default methods fill in the action and the values callers don't pass.
 */
public interface UserService {

    /**
     * Sends only the code and the caller's action, with no credential map.
     */
    @FormUrlEncoded
    @POST("mobile/account.php")
    Call<MpcApi.MPCFriendCodeRedeemResponse> validateFriendscode(
            @Field("code") String friendsCode,
            @Field("action") String action);

    /**
     * Posts email and password with the caller's action and no credential map.
     */
    @FormUrlEncoded
    @POST("mobile/account.php")
    Call<MpcApi.MPCEnhancedSuccessResponse> resendAuth(
            @Field("action") String action,
            @Field("email") String email,
            @Field("password") String password);

    /**
     * The action sits in the query string, so the body holds the credentials and both password
     * fields; the repeat goes out as given and is not compared here.
     */
    @FormUrlEncoded
    @POST("mobile/account.php?action=change_password")
    Single<MpcApi.MPCEnhancedSuccessResponse> changeAccountPassword(
            @FieldMap Map<String, String> credentials,
            @Field("new_password") String newPassword,
            @Field("new_password_repeat") String newPasswordRepeat);

    /** newsletter and birthdayReminder are "1"/"0"; email goes as new_email (unchanged when the same). */
    @FormUrlEncoded
    @POST("mobile/account.php?action=update_info")
    Single<MpcApi.MPCEnhancedSuccessResponse> updateAccountInfo(
            @FieldMap Map<String, String> credentials,
            @Field("firstname") String firstName,
            @Field("familyname") String familyName,
            @Field("newsletter") String newsletter,
            @Field("new_email") String email,
            @Field("birthday_reminder") String birthdayReminder);

    /** Sends the currency chosen in the app (SharedPreferencesManager). */
    default Single<MpcApi.MPCEnhancedSuccessResponse> updateAccountCurrency(Map<String, String> credentials, String action) {
        // The extra String argument selects the three-argument overload below; the currency is
        // read from the prefs at call time, not when the service is created.
        return updateAccountCurrency(credentials, action, SharedPreferencesManager.INSTANCE.getcurrencyISO());
    }

    /**
     * Here the action is a form field, so the caller sets it.
     */
    @FormUrlEncoded
    @POST("mobile/account.php")
    Single<MpcApi.MPCEnhancedSuccessResponse> updateAccountCurrency(
            @FieldMap Map<String, String> credentials,
            @Field("action") String action,
            @Field("currency") String currencyIso);

    /**
     * Same script as the voucher call below, which only adds the sec field.
     */
    @FormUrlEncoded
    @POST("mobile/redeem.php")
    Call<MpcApi.MPCEnhancedSuccessResponse> redeemPrepaidCode(
            @FieldMap Map<String, String> credentials,
            @Field("code") String code);

    /**
     * Like redeemPrepaidCode plus a sec field; both post to redeem.php.
     */
    @FormUrlEncoded
    @POST("mobile/redeem.php")
    Call<MpcApi.MPCEnhancedSuccessResponse> redeemGrouponPrepaidCode(
            @FieldMap Map<String, String> credentials,
            @Field("code") String code,
            @Field("sec") String sec);

    /** As the user of the session (jwt=auto becomes the session token). */
    default Call<MpcApi.MPCSuccessResponse> sendConfirmationMail(String jobId, String mail) {
        // "auto" is one of the placeholders SessionTokenInterceptor replaces with the session
        // token; with no session it goes out as "auto".
        return sendConfirmationMail("auto", "send_confirmation", jobId, mail);
    }

    /**
     * Callers of this overload pick the jwt value; the interceptor only replaces "auto" or "1".
     */
    @FormUrlEncoded
    @POST("mobile/orders.php")
    Call<MpcApi.MPCSuccessResponse> sendConfirmationMail(
            @Field("jwt") String credentials,
            @Field("action") String action,
            @Field("jobid") String jobId,
            @Field("mail") String mail);

    /** auth: the parts of CheckoutClient.addAuthParameters; avatar: the image part "avatar". */
    @Multipart
    @POST("mobile/avatar.php")
    Single<MpcApi.MPCAvatarUploadResponse> uploadAvatar(
            @PartMap Map<String, RequestBody> auth,
            @Part MultipartBody.Part avatar);
}
