package kz.valrinix.aitupay.mapper.common.core;

public final class BuildConfig {
  public BuildConfig() {
  }

  public static final boolean DEBUG = Boolean.parseBoolean(null);

  public static final boolean ANALYTICS_ENABLED = Boolean.parseBoolean("true");

  public static final String LIBRARY_PACKAGE_NAME = "kz.valrinix.aitupay.mapper.common.core";

  public static final String BUILD_TYPE = "release";
}
