package com.selvatia.game.bubble;

/**
 * Colour resource IDs. dm_divider here is a different value from the drawable with the same name.
 */
public final class R$color {
    public static final int dm_black = 2131099650;
    public static final int dm_blue = 2131099651;
    public static final int dm_divider = 2131099656;
    public static final int dm_drak_blue = 2131099652;
    public static final int dm_frame1 = 2131099654;
    public static final int dm_frame2 = 2131099655;
    public static final int dm_gray = 2131099653;
    public static final int dm_little_gray = 2131099657;
    public static final int dm_me = 2131099659;
    public static final int dm_white = 2131099649;
    public static final int lighter_gray = 2131099658;
    public static final int no_back = 2131099660;
    public static final int white = 2131099648;
}
