// Stand-in for Flurry's ad image: its size in dp and its encoded bytes.
package com.flurry.android;

public final class AdImage {
    int width;
    int height;
    byte[] data;
}
