/*
 * Static helpers for saving Bitmaps as JPEG files, serialising objects to files, and finding,
 * creating and emptying files and directories. Most helpers build a File from a parent directory
 * and a file name. saveBitmapIfAbsent, saveBitmapOverwrite, writeObject and readObject catch I/O
 * errors, print them and report failure as null or false. saveBitmapAsJpeg instead lets exceptions
 * reach the caller and signals through a FileCallback. writeObject relies on createFileIfAbsent
 * and readObject on getFileIfExists for their existence checks.
 */
package com.sydalio.nonghuobang.utils;

import android.graphics.Bitmap;
import android.os.Environment;


import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileUtils {

    /**
     * 将bitmap转换成jpg文件
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, String path, FileCallback callback) throws IOException{
        BufferedOutputStream bos = null;
        try {
            File file = new File(path);
            // The parent directory is the text before the last separator. A path with no separator
            // makes lastIndexOf return -1, and substring then throws.
            String fileName = path.substring(0, path.lastIndexOf(File.separator));

            File fileDir = new File(fileName);// 创建文件夹
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // An existing file counts as success without being rewritten, so a different bitmap at
            // the same path is not saved.
            if (file.exists()){
                callback.onSuccess();
                return;
            }

            file.createNewFile();

            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the maximum JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            callback.onSuccess();
        }finally {
            if (bos != null){
                try {
                    bos.close();
                } catch (IOException e) {
                    callback.onError();
                }
            }

        }
    }

    /**
     * 判断外部储存卡是否准备好
     */
    public static boolean isExternalStorageMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 根据文件的名称进行hash，可以方便的缓存文件
     */
    public static String hashName(String key){
        // Returns String.hashCode as decimal text, which can be negative (a leading '-') and can
        // be the same for different keys.
        return String.valueOf(key.hashCode());
    }

    /**
     * 保存Bitmap图片，如果存在则不保存
     * @return 已存在或写入成功的文件，写入失败时返回null
     */
    public static File saveBitmapIfAbsent(final File dirPath , final String fileName, final Bitmap bitmap){

        File file = new File(dirPath, fileName);
        // An existing regular file is returned as is, whatever it contains. If a directory has
        // this name, it falls through, the FileOutputStream below throws, and the method returns
        // null.
        if(file.exists()&&!file.isDirectory()) return file;
        FileOutputStream fos = null;

        try{
            //创建文件
            file.createNewFile();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        }catch(FileNotFoundException e ){
            e.printStackTrace();
        }catch(IOException e ){
            e.printStackTrace();
        }finally{
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 保存Bitmap图片，如果存在则替换覆盖写，返回重新写入的文件;
     * 注意当写入失败时返回null
     */
    public static File saveBitmapOverwrite(File dirPath , String fileName, Bitmap bitmap){

        File file = new File(dirPath, fileName);

        // Because the old file is removed first, a failed write leaves no file rather than the
        // previous one.
        if(file.exists()&&!file.isDirectory())
            file.delete();

        FileOutputStream fos = null;

        try{
            //创建文件
            file.createNewFile();
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        }catch(FileNotFoundException e ){
            e.printStackTrace();
        }catch(IOException e ){
            e.printStackTrace();
        }finally{
            try {
                if (fos != null) {
                    fos.close();
                }
                // The bitmap is recycled whether or not the write succeeded, so callers must not
                // draw or reuse it afterwards; saveBitmapIfAbsent leaves it usable.
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * obj and everything it references must be Serializable; otherwise writeObject throws
     * NotSerializableException, an IOException, and the result is false. Any existing file content
     * is overwritten.
     */
    public static Boolean writeObject(File dirPath,String fileName,Object obj){
        Boolean success = false;
        File file = createFileIfAbsent(dirPath, fileName);
        if(file==null) return false;
        ObjectOutputStream objOut = null;
        try{
            objOut = new ObjectOutputStream(new FileOutputStream(file));
            objOut.writeObject(obj);
            success = true;
        }catch(FileNotFoundException e ){
            e.printStackTrace();
        }catch(IOException e ){
            e.printStackTrace();
        }finally{
            try {
                if (objOut != null) {
                    objOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return success;
    }

    public static Object readObject(File dirPath,String fileName){
        Object obj = null;

        // Returns null when the file is missing or is a directory, when reading fails, or when the
        // stored class cannot be found. Callers cast the result themselves.
        File file = getFileIfExists(dirPath, fileName);
        if(file==null) return obj;

        ObjectInputStream objIn = null;
        try {
                objIn =new ObjectInputStream(new FileInputStream(file));
                obj = objIn.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }finally{
            try {
                if (objIn != null) {
                    objIn.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    public static boolean fileExists(File dirPath,String fileName){
        return new File(dirPath, fileName).exists();
    }

    /**
     * Unlike getFileIfExists, this also returns directories.
     */
    public static File getExistingFile(final String absoluteFilePath){
        File file = new File(absoluteFilePath);
        if(!file.exists()) return null;
        return file;
    }

    public static File createDirectory(File parentDir,String dirName){
        File dirPath = new File(parentDir,dirName);
        // mkdir creates only the last level and its result is ignored, so the returned File may
        // not exist when parentDir is missing.
        if(!dirPath.exists() || !dirPath.isDirectory()){
            dirPath.mkdir();
        }
        return dirPath;
    }

    /**
     * 创建文件，如果存在返回已存在的文件
     */

    public static File createFileIfAbsent(File dirPath,String fileName){

        File file = new File(dirPath, fileName);
        // Creation failures are only printed; the returned File may not exist, or may be the
        // directory that had this name.
        if(!file.exists()||file.isDirectory()){
            //创建文件
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * Returns null for a missing name or one taken by a directory, so a non-null result is always
     * an existing regular file at the time of the check.
     */
    public static File getFileIfExists(File dirPath,String fileName){
        File file = new File(dirPath, fileName);
        if(!file.exists()||file.isDirectory()) return null;
        return file;
    }

    /**
     *     递归删除目录下的所有文件及子目录（不删除目录本身）
     */
    public static void deleteRecursively(File dirPath){

        File[] files = null;

        // Subdirectories are emptied before their own delete, because File.delete only removes
        // empty directories. dirPath itself is kept, and delete failures are ignored.
        if(dirPath.exists()){
            files = dirPath.listFiles();
            for(int i=0;i<files.length;i++){
                if(files[i].isDirectory()){
                    deleteRecursively(files[i]);
                    files[i].delete();
                }else
                    files[i].delete();
            }
        }


    }

    /**
     * 递归删除目录及其子文件夹中的文件，保留文件夹
     */
    public static void clearDirectory(File dirPath){
        File[] files = null;

        // Only regular files are deleted; every subdirectory stays in place, emptied of files.
        if(dirPath.exists()){
            files = dirPath.listFiles();
            for(int i=0;i<files.length;i++){
                if(files[i].isDirectory()){
                    clearDirectory(files[i]);
                }else
                    files[i].delete();
            }
        }
    }


    /**
     * 判断文件是否存在
     */
    public static boolean isExistingFile(File location) {
        // Null and directories both give false.
        return location != null && location.exists() && location.isFile();
    }

    /**
     * Used by saveBitmapAsJpeg: onSuccess after a write or when the file already exists, onError
     * when closing the stream fails.
     */
    public interface FileCallback{
        void onSuccess();
        void onError();
    }
}
