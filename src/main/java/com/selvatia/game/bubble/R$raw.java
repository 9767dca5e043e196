package com.selvatia.game.bubble;

/**
 * Sound resource IDs sound_a to sound_e, consecutive from 2131034112.
 */
public final class R$raw {
    public static final int sound_a = 2131034112;
    public static final int sound_b = 2131034113;
    public static final int sound_c = 2131034114;
    public static final int sound_d = 2131034115;
    public static final int sound_e = 2131034116;
}
