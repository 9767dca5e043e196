package com.doodlemobile.gamecenter;

/**
 * Internal class used for returning the SDK's version.
 */
public class Version {
    public static String getVersionName() {
        return "0.5.0";
    }

    /**
     * Numeric counterpart of the version name; 8 pairs with "0.5.0".
     */
    public static int getVersionCode() {
        return 8;
    }
}
