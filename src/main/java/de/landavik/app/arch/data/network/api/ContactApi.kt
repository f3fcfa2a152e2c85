package de.landavik.app.arch.data.network.api

import de.landavik.app.arch.data.network.dto.contacts.NetworkContact
import de.landavik.app.arch.data.network.dto.contacts.NetworkContactRelationCategory
import de.landavik.app.rest.utils.MoshiParser
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The address book of the account (mobile/contacts.php); made as the user of the session. */
interface ContactApi {

    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/contacts.php")
    suspend fun getRelationCategories(
        @Field("action") action: String = "get_relations"
    ): List<NetworkContactRelationCategory>

    /** The contacts changed since [since] (epoch ms; 0 = all). */
    @MoshiParser
    @FormUrlEncoded
    @POST("mobile/contacts.php")
    suspend fun getContacts(
        @Field("since") since: Long,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "get_contacts"
    ): List<NetworkContact>

    /** Creates the contact, or updates it when its contact_id is set; answers the saved contact. */
    @MoshiParser
    @POST("mobile/contacts.php?action=put_contact")
    suspend fun putContact(@Body contact: NetworkContact): NetworkContact

    @MoshiParser
    @Multipart
    @POST("mobile/contacts.php?action=upload_avatar")
    suspend fun uploadContactAvatar(
        @Part("contact_id") contactId: RequestBody,
        @Part photo: MultipartBody.Part
    ): NetworkContact

    @FormUrlEncoded
    @POST("mobile/contacts.php")
    suspend fun deleteContact(
        @Field("contact_id") contactId: Long,
        @Field("jwt") credentials: String = "auto",
        @Field("action") action: String = "delete_contact"
    )
}
