package com.selvatia.game.bubble;

/**
 * XML resource IDs: app_widget holds the lower value and cube1 the next.
 */
public final class R$xml {
    public static final int app_widget = 2130968576;
    public static final int cube1 = 2130968577;
}
