package com.doodlemobile.gamecenter;

/**
 * View ids use type byte 0x07. Each name is one constant for the whole package, so a layout that
 * reuses a name such as title or icon gets the same value. findViewById resolves it only within
 * the view tree it is called on.
 */
public final class R$id {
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
	 * Shares its name with R$drawable.icon but has another value. Use this one only for view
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
