// Stand-in for Flurry's ad event record: a type and the time it happened in the ad session.
package com.flurry.android;

final class AdEventRecord {
    final byte a;
    final long b;

    AdEventRecord(byte type, long time) {
        this.a = type;
        this.b = time;
    }
}
