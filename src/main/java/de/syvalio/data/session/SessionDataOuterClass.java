/*
 * Provides a class that cannot be instantiated, whose extension registration leaves the given
 * registry unchanged.
 */
package de.syvalio.data.session;

public final class SessionDataOuterClass {
  private SessionDataOuterClass() {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
