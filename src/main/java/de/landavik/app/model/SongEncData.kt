/*
 * Maps a JSON object's file_url, key_url and key_iv fields onto three String properties through
 * Gson.
 */
package de.landavik.app.model

import com.google.gson.annotations.SerializedName

data class SongEncData (
    @SerializedName("file_url")  val songFileUrl : String,
    @SerializedName("key_url")   val songKeyUrl : String,
    @SerializedName("key_iv")    val songKeyIV : String,
)
