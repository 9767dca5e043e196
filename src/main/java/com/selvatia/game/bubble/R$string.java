package com.selvatia.game.bubble;

/**
 * String resource IDs for getString and layouts. All of them lie in 2131165184..2131165249.
 */
public final class R$string {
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
