/*
 * Writes a byte array to a file, replacing any earlier content.
 */
package com.taobao.accs.utl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /** Replaces the file's content with data. */
    public static void writeFile(byte[] data, File file) throws IOException {
        FileOutputStream output = new FileOutputStream(file);
        try {
            output.write(data);
        } finally {
            // Closing in finally releases the stream even when write throws, and the IOException
            // still propagates.
            output.close();
        }
    }
}
