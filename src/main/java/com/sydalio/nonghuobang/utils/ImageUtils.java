/*
 * Loads photos from file paths at a reduced size, turns them upright from their EXIF orientation,
 * and outputs Base64 text, hex text or a JPEG file in the app picture folder. The Base64 and file
 * paths follow the same order: read the rotation from the original file, decode with a sample size
 * from calculateInSampleSize, rotate when the angle is not zero, then compress as JPEG at quality
 * 100. Smaller helpers delete files, trigger the media scanner and pick the picture directory.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.sydalio.nonghuobang.apps.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Create Base64 by image
	 * @param filePath
	 * @param width
	 * @param height
	 * @return
	 */
	public static String compressImageToBase64(String filePath, int width, int height) {
		
		// Rotation is read from the original file because the decoder does not turn the pixels by
		// the EXIF orientation.
		int rotation = readImageRotation(filePath);
		
		Bitmap bitmap = decodeSampledBitmap(filePath, width, height);
		
		if (bitmap == null) {
			// A file that cannot be decoded yields null rather than an empty string.
			return null;
		}
		
		if(0!=rotation){
			bitmap = rotateBitmap(rotation, bitmap);
		}
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

		// Base64.DEFAULT wraps the output with line breaks.
		String pImgString = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);

		return pImgString;
	}

	public static String getImageHexString(String filePath) {

		// Each JPEG byte becomes two hex characters, so the text is twice the size of the
		// compressed thumbnail; an undecodable file gives null.
		Bitmap bitmap = decodeThumbnail(filePath);

		String hex = null;

		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		if (bitmap != null) {

			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

			hex = bytesToHex(stream.toByteArray());

		}

		return hex;
	}

	// 将byte数组转换为表示16进制值的字符串， 如：byte[]{8,18}转换为：0812
	private static String bytesToHex(byte[] b) {

		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF turns the signed byte into 0 to 255, so -1 gives "ff"; single
			// digits are padded, so 10 gives "0a".
			String hex = Integer.toHexString(b[i] & 0xFF);

			if (hex.length() == 1) {
				sb.append("0" + hex);
			} else {
				sb.append(hex);
			}
		}
		return sb.toString();
	}

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		final int height = options.outHeight;

		final int width = options.outWidth;

		int inSampleSize = 1;

		// Example: a 4000x3000 image with the 300x460 target from saveCompressedImage gives
		// heightRatio round(6.52)=7 and widthRatio round(13.33)=13. The smaller, 7, is chosen so
		// the side needing less shrinking ends near its target, here 3000/7 ≈ 428 against 460.
		// Images within the target on both sides keep 1.
		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round((float) height
					/ (float) reqHeight);

			final int widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

		}

		return inSampleSize;

	}

	public static Bitmap decodeSampledBitmap(String filename, int reqWidth,
			int reqHeight) {

		final BitmapFactory.Options options = new BitmapFactory.Options();

		// The first pass reads only outWidth and outHeight without allocating pixels; the second
		// pass decodes with the chosen sample size.
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(filename, options);

		// Calculate inSampleSize

		options.inSampleSize = calculateInSampleSize(options, reqWidth,
				reqHeight);

		// Decode bitmap with inSampleSize set

		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(filename, options);

	}

	public static Bitmap decodeThumbnail(String filename) {
		
		// A 1200x800 photo gives ratios round(3.08)=3 and round(4.62)=5, so it is sampled by 3 to
		// about 400x266.
		int reqWidth = 260;// 生成的缩略图：宽260
		int reqHeight = 260;// 生成的缩略图：高260
		
		return decodeSampledBitmap(filename, reqWidth, reqHeight);
	}

	public static void deleteFile(String value) {

		File file = new File(value);

		if (file.exists()) {
			// Missing paths are skipped, and the delete result is not returned to the caller.
			file.delete();
		}

	}

	public static boolean deleteRecursively(File f) {

		// Children are removed first because a directory must be empty before delete succeeds; the
		// first failing child stops the walk and returns false, leaving later children in place.
		if (f.isDirectory()) {

			String files[] = f.list();

			if (files.length == 0) {

				return f.delete();

			}

			for (int idx = 0; idx < files.length; ++idx) {

				if (!deleteRecursively(new File(f, files[idx]))) {

					return false;

				}

			}

		}

		// Plain files and emptied directories are deleted here.
		return f.delete();

	}

	/**
	 * 通知系统媒体扫描
	 */
	public static void notifyMediaScan(Context context, String filepath) {
		Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(filepath);
		Uri contentUri = Uri.fromFile(file);
		mediaScanIntent.setData(contentUri);
		// The broadcast asks the media scanner to index the file so gallery apps can list it.
		context.sendBroadcast(mediaScanIntent);
	}
	
	/**
     * 得到图片存放的路径
     * 
     * @return
     */
    public static File getImageDir() {
        File externalDir = null;
        if (isSdCardMounted()) {
            // With external storage mounted, images go to an app-named folder under the public
            // Pictures directory; otherwise they go to a folder of the same name inside the app
            // cache directory.
            externalDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    getAppDirName());
        } else if (isSdCardMounted()) {
            return null;
        } else {
            externalDir = new File(MyApplication.getInstance().getCacheDir().getAbsolutePath(), getAppDirName());
        }

        if (!externalDir.exists()) {
            externalDir.mkdirs();
        }
        return externalDir;
    }
	
	// 存放图片的文件夹名
	public static String getAppDirName() {	
		return "nonghuobang2.0";
	}
	
	/**
     * 将bitmap顺时针旋转90度
     *
     * @param bitmap
     * @return
     */
    public static Bitmap rotateBitmap90(Bitmap bitmap) {
        Matrix m = new Matrix();
        // A positive postRotate angle turns the image clockwise; the new bitmap has width and
        // height swapped.
        m.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
    
    /**
     * 保存压缩的图片
     *
     * @param origPath
     * @param newFileName
     * @return
     */
    public static String saveCompressedImage(String origPath, String newFileName) {

        String compressedImagePath = null;
        if (null != origPath) {
            Bitmap scaledBitmap = null;
            FileOutputStream fileOutputStream = null;
            try {
                int rotation = readImageRotation(origPath);
                // Targets about 300 wide by 460 high before rotation, so a photo turned 90 or 270
                // degrees ends up roughly 460 wide by 300 high.
                scaledBitmap = decodeSampledBitmap(origPath, 300, 460);
                if (scaledBitmap != null) {
                    File genFile = new File(getImageDir(), newFileName);
                    // Opening the stream creates the file, or truncates an existing file of the
                    // same name.
                    fileOutputStream = new FileOutputStream(genFile);
                    if (0 == rotation) {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        scaledBitmap.recycle();
                        // Clearing the reference after recycling keeps the finally block from
                        // recycling the same bitmap again.
                        scaledBitmap = null;
                    } else {
                        scaledBitmap = rotateBitmap(rotation, scaledBitmap);
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        scaledBitmap.recycle();
                        scaledBitmap = null;
                    }
                    // The path is set only after compress, so any exception leaves the result
                    // null.
                    compressedImagePath = genFile.getPath();
                }
            } catch (Exception ex) {
                // Failures show the exception message as a short toast through the application
                // context, and the method returns null.
                ToastHelper.showTextWithDuration(MyApplication.getInstance().getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
                ex.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }
            }
        }
        return compressedImagePath;
    }
    
	public static int readImageRotation(String path) {

		int rotation = 0;

		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations map to an angle; mirrored orientations, a missing tag
			// and an unreadable file all give 0.
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					rotation = 270;
					break;
				default:
					break;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return rotation;
	}
	
	public static Bitmap rotateBitmap(int rotation, Bitmap b) {

		Matrix m = new Matrix();
		m.postRotate(rotation);
		// createBitmap returns a new bitmap and does not recycle b; filter true smooths the
		// rotated pixels.
		Bitmap newB = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
				b.getHeight(), m, true);

		return newB;
	}
	
	private static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only card is treated as unavailable.
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }
	
}
