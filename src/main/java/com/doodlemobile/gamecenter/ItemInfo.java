package com.doodlemobile.gamecenter;

/**
 * Holds a display name together with an int value.
 */
final class ItemInfo {
    public String name;

    private int value;

    public ItemInfo(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
