package com.selvatia.game.bubble;

public final class R {
}
