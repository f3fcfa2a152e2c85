package de.landavik.app.rest.utils

import de.landavik.app.rest.MpcApi
import de.landavik.app.utils.VibrateUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answers a call only by vibrating: success when the server accepted it (HTTP 2xx and, for
 * legacy answers, success=true), error otherwise.
 */
class VibrateSuccessCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val accepted = (response.body() as? MpcApi.MPCSuccessResponse)?.success ?: response.isSuccessful
        if (response.isSuccessful && accepted) VibrateUtils.vibrateSuccess() else VibrateUtils.vibrateError()
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        VibrateUtils.vibrateError()
    }
}
