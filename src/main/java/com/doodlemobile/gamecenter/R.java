package com.doodlemobile.gamecenter;

/**
 * The game center's resource ids, one nested class per resource type.
 */
public final class R {
    /**
     * Color resource ids: 0x7f is the app package and 0x04 the color type. The build assigns them, so
     * never persist or hard-code them.
     */
    public static final class color {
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

    /**
     * Drawable resource ids use the form 0xPPTTEEEE: package 0x7f, type 0x02, then a 16-bit entry
     * index.
     */
    public static final class drawable {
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
         * Not the same constant as R.id.icon: 0x7f020033 versus 0x7f07001f. The type byte keeps the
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

    /**
     * View ids use type byte 0x07. Each name is one constant for the whole package, so a layout that
     * reuses a name such as title or icon gets the same value. findViewById resolves it only within
     * the view tree it is called on.
     */
    public static final class id {
        /**
         * Values here are not in alphabetical order. For example, about_dm is 0x49 while back is 0x1a,
         * so nearby names say nothing about nearby values.
         */
        public static final int about_dm=0x7f070049;
        public static final int about_dm_desc=0x7f07004d;
        public static final int about_dm_icon=0x7f07004a;
        public static final int about_dm_text=0x7f07004b;
        public static final int about_dm_title=0x7f07004c;
        public static final int addPicture=0x7f07003f;
        public static final int add_friend=0x7f07005b;
        public static final int add_friend_warp=0x7f07005a;
        public static final int allgame_bar=0x7f070016;
        public static final int back=0x7f07001a;
        public static final int bottombar=0x7f07001d;
        public static final int cancel=0x7f070006;
        public static final int center=0x7f070022;
        public static final int changePicture=0x7f070025;
        public static final int change_usericon=0x7f070051;
        public static final int change_usericon_desc=0x7f070055;
        public static final int change_usericon_icon=0x7f070053;
        public static final int change_usericon_icon_wrap=0x7f070052;
        public static final int change_usericon_text=0x7f070054;
        public static final int change_usericon_title=0x7f070023;
        public static final int change_username=0x7f070056;
        public static final int change_username_desc=0x7f070059;
        public static final int change_username_icon=0x7f070057;
        public static final int change_username_text=0x7f070058;
        public static final int change_username_title=0x7f070000;
        public static final int current_username=0x7f070002;
        public static final int current_username_title=0x7f070001;
        public static final int dm_friends_not_play_the_same_game_title=0x7f070008;
        public static final int dm_tabhost=0x7f07000a;
        public static final int everyone_title=0x7f07003d;
        public static final int facebook_button_icon=0x7f070050;
        public static final int facebook_friend=0x7f07004e;
        public static final int facebook_friend_icon=0x7f07004f;
        public static final int feature_companyname=0x7f070011;
        public static final int feature_gamename=0x7f070010;
        public static final int feature_image=0x7f07000f;
        public static final int featurebar=0x7f07000e;
        public static final int featurebar_warp=0x7f07003b;
        public static final int featureview=0x7f07001c;
        public static final int fetturegame_text=0x7f07000d;
        public static final int friend_image=0x7f070014;
        public static final int friend_item=0x7f070012;
        public static final int friend_name=0x7f070015;
        public static final int friend_namewrap=0x7f070013;
        public static final int friends=0x7f070021;
        public static final int friends_title=0x7f070017;
        public static final int get_started_image=0x7f070026;
        public static final int get_started_text=0x7f070027;
        public static final int get_started_title=0x7f070028;
        public static final int home_bar=0x7f070040;
        /**
         * Shares its name with R.drawable.icon but has another value. Use this one only for view
         * lookups.
         */
        public static final int icon=0x7f07001f;
        public static final int leaderboard=0x7f07005f;
        public static final int leaderboard_me=0x7f070030;
        public static final int leaderboard_top=0x7f07002f;
        public static final int leaderboarder_imagewrap=0x7f07002a;
        public static final int leaderboarder_item=0x7f070029;
        public static final int leaderboarder_nickname=0x7f07002c;
        public static final int leaderboarder_score=0x7f07002d;
        public static final int leaderboards=0x7f07001e;
        public static final int level_progressbar=0x7f070047;
        public static final int level_text=0x7f070045;
        public static final int level_wrap=0x7f070044;
        public static final int manageraccount_bar=0x7f070048;
        public static final int more_game_item=0x7f070036;
        public static final int moregame_companyname=0x7f07003a;
        public static final int moregame_gamename=0x7f070039;
        public static final int moregame_image=0x7f070038;
        public static final int moregame_imagewrap=0x7f070037;
        public static final int moregame_list=0x7f070018;
        public static final int my_headimage=0x7f070042;
        public static final int myscore_headimage=0x7f07002b;
        public static final int myscore_layout=0x7f070031;
        public static final int myscore_rank=0x7f070033;
        public static final int myscore_thisscore=0x7f070035;
        public static final int myscore_title=0x7f07003c;
        public static final int myscore_topscore=0x7f070034;
        public static final int myscore_username=0x7f070032;
        public static final int ok=0x7f070005;
        public static final int profile=0x7f070020;
        public static final int profile_layout=0x7f070041;
        public static final int remove_friend=0x7f07005e;
        public static final int remove_friend_warp=0x7f07005d;
        public static final int submitscore=0x7f070060;
        public static final int tabcontent=0x7f07000b;
        public static final int tabhost1=0x7f07002e;
        public static final int tabs=0x7f07000c;
        public static final int take_picture=0x7f07003e;
        /**
         * Any layout that declares an element with this name gets this one id. A lookup from a parent
         * containing two such views returns whichever it finds first.
         */
        public static final int title=0x7f070009;
        public static final int topbar=0x7f070019;
        public static final int topbar_icon=0x7f07001b;
        public static final int usePicture=0x7f070024;
        public static final int userimage_view=0x7f070007;
        public static final int userinfo_list=0x7f07005c;
        public static final int username_edit=0x7f070004;
        public static final int username_text=0x7f070043;
        public static final int username_view=0x7f070003;
        public static final int xp_text=0x7f070046;
    }

