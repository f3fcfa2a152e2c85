package de.syvalio.data.stampcustomization;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code StampImageData}: one user stamp image, the cropped image and its original.
 * Written in the style of protoc's java-lite output (file image_data.proto).
 */
public final class StampImageData extends GeneratedMessageLite<
    StampImageData, StampImageData.Builder> implements
    StampImageDataOrBuilder {
  private StampImageData() {
    imageUri_ = "";
    originalImageUri_ = "";
  }
  public static final int IMAGE_URI_FIELD_NUMBER = 1;
  private java.lang.String imageUri_;
  /**
   * <code>string image_uri = 1;</code>
   */
  @java.lang.Override
  public java.lang.String getImageUri() {
    return imageUri_;
  }
  private void setImageUri(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
    imageUri_ = value;
  }
  private void clearImageUri() {
    imageUri_ = getDefaultInstance().getImageUri();
  }

  public static final int ORIGINAL_IMAGE_URI_FIELD_NUMBER = 2;
  private java.lang.String originalImageUri_;
  /**
   * <code>string original_image_uri = 2;</code>
   */
  @java.lang.Override
  public java.lang.String getOriginalImageUri() {
    return originalImageUri_;
  }
  private void setOriginalImageUri(java.lang.String value) {
    java.lang.Class<?> valueClass = value.getClass();
    originalImageUri_ = value;
  }
  private void clearOriginalImageUri() {
    originalImageUri_ = getDefaultInstance().getOriginalImageUri();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        de.syvalio.data.stampcustomization.StampImageData, Builder> implements
      de.syvalio.data.stampcustomization.StampImageDataOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    @java.lang.Override
    public java.lang.String getImageUri() {
      return instance.getImageUri();
    }
    public Builder setImageUri(java.lang.String value) {
      copyOnWrite();
      instance.setImageUri(value);
      return this;
    }
    public Builder clearImageUri() {
      copyOnWrite();
      instance.clearImageUri();
      return this;
    }

    @java.lang.Override
    public java.lang.String getOriginalImageUri() {
      return instance.getOriginalImageUri();
    }
    public Builder setOriginalImageUri(java.lang.String value) {
      copyOnWrite();
      instance.setOriginalImageUri(value);
      return this;
    }
    public Builder clearOriginalImageUri() {
      copyOnWrite();
      instance.clearOriginalImageUri();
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
        return new de.syvalio.data.stampcustomization.StampImageData();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "imageUri_",
            "originalImageUri_",
          };
          java.lang.String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<de.syvalio.data.stampcustomization.StampImageData> parser = PARSER;
        if (parser == null) {
          synchronized (de.syvalio.data.stampcustomization.StampImageData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<de.syvalio.data.stampcustomization.StampImageData>(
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

  private static final de.syvalio.data.stampcustomization.StampImageData DEFAULT_INSTANCE;
  static {
    StampImageData defaultInstance = new StampImageData();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      StampImageData.class, defaultInstance);
  }

  public static de.syvalio.data.stampcustomization.StampImageData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StampImageData> PARSER;

  public static com.google.protobuf.Parser<StampImageData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
