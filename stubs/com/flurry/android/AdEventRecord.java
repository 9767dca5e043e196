// Stand-in for Flurry's ad event record: a type and the time it happened in the ad session.
package com.flurry.android;

final class AdEventRecord {
    final byte type;
    final long time;

    AdEventRecord(byte type, long time) {
        this.type = type;
        this.time = time;
    }
}
