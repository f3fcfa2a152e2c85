/*
 * Supplies Gson with a type adapter factory. create returns a new AutoValueGson_GsonAdapterFactory
 * on each call.
 */
package de.landavik.app.model;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class GsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_GsonAdapterFactory();
    }
}
