/*
 * Builds and copies SessionData messages through a Kotlin receiver block. sessionData starts from
 * an empty builder and copy starts from an existing message's builder. Both wrap that builder in
 * Dsl, run the caller's block against it, then build. Every Dsl property and clear function passes
 * straight through to that one builder, so assignments in the block land in the result in the
 * order written.
 */
package de.syvalio.data.session

/**
 * The JVM name begins with a hyphen, which is not a legal Java identifier, so Java sources cannot
 * call this function by that name. Example: sessionData { quantity = 3 } yields a message with
 * quantity 3 and every other field at its default.
 */
@kotlin.jvm.JvmName("-initializesessionData")
public inline fun sessionData(block: de.syvalio.data.session.SessionDataKt.Dsl.() -> kotlin.Unit): de.syvalio.data.session.SessionData =
  de.syvalio.data.session.SessionDataKt.Dsl._create(de.syvalio.data.session.SessionData.newBuilder()).apply { block() }._build()
public object SessionDataKt {
  // Wraps one builder for the life of a single block. The private constructor means instances come
  // only from _create, and ProtoDslMarker stops properties of an outer Dsl being set implicitly
  // from inside a nested one.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: de.syvalio.data.session.SessionData.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline functions sessionData and copy reach this internal
       * factory once they are inlined into other modules, and JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: de.syvalio.data.session.SessionData.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block has run; the built message is separate from the builder, so
     * writes made through this Dsl afterwards would not change it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): de.syvalio.data.session.SessionData = _builder.build()

    /**
     * <pre>
     * Product
     * </pre>
     */
    public var productId: kotlin.Int
      /**
       * Reads the builder's current value, so inside a block it reflects earlier assignments:
       * productId = 4 followed by productId + 1 gives 5.
       */
      @JvmName("getProductId")
      get() = _builder.getProductId()
      @JvmName("setProductId")
      set(value) {
        _builder.setProductId(value)
      }
    /**
     * <pre>
     * Product
     * </pre>
     */
    public fun clearProductId() {
      // Resets the field on the builder, so the built message carries the Int default of 0.
      _builder.clearProductId()
    }

    /**
     * <pre>
     * Postage
     * </pre>
     */
    public var postageId: kotlin.Int
      @JvmName("getPostageId")
      get() = _builder.getPostageId()
      @JvmName("setPostageId")
      set(value) {
        _builder.setPostageId(value)
      }
    /**
     * <pre>
     * Postage
     * </pre>
     */
    public fun clearPostageId() {
      _builder.clearPostageId()
    }

    /**
     * <pre>
     * Quantity
     * </pre>
     */
    public var quantity: kotlin.Int
      @JvmName("getQuantity")
      get() = _builder.getQuantity()
      @JvmName("setQuantity")
      set(value) {
        _builder.setQuantity(value)
      }
    /**
     * <pre>
     * Quantity
     * </pre>
     */
    public fun clearQuantity() {
      _builder.clearQuantity()
    }

    /**
     * <pre>
     * Stamp configuration
     * </pre>
     */
    public var stampAmount: kotlin.Int
      @JvmName("getStampAmount")
      get() = _builder.getStampAmount()
      @JvmName("setStampAmount")
      set(value) {
        // Stored independently of editableStampAmount; setting one never touches the other.
        _builder.setStampAmount(value)
      }
    /**
     * <pre>
     * Stamp configuration
     * </pre>
     */
    public fun clearStampAmount() {
      _builder.clearStampAmount()
    }

    /**
     * <pre>
     * Stamp value
     * in ct
     * </pre>
     */
    public var editableStampAmount: kotlin.Int
      @JvmName("getEditableStampAmount")
      get() = _builder.getEditableStampAmount()
      @JvmName("setEditableStampAmount")
      set(value) {
        _builder.setEditableStampAmount(value)
      }
    /**
     * <pre>
     * Stamp value
     * in ct
     * </pre>
     */
    public fun clearEditableStampAmount() {
      // Clearing this field leaves stampAmount as it was.
      _builder.clearEditableStampAmount()
    }

    /**
     * <pre>
     * Is wide expected
     * </pre>
     */
    public var isWideStampSelected: kotlin.Boolean
      @JvmName("getIsWideStampSelected")
      get() = _builder.getIsWideStampSelected()
      @JvmName("setIsWideStampSelected")
      set(value) {
        _builder.setIsWideStampSelected(value)
      }
    /**
     * <pre>
     * Is wide expected
     * </pre>
     */
    public fun clearIsWideStampSelected() {
      // After clearing, the built message reports false for this flag.
      _builder.clearIsWideStampSelected()
    }

    /**
     * <pre>
     * Background
     * </pre>
     */
    public var backgroundId: kotlin.Int
      @JvmName("getBackgroundId")
      get() = _builder.getBackgroundId()
      @JvmName("setBackgroundId")
      set(value) {
        _builder.setBackgroundId(value)
      }
    /**
     * <pre>
     * Background
     * </pre>
     */
    public fun clearBackgroundId() {
      _builder.clearBackgroundId()
    }

    /**
     * <pre>
     * Life asset URL for background image
     * </pre>
     */
    public var backgroundImageUrl: kotlin.String
      /**
       * The getter has a non-null String type, so an unset field is read as a string, not null.
       */
      @JvmName("getBackgroundImageUrl")
      get() = _builder.getBackgroundImageUrl()
      @JvmName("setBackgroundImageUrl")
      set(value) {
        _builder.setBackgroundImageUrl(value)
      }
    /**
     * <pre>
     * Life asset URL for background image
     * </pre>
     */
    public fun clearBackgroundImageUrl() {
      _builder.clearBackgroundImageUrl()
    }

    /**
     * <pre>
     * Is selection enabled
     * </pre>
     */
    public var isBackgroundSelectionEnabled: kotlin.Boolean
      @JvmName("getIsBackgroundSelectionEnabled")
      get() = _builder.getIsBackgroundSelectionEnabled()
      @JvmName("setIsBackgroundSelectionEnabled")
      set(value) {
        _builder.setIsBackgroundSelectionEnabled(value)
      }
    /**
     * <pre>
     * Is selection enabled
     * </pre>
     */
    public fun clearIsBackgroundSelectionEnabled() {
      _builder.clearIsBackgroundSelectionEnabled()
    }

    /**
     * <pre>
     * Addresses
     * </pre>
     */
    public var shippingAddressId: kotlin.Long
      /**
       * A 64-bit Long, unlike the Int ids above, so ids beyond the Int range survive a round trip.
       */
      @JvmName("getShippingAddressId")
      get() = _builder.getShippingAddressId()
      @JvmName("setShippingAddressId")
      set(value) {
        _builder.setShippingAddressId(value)
      }
    /**
     * <pre>
     * Addresses
     * </pre>
     */
    public fun clearShippingAddressId() {
      _builder.clearShippingAddressId()
    }

    /**
     * Kept apart from shippingAddressId; a caller who wants both to hold the same id must assign
     * both.
     */
    public var billingAddressId: kotlin.Long
      @JvmName("getBillingAddressId")
      get() = _builder.getBillingAddressId()
      @JvmName("setBillingAddressId")
      set(value) {
        _builder.setBillingAddressId(value)
      }
    public fun clearBillingAddressId() {
      _builder.clearBillingAddressId()
    }

    /**
     * <pre>
     * Job
     * </pre>
     */
    public var jobNonce: kotlin.String
      @JvmName("getJobNonce")
      get() = _builder.getJobNonce()
      @JvmName("setJobNonce")
      set(value) {
        // Replaces any earlier nonce on the builder, and the last assignment in the block wins.
        _builder.setJobNonce(value)
      }
    /**
     * <pre>
     * Job
     * </pre>
     */
    public fun clearJobNonce() {
      _builder.clearJobNonce()
    }

    /**
     * <pre>
     * Stores
     * </pre>
     */
    public var thumbnailImageUrl: kotlin.String
      @JvmName("getThumbnailImageUrl")
      get() = _builder.getThumbnailImageUrl()
      @JvmName("setThumbnailImageUrl")
      set(value) {
        _builder.setThumbnailImageUrl(value)
      }
    /**
     * <pre>
     * Stores
     * </pre>
     */
    public fun clearThumbnailImageUrl() {
      _builder.clearThumbnailImageUrl()
    }

    /**
     * A Double, so 0.1 + 0.2 is stored as 0.30000000000000004 rather than an exact decimal, and
     * equality checks on prices need a tolerance.
     */
    public var totalGrossPrice: kotlin.Double
      @JvmName("getTotalGrossPrice")
      get() = _builder.getTotalGrossPrice()
      @JvmName("setTotalGrossPrice")
      set(value) {
        _builder.setTotalGrossPrice(value)
      }
    public fun clearTotalGrossPrice() {
      _builder.clearTotalGrossPrice()
    }

    /**
     * Stored independently of totalGrossPrice; nothing here adds one into the other.
     */
    public var postageValue: kotlin.Double
      @JvmName("getPostageValue")
      get() = _builder.getPostageValue()
      @JvmName("setPostageValue")
      set(value) {
        _builder.setPostageValue(value)
      }
    public fun clearPostageValue() {
      _builder.clearPostageValue()
    }

    /**
     * <pre>
     * Localized strings
     * </pre>
     */
    public var localizedProductName: kotlin.String
      @JvmName("getLocalizedProductName")
      get() = _builder.getLocalizedProductName()
      @JvmName("setLocalizedProductName")
      set(value) {
        _builder.setLocalizedProductName(value)
      }
    /**
     * <pre>
     * Localized strings
     * </pre>
     */
    public fun clearLocalizedProductName() {
      _builder.clearLocalizedProductName()
    }
  }
}
/**
 * Starts from toBuilder of the receiver, so fields the block leaves alone keep their values. A
 * message with productId 5, copied with { quantity = 2 }, gives productId 5 and quantity 2, and
 * the receiver itself is not modified.
 */
public inline fun de.syvalio.data.session.SessionData.copy(block: de.syvalio.data.session.SessionDataKt.Dsl.() -> kotlin.Unit): de.syvalio.data.session.SessionData =
  de.syvalio.data.session.SessionDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()
