package com.selvatia.game.bubble;

/**
 * Drawable resource IDs, one int per image, all within 2130837504..2130837609. Names such as
 * trunslucent must be referenced exactly as spelled.
 */
public final class R$drawable {
    public static final int background = 2130837504;
    /**
     * The ball colours are not one contiguous block. ball_shader sits between ball_red and
     * ball_yellow, so stepping by value from ball_blue also reaches it.
     */
    public static final int ball_blue = 2130837505;
    public static final int ball_green = 2130837506;
    public static final int ball_red = 2130837507;
    public static final int ball_shader = 2130837508;
    public static final int ball_yellow = 2130837509;
    public static final int bar = 2130837510;
    public static final int btn_classic_normal = 2130837511;
    public static final int btn_continue_normal = 2130837512;
    public static final int btn_highscore_normal = 2130837513;
    public static final int btn_push_column = 2130837514;
    public static final int btn_taplimit_normal = 2130837515;
    public static final int bubble_light_blue = 2130837516;
    public static final int bubble_light_green = 2130837517;
    public static final int bubble_light_orange = 2130837518;
    public static final int bubble_light_red = 2130837519;
    public static final int button_back = 2130837520;
    public static final int button_halo = 2130837521;
    public static final int button_leader_board = 2130837522;
    public static final int button_sound_disabled = 2130837523;
    public static final int button_sound_enabled = 2130837524;
    public static final int classic = 2130837525;
    public static final int dm_alert_dialog_icon = 2130837526;
    public static final int dm_arrows = 2130837527;
    public static final int dm_back = 2130837528;
    public static final int dm_back_normal = 2130837529;
    public static final int dm_back_pressed = 2130837530;
    public static final int dm_bar = 2130837531;
    public static final int dm_bg = 2130837532;
    public static final int dm_button_facebook = 2130837533;
    public static final int dm_dialog_bg = 2130837534;
    public static final int dm_dialog_bg_normal = 2130837535;
    public static final int dm_dialog_bg_pressed = 2130837536;
    public static final int dm_dialog_button = 2130837537;
    public static final int dm_dialog_button_normal = 2130837538;
    public static final int dm_dialog_button_pressed = 2130837539;
    public static final int dm_divider = 2130837540;
    public static final int dm_facebook_icon = 2130837541;
    public static final int dm_featured_game = 2130837542;
    public static final int dm_featured_game_bg = 2130837543;
    public static final int dm_frame1 = 2130837544;
    public static final int dm_getstart_icon = 2130837545;
    public static final int dm_head_icon_1 = 2130837546;
    public static final int dm_head_icon_2 = 2130837547;
    public static final int dm_icon_facebook = 2130837548;
    public static final int dm_progress_color = 2130837549;
    public static final int dm_progressbar = 2130837550;
    public static final int dm_progressbar_bg = 2130837551;
    public static final int dm_register_username_bg = 2130837552;
    public static final int dm_shape = 2130837553;
    public static final int dm_tab_bottom_left = 2130837554;
    public static final int dm_tab_bottom_right = 2130837555;
    public static final int dm_tab_focus_bar_left = 2130837556;
    public static final int dm_tab_focus_bar_right = 2130837557;
    public static final int dm_tab_ic_leaderboard = 2130837558;
    public static final int dm_tab_ic_moregames = 2130837559;
    public static final int dm_tab_ic_profile = 2130837560;
    public static final int dm_tab_indicator = 2130837561;
    public static final int dm_tab_press = 2130837562;
    public static final int dm_tab_press_bar_left = 2130837563;
    public static final int dm_tab_press_bar_right = 2130837564;
    public static final int dm_tab_selected = 2130837565;
    public static final int dm_tab_selected_bar_left = 2130837566;
    public static final int dm_tab_selected_bar_right = 2130837567;
    public static final int dm_tab_selected_bar_v4 = 2130837568;
    public static final int dm_tab_unselected = 2130837569;
    public static final int dm_tab_widget_divider = 2130837570;
    public static final int dm_top_button = 2130837571;
    public static final int dm_top_normal = 2130837572;
    public static final int dm_top_pressed = 2130837573;
    public static final int dm_top_tab_indicator = 2130837574;
    public static final int dm_topbar_icon = 2130837575;
    public static final int dm_ttl = 2130837576;
    public static final int game_over_halo = 2130837577;
    public static final int game_over_submit_score = 2130837578;
    public static final int gameover_highscore = 2130837579;
    public static final int gameover_playagain = 2130837580;
    public static final int grid = 2130837581;
    public static final int halo_pressed = 2130837582;
    public static final int highscore_bg = 2130837583;
    /**
     * Shares its name with R$id.icon but not its value. Passing the view ID where a drawable is
     * expected loads the wrong resource or none.
     */
    public static final int icon = 2130837584;
    public static final int login = 2130837585;
    public static final int login_button = 2130837586;
    public static final int login_down = 2130837587;
    public static final int logo = 2130837588;
    public static final int logout = 2130837589;
    public static final int logout_button = 2130837590;
    public static final int logout_down = 2130837591;
    public static final int menu_halo = 2130837592;
    public static final int menu_normal = 2130837593;
    /**
     * num0 to num9 run consecutively, so digit d maps to num0 + d. For example, 7 gives 2130837594
     * + 7 = 2130837601, which is num7. This holds only while the ten stay adjacent.
     */
    public static final int num0 = 2130837594;
    public static final int num1 = 2130837595;
    public static final int num2 = 2130837596;
    public static final int num3 = 2130837597;
    public static final int num4 = 2130837598;
    public static final int num5 = 2130837599;
    public static final int num6 = 2130837600;
    public static final int num7 = 2130837601;
    public static final int num8 = 2130837602;
    public static final int num9 = 2130837603;
    public static final int push_column = 2130837604;
    public static final int tapmax = 2130837605;
    public static final int title_game_over = 2130837606;
    /**
     * Value order does not follow name order here. trunslucent holds 2130837609, after undo_normal
     * at 2130837607 and word_score at 2130837608.
     */
    public static final int trunslucent = 2130837609;
    public static final int undo_normal = 2130837607;
    public static final int word_score = 2130837608;
}
