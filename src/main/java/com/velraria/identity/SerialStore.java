/*
 * Keeps a per-install serial in one file under the app's files folder. getInstance builds a single
 * store on the first call, and the synchronized readSerial writes the file when it is missing and
 * then returns its full contents, so every caller sees the same line.
 */
package com.velraria.identity;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device serial, 24 random letters made once and kept as a line in the app's files folder.
 */
public class SerialStore {
    static final String FILE_NAME = ".velraria_serial";
    private static SerialStore instance;
    private final File file;

    private SerialStore(Context context) {
        file = new File(context.getFilesDir(), FILE_NAME);
    }

    public static synchronized SerialStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the store does not hold a
            // short-lived context; contexts passed later are ignored.
            instance = new SerialStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The stored line, ending in "\n"; made and stored first when there is none. Null if unwritable. */
    public synchronized String readSerial() {
        try {
            if (!file.exists()) {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write((TokenCipher.randomLetters() + "\n").getBytes("UTF-8"));
                } finally {
                    out.close();
                }
            }
            // Reads the whole file in one go; a file that exists but is empty is returned as is,
            // never regenerated.
            byte[] data = new byte[(int) file.length()];
            DataInputStream in = new DataInputStream(new FileInputStream(file));
            try {
                in.readFully(data);
            } finally {
                in.close();
            }
            return new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
