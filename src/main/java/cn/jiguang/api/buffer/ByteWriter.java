/*
 * Accumulates bytes into a growable array with a write cursor: each write calls ensureCapacity
 * first, then stores at position and advances it. Multi-byte values are written big-endian by
 * default, and the LE variants write the low byte first. The put...At methods, setPosition,
 * markPosition and restorePosition let a caller go back to patch or rewrite bytes already written,
 * such as a length reserved before its content is known. toByteArray returns a copy of exactly the
 * position bytes written so far.
 */
package cn.jiguang.api.buffer;

import java.math.BigInteger;

/**
 * Utility class to write to a byte array. The semantics are similar to {@link java.nio.ByteBuffer},
 * but it differs in a few ways.
 */
@SuppressWarnings("UnusedDeclaration")
public class ByteWriter {
    /**
     * Backing storage. Bytes beyond position are spare capacity and may hold old data after
     * setPosition moves back.
     */
    private byte[] buffer;
    /**
     * Index of the next byte to write, which is also the length of the valid data.
     */
    private int position;
    /**
     * Position saved by markPosition, or -1 when none is saved.
     */
    private int mark;

    private static final BigInteger UNSIGNED_LONG_RANGE = BigInteger.ONE.shiftLeft(64);

    public ByteWriter() {
        this(32);
    }

    /**
     * An initialSize of 0 is allowed, because ensureCapacity grows to at least the number of bytes
     * needed.
     */
    public ByteWriter(int initialSize) {
        buffer = new byte[initialSize];
        position = 0;
        mark = -1;
    }

    public void writeByte(int b) {
        ensureCapacity(1);
        buffer[position++] = (byte) (b & 0xFF);
    }

    public void writeShort(int i) {
        ensureCapacity(2);
        buffer[position++] = (byte) ((i >>> 8) & 0xFF);
        buffer[position++] = (byte) (i & 0xFF);
    }

    public void writeShortLE(int i) {
        ensureCapacity(2);
        buffer[position++] = (byte) (i & 0xFF);
        buffer[position++] = (byte) ((i >> 8) & 0xFF);
    }

    /**
     * Takes a long so values up to 0xFFFFFFFF fit; only the low 32 bits are written, big-endian.
     */
    public void writeInt(long i) {
        ensureCapacity(4);
        buffer[position++] = (byte) ((i >>> 24) & 0xFF);
        buffer[position++] = (byte) ((i >>> 16) & 0xFF);
        buffer[position++] = (byte) ((i >>> 8) & 0xFF);
        buffer[position++] = (byte) (i & 0xFF);
    }

    public void writeIntLE(int i) {
        ensureCapacity(4);
        buffer[position++] = (byte) (i & 0xFF);
        buffer[position++] = (byte) ((i >> 8) & 0xFF);
        buffer[position++] = (byte) ((i >> 16) & 0xFF);
        buffer[position++] = (byte) ((i >> 24) & 0xFF);
    }

    public void writeLong(long l) {
        ensureCapacity(8);
        buffer[position++] = (byte) ((l >>> 56) & 0xFF);
        buffer[position++] = (byte) ((l >>> 48) & 0xFF);
        buffer[position++] = (byte) ((l >>> 40) & 0xFF);
        buffer[position++] = (byte) ((l >>> 32) & 0xFF);
        buffer[position++] = (byte) ((l >>> 24) & 0xFF);
        buffer[position++] = (byte) ((l >>> 16) & 0xFF);
        buffer[position++] = (byte) ((l >>> 8) & 0xFF);
        buffer[position++] = (byte) (l & 0xFF);
    }

    /**
     * The int cast keeps the low 32 bits and the mask then takes the low byte, so each byte
     * matches shifting the full long.
     */
    public void writeLongLE(long l) {
        ensureCapacity(8);
        buffer[position++] = (byte) ((int) l & 0xFF);
        buffer[position++] = (byte) ((int) (l >> 8) & 0xFF);
        buffer[position++] = (byte) ((int) (l >> 16) & 0xFF);
        buffer[position++] = (byte) ((int) (l >> 24) & 0xFF);
        buffer[position++] = (byte) ((int) (l >> 32) & 0xFF);
        buffer[position++] = (byte) ((int) (l >> 40) & 0xFF);
        buffer[position++] = (byte) ((int) (l >> 48) & 0xFF);
        buffer[position++] = (byte) ((int) (l >> 56) & 0xFF);
    }

