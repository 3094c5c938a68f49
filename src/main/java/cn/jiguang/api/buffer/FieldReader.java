/*
 * Reads fields of a protocol message from a ByteBuffer, each read moving the buffer's position
 * forward; the CodecContext argument is accepted but not read.
 */
package cn.jiguang.api.buffer;

import cn.jiguang.api.CodecContext;

import java.nio.ByteBuffer;

/** Reads protocol fields from a buffer at its position. */
public class FieldReader {
    public static short readShort(ByteBuffer buffer, CodecContext codecContext) {
        // Takes two bytes in the buffer's byte order and throws BufferUnderflowException if fewer
        // remain.
        return buffer.getShort();
    }

    public static void readBytes(ByteBuffer buffer, byte[] target, CodecContext codecContext) {
        // Fills the whole target array, so its length sets how many bytes are read.
        buffer.get(target);
    }
}
