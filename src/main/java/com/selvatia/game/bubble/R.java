package com.selvatia.game.bubble;

public final class R {
    /**
     * Empty: no attribute resources are declared in this package.
     */
    public static final class attr {
    }

    /**
     * Colour resource IDs. dm_divider here is a different value from the drawable with the same name.
     */
    public static final class color {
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

    /**
     * Drawable resource IDs, one int per image, all within 2130837504..2130837609. Names such as
     * trunslucent must be referenced exactly as spelled.
     */
    public static final class drawable {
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
         * Shares its name with R.id.icon but not its value. Passing the view ID where a drawable is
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

    /**
     * View ID constants for findViewById and layout references. Every value lies in
     * 2131296256..2131296380 and must stay distinct from the others in this class.
     */
    public static final class id {
        public static final int about_dm = 2131296335;
        public static final int about_dm_desc = 2131296339;
        public static final int about_dm_icon = 2131296336;
        public static final int about_dm_text = 2131296337;
        public static final int about_dm_title = 2131296338;
        public static final int addPicture = 2131296325;
        public static final int add_friend = 2131296353;
        public static final int add_friend_warp = 2131296352;
        public static final int allgame_bar = 2131296285;
        public static final int back = 2131296289;
        public static final int bottombar = 2131296291;
        public static final int btn = 2131296380;
        public static final int btn_back = 2131296359;
        public static final int btn_back_inset = 2131296360;
        public static final int btn_classic = 2131296372;
        public static final int btn_continuious = 2131296371;
        public static final int btn_high_score = 2131296375;
        public static final int btn_leader_board = 2131296379;
        /**
         * btn_play_again (2131296259) sits among the dialog IDs, not beside the other btn_ entries, so
         * value order does not follow name order.
         */
        public static final int btn_play_again = 2131296259;
        public static final int btn_push_column = 2131296374;
        public static final int btn_sound = 2131296377;
        public static final int btn_sound_status = 2131296378;
        public static final int btn_time_limit = 2131296373;
        public static final int button_halo = 2131296376;
        public static final int cancel = 2131296269;
        public static final int center = 2131296296;
        public static final int changePicture = 2131296299;
        public static final int change_usericon = 2131296343;
        public static final int change_usericon_desc = 2131296347;
        public static final int change_usericon_icon = 2131296345;
        public static final int change_usericon_icon_wrap = 2131296344;
        public static final int change_usericon_text = 2131296346;
        public static final int change_usericon_title = 2131296297;
        public static final int change_username = 2131296348;
        public static final int change_username_desc = 2131296351;
        public static final int change_username_icon = 2131296349;
        public static final int change_username_text = 2131296350;
        public static final int change_username_title = 2131296263;
        public static final int current_username = 2131296265;
        public static final int current_username_title = 2131296264;
        /**
         * dialog also names a layout. This is a view ID with a different value, so R.layout.dialog
         * cannot stand in for it.
         */
        public static final int dialog = 2131296368;
        public static final int dialog_btn_high_score = 2131296260;
        public static final int dialog_halo = 2131296261;
        public static final int dialog_high_score = 2131296258;
        public static final int dialog_score = 2131296257;
        /**
         * A layout and a string share this name, each with its own value. Pick the constant from the
         * resource type the call expects.
         */
        public static final int dm_friends_not_play_the_same_game_title = 2131296271;
        public static final int dm_tabhost = 2131296273;
        public static final int everyone_title = 2131296323;
        public static final int facebook_button_icon = 2131296342;
        public static final int facebook_friend = 2131296340;
        public static final int facebook_friend_icon = 2131296341;
        public static final int feature_companyname = 2131296280;
        public static final int feature_gamename = 2131296279;
        public static final int feature_image = 2131296278;
        public static final int featurebar = 2131296277;
        public static final int featurebar_warp = 2131296321;
        public static final int featureview = 2131296262;
        public static final int fetturegame_text = 2131296276;
        public static final int friend_image = 2131296283;
        public static final int friend_item = 2131296281;
        public static final int friend_name = 2131296284;
        public static final int friend_namewrap = 2131296282;
        public static final int friends = 2131296295;
        public static final int friends_title = 2131296286;
        public static final int game_view = 2131296367;
        public static final int get_started_image = 2131296300;
        public static final int get_started_text = 2131296301;
        public static final int get_started_title = 2131296302;
        public static final int highscore_classic = 2131296361;
        public static final int highscore_halo = 2131296365;
        public static final int highscore_push_column = 2131296363;
        public static final int highscore_submit_score = 2131296364;
        public static final int highscore_time_limit = 2131296362;
        public static final int home_bar = 2131296326;
        /**
         * Identifies a view, not the R.drawable.icon image.
         */
        public static final int icon = 2131296293;
        public static final int layout_highscore = 2131296369;
        public static final int layout_main = 2131296366;
        public static final int leaderboard = 2131296357;
        public static final int leaderboard_me = 2131296310;
        public static final int leaderboard_top = 2131296309;
        public static final int leaderboarder_imagewrap = 2131296304;
        public static final int leaderboarder_item = 2131296303;
        public static final int leaderboarder_nickname = 2131296306;
        public static final int leaderboarder_score = 2131296307;
        public static final int leaderboards = 2131296292;
        public static final int level_progressbar = 2131296333;
        public static final int level_text = 2131296331;
        public static final int level_wrap = 2131296330;
        public static final int manageraccount_bar = 2131296334;
        public static final int more_game_item = 2131296316;
        public static final int moregame_companyname = 2131296320;
        public static final int moregame_gamename = 2131296319;
        public static final int moregame_image = 2131296318;
        public static final int moregame_imagewrap = 2131296317;
        public static final int moregame_list = 2131296287;
        public static final int my_headimage = 2131296328;
        public static final int myscore_headimage = 2131296305;
        public static final int myscore_layout = 2131296311;
        public static final int myscore_rank = 2131296313;
        public static final int myscore_thisscore = 2131296315;
        public static final int myscore_title = 2131296322;
        public static final int myscore_topscore = 2131296314;
        public static final int myscore_username = 2131296312;
        public static final int ok = 2131296268;
        public static final int profile = 2131296294;
        public static final int profile_layout = 2131296327;
        public static final int remove_friend = 2131296356;
        public static final int remove_friend_warp = 2131296355;
        public static final int submitscore = 2131296358;
        public static final int tabcontent = 2131296274;
        public static final int tabhost1 = 2131296308;
        public static final int tabs = 2131296275;
        public static final int take_picture = 2131296324;
        public static final int title = 2131296272;
        /**
         * Holds the lowest ID here, 2131296256; btn holds the highest, 2131296380.
         */
        public static final int title_dialog = 2131296256;
        public static final int title_main = 2131296370;
        public static final int topbar = 2131296288;
        public static final int topbar_icon = 2131296290;
        public static final int usePicture = 2131296298;
        public static final int userimage_view = 2131296270;
        public static final int userinfo_list = 2131296354;
        public static final int username_edit = 2131296267;
        public static final int username_text = 2131296329;
        public static final int username_view = 2131296266;
        public static final int xp_text = 2131296332;
    }

