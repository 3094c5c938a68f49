/*
 * Gzip compression and decompression of whole byte arrays held in memory. Both methods return null
 * and empty arrays unchanged, so an empty input is never given a gzip header. Both let I/O errors
 * propagate after closing their streams.
 */
package cn.jiguang.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import cn.jiguang.common.StreamUtils;

public final class GzipUtils {
    public static byte[] gzipCompress(byte[] data) throws IOException {
        if(data != null) {
            if(data.length == 0) {
                return data;
            }

            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            OutputStream gzipStream = null;
            try {
                gzipStream = new GZIPOutputStream(byteStream);
                gzipStream.write(data);
                // Closing the gzip stream writes the trailer. The bytes are taken only after that,
                // since reading them earlier would give an incomplete stream.
                gzipStream.close();
                data = byteStream.toByteArray();
            }
            finally {
                StreamUtils.closeQuietly(byteStream);
                StreamUtils.closeQuietly(gzipStream);
            }
        }

        return data;
    }

    public static byte[] gzipDecompress(byte[] data) throws IOException {
        if(data != null) {
            if(data.length == 0) {
                return data;
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            ByteArrayInputStream input = new ByteArrayInputStream(data);
            GZIPInputStream gzipStream = null;
            try {
                // Reads 256 bytes at a time until end of stream. Input that is not gzip makes the
                // constructor or a read throw an IOException.
                gzipStream = new GZIPInputStream(input);
                byte[] buffer = new byte[256];
                while(true) {
                    int read = gzipStream.read(buffer);
                    if(read < 0) {
                        break;
                    }

                    output.write(buffer, 0, read);
                }

                data = output.toByteArray();
            }
            finally {
                StreamUtils.closeQuietly(output);
                StreamUtils.closeQuietly(input);
                StreamUtils.closeQuietly(gzipStream);
            }
        }

        return data;
    }
}
