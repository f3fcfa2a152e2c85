/*
 * Retrofit interface for the contact sync endpoint. All three calls post form-encoded fields to
 * the same script, which tells them apart by the "action" value. Every call sends the caller's
 * shared field map plus sync_version, and each returns a different MpcApi response type.
 */
package de.landavik.app.rest.services;

import de.landavik.app.rest.MpcApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SyncService {

    @FormUrlEncoded
    @POST("mobile/sync_contacts.php")
    Call<MpcApi.MPCGroupSyncResponse> syncGroups(
            @FieldMap Map<String, String> field,
            @Field("action") String action,
            @Field("sync_version") String syncVersion);


    @FormUrlEncoded
    @POST("mobile/sync_contacts.php")
    Call<MpcApi.MPCContactSyncResponse> syncContacts(
            @FieldMap Map<String, String> field,
            @Field("action") String action,
            @Field("sync_version") String syncVersion,
            @Field("new_contacts") String newContacts,
            @Field("contacts") String contacts);


    /**
     * All IDs to delete travel in one string field, so the caller sets their encoding.
     */
    @FormUrlEncoded
    @POST("mobile/sync_contacts.php")
    Call<MpcApi.MPCSuccessResponse> deleteContact(
            @FieldMap Map<String, String> field,
            @Field("action") String action,
            @Field("sync_version") String syncVersion,
            @Field("del_contact_ids") String contactsToDelete);


}
