package com.selvatia.game.bubble;

/**
 * Style resource IDs, from NobackDialog at 2131230720 to Theme_CustomDialog at 2131230723.
 */
public final class R$style {
    public static final int DM_PROGRESSBAR = 2131230722;
    public static final int NobackDialog = 2131230720;
    public static final int TabWidget = 2131230721;
    public static final int Theme_CustomDialog = 2131230723;
}
