/*
 * Serializes one record to bytes with DataOutputStream and caches the result in e. toBytes writes
 * a as a UTF string, then the map b as a counted list of truncated key and value strings, then the
 * longs c and d.
 */
package com.flurry.android;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

final class EventRecord {
    private String a;
    private Map b;
    private long c;
    private long d;
    private byte[] e;

    // Serializes the record once and caches the bytes; an empty array on I/O failure
    public final byte[] toBytes() {
        // After the first call the cached bytes are returned, even if the fields change later.
        if (this.e == null) {
            DataOutputStream dataOutputStream = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                // a must not be null: writeUTF then throws NullPointerException, which this catch
                // does not handle.
                dataOutputStream.writeUTF(this.a);
                // A null map is written the same as an empty one, as a count of 0.
                if (this.b == null) {
                    dataOutputStream.writeShort(0);
                } else {
                    // writeShort keeps only the low 16 bits, so 65536 entries would be written as
                    // count 0.
                    dataOutputStream.writeShort(this.b.size());
                    for (Map.Entry entry : (Set<Map.Entry>) this.b.entrySet()) {
                        // Each key and value is cut to 128 chars, at most 384 bytes in UTF, within
                        // the writeUTF limit of 65535.
                        dataOutputStream.writeUTF(Utils.truncate((String) entry.getKey(), 128));
                        dataOutputStream.writeUTF(Utils.truncate((String) entry.getValue(), 128));
                    }
                }
                // Layout: UTF a, short count, count key/value UTF pairs, then c and d as 8-byte
                // longs.
                dataOutputStream.writeLong(this.c);
                dataOutputStream.writeLong(this.d);
                dataOutputStream.flush();
                // Worked size: a = "x" with b null gives 3 + 2 + 8 + 8 = 21 bytes.
                this.e = byteArrayOutputStream.toByteArray();
            } catch (IOException ex) {
                // If a is longer than 65535 bytes in modified UTF-8, writeUTF throws
                // UTFDataFormatException, an IOException, so an empty array is cached and returned
                // from then on.
                this.e = new byte[0];
            } finally {
                // Closing after toByteArray loses nothing, since the bytes were already copied
                // out.
                Utils.closeQuietly(dataOutputStream);
            }
        }
        return this.e;
    }
}
