package com.doodlemobile.gamecenter;

/**
 * Color resource ids: 0x7f is the app package and 0x04 the color type. The build assigns them, so
 * never persist or hard-code them.
 */
public final class R$color {
    public static final int dm_black=0x7f040001;
    public static final int dm_blue=0x7f040002;
    public static final int dm_divider=0x7f040007;
    public static final int dm_drak_blue=0x7f040003;
    public static final int dm_frame1=0x7f040005;
    public static final int dm_frame2=0x7f040006;
    public static final int dm_gray=0x7f040004;
    public static final int dm_little_gray=0x7f040008;
    public static final int dm_me=0x7f040009;
    public static final int dm_white=0x7f040000;
}
