package de.syvalio.data.session;

/**
 * Read side shared by SessionData and SessionData.Builder, so code that only reads session state
 * can take either. No getter returns null. Strings read as empty, and numbers and flags read as 0
 * or false until set. With no has-methods, an unset field cannot be told apart from one set to its
 * default. In SessionData, the Bytes getters build a new UTF-8 ByteString on every call. Field
 * numbers in the code tags are the wire tags, so changing one makes stored bytes parse into the
 * wrong field.
 */
public interface SessionDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <pre>
   * Current product id
   * </pre>
   *
   * <code>int32 product_id = 1;</code>
   */
  int getProductId();

  /**
   * <pre>
   * Currently selected postage
   * </pre>
   *
   * <code>int32 postage_id = 2;</code>
   */
  int getPostageId();

  /**
   * <pre>
   * Number of prints selected
   * </pre>
   *
   * <code>int32 quantity = 3;</code>
   */
  int getQuantity();

  /**
   * <pre>
   * How often the stamp should be printed
   * </pre>
   *
   * <code>int32 stamp_amount = 4;</code>
   */
  int getStampAmount();

  /**
   * <pre>
   * Number of stamps in the layout that can be edited
   * </pre>
   *
   * <code>int32 editable_stamp_amount = 5;</code>
   */
  int getEditableStampAmount();

  /**
   * <pre>
   * If the user selected a Wide Stamp
   * </pre>
   *
   * <code>bool is_wide_stamp_selected = 6;</code>
   */
  boolean getIsWideStampSelected();

  /**
   * <pre>
   * The currently selected background id
   * </pre>
   *
   * <code>int32 background_id = 7;</code>
   */
  int getBackgroundId();

  /**
   * <pre>
   * Currently selected background image
   * </pre>
   *
   * <code>string background_image_url = 8;</code>
   */
  java.lang.String getBackgroundImageUrl();
  /**
   * <pre>
   * Currently selected background image
   * </pre>
   *
   * <code>string background_image_url = 8;</code>
   */
  com.google.protobuf.ByteString
      getBackgroundImageUrlBytes();

  /**
   * <pre>
   * If we know that this product can have a custom background
   * </pre>
   *
   * <code>bool is_background_selection_enabled = 9;</code>
   */
  boolean getIsBackgroundSelectionEnabled();

  /**
   * <pre>
   * The current shipping address id
   * </pre>
   *
   * <code>int64 shipping_address_id = 10;</code>
   */
  long getShippingAddressId();

  /**
   * <pre>
   * The current billing address id
   * </pre>
   *
   * <code>int64 billing_address_id = 11;</code>
   */
  long getBillingAddressId();

  /**
   * <pre>
   * Job nonce
   * </pre>
   *
   * <code>string job_nonce = 12;</code>
   */
  java.lang.String getJobNonce();
  /**
   * <pre>
   * Job nonce
   * </pre>
   *
   * <code>string job_nonce = 12;</code>
   */
  com.google.protobuf.ByteString
      getJobNonceBytes();

  /**
   * <pre>
   * Thumbnail image url
   * </pre>
   *
   * <code>string thumbnail_image_url = 13;</code>
   */
  java.lang.String getThumbnailImageUrl();
  /**
   * <pre>
   * Thumbnail image url
   * </pre>
   *
   * <code>string thumbnail_image_url = 13;</code>
   */
  com.google.protobuf.ByteString
      getThumbnailImageUrlBytes();

  /**
   * <pre>
   * The total gross price
   * </pre>
   *
   * <code>double total_gross_price = 14;</code>
   */
  double getTotalGrossPrice();

  /**
   * <pre>
   * The postage value
   * </pre>
   *
   * <code>double postage_value = 15;</code>
   */
  double getPostageValue();

  /**
   * <pre>
   * The localized product name
   * </pre>
   *
   * <code>string localized_product_name = 16;</code>
   */
  java.lang.String getLocalizedProductName();
  /**
   * <pre>
   * The localized product name
   * </pre>
   *
   * <code>string localized_product_name = 16;</code>
   */
  com.google.protobuf.ByteString
      getLocalizedProductNameBytes();
}
