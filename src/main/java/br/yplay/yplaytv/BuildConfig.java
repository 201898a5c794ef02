/**
 * The build constants of the app, written as the Android Gradle plugin generates them. Only the
 * members that the code reads are here; the flavor is the one the code's own constant checks name
 * ("googlePlayStore").
 */
package br.yplay.yplaytv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "br.yplay.yplaytv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googlePlayStore";
}
