/*
 * Holds one song record read through Gson, whose @SerializedName keys map snake_case JSON fields
 * onto the Kotlin properties.
 */
package de.landavik.app.model

import com.google.gson.annotations.SerializedName

/**
 * Some names differ from their keys: song_author becomes songArtist and song_price becomes
 * songOptionPrice. The start and end offsets are Long milliseconds, and the price stays a String.
 */
data class SongData (
    @SerializedName("song_id")               val songId : Int,
    @SerializedName("song_icon")             val songIcon: String,
    @SerializedName("song_author")           val songArtist : String,
    @SerializedName("song_name")             val songTitle : String,
    @SerializedName("song_filename")         val songFilename : String,
    @SerializedName("song_milliseconds_start") val songMsStart : Long,
    @SerializedName("song_milliseconds_end")   val songMsEnd : Long,
    @SerializedName("song_option_code")      val songOptionCode : String,
    @SerializedName("song_price")            val songOptionPrice : String,
    )