    /**
     * Layout resource IDs for setContentView or an inflater. Values run from 2130903040 (dialog) to
     * 2130903073 (widget).
     */
    public static final class layout {
        /**
         * Not interchangeable with R.id.dialog, which names a view inside a layout and holds another
         * value.
         */
        public static final int dialog = 2130903040;
        public static final int dm_alert_dialog_text_entry = 2130903041;
        public static final int dm_change_user_icon = 2130903042;
        public static final int dm_darkblue_title = 2130903043;
        public static final int dm_dialog_activity = 2130903044;
        /**
         * Spelled featrueview; references must match that spelling exactly.
         */
        public static final int dm_featrueview_layout = 2130903045;
        public static final int dm_feature_bar = 2130903046;
        public static final int dm_friends_listitem = 2130903047;
        public static final int dm_friends_listitem_title = 2130903048;
        public static final int dm_friends_not_play_the_same_game_title = 2130903049;
        public static final int dm_friends_view = 2130903050;
        public static final int dm_gamecenter_activity = 2130903051;
        public static final int dm_hasphoto_choose_dialog = 2130903052;
        public static final int dm_introduction_view = 2130903053;
        public static final int dm_leaderboard_listitem = 2130903054;
        public static final int dm_leaderboards_view = 2130903055;
        public static final int dm_moregame_listitem = 2130903056;
        public static final int dm_moregames_activity = 2130903057;
        public static final int dm_myscore_headview_layout = 2130903058;
        public static final int dm_nophoto_choose_dialog = 2130903059;
        public static final int dm_profile_view = 2130903060;
        public static final int dm_score = 2130903061;
        public static final int dm_tab_content = 2130903062;
        public static final int dm_tab_indicator = 2130903063;
        public static final int dm_top_tab_indicator = 2130903064;
        public static final int dm_userinfo_view = 2130903065;
        public static final int dm_userinfo_view_listview = 2130903066;
        public static final int dm_userinfo_view_listview_foot = 2130903067;
        public static final int dm_userinfo_view_listview_header = 2130903068;
        public static final int gamecenter_main = 2130903069;
        public static final int highscore = 2130903070;
        public static final int main = 2130903071;
        public static final int main_ui = 2130903072;
        public static final int widget = 2130903073;
    }

    /**
     * Sound resource IDs sound_a to sound_e, consecutive from 2131034112.
     */
    public static final class raw {
        public static final int sound_a = 2131034112;
        public static final int sound_b = 2131034113;
        public static final int sound_c = 2131034114;
        public static final int sound_d = 2131034115;
        public static final int sound_e = 2131034116;
    }

