/*
 * Provides the Kotlin builder DSL for StampImageData and its two string fields, image_uri and
 * original_image_uri. A Dsl wraps one StampImageData.Builder. Both properties read and write
 * straight through that builder, and _build turns it into the immutable message.
 */
package de.syvalio.data.stampcustomization

/**
 * Protobuf type `StampImageData`
 */
object StampImageDataKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: de.syvalio.data.stampcustomization.StampImageData.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: de.syvalio.data.stampcustomization.StampImageData.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): de.syvalio.data.stampcustomization.StampImageData = _builder.build()

    /**
     * `string image_uri`
     */
    public var imageUri: kotlin.String
      /**
       * A field that was never set reads as its default value, not as null.
       */
      @JvmName("getImageUri")
      get() = _builder.getImageUri()
      @JvmName("setImageUri")
      set(value) {
        _builder.setImageUri(value)
      }
    /**
     * `string image_uri`
     */
    public fun clearImageUri() {
      // Resets the field to its default, so the getter afterwards returns that default.
      _builder.clearImageUri()
    }
    /**
     * `string original_image_uri`
     */
    public var originalImageUri: kotlin.String
      @JvmName("getOriginalImageUri")
      get() = _builder.getOriginalImageUri()
      @JvmName("setOriginalImageUri")
      set(value) {
        _builder.setOriginalImageUri(value)
      }
    /**
     * `string original_image_uri`
     */
    public fun clearOriginalImageUri() {
      _builder.clearOriginalImageUri()
    }
  }
}
