/*
 * Static helpers for the file system: resolving a name in the app's private files directory,
 * picking the most recently modified file, reading trimmed lines, writing and reading strings,
 * bytes and serialized objects, and listing, deleting and zipping files. The writers call
 * createFileIfAbsent first, so missing parent directories exist before a stream opens. readString
 * builds on readBytes, writeString on writeBytes, and zipFiles walks each input through the
 * recursive addToZip. Most methods turn failures into null, false or a partial result; zipFiles
 * and readObject let exceptions propagate.
 */
package cn.jiguang.util;

import android.content.Context;

import cn.jiguang.common.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class FileUtils {
    /**
     * Returns null when either the context or its files directory is null. Otherwise the File is
     * only a path and need not exist yet.
     */
    public static File fileInFilesDir(Context context, String name) {
        File file;
        if(context != null) {
            File filesDir = context.getFilesDir();
            if(filesDir != null) {
                file = new File(filesDir, name);
            }
            else {
                file = null;
            }
        }
        else {
            file = null;
        }

        return file;
    }

    /**
     * A candidate replaces the current pick only if it is strictly newer, so on equal times the
     * earlier array entry wins: times 5, 9, 9 give the second file. Returns null for a null or
     * empty array, and also when every file reports 0 from lastModified, as missing files do.
     */
    public static File newestFile(File[] files) {
        int index = 0;
        File newest = null;
        if(files != null) {
            if(files.length != 0) {
                int count = files.length;
                while(index < count) {
                    File candidate = files[index];
                    long newestTime = newest != null ? newest.lastModified() : 0;
                    if(candidate.lastModified() <= newestTime) {
                        candidate = newest;
                    }

                    ++index;
                    newest = candidate;
                }

                return newest;
            }

            return newest;
        }

        return newest;
    }

    /**
     * Decodes the stream as UTF-8, trims each line and drops blank ones. An exception while
     * reading stops the loop and returns the lines gathered so far. Closing the reader also closes
     * the wrapped input stream on every path.
     */
    public static ArrayList<String> readLines(InputStream input) {
        ArrayList<String> lines = new ArrayList<String>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(input, "UTF-8"), 2048);
            while(true) {
                String line = reader.readLine();
                if(line == null) {
                    break;
                }

                line = line.trim();
                if("".equals(line)) {
                    continue;
                }

                lines.add(line);
            }

            StreamUtils.closeQuietly(reader);
        }
        catch(Exception e) {
            StreamUtils.closeQuietly(reader);
        }
        catch(Throwable t) {
            // Throwables that are not Exceptions, such as Errors, are rethrown after the reader is
            // closed.
            StreamUtils.closeQuietly(reader);
            throw t;
        }

        return lines;
    }

    /**
     * Deletes one file or empty directory. A null or missing file, or any thrown failure, is
     * ignored, and the boolean from delete is not passed back.
     */
    public static void deleteFile(File file) {
        try {
            if(file == null || !file.exists()) {
                return;
            }

            file.delete();
        }
        catch(Throwable t) {
        }
    }

    /**
     * Builds the entry name from the parent path and the file name, adding File.separator only
     * when the parent is non-blank. A directory d holding a.txt therefore yields "d" and then
     * "d/a.txt" on Android. Directories get no entry of their own and only recurse, so empty
     * directories do not appear in the archive. File contents are copied in 1 MiB chunks.
     */
    private static void addToZip(File file, ZipOutputStream zipStream, String parentPath) throws IOException {
        int bufferSize = 1048576;
        parentPath = new StringBuilder().append(parentPath).append((parentPath.trim().length() == 0 ? "" : File.separator)).append(file.getName()).toString();
        // Round-tripping through ISO-8859-1 replaces any character outside that charset with '?',
        // so such names reach the archive altered.
        parentPath = new String(parentPath.getBytes("8859_1"), "8859_1");
        if(file.isDirectory()) {
            File[] children = file.listFiles();
            if(children != null) {
                int count = children.length;
                int index;
                for(index = 0; index < count; ++index) {
                    FileUtils.addToZip(children[index], zipStream, parentPath);
                }
            }
        }
        else {
            byte[] buffer = new byte[bufferSize];
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(file), bufferSize);
            zipStream.putNextEntry(new ZipEntry(parentPath));
            while(true) {
                int read = input.read(buffer);
                if(read == -1) {
                    break;
                }

                zipStream.write(buffer, 0, read);
            }

            input.close();
            zipStream.flush();
            zipStream.closeEntry();
        }
    }

    /**
     * Each collection element becomes a top-level entry, or a tree of entries, under its own name,
     * and zipFile is overwritten. Two inputs with the same resulting name make putNextEntry throw
     * a ZipException for the duplicate entry.
     */
    public static void zipFiles(Collection<File> files, File zipFile) throws IOException {
        ZipOutputStream zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1048576));
        Iterator<File> iterator = files.iterator();
        while(iterator.hasNext()) {
            FileUtils.addToZip(iterator.next(), zipStream, "");
        }

        zipStream.close();
    }

    /**
     * Writes the object with Java serialization, replacing any existing content. Returns false for
     * a null path, a directory, or any failure, including a non-serializable object.
     */
    public static boolean writeObject(File file, Object object) {
        ObjectOutputStream output = null;
        if(file != null) {
            if(file.isDirectory()) {
                return false;
            }

            try {
                FileUtils.createFileIfAbsent(file);
                output = new ObjectOutputStream(new FileOutputStream(file));
                output.writeObject(object);
                return true;
            }
            catch(Throwable t) {
                return false;
            }
            finally {
                StreamUtils.closeQuietly(output);
            }
        }
        else {
            return false;
        }
    }

    /**
     * A null text is written as zero bytes, which empties the file, through writeBytes. Encoding
     * failures give false.
     */
    public static boolean writeString(File file, String text) {
        try {
            byte[] bytes = null;
            if(text != null) {
                bytes = text.getBytes("UTF-8");
            }

            return FileUtils.writeBytes(file, bytes);
        }
        catch(Throwable t) {
            return false;
        }
    }

    /**
     * Truncates the file and writes the bytes. A null array becomes an empty one, so the file ends
     * up empty rather than untouched.
     */
    private static boolean writeBytes(File file, byte[] bytes) {
        FileOutputStream output = null;
        if(file != null) {
            if(file.isDirectory()) {
                return false;
            }

            try {
                if(bytes == null) {
                    bytes = new byte[0];
                }

                FileUtils.createFileIfAbsent(file);
                output = new FileOutputStream(file);
                output.write(bytes);
                return true;
            }
            catch(Throwable t) {
                return false;
            }
            finally {
                StreamUtils.closeQuietly(output);
            }
        }
        else {
            return false;
        }
    }

    /**
     * Returns null when dir is null, missing or not a directory. listFiles itself can also return
     * null on an I/O error.
     */
    public static File[] listFilesByFilter(File dir, FileFilter filter) {
        File[] files;
        if(dir != null && dir.exists() && dir.isDirectory()) {
            files = dir.listFiles(filter);
        }
        else {
            files = null;
        }

        return files;
    }

    /**
     * Applies the same checks as listFilesByFilter, but filters with a FlagFileFilter built from
     * flag.
     */
    public static File[] listFilesByFlag(File dir, boolean flag) {
        File[] files;
        if(dir != null && dir.exists() && dir.isDirectory()) {
            files = dir.listFiles(new FlagFileFilter(flag));
        }
        else {
            files = null;
        }

        return files;
    }

    /**
     * Exceptions are swallowed, so a null path, which makes the File constructor throw, yields
     * null.
     */
    public static File[] listFilesByPath(String path, boolean flag) {
        File[] files = null;
        try {
            files = FileUtils.listFilesByFlag(new File(path), flag);
        }
        catch(Exception e) {
        }

        return files;
    }

    /**
     * Returns null for a null, missing or directory file. Unlike the writers, it lets I/O and
     * class-lookup errors propagate, closing the stream first.
     */
    public static Object readObject(File file) throws IOException, ClassNotFoundException {
        ObjectInputStream input = null;
        if(file != null) {
            if(!file.exists()) {
                return null;
            }

            if(file.isDirectory()) {
                return null;
            }

            try {
                input = new ObjectInputStream(new FileInputStream(file));
                Object object = input.readObject();
                return object;
            }
            finally {
                StreamUtils.closeQuietly(input);
            }
        }
        else {
            return null;
        }
    }

    /**
     * Decodes the readBytes result as UTF-8 and returns null whenever readBytes does.
     */
    public static String readString(File file) {
        String text = null;
        byte[] bytes = FileUtils.readBytes(file);
        if(bytes != null) {
            try {
                text = new String(bytes, "UTF-8");
            }
            catch(UnsupportedEncodingException e) {
            }
        }

        return text;
    }

    /**
     * Works depth first, because a directory can only be deleted once it is empty. Delete failures
     * are not reported, so part of a tree can remain afterwards.
     */
    public static void deleteRecursively(File file) {
        if(file == null) {
            return;
        }

        if(!file.exists()) {
            return;
        }

        if(file.isDirectory()) {
            File[] children = file.listFiles();
            if(children != null) {
                int count = children.length;
                int index;
                for(index = 0; index < count; ++index) {
                    FileUtils.deleteRecursively(children[index]);
                    children[index].delete();
                }
            }
        }

        file.delete();
    }

    /**
     * Creates missing parent directories before creating an empty file. Failures here are silent;
     * the FileOutputStream opened afterwards then fails, and the writer returns false.
     */
    private static void createFileIfAbsent(File file) {
        if(file != null) {
            if(file.exists()) {
                return;
            }

            File parent = file.getParentFile();
            if(parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            try {
                file.createNewFile();
            }
            catch(Throwable t) {
            }
        }
    }

    /**
     * Sizes the buffer from available() and fills it with a single read call. Returns null for a
     * null, missing or directory file, or on any failure.
     */
    private static byte[] readBytes(File file) {
        FileInputStream input = null;
        byte[] empty = null;
        if(file != null) {
            if(!file.exists()) {
                return null;
            }

            if(file.isDirectory()) {
                return null;
            }

            try {
                input = new FileInputStream(file);
                byte[] bytes = new byte[input.available()];
                input.read(bytes);
                return bytes;
            }
            catch(Throwable t) {
                return empty;
            }
            finally {
                StreamUtils.closeQuietly(input);
            }
        }
        else {
            return empty;
        }
    }
}