    /**
     * String resource IDs for getString and layouts. All of them lie in 2131165184..2131165249.
     */
    public static final class string {
        /**
         * Alphabetical order puts app_name first, but by value it comes right after hello, which holds
         * the lowest ID.
         */
        public static final int app_name = 2131165185;
        public static final int dm_addPicture = 2131165216;
        public static final int dm_add_friend_msg = 2131165227;
        public static final int dm_add_friend_title = 2131165226;
        public static final int dm_allgame = 2131165206;
        public static final int dm_attachToContact = 2131165220;
        public static final int dm_changePicture = 2131165219;
        public static final int dm_change_headicon_text = 2131165241;
        public static final int dm_change_headicon_title = 2131165240;
        public static final int dm_change_icon = 2131165213;
        public static final int dm_change_username = 2131165237;
        public static final int dm_change_username_text = 2131165239;
        public static final int dm_change_username_title = 2131165238;
        public static final int dm_choose_from_device = 2131165214;
        public static final int dm_commit_facebookid_text = 2131165243;
        public static final int dm_commit_facebookid_title = 2131165242;
        public static final int dm_everyone = 2131165201;
        public static final int dm_facebook_alreadybind = 2131165210;
        public static final int dm_facebook_friend_desc = 2131165209;
        public static final int dm_facebook_friend_title = 2131165208;
        public static final int dm_featured_games = 2131165195;
        public static final int dm_first_open_text = 2131165236;
        public static final int dm_first_open_title = 2131165235;
        public static final int dm_friends = 2131165225;
        public static final int dm_friendsIconLabel = 2131165199;
        /**
         * Three resources share this name: this string, a layout and a view ID, each with a different
         * value.
         */
        public static final int dm_friends_not_play_the_same_game_title = 2131165223;
        public static final int dm_games_played = 2131165224;
        public static final int dm_get_start = 2131165231;
        public static final int dm_getting_start = 2131165232;
        public static final int dm_help_text = 2131165249;
        public static final int dm_home = 2131165212;
        public static final int dm_leaderboardIconLabel = 2131165197;
        public static final int dm_love_doodle_mobile = 2131165230;
        public static final int dm_manageraccount = 2131165211;
        public static final int dm_moregamesIconLabel = 2131165198;
        public static final int dm_myscore = 2131165200;
        public static final int dm_nickname = 2131165203;
        /**
         * Names such as dm_noIntentHandleCamera and dm_notavabilenetwork keep their own spelling and
         * casing, and references must match them exactly.
         */
        public static final int dm_noIntentHandleCamera = 2131165221;
        public static final int dm_noIntentHandleGallery = 2131165222;
        public static final int dm_notavabilenetwork = 2131165248;
        public static final int dm_onlinetime = 2131165205;
        public static final int dm_photoPickerNotFoundText = 2131165207;
        public static final int dm_profileIconLabel = 2131165196;
        public static final int dm_removePicture = 2131165218;
        public static final int dm_remove_friend_msg = 2131165229;
        public static final int dm_remove_friend_title = 2131165228;
        /**
         * dm_score also names a layout with another value. Using one where the other is expected
         * fetches the wrong resource.
         */
        public static final int dm_score = 2131165204;
        /**
         * Prompts come as _title/_text pairs holding adjacent values. For example,
         * dm_submit_score_title is 2131165233 and dm_submit_score_text is 2131165234.
         */
        public static final int dm_submit_score_text = 2131165234;
        public static final int dm_submit_score_title = 2131165233;
        public static final int dm_takePicture = 2131165215;
        public static final int dm_update_facebookfriends_text = 2131165245;
        public static final int dm_update_facebookfriends_title = 2131165244;
        public static final int dm_usePicture = 2131165217;
        public static final int dm_username = 2131165202;
        public static final int facebook_logout_text = 2131165247;
        public static final int facebook_logout_title = 2131165246;
        public static final int hello = 2131165184;
        public static final int high_score = 2131165189;
        public static final int menu = 2131165192;
        public static final int model_classic = 2131165186;
        public static final int model_continue = 2131165190;
        public static final int model_time_limit = 2131165187;
        public static final int play_again = 2131165193;
        public static final int score = 2131165188;
        public static final int undo = 2131165191;
        public static final int wallpaper_desc = 2131165194;
    }

    /**
     * Style resource IDs, from NobackDialog at 2131230720 to Theme_CustomDialog at 2131230723.
     */
    public static final class style {
        public static final int DM_PROGRESSBAR = 2131230722;
        public static final int NobackDialog = 2131230720;
        public static final int TabWidget = 2131230721;
        public static final int Theme_CustomDialog = 2131230723;
    }

    /**
     * XML resource IDs: app_widget holds the lower value and cube1 the next.
     */
    public static final class xml {
        public static final int app_widget = 2130968576;
        public static final int cube1 = 2130968577;
    }
}
