package de.syvalio.data.stampcustomization;

/**
 * Read side shared by StampImageData and StampImageData.Builder (protoc java-lite style).
 */
public interface StampImageDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>string image_uri = 1;</code>
   */
  java.lang.String getImageUri();

  /**
   * <code>string original_image_uri = 2;</code>
   */
  java.lang.String getOriginalImageUri();
}
