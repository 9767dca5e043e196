package com.selvatia.game.bubble;

/**
 * Layout resource IDs for setContentView or an inflater. Values run from 2130903040 (dialog) to
 * 2130903073 (widget).
 */
public final class R$layout {
    /**
     * Not interchangeable with R$id.dialog, which names a view inside a layout and holds another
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
