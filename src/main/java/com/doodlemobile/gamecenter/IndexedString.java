/*
 * Holds a text value paired with an index; only text is public.
 */
package com.doodlemobile.gamecenter;

final class IndexedString {
    public String text;
    private int index;
   
    public IndexedString(int index, String text) {
        this.index = index;
        this.text = text;
    }
}
