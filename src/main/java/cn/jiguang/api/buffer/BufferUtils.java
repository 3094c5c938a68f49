/*
 * Static helpers that turn strings and integers into big-endian byte arrays and read strings or
 * raw bytes back from ByteBuffers. Strings use one of two layouts: a two-byte length followed by
 * UTF-8 bytes (toPrefixedUtf8 pairs with readShortString), or a fixed-width zero-padded field
 * (toFixedUtf8 pairs with readFixedString). The integer encoders put the most significant byte
 * first, which matches ByteBuffer's default order. writeIntAt and writeStringAt patch existing
 * arrays in place.
 */
package cn.jiguang.api.buffer;

import cn.jiguang.api.CodecContext;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

@SuppressWarnings("WeakerAccess")
public class BufferUtils {

    /**
     * Java already zero-fills new arrays, so the result is len zero bytes; a negative len throws
     * NegativeArraySizeException.
     */
    public static byte[] newZeroedBytes(int len) {
        byte[] bs = new byte[len];
        for (int i = 0; i < len; i++) {
            bs[0] = 0x00;
        }
        return bs;
    }

    /**
     * Encodes a big-endian two-byte length followed by the UTF-8 bytes: "héllo" has 6 content
     * bytes, so the result is 00 06 and then those 6 bytes, 8 in all. Null and empty both yield
     * just the zero length 00 00, which readShortString decodes as an empty string, not null.
     */
    public static byte[] toPrefixedUtf8(String value) {
        byte[] bs;
        if (value != null && !"".equals(value)) {
            byte[] stringContent = null;
            try {
                stringContent = value.getBytes("UTF-8");
            }   catch (UnsupportedEncodingException __) {
                // No need to catch exception.
            }

            // Reached only if the UTF-8 charset were unavailable; it falls back to the same
            // zero-length form as empty input.
            if (stringContent == null) {
                bs = new byte[]{0x00, 0x00};
            } else {
                short len = (short) stringContent.length;
                bs = new byte[len + 2];

                byte[] ls = shortToBytes(len);
                System.arraycopy(ls, 0, bs, 0, 2);
                System.arraycopy(stringContent, 0, bs, 2, len);
            }
        } else {
            bs = new byte[]{0x00, 0x00};
        }

        return bs;
    }

    /**
     * Copies the UTF-8 bytes into a zero-padded array of exactly byteLen bytes, cutting off longer
     * content: "abc" with byteLen 5 gives 61 62 63 00 00, and "abcdef" with 4 keeps only "abcd".
     * The cut can split a multi-byte character. Null or empty content returns four zero bytes,
     * whatever byteLen is.
     */
    public static byte[] toFixedUtf8(String content, int byteLen) {
        byte[] bs;
        byte[] stringContent;
        if (content != null && !"".equals(content)) {
            stringContent = null;
            try {
                stringContent = content.getBytes("UTF-8");
            }   catch (UnsupportedEncodingException __) {
                // No need to catch exception.
            }

            if (stringContent == null) {
                bs = new byte[]{0x00, 0x00, 0x00, 0x00};
            } else {
                bs = newZeroedBytes(byteLen);

                int len = stringContent.length <= byteLen ? stringContent.length : byteLen;
                System.arraycopy(stringContent, 0, bs, 0, len);
            }
        } else {
            bs = new byte[]{0x00, 0x00, 0x00, 0x00};
        }

        return bs;
    }

    /**
     * Big-endian: 0x0102030405060708L becomes 01 02 through 08. The byte cast keeps only the low 8
     * bits of each shift.
     */
    public static byte[] longToBytes(long l) {
        return new byte[] {
                (byte) (l >>> 56),
                (byte) (l >>> 48),
                (byte) (l >>> 40),
                (byte) (l >>> 32),
                (byte) (l >>> 24),
                (byte) (l >>> 16),
                (byte) (l >>> 8),
                (byte) l
        };
    }

    public static byte[] intToBytes(int i) {
        return new byte[] {
                (byte) (i >>> 24),
                (byte) (i >>> 16),
                (byte) (i >>> 8),
                (byte) i
        };
    }

    public static byte[] shortToBytes(short s) {
        return new byte[] {
                (byte) (s >>> 8),
                (byte) s
        };
    }

    /**
     * Reads a signed two-byte length, then that many bytes. A negative length or too few remaining
     * bytes is caught and returns null, but the two length bytes stay consumed.
     */
    public static String readShortString(ByteBuffer buf) {
        String rs = null;
        try {
            short l = buf.getShort();
            byte[] stringContent = new byte[l];
            buf.get(stringContent);
            rs = new String(stringContent, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // No need to catch exception.
        } catch (Exception e) {
            // NOOP
        }

        return rs;
    }

    /**
     * Copies the bytes between position and limit through a read-only view. The view has its own
     * position, so the caller's buffer position is unchanged. Any failure returns null.
     */
    public static byte[] peekRemaining(ByteBuffer byteBuffer) {
        byte[] data;
        try {
            data = new byte[byteBuffer.remaining()];
            ByteBuffer view = byteBuffer.asReadOnlyBuffer();
            view.get(data);
        } catch (NegativeArraySizeException e) {
            data = null;
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    /**
     * Makes the same copy as peekRemaining but reads the buffer directly, so its position moves to
     * its limit.
     */
    public static byte[] readRemaining(ByteBuffer byteBuffer) {
        byte[] data;
        try {
            data = new byte[byteBuffer.remaining()];
            byteBuffer.get(data);
        } catch (NegativeArraySizeException e) {
            data = null;
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    /**
     * Consumes exactly len bytes, so any zero padding from toFixedUtf8 stays in the string as NUL
     * characters. Too few remaining bytes throws BufferUnderflowException, which is not caught
     * here.
     */
    public static String readFixedString(ByteBuffer buffer, int len) {
        byte[] b = new byte[len];
        buffer.get(b);
        String rs = null;
        try {
            rs = new String(b, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // No need to catch exception.
        }
        return rs;
    }

    /**
     * The length and the content both go through FieldReader with the codec context. A negative
     * length skips reading the content and returns null.
     */
    public static String readString(ByteBuffer buffer, CodecContext codecContext) {
        short length = FieldReader.readShort(buffer, codecContext);
        String rs = null;

        if (length >= 0) {
            byte[] contentBytes = new byte[length];
            FieldReader.readBytes(buffer, contentBytes, codecContext);

            try {
                rs = new String(contentBytes, "UTF-8");
            } catch (Throwable t) {
                // ignore
            }
        }

        return rs;
    }

    /**
     * Overwrites 4 big-endian bytes at offset; buf needs room for offset+4 bytes.
     */
    public static void writeIntAt(byte[] buf, int value, int offset) {
        byte[] ints = intToBytes(value);
        System.arraycopy(ints, 0, buf, offset, 4);
    }

    /**
     * getBytes() with no argument uses the platform default charset, not UTF-8. It writes no
     * length or padding, so the caller has to know the byte count.
     */
    public static void writeStringAt(byte[] buf, String str, int offset) {
        byte[] strBuf = str.getBytes();
        System.arraycopy(strBuf, 0, buf, offset, strBuf.length);
    }

    public static void preloadPadding(String[] padding) {
        toFixedUtf8("ab", 4);
    }
}
