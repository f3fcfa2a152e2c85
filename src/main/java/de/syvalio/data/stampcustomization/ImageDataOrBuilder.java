package de.syvalio.data.stampcustomization;

/**
 * Read side shared by ImageData and ImageData.Builder (protoc java-lite style).
 */
public interface ImageDataOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>map&lt;int32, .de.syvalio.data.stampcustomization.StampImageData&gt; user_stamp_images = 1;</code>
   */
  java.util.Map<java.lang.Integer, de.syvalio.data.stampcustomization.StampImageData>
  getUserStampImagesMap();
}
