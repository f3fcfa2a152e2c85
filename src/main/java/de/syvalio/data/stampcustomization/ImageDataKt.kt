/*
 * Provides the Kotlin builder DSL for the protobuf message ImageData and exposes its
 * user_stamp_images map from int keys to StampImageData. A Dsl wraps one mutable
 * ImageData.Builder: it is created through _create, edited by the map extensions, and finished
 * with _build, so every edit goes straight into that builder. UserStampImagesProxy only tags the
 * map type in generics, so the put, set, remove, putAll and clear extensions apply to this field's
 * DslMap alone.
 */
package de.syvalio.data.stampcustomization

/**
 * Protobuf type `ImageData`
 */
object ImageDataKt {
  /**
   * The constructor is private, so instances come only from _create, which the inline top-level
   * builder functions call.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: de.syvalio.data.stampcustomization.ImageData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: de.syvalio.data.stampcustomization.ImageData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the immutable message from the builder's current state. Later edits through this Dsl
     * do not change a message that has already been returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): de.syvalio.data.stampcustomization.ImageData = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class UserStampImagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * `map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images`
     */
     public val userStampImages: com.google.protobuf.kotlin.DslMap<kotlin.Int, de.syvalio.data.stampcustomization.StampImageData, UserStampImagesProxy>
      /**
       * Each read wraps the builder's current map in a new DslMap. Entries change only through the
       * extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getUserStampImagesMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getUserStampImagesMap()
      )
    /**
     * `map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images`
     */
     @JvmName("putUserStampImages")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, de.syvalio.data.stampcustomization.StampImageData, UserStampImagesProxy>.put(
      key: kotlin.Int,
      value: de.syvalio.data.stampcustomization.StampImageData
    ) {
       // An existing entry with the same key is overwritten.
       _builder.putUserStampImages(key, value)
    }
    /**
     * `map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setUserStampImages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.Int, de.syvalio.data.stampcustomization.StampImageData, UserStampImagesProxy>.set(
      key: kotlin.Int,
      value: de.syvalio.data.stampcustomization.StampImageData
    ) {
       // Enables the indexed form userStampImages[key] = value by delegating to put.
       put(key, value)
    }
    /**
     * `map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeUserStampImages")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, de.syvalio.data.stampcustomization.StampImageData, UserStampImagesProxy>
      .remove(key: kotlin.Int) {
       // Removing a key that is not present leaves the map unchanged.
       _builder.removeUserStampImages(key)
    }

    /**
     * `map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllUserStampImages")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, de.syvalio.data.stampcustomization.StampImageData, UserStampImagesProxy>
      .putAll(map: kotlin.collections.Map<kotlin.Int, de.syvalio.data.stampcustomization.StampImageData>) {
       // Entries from the given map replace existing entries with equal keys. All other existing
       // entries stay.
       _builder.putAllUserStampImages(map)
    }
    /**
     * `map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearUserStampImages")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.Int, de.syvalio.data.stampcustomization.StampImageData, UserStampImagesProxy>.clear() {
       // Empties only this map field in the builder.
       _builder.clearUserStampImages()
    }

  }
}
