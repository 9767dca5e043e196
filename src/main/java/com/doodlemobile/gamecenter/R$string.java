package com.doodlemobile.gamecenter;

/**
 * String ids use type byte 0x05. Their entry order is not alphabetical: hello is 0, app_name 1 and
 * app_id 2. Read the text through Resources.getString with these ids, because the ints themselves
 * are not text.
 */
public final class R$string {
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
