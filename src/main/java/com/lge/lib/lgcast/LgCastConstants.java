/*
 * Fixed build settings for the library package.
 */
package com.lge.lib.lgcast;

public final class LgCastConstants {
    public static final String PACKAGE_NAME = "com.lge.lib.lgcast";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";

}
