/*
 * Holds fixed build settings as public constants for other code to read; the class has no state or
 * methods.
 */
package app.config;

/**
 * Build configuration constants.
 */
public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "example.app.highlight";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  /**
   * An integer build number, kept separate from the readable VERSION_NAME string below.
   */
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.8.0";
}
