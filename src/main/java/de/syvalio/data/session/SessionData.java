package de.syvalio.data.session;

import com.google.protobuf.GeneratedMessageLite;

public final class SessionData extends GeneratedMessageLite<
    SessionData, SessionData.Builder> implements
    SessionDataOrBuilder {
  private SessionData() {
    backgroundImageUrl_ = "";
    jobNonce_ = "";
    thumbnailImageUrl_ = "";
    localizedProductName_ = "";
  }
  public static final int PRODUCT_ID_FIELD_NUMBER = 1;
  private int productId_;
  /**
   * <pre>
   * Current product id
   * </pre>
   *
   * <code>int32 product_id = 1;</code>
   */
  @java.lang.Override
  public int getProductId() {
    return productId_;
  }
  /**
   * <pre>
   * Current product id
   * </pre>
   *
   * <code>int32 product_id = 1;</code>
   */
  private void setProductId(int value) {
    
    productId_ = value;
  }
  /**
   * <pre>
   * Current product id
   * </pre>
   *
   * <code>int32 product_id = 1;</code>
   */
  private void clearProductId() {
    
    productId_ = 0;
  }

  public static final int POSTAGE_ID_FIELD_NUMBER = 2;
  private int postageId_;
  /**
   * <pre>
   * Currently selected postage
   * </pre>
   *
   * <code>int32 postage_id = 2;</code>
   */
  @java.lang.Override
  public int getPostageId() {
    return postageId_;
  }
  /**
   * <pre>
   * Currently selected postage
   * </pre>
   *
   * <code>int32 postage_id = 2;</code>
   */
  private void setPostageId(int value) {
    
    postageId_ = value;
  }
  /**
   * <pre>
   * Currently selected postage
   * </pre>
   *
   * <code>int32 postage_id = 2;</code>
   */
  private void clearPostageId() {
    
    postageId_ = 0;
  }

  public static final int QUANTITY_FIELD_NUMBER = 3;
  private int quantity_;
  /**
   * <pre>
   * Number of prints selected
   * </pre>
   *
   * <code>int32 quantity = 3;</code>
   */
  @java.lang.Override
  public int getQuantity() {
    return quantity_;
  }
  /**
   * <pre>
   * Number of prints selected
   * </pre>
   *
   * <code>int32 quantity = 3;</code>
   */
  private void setQuantity(int value) {
    
    quantity_ = value;
  }
  /**
   * <pre>
   * Number of prints selected
   * </pre>
   *
   * <code>int32 quantity = 3;</code>
   */
  private void clearQuantity() {
    
    quantity_ = 0;
  }

  public static final int STAMP_AMOUNT_FIELD_NUMBER = 4;
  private int stampAmount_;
  /**
   * <pre>
   * How often the stamp should be printed
   * </pre>
   *
   * <code>int32 stamp_amount = 4;</code>
   */
  @java.lang.Override
  public int getStampAmount() {
    return stampAmount_;
  }
  /**
   * <pre>
   * How often the stamp should be printed
   * </pre>
   *
   * <code>int32 stamp_amount = 4;</code>
   */
  private void setStampAmount(int value) {
    
    stampAmount_ = value;
  }
  /**
   * <pre>
   * How often the stamp should be printed
   * </pre>
   *
   * <code>int32 stamp_amount = 4;</code>
   */
  private void clearStampAmount() {
    
    stampAmount_ = 0;
  }

  public static final int EDITABLE_STAMP_AMOUNT_FIELD_NUMBER = 5;
  private int editableStampAmount_;
  /**
   * <pre>
   * Number of stamps in the layout that can be edited
   * </pre>
   *
   * <code>int32 editable_stamp_amount = 5;</code>
   */
  @java.lang.Override
  public int getEditableStampAmount() {
    return editableStampAmount_;
  }
  /**
   * <pre>
   * Number of stamps in the layout that can be edited
   * </pre>
   *
   * <code>int32 editable_stamp_amount = 5;</code>
   */
  private void setEditableStampAmount(int value) {
    
    editableStampAmount_ = value;
  }
  /**
   * <pre>
   * Number of stamps in the layout that can be edited
   * </pre>
   *
   * <code>int32 editable_stamp_amount = 5;</code>
   */
  private void clearEditableStampAmount() {
    
    editableStampAmount_ = 0;
  }

  public static final int IS_WIDE_STAMP_SELECTED_FIELD_NUMBER = 6;
  private boolean isWideStampSelected_;
  /**
   * <pre>
   * If the user selected a Wide Stamp
   * </pre>
   *
   * <code>bool is_wide_stamp_selected = 6;</code>
   */
  @java.lang.Override
  public boolean getIsWideStampSelected() {
    return isWideStampSelected_;
  }
  /**
   * <pre>
   * If the user selected a Wide Stamp
   * </pre>
   *
   * <code>bool is_wide_stamp_selected = 6;</code>
   */
  private void setIsWideStampSelected(boolean value) {
    
    isWideStampSelected_ = value;
  }
  /**
   * <pre>
   * If the user selected a Wide Stamp
   * </pre>
   *
   * <code>bool is_wide_stamp_selected = 6;</code>
   */
  private void clearIsWideStampSelected() {
    
    isWideStampSelected_ = false;
  }

  public static final int BACKGROUND_ID_FIELD_NUMBER = 7;
  private int backgroundId_;
  /**
   * <pre>
   * The currently selected background id
   * </pre>
   *
   * <code>int32 background_id = 7;</code>
   */
  @java.lang.Override
  public int getBackgroundId() {
    return backgroundId_;
  }
  /**
   * <pre>
   * The currently selected background id
   * </pre>
   *
   * <code>int32 background_id = 7;</code>
   */
  private void setBackgroundId(int value) {
    
    backgroundId_ = value;
  }
  /**
   * <pre>
   * The currently selected background id
   * </pre>
   *
   * <code>int32 background_id = 7;</code>
   */
  private void clearBackgroundId() {
    
    backgroundId_ = 0;
  }

  public static final int BACKGROUND_IMAGE_URL_FIELD_NUMBER = 8;
  private java.lang.String backgroundImageUrl_;
  /**
   * <pre>
   * Currently selected background image
   * </pre>
   *
   * <code>string background_image_url = 8;</code>
   */
  @java.lang.Override
  public java.lang.String getBackgroundImageUrl() {
    return backgroundImageUrl_;
  }
  /**
   * <pre>
   * Currently selected background image
   * </pre>
   *
   * <code>string background_image_url = 8;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getBackgroundImageUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(backgroundImageUrl_);
  }
  /**
   * <pre>
   * Currently selected background image
   * </pre>
   *
   * <code>string background_image_url = 8;</code>
   */
  private void setBackgroundImageUrl(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    backgroundImageUrl_ = value;
  }
  /**
   * <pre>
   * Currently selected background image
   * </pre>
   *
   * <code>string background_image_url = 8;</code>
   */
  private void clearBackgroundImageUrl() {
    
    backgroundImageUrl_ = getDefaultInstance().getBackgroundImageUrl();
  }
  /**
   * <pre>
   * Currently selected background image
   * </pre>
   *
   * <code>string background_image_url = 8;</code>
   */
  private void setBackgroundImageUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    backgroundImageUrl_ = value.toStringUtf8();
  }

  public static final int IS_BACKGROUND_SELECTION_ENABLED_FIELD_NUMBER = 9;
  private boolean isBackgroundSelectionEnabled_;
  /**
   * <pre>
   * If we know that this product can have a custom background
   * </pre>
   *
   * <code>bool is_background_selection_enabled = 9;</code>
   */
  @java.lang.Override
  public boolean getIsBackgroundSelectionEnabled() {
    return isBackgroundSelectionEnabled_;
  }
  /**
   * <pre>
   * If we know that this product can have a custom background
   * </pre>
   *
   * <code>bool is_background_selection_enabled = 9;</code>
   */
  private void setIsBackgroundSelectionEnabled(boolean value) {
    
    isBackgroundSelectionEnabled_ = value;
  }
  /**
   * <pre>
   * If we know that this product can have a custom background
   * </pre>
   *
   * <code>bool is_background_selection_enabled = 9;</code>
   */
  private void clearIsBackgroundSelectionEnabled() {
    
    isBackgroundSelectionEnabled_ = false;
  }

  public static final int SHIPPING_ADDRESS_ID_FIELD_NUMBER = 10;
  private long shippingAddressId_;
  /**
   * <pre>
   * The current shipping address id
   * </pre>
   *
   * <code>int64 shipping_address_id = 10;</code>
   */
  @java.lang.Override
  public long getShippingAddressId() {
    return shippingAddressId_;
  }
  /**
   * <pre>
   * The current shipping address id
   * </pre>
   *
   * <code>int64 shipping_address_id = 10;</code>
   */
  private void setShippingAddressId(long value) {
    
    shippingAddressId_ = value;
  }
  /**
   * <pre>
   * The current shipping address id
   * </pre>
   *
   * <code>int64 shipping_address_id = 10;</code>
   */
  private void clearShippingAddressId() {
    
    shippingAddressId_ = 0L;
  }

  public static final int BILLING_ADDRESS_ID_FIELD_NUMBER = 11;
  private long billingAddressId_;
  /**
   * <pre>
   * The current billing address id
   * </pre>
   *
   * <code>int64 billing_address_id = 11;</code>
   */
  @java.lang.Override
  public long getBillingAddressId() {
    return billingAddressId_;
  }
  /**
   * <pre>
   * The current billing address id
   * </pre>
   *
   * <code>int64 billing_address_id = 11;</code>
   */
  private void setBillingAddressId(long value) {
    
    billingAddressId_ = value;
  }
  /**
   * <pre>
   * The current billing address id
   * </pre>
   *
   * <code>int64 billing_address_id = 11;</code>
   */
  private void clearBillingAddressId() {
    
    billingAddressId_ = 0L;
  }

  public static final int JOB_NONCE_FIELD_NUMBER = 12;
  private java.lang.String jobNonce_;
  /**
   * <pre>
   * Job nonce
   * </pre>
   *
   * <code>string job_nonce = 12;</code>
   */
  @java.lang.Override
  public java.lang.String getJobNonce() {
    return jobNonce_;
  }
  /**
   * <pre>
   * Job nonce
   * </pre>
   *
   * <code>string job_nonce = 12;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getJobNonceBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(jobNonce_);
  }
  /**
   * <pre>
   * Job nonce
   * </pre>
   *
   * <code>string job_nonce = 12;</code>
   */
  private void setJobNonce(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    jobNonce_ = value;
  }
  /**
   * <pre>
   * Job nonce
   * </pre>
   *
   * <code>string job_nonce = 12;</code>
   */
  private void clearJobNonce() {
    
    jobNonce_ = getDefaultInstance().getJobNonce();
  }
  /**
   * <pre>
   * Job nonce
   * </pre>
   *
   * <code>string job_nonce = 12;</code>
   */
  private void setJobNonceBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    jobNonce_ = value.toStringUtf8();
  }

  public static final int THUMBNAIL_IMAGE_URL_FIELD_NUMBER = 13;
  private java.lang.String thumbnailImageUrl_;
  /**
   * <pre>
   * Thumbnail image url
   * </pre>
   *
   * <code>string thumbnail_image_url = 13;</code>
   */
  @java.lang.Override
  public java.lang.String getThumbnailImageUrl() {
    return thumbnailImageUrl_;
  }
  /**
   * <pre>
   * Thumbnail image url
   * </pre>
   *
   * <code>string thumbnail_image_url = 13;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getThumbnailImageUrlBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(thumbnailImageUrl_);
  }
  /**
   * <pre>
   * Thumbnail image url
   * </pre>
   *
   * <code>string thumbnail_image_url = 13;</code>
   */
  private void setThumbnailImageUrl(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    thumbnailImageUrl_ = value;
  }
  /**
   * <pre>
   * Thumbnail image url
   * </pre>
   *
   * <code>string thumbnail_image_url = 13;</code>
   */
  private void clearThumbnailImageUrl() {
    
    thumbnailImageUrl_ = getDefaultInstance().getThumbnailImageUrl();
  }
  /**
   * <pre>
   * Thumbnail image url
   * </pre>
   *
   * <code>string thumbnail_image_url = 13;</code>
   */
  private void setThumbnailImageUrlBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    thumbnailImageUrl_ = value.toStringUtf8();
  }

  public static final int TOTAL_GROSS_PRICE_FIELD_NUMBER = 14;
  private double totalGrossPrice_;
  /**
   * <pre>
   * The total gross price
   * </pre>
   *
   * <code>double total_gross_price = 14;</code>
   */
  @java.lang.Override
  public double getTotalGrossPrice() {
    return totalGrossPrice_;
  }
  /**
   * <pre>
   * The total gross price
   * </pre>
   *
   * <code>double total_gross_price = 14;</code>
   */
  private void setTotalGrossPrice(double value) {
    
    totalGrossPrice_ = value;
  }
  /**
   * <pre>
   * The total gross price
   * </pre>
   *
   * <code>double total_gross_price = 14;</code>
   */
  private void clearTotalGrossPrice() {
    
    totalGrossPrice_ = 0D;
  }

  public static final int POSTAGE_VALUE_FIELD_NUMBER = 15;
  private double postageValue_;
  /**
   * <pre>
   * The postage value
   * </pre>
   *
   * <code>double postage_value = 15;</code>
   */
  @java.lang.Override
  public double getPostageValue() {
    return postageValue_;
  }
  /**
   * <pre>
   * The postage value
   * </pre>
   *
   * <code>double postage_value = 15;</code>
   */
  private void setPostageValue(double value) {
    
    postageValue_ = value;
  }
  /**
   * <pre>
   * The postage value
   * </pre>
   *
   * <code>double postage_value = 15;</code>
   */
  private void clearPostageValue() {
    
    postageValue_ = 0D;
  }

  public static final int LOCALIZED_PRODUCT_NAME_FIELD_NUMBER = 16;
  private java.lang.String localizedProductName_;
  /**
   * <pre>
   * The localized product name
   * </pre>
   *
   * <code>string localized_product_name = 16;</code>
   */
  @java.lang.Override
  public java.lang.String getLocalizedProductName() {
    return localizedProductName_;
  }
  /**
   * <pre>
   * The localized product name
   * </pre>
   *
   * <code>string localized_product_name = 16;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getLocalizedProductNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(localizedProductName_);
  }
  /**
   * <pre>
   * The localized product name
   * </pre>
   *
   * <code>string localized_product_name = 16;</code>
   */
  private void setLocalizedProductName(
      java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
  
    localizedProductName_ = value;
  }
  /**
   * <pre>
   * The localized product name
   * </pre>
   *
   * <code>string localized_product_name = 16;</code>
   */
  private void clearLocalizedProductName() {
    
    localizedProductName_ = getDefaultInstance().getLocalizedProductName();
  }
  /**
   * <pre>
   * The localized product name
   * </pre>
   *
   * <code>string localized_product_name = 16;</code>
   */
  private void setLocalizedProductNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    localizedProductName_ = value.toStringUtf8();
  }

  public static de.syvalio.data.session.SessionData parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static de.syvalio.data.session.SessionData parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static de.syvalio.data.session.SessionData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static de.syvalio.data.session.SessionData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static de.syvalio.data.session.SessionData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static de.syvalio.data.session.SessionData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static de.syvalio.data.session.SessionData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static de.syvalio.data.session.SessionData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static de.syvalio.data.session.SessionData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static de.syvalio.data.session.SessionData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static de.syvalio.data.session.SessionData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static de.syvalio.data.session.SessionData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(de.syvalio.data.session.SessionData prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        de.syvalio.data.session.SessionData, Builder> implements
      de.syvalio.data.session.SessionDataOrBuilder {
    // Construct using de.syvalio.data.session.SessionData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * Current product id
     * </pre>
     *
     * <code>int32 product_id = 1;</code>
     */
    @java.lang.Override
    public int getProductId() {
      return instance.getProductId();
    }
    /**
     * <pre>
     * Current product id
     * </pre>
     *
     * <code>int32 product_id = 1;</code>
     */
    public Builder setProductId(int value) {
      copyOnWrite();
      instance.setProductId(value);
      return this;
    }
    /**
     * <pre>
     * Current product id
     * </pre>
     *
     * <code>int32 product_id = 1;</code>
     */
    public Builder clearProductId() {
      copyOnWrite();
      instance.clearProductId();
      return this;
    }

    /**
     * <pre>
     * Currently selected postage
     * </pre>
     *
     * <code>int32 postage_id = 2;</code>
     */
    @java.lang.Override
    public int getPostageId() {
      return instance.getPostageId();
    }
    /**
     * <pre>
     * Currently selected postage
     * </pre>
     *
     * <code>int32 postage_id = 2;</code>
     */
    public Builder setPostageId(int value) {
      copyOnWrite();
      instance.setPostageId(value);
      return this;
    }
    /**
     * <pre>
     * Currently selected postage
     * </pre>
     *
     * <code>int32 postage_id = 2;</code>
     */
    public Builder clearPostageId() {
      copyOnWrite();
      instance.clearPostageId();
      return this;
    }

    /**
     * <pre>
     * Number of prints selected
     * </pre>
     *
     * <code>int32 quantity = 3;</code>
     */
    @java.lang.Override
    public int getQuantity() {
      return instance.getQuantity();
    }
    /**
     * <pre>
     * Number of prints selected
     * </pre>
     *
     * <code>int32 quantity = 3;</code>
     */
    public Builder setQuantity(int value) {
      copyOnWrite();
      instance.setQuantity(value);
      return this;
    }
    /**
     * <pre>
     * Number of prints selected
     * </pre>
     *
     * <code>int32 quantity = 3;</code>
     */
    public Builder clearQuantity() {
      copyOnWrite();
      instance.clearQuantity();
      return this;
    }

    /**
     * <pre>
     * How often the stamp should be printed
     * </pre>
     *
     * <code>int32 stamp_amount = 4;</code>
     */
    @java.lang.Override
    public int getStampAmount() {
      return instance.getStampAmount();
    }
    /**
     * <pre>
     * How often the stamp should be printed
     * </pre>
     *
     * <code>int32 stamp_amount = 4;</code>
     */
    public Builder setStampAmount(int value) {
      copyOnWrite();
      instance.setStampAmount(value);
      return this;
    }
    /**
     * <pre>
     * How often the stamp should be printed
     * </pre>
     *
     * <code>int32 stamp_amount = 4;</code>
     */
    public Builder clearStampAmount() {
      copyOnWrite();
      instance.clearStampAmount();
      return this;
    }

    /**
     * <pre>
     * Number of stamps in the layout that can be edited
     * </pre>
     *
     * <code>int32 editable_stamp_amount = 5;</code>
     */
    @java.lang.Override
    public int getEditableStampAmount() {
      return instance.getEditableStampAmount();
    }
    /**
     * <pre>
     * Number of stamps in the layout that can be edited
     * </pre>
     *
     * <code>int32 editable_stamp_amount = 5;</code>
     */
    public Builder setEditableStampAmount(int value) {
      copyOnWrite();
      instance.setEditableStampAmount(value);
      return this;
    }
    /**
     * <pre>
     * Number of stamps in the layout that can be edited
     * </pre>
     *
     * <code>int32 editable_stamp_amount = 5;</code>
     */
    public Builder clearEditableStampAmount() {
      copyOnWrite();
      instance.clearEditableStampAmount();
      return this;
    }

    /**
     * <pre>
     * If the user selected a Wide Stamp
     * </pre>
     *
     * <code>bool is_wide_stamp_selected = 6;</code>
     */
    @java.lang.Override
    public boolean getIsWideStampSelected() {
      return instance.getIsWideStampSelected();
    }
    /**
     * <pre>
     * If the user selected a Wide Stamp
     * </pre>
     *
     * <code>bool is_wide_stamp_selected = 6;</code>
     */
    public Builder setIsWideStampSelected(boolean value) {
      copyOnWrite();
      instance.setIsWideStampSelected(value);
      return this;
    }
    /**
     * <pre>
     * If the user selected a Wide Stamp
     * </pre>
     *
     * <code>bool is_wide_stamp_selected = 6;</code>
     */
    public Builder clearIsWideStampSelected() {
      copyOnWrite();
      instance.clearIsWideStampSelected();
      return this;
    }

    /**
     * <pre>
     * The currently selected background id
     * </pre>
     *
     * <code>int32 background_id = 7;</code>
     */
    @java.lang.Override
    public int getBackgroundId() {
      return instance.getBackgroundId();
    }
    /**
     * <pre>
     * The currently selected background id
     * </pre>
     *
     * <code>int32 background_id = 7;</code>
     */
    public Builder setBackgroundId(int value) {
      copyOnWrite();
      instance.setBackgroundId(value);
      return this;
    }
    /**
     * <pre>
     * The currently selected background id
     * </pre>
     *
     * <code>int32 background_id = 7;</code>
     */
    public Builder clearBackgroundId() {
      copyOnWrite();
      instance.clearBackgroundId();
      return this;
    }

    /**
     * <pre>
     * Currently selected background image
     * </pre>
     *
     * <code>string background_image_url = 8;</code>
     */
    @java.lang.Override
    public java.lang.String getBackgroundImageUrl() {
      return instance.getBackgroundImageUrl();
    }
    /**
     * <pre>
     * Currently selected background image
     * </pre>
     *
     * <code>string background_image_url = 8;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBackgroundImageUrlBytes() {
      return instance.getBackgroundImageUrlBytes();
    }
    /**
     * <pre>
     * Currently selected background image
     * </pre>
     *
     * <code>string background_image_url = 8;</code>
     */
    public Builder setBackgroundImageUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setBackgroundImageUrl(value);
      return this;
    }
    /**
     * <pre>
     * Currently selected background image
     * </pre>
     *
     * <code>string background_image_url = 8;</code>
     */
    public Builder clearBackgroundImageUrl() {
      copyOnWrite();
      instance.clearBackgroundImageUrl();
      return this;
    }
    /**
     * <pre>
     * Currently selected background image
     * </pre>
     *
     * <code>string background_image_url = 8;</code>
     */
    public Builder setBackgroundImageUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setBackgroundImageUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * If we know that this product can have a custom background
     * </pre>
     *
     * <code>bool is_background_selection_enabled = 9;</code>
     */
    @java.lang.Override
    public boolean getIsBackgroundSelectionEnabled() {
      return instance.getIsBackgroundSelectionEnabled();
    }
    /**
     * <pre>
     * If we know that this product can have a custom background
     * </pre>
     *
     * <code>bool is_background_selection_enabled = 9;</code>
     */
    public Builder setIsBackgroundSelectionEnabled(boolean value) {
      copyOnWrite();
      instance.setIsBackgroundSelectionEnabled(value);
      return this;
    }
    /**
     * <pre>
     * If we know that this product can have a custom background
     * </pre>
     *
     * <code>bool is_background_selection_enabled = 9;</code>
     */
    public Builder clearIsBackgroundSelectionEnabled() {
      copyOnWrite();
      instance.clearIsBackgroundSelectionEnabled();
      return this;
    }

    /**
     * <pre>
     * The current shipping address id
     * </pre>
     *
     * <code>int64 shipping_address_id = 10;</code>
     */
    @java.lang.Override
    public long getShippingAddressId() {
      return instance.getShippingAddressId();
    }
    /**
     * <pre>
     * The current shipping address id
     * </pre>
     *
     * <code>int64 shipping_address_id = 10;</code>
     */
    public Builder setShippingAddressId(long value) {
      copyOnWrite();
      instance.setShippingAddressId(value);
      return this;
    }
    /**
     * <pre>
     * The current shipping address id
     * </pre>
     *
     * <code>int64 shipping_address_id = 10;</code>
     */
    public Builder clearShippingAddressId() {
      copyOnWrite();
      instance.clearShippingAddressId();
      return this;
    }

    /**
     * <pre>
     * The current billing address id
     * </pre>
     *
     * <code>int64 billing_address_id = 11;</code>
     */
    @java.lang.Override
    public long getBillingAddressId() {
      return instance.getBillingAddressId();
    }
    /**
     * <pre>
     * The current billing address id
     * </pre>
     *
     * <code>int64 billing_address_id = 11;</code>
     */
    public Builder setBillingAddressId(long value) {
      copyOnWrite();
      instance.setBillingAddressId(value);
      return this;
    }
    /**
     * <pre>
     * The current billing address id
     * </pre>
     *
     * <code>int64 billing_address_id = 11;</code>
     */
    public Builder clearBillingAddressId() {
      copyOnWrite();
      instance.clearBillingAddressId();
      return this;
    }

    /**
     * <pre>
     * Job nonce
     * </pre>
     *
     * <code>string job_nonce = 12;</code>
     */
    @java.lang.Override
    public java.lang.String getJobNonce() {
      return instance.getJobNonce();
    }
    /**
     * <pre>
     * Job nonce
     * </pre>
     *
     * <code>string job_nonce = 12;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getJobNonceBytes() {
      return instance.getJobNonceBytes();
    }
    /**
     * <pre>
     * Job nonce
     * </pre>
     *
     * <code>string job_nonce = 12;</code>
     */
    public Builder setJobNonce(
        java.lang.String value) {
      copyOnWrite();
      instance.setJobNonce(value);
      return this;
    }
    /**
     * <pre>
     * Job nonce
     * </pre>
     *
     * <code>string job_nonce = 12;</code>
     */
    public Builder clearJobNonce() {
      copyOnWrite();
      instance.clearJobNonce();
      return this;
    }
    /**
     * <pre>
     * Job nonce
     * </pre>
     *
     * <code>string job_nonce = 12;</code>
     */
    public Builder setJobNonceBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setJobNonceBytes(value);
      return this;
    }

    /**
     * <pre>
     * Thumbnail image url
     * </pre>
     *
     * <code>string thumbnail_image_url = 13;</code>
     */
    @java.lang.Override
    public java.lang.String getThumbnailImageUrl() {
      return instance.getThumbnailImageUrl();
    }
    /**
     * <pre>
     * Thumbnail image url
     * </pre>
     *
     * <code>string thumbnail_image_url = 13;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getThumbnailImageUrlBytes() {
      return instance.getThumbnailImageUrlBytes();
    }
    /**
     * <pre>
     * Thumbnail image url
     * </pre>
     *
     * <code>string thumbnail_image_url = 13;</code>
     */
    public Builder setThumbnailImageUrl(
        java.lang.String value) {
      copyOnWrite();
      instance.setThumbnailImageUrl(value);
      return this;
    }
    /**
     * <pre>
     * Thumbnail image url
     * </pre>
     *
     * <code>string thumbnail_image_url = 13;</code>
     */
    public Builder clearThumbnailImageUrl() {
      copyOnWrite();
      instance.clearThumbnailImageUrl();
      return this;
    }
    /**
     * <pre>
     * Thumbnail image url
     * </pre>
     *
     * <code>string thumbnail_image_url = 13;</code>
     */
    public Builder setThumbnailImageUrlBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setThumbnailImageUrlBytes(value);
      return this;
    }

    /**
     * <pre>
     * The total gross price
     * </pre>
     *
     * <code>double total_gross_price = 14;</code>
     */
    @java.lang.Override
    public double getTotalGrossPrice() {
      return instance.getTotalGrossPrice();
    }
    /**
     * <pre>
     * The total gross price
     * </pre>
     *
     * <code>double total_gross_price = 14;</code>
     */
    public Builder setTotalGrossPrice(double value) {
      copyOnWrite();
      instance.setTotalGrossPrice(value);
      return this;
    }
    /**
     * <pre>
     * The total gross price
     * </pre>
     *
     * <code>double total_gross_price = 14;</code>
     */
    public Builder clearTotalGrossPrice() {
      copyOnWrite();
      instance.clearTotalGrossPrice();
      return this;
    }

    /**
     * <pre>
     * The postage value
     * </pre>
     *
     * <code>double postage_value = 15;</code>
     */
    @java.lang.Override
    public double getPostageValue() {
      return instance.getPostageValue();
    }
    /**
     * <pre>
     * The postage value
     * </pre>
     *
     * <code>double postage_value = 15;</code>
     */
    public Builder setPostageValue(double value) {
      copyOnWrite();
      instance.setPostageValue(value);
      return this;
    }
    /**
     * <pre>
     * The postage value
     * </pre>
     *
     * <code>double postage_value = 15;</code>
     */
    public Builder clearPostageValue() {
      copyOnWrite();
      instance.clearPostageValue();
      return this;
    }

    /**
     * <pre>
     * The localized product name
     * </pre>
     *
     * <code>string localized_product_name = 16;</code>
     */
    @java.lang.Override
    public java.lang.String getLocalizedProductName() {
      return instance.getLocalizedProductName();
    }
    /**
     * <pre>
     * The localized product name
     * </pre>
     *
     * <code>string localized_product_name = 16;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLocalizedProductNameBytes() {
      return instance.getLocalizedProductNameBytes();
    }
    /**
     * <pre>
     * The localized product name
     * </pre>
     *
     * <code>string localized_product_name = 16;</code>
     */
    public Builder setLocalizedProductName(
        java.lang.String value) {
      copyOnWrite();
      instance.setLocalizedProductName(value);
      return this;
    }
    /**
     * <pre>
     * The localized product name
     * </pre>
     *
     * <code>string localized_product_name = 16;</code>
     */
    public Builder clearLocalizedProductName() {
      copyOnWrite();
      instance.clearLocalizedProductName();
      return this;
    }
    /**
     * <pre>
     * The localized product name
     * </pre>
     *
     * <code>string localized_product_name = 16;</code>
     */
    public Builder setLocalizedProductNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setLocalizedProductNameBytes(value);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new de.syvalio.data.session.SessionData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "productId_",
            "postageId_",
            "quantity_",
            "stampAmount_",
            "editableStampAmount_",
            "isWideStampSelected_",
            "backgroundId_",
            "backgroundImageUrl_",
            "isBackgroundSelectionEnabled_",
            "shippingAddressId_",
            "billingAddressId_",
            "jobNonce_",
            "thumbnailImageUrl_",
            "totalGrossPrice_",
            "postageValue_",
            "localizedProductName_",
          };
          java.lang.String info =
              "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
              "\u0003\u0004\u0004\u0004\u0005\u0004\u0006\u0007\u0007\u0004\b\u0208\t\u0007\n\u0002" +
              "\u000b\u0002\f\u0208\r\u0208\u000e\u0000\u000f\u0000\u0010\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<de.syvalio.data.session.SessionData> parser = PARSER;
        if (parser == null) {
          synchronized (de.syvalio.data.session.SessionData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<de.syvalio.data.session.SessionData>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final de.syvalio.data.session.SessionData DEFAULT_INSTANCE;
  static {
    SessionData defaultInstance = new SessionData();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      SessionData.class, defaultInstance);
  }

  public static de.syvalio.data.session.SessionData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SessionData> PARSER;

  public static com.google.protobuf.Parser<SessionData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
