/**
 * Build constants of the app, in the form the Android build generates them (kept as source here,
 * like the binding classes). The values are those of a release build.
 */
package co.uk.dormefen.androidduo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dormefen.user";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.23.6";
}