    /**
     * Layout ids for inflation: package 0x7f, type 0x03, and an entry index in alphabetical order from
     * 0x00 to 0x1e.
     */
    public static final class layout {
        public static final int dm_alert_dialog_text_entry=0x7f030000;
        public static final int dm_change_user_icon=0x7f030001;
        public static final int dm_darkblue_title=0x7f030002;
        public static final int dm_dialog_activity=0x7f030003;
        public static final int dm_featrueview_layout=0x7f030004;
        public static final int dm_feature_bar=0x7f030005;
        public static final int dm_friends_listitem=0x7f030006;
        public static final int dm_friends_listitem_title=0x7f030007;
        public static final int dm_friends_not_play_the_same_game_title=0x7f030008;
        public static final int dm_friends_view=0x7f030009;
        public static final int dm_gamecenter_activity=0x7f03000a;
        public static final int dm_hasphoto_choose_dialog=0x7f03000b;
        public static final int dm_introduction_view=0x7f03000c;
        public static final int dm_leaderboard_listitem=0x7f03000d;
        public static final int dm_leaderboards_view=0x7f03000e;
        public static final int dm_moregame_listitem=0x7f03000f;
        public static final int dm_moregames_activity=0x7f030010;
        public static final int dm_myscore_headview_layout=0x7f030011;
        public static final int dm_nophoto_choose_dialog=0x7f030012;
        public static final int dm_profile_view=0x7f030013;
        public static final int dm_score=0x7f030014;
        public static final int dm_tab_content=0x7f030015;
        public static final int dm_tab_indicator=0x7f030016;
        public static final int dm_top_tab_indicator=0x7f030017;
        public static final int dm_userinfo_view=0x7f030018;
        public static final int dm_userinfo_view_listview=0x7f030019;
        public static final int dm_userinfo_view_listview_foot=0x7f03001a;
        public static final int dm_userinfo_view_listview_header=0x7f03001b;
        public static final int gamecenter_main=0x7f03001c;
        /**
         * Worked example: 0x7f03001d splits into package 0x7f, type 0x03 and entry 0x1d, which is 29.
         */
        public static final int main=0x7f03001d;
        public static final int test_feature_view_layout=0x7f03001e;
    }

