package com.doodlemobile.gamecenter;

/**
 * Style ids use type byte 0x06. Dots in style names become underscores in these field names.
 */
public final class R$style {
    public static final int DM_PROGRESSBAR=0x7f060001;
    public static final int TabWidget=0x7f060000;
    public static final int Theme_CustomDialog=0x7f060002;
}
