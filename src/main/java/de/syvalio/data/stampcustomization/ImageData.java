package de.syvalio.data.stampcustomization;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code ImageData}: the user's stamp images by stamp slot, stored by DataStore in
 * image_data.pb. Written in the style of protoc's java-lite output (file image_data.proto).
 */
public final class ImageData extends GeneratedMessageLite<
    ImageData, ImageData.Builder> implements
    ImageDataOrBuilder {
  private ImageData() {
  }
  public static final int USER_STAMP_IMAGES_FIELD_NUMBER = 1;
  private static final class UserStampImagesDefaultEntryHolder {
    static final com.google.protobuf.MapEntryLite<
        java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData> defaultEntry =
            com.google.protobuf.MapEntryLite
            .<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData>newDefaultInstance(
                com.google.protobuf.WireFormat.FieldType.INT32,
                0,
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                de.syvalio.data.stampcustomization.StampImageData.getDefaultInstance());
  }
  private com.google.protobuf.MapFieldLite<
      java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData> userStampImages_ =
          com.google.protobuf.MapFieldLite.emptyMapField();
  private com.google.protobuf.MapFieldLite<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData>
  internalGetUserStampImages() {
    return userStampImages_;
  }
  private com.google.protobuf.MapFieldLite<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData>
  internalGetMutableUserStampImages() {
    if (!userStampImages_.isMutable()) {
      userStampImages_ = userStampImages_.mutableCopy();
    }
    return userStampImages_;
  }
  /**
   * <code>map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images = 1;</code>
   */
  @java.lang.Override
  public java.util.Map<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData> getUserStampImagesMap() {
    return java.util.Collections.unmodifiableMap(
        internalGetUserStampImages());
  }
  private java.util.Map<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData>
  getMutableUserStampImagesMap() {
    return internalGetMutableUserStampImages();
  }

  public static de.syvalio.data.stampcustomization.ImageData parseFrom(
      java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        de.syvalio.data.stampcustomization.ImageData, Builder> implements
      de.syvalio.data.stampcustomization.ImageDataOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public java.util.Map<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData> getUserStampImagesMap() {
      return java.util.Collections.unmodifiableMap(
          instance.getUserStampImagesMap());
    }
    public Builder clearUserStampImages() {
      copyOnWrite();
      instance.getMutableUserStampImagesMap().clear();
      return this;
    }
    public Builder removeUserStampImages(int key) {
      copyOnWrite();
      instance.getMutableUserStampImagesMap().remove(key);
      return this;
    }
    public Builder putUserStampImages(
        int key,
        de.syvalio.data.stampcustomization.StampImageData value) {
      java.lang.Class<?> valueClass = value.getClass();
      copyOnWrite();
      instance.getMutableUserStampImagesMap().put(key, value);
      return this;
    }
    public Builder putAllUserStampImages(
        java.util.Map<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData> values) {
      copyOnWrite();
      instance.getMutableUserStampImagesMap().putAll(values);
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
        return new de.syvalio.data.stampcustomization.ImageData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "userStampImages_",
            UserStampImagesDefaultEntryHolder.defaultEntry,
          };
          java.lang.String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<de.syvalio.data.stampcustomization.ImageData> parser = PARSER;
        if (parser == null) {
          synchronized (de.syvalio.data.stampcustomization.ImageData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<de.syvalio.data.stampcustomization.ImageData>(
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

  private static final de.syvalio.data.stampcustomization.ImageData DEFAULT_INSTANCE;
  static {
    ImageData defaultInstance = new ImageData();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ImageData.class, defaultInstance);
  }

  public static de.syvalio.data.stampcustomization.ImageData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ImageData> PARSER;

  public static com.google.protobuf.Parser<ImageData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