    /**
     * String ids use type byte 0x05. Their entry order is not alphabetical: hello is 0, app_name 1 and
     * app_id 2. Read the text through Resources.getString with these ids, because the ints themselves
     * are not text.
     */
    public static final class string {
        /**
         * ScoreSubmit uses its own APP_ID constant, not this resource, so changing the string here
         * does not change what ScoreSubmit passes on.
         */
        public static final int app_id=0x7f050002;
        public static final int app_name=0x7f050001;
        public static final int dm_addPicture=0x7f050018;
        public static final int dm_add_friend_msg=0x7f050023;
        public static final int dm_add_friend_title=0x7f050022;
        public static final int dm_allgame=0x7f05000e;
        public static final int dm_attachToContact=0x7f05001c;
        public static final int dm_changePicture=0x7f05001b;
        public static final int dm_change_headicon_text=0x7f050031;
        public static final int dm_change_headicon_title=0x7f050030;
        public static final int dm_change_icon=0x7f050015;
        public static final int dm_change_username=0x7f05002d;
        public static final int dm_change_username_text=0x7f05002f;
        public static final int dm_change_username_title=0x7f05002e;
        public static final int dm_choose_from_device=0x7f050016;
        public static final int dm_commit_facebookid_text=0x7f050033;
        public static final int dm_commit_facebookid_title=0x7f050032;
        public static final int dm_everyone=0x7f050009;
        public static final int dm_facebook_alreadybind=0x7f050012;
        public static final int dm_facebook_friend_desc=0x7f050011;
        public static final int dm_facebook_friend_title=0x7f050010;
        public static final int dm_featured_games=0x7f050003;
        public static final int dm_first_open_text=0x7f05002c;
        public static final int dm_first_open_title=0x7f05002b;
        public static final int dm_friends=0x7f050021;
        public static final int dm_friendsIconLabel=0x7f050007;
        public static final int dm_friends_not_play_the_same_game_title=0x7f05001f;
        public static final int dm_games_played=0x7f050020;
        public static final int dm_get_start=0x7f050027;
        public static final int dm_getting_start=0x7f050028;
        public static final int dm_help_text=0x7f050039;
        public static final int dm_home=0x7f050014;
        public static final int dm_leaderboardIconLabel=0x7f050005;
        public static final int dm_love_doodle_mobile=0x7f050026;
        public static final int dm_manageraccount=0x7f050013;
        public static final int dm_moregamesIconLabel=0x7f050006;
        public static final int dm_myscore=0x7f050008;
        public static final int dm_nickname=0x7f05000b;
        public static final int dm_noIntentHandleCamera=0x7f05001d;
        public static final int dm_noIntentHandleGallery=0x7f05001e;
        public static final int dm_notavabilenetwork=0x7f050038;
        public static final int dm_onlinetime=0x7f05000d;
        public static final int dm_photoPickerNotFoundText=0x7f05000f;
        public static final int dm_profileIconLabel=0x7f050004;
        public static final int dm_removePicture=0x7f05001a;
        public static final int dm_remove_friend_msg=0x7f050025;
        public static final int dm_remove_friend_title=0x7f050024;
        public static final int dm_score=0x7f05000c;
        public static final int dm_submit_score_text=0x7f05002a;
        public static final int dm_submit_score_title=0x7f050029;
        public static final int dm_takePicture=0x7f050017;
        public static final int dm_update_facebookfriends_text=0x7f050035;
        public static final int dm_update_facebookfriends_title=0x7f050034;
        public static final int dm_usePicture=0x7f050019;
        public static final int dm_username=0x7f05000a;
        public static final int facebook_logout_text=0x7f050037;
        public static final int facebook_logout_title=0x7f050036;
        public static final int hello=0x7f050000;
    }

    /**
     * Style ids use type byte 0x06. Dots in style names become underscores in these field names.
     */
    public static final class style {
        public static final int DM_PROGRESSBAR=0x7f060001;
        public static final int TabWidget=0x7f060000;
        public static final int Theme_CustomDialog=0x7f060002;
    }
}
