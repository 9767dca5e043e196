package com.doodlemobile.gamecenter;

/**
 * Drawable resource ids use the form 0xPPTTEEEE: package 0x7f, type 0x02, then a 16-bit entry
 * index.
 */
public final class R$drawable {
    /**
     * Entries are numbered in alphabetical order from 0x0000 to 0x0039. Adding or removing a
     * drawable shifts every id after it, so refer to these only by name.
     */
    public static final int dm_alert_dialog_icon=0x7f020000;
    public static final int dm_arrows=0x7f020001;
    public static final int dm_back=0x7f020002;
    public static final int dm_back_normal=0x7f020003;
    public static final int dm_back_pressed=0x7f020004;
    public static final int dm_bar=0x7f020005;
    public static final int dm_bg=0x7f020006;
    public static final int dm_button_facebook=0x7f020007;
    public static final int dm_dialog_bg=0x7f020008;
    public static final int dm_dialog_bg_normal=0x7f020009;
    public static final int dm_dialog_bg_pressed=0x7f02000a;
    public static final int dm_dialog_button=0x7f02000b;
    public static final int dm_dialog_button_normal=0x7f02000c;
    public static final int dm_dialog_button_pressed=0x7f02000d;
    public static final int dm_divider=0x7f02000e;
    public static final int dm_facebook_icon=0x7f02000f;
    public static final int dm_featured_game=0x7f020010;
    public static final int dm_featured_game_bg=0x7f020011;
    public static final int dm_frame1=0x7f020012;
    public static final int dm_getstart_icon=0x7f020013;
    public static final int dm_head_icon_1=0x7f020014;
    public static final int dm_head_icon_2=0x7f020015;
    public static final int dm_icon_facebook=0x7f020016;
    public static final int dm_progress_color=0x7f020017;
    public static final int dm_progressbar=0x7f020018;
    public static final int dm_progressbar_bg=0x7f020019;
    public static final int dm_register_username_bg=0x7f02001a;
    public static final int dm_shape=0x7f02001b;
    public static final int dm_tab_bottom_left=0x7f02001c;
    public static final int dm_tab_bottom_right=0x7f02001d;
    public static final int dm_tab_focus_bar_left=0x7f02001e;
    public static final int dm_tab_focus_bar_right=0x7f02001f;
    public static final int dm_tab_ic_leaderboard=0x7f020020;
    public static final int dm_tab_ic_moregames=0x7f020021;
    public static final int dm_tab_ic_profile=0x7f020022;
    public static final int dm_tab_indicator=0x7f020023;
    public static final int dm_tab_press=0x7f020024;
    public static final int dm_tab_press_bar_left=0x7f020025;
    public static final int dm_tab_press_bar_right=0x7f020026;
    public static final int dm_tab_selected=0x7f020027;
    public static final int dm_tab_selected_bar_left=0x7f020028;
    public static final int dm_tab_selected_bar_right=0x7f020029;
    public static final int dm_tab_selected_bar_v4=0x7f02002a;
    public static final int dm_tab_unselected=0x7f02002b;
    public static final int dm_tab_widget_divider=0x7f02002c;
    public static final int dm_top_button=0x7f02002d;
    public static final int dm_top_normal=0x7f02002e;
    public static final int dm_top_pressed=0x7f02002f;
    public static final int dm_top_tab_indicator=0x7f020030;
    public static final int dm_topbar_icon=0x7f020031;
    public static final int dm_ttl=0x7f020032;
    /**
     * Not the same constant as R$id.icon: 0x7f020033 versus 0x7f07001f. The type byte keeps the
     * two apart, so passing one where the other is expected fails the lookup.
     */
    public static final int icon=0x7f020033;
    public static final int login=0x7f020034;
    public static final int login_button=0x7f020035;
    public static final int login_down=0x7f020036;
    public static final int logout=0x7f020037;
    public static final int logout_button=0x7f020038;
    public static final int logout_down=0x7f020039;
}
