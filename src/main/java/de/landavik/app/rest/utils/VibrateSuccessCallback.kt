package de.landavik.app.rest.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import de.landavik.app.CardApplication
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Confirms a fire-and-forget request (e.g. "send the confirmation mail again") with a short
 * vibration once the server accepted it; failures are only logged.
 */
class VibrateSuccessCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (!response.isSuccessful) {
            Timber.w("request failed with HTTP %d", response.code())
            return
        }
        val vibrator = CardApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(VibrationEffect.createOneShot(VIBRATION_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Timber.w(t)
    }

    private companion object {
        const val VIBRATION_MILLIS = 150L
    }
}