    /**
     * Zigzag maps signed to unsigned so that small magnitudes stay small: 0 to 0, -1 to 1, 1 to 2,
     * -2 to 3. For -1, (-2)^(-1) = 1; for 1, 2^0 = 2.
     */
    public static long zigzag64(long i)
    {
        return (i << 1) ^ (i >> 63);
    }

    public static int zigzag32(int i)
    {
        return (i << 1) ^ (i >> 31);
    }

    /**
     * Writes a counted string: one length byte followed by the data
     */
    public void writeCountedString(byte[] data) {
        // One length byte holds 0 to 255. Capacity for the whole record is reserved before the
        // length byte is written.
        if (data.length <= 255) {
            ensureCapacity(1 + data.length);
            buffer[position++] = (byte) (data.length & 0xFF);
            writeBytes(data, 0, data.length);
        } else {
            throw new IllegalArgumentException("Invalid counted string");
        }
    }

    public void writeBytes(byte[] data, int start, int len) {
        ensureCapacity(len);
        System.arraycopy(data, start, buffer, position, len);
        position += len;
    }

    public void writeRaw(byte[] data) {
        this.writeBytes(data, 0, data.length);
    }

    /**
     * The length goes through writeShort, so only its low 16 bits are kept.
     */
    public void writeShortPrefixedBytes(byte[] data) {
        writeShort(data.length);
        writeBytes(data, 0, data.length);
    }

    public byte[] toByteArray() {
        byte[] data = new byte[position];
        System.arraycopy(buffer, 0, data, 0, position);
        return data;
    }

    /**
     * Only bytes already written can be patched: offset can be at most position-1, and position
     * does not move.
     */
    public void putByteAt(int b, int offset) {
        if (offset > position - 1) {
            throw new IllegalArgumentException("cannot write past end of data");
        }
        buffer[offset] = (byte) (b & 0xFF);
    }

    public void putShortAt(int s, int offset) {
        if (offset > position - 2) {
            throw new IllegalArgumentException("cannot write past end of data");
        }
        buffer[offset + 0] = (byte) ((s >>> 8) & 0xFF);
        buffer[offset + 1] = (byte) (s & 0xFF);
    }

    public void putIntAt(long i, int offset) {
        if (offset > position - 4) {
            throw new IllegalArgumentException("cannot write past end of data");
        }
        buffer[offset++] = (byte) ((i >>> 24) & 0xFF);
        buffer[offset++] = (byte) ((i >>> 16) & 0xFF);
        buffer[offset++] = (byte) ((i >>> 8) & 0xFF);
        buffer[offset] = (byte) (i & 0xFF);
    }

    public void putLongAt(long l, int offset) {
        buffer[offset++] = (byte) ((l >>> 56) & 0xFF);
        buffer[offset++] = (byte) ((l >>> 48) & 0xFF);
        buffer[offset++] = (byte) ((l >>> 40) & 0xFF);
        buffer[offset++] = (byte) ((l >>> 32) & 0xFF);
        buffer[offset++] = (byte) ((l >>> 24) & 0xFF);
        buffer[offset++] = (byte) ((l >>> 16) & 0xFF);
        buffer[offset++] = (byte) ((l >>> 8) & 0xFF);
        buffer[offset] = (byte) (l & 0xFF);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Moving forward is refused so that no unwritten gap enters the data. Moving back lets later
     * writes overwrite bytes and shortens what toByteArray returns.
     */
    public void setPosition(int position) {
        if (position > this.position) {
            throw new IllegalArgumentException("cannot jump past end of data");
        }
        this.position = position;
    }

    public void markPosition() {
        mark = position;
    }

    /**
     * The mark can be used once. It is cleared after restoring, so a second restore without a new
     * mark throws.
     */
    public void restorePosition() {
        if (mark < 0) {
            throw new IllegalStateException("no previous state");
        }
        position = mark;
        mark = -1;
    }

    /**
     * Grows by doubling, or to exactly position+n if that is larger: length 32, position 30 and n
     * 8 give 64; length 0, position 0 and n 4 give 4. Only the first position bytes are copied.
     */
    private void ensureCapacity(int n) {
        if (buffer.length - position < n) {
            int newCapacity = buffer.length * 2;
            if (newCapacity < position + n) {
                newCapacity = position + n;
            }
            byte[] newBuffer = new byte[newCapacity];
            System.arraycopy(buffer, 0, newBuffer, 0, position);
            buffer = newBuffer;
        }
    }
}
