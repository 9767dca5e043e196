package com.selvatia.game.bubble;

/**
 * View ID constants for findViewById and layout references. Every value lies in
 * 2131296256..2131296380 and must stay distinct from the others in this class.
 */
public final class R$id {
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
     * dialog also names a layout. This is a view ID with a different value, so R$layout.dialog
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
     * Identifies a view, not the R$drawable.icon image.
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
