/*
 * Gson adapter factory that returns CouponData's type adapter for CouponData or any subtype. It
 * returns null for every other type, so Gson moves on to its other factories.
 */
package de.landavik.app.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_GsonAdapterFactory extends GsonAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // isAssignableFrom also matches the AutoValue subclass that is actually instantiated.
        if (CouponData.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) CouponData.typeAdapter(gson);
        }
        return null;
    }
}
