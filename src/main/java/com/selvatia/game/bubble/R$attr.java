package com.selvatia.game.bubble;

/**
 * Empty: no attribute resources are declared in this package.
 */
public final class R$attr {
}
