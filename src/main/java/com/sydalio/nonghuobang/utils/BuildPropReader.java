/*
 * Loads /system/build.prop into a Properties object once, when open() is called, and answers every
 * lookup from that snapshot.
 */
package com.sydalio.nonghuobang.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system properties file /system/build.prop.
 */
public class BuildPropReader {

    private final Properties properties = new Properties();

    private BuildPropReader() throws IOException {
        InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        // The finally block closes the stream even when load throws; the IOException then reaches
        // open()'s caller.
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildPropReader open() throws IOException {
        return new BuildPropReader();
    }

    public String getPropertyOrDefault(String key, String defaultValue) {
        // Absent keys give defaultValue; the file is never reread.
        return properties.getProperty(key, defaultValue);
    }
}
