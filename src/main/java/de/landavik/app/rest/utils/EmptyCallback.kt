package de.landavik.app.rest.utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** For calls whose answer nobody reads (fire and forget). */
class EmptyCallback<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) = Unit

    override fun onFailure(call: Call<T>, t: Throwable) = Unit
}
