/*
 * Turns images between bitmaps, byte arrays, resources and files, and shrinks image bytes to fit a
 * byte limit. The main entry, compressImage, returns the data unchanged when it is already under
 * the limit; otherwise it either rescales the bitmap repeatedly (any non-QUALITY style) or lowers
 * JPEG-style quality step by step through compressToSize. File input goes through compressFile,
 * which reads via FileCache and re-decodes with a sample size from computeSampleOptions. Failures
 * are logged through UmengLog and usually yield null or an empty array rather than an exception.
 */
package com.umeng.socialize.image.compress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.umeng.socialize.cache.CacheCleaner;
import com.umeng.socialize.cache.CacheConfig;
import com.umeng.socialize.cache.FileCache;
import com.umeng.socialize.cache.ImageFormat;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.net.utils.NetUtils;
import com.umeng.socialize.utils.ByteArrayUtils;
import com.umeng.socialize.utils.ByteDefaults;
import com.umeng.socialize.utils.LogMessages.ImageMessages;
import com.umeng.socialize.utils.UmengLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片操作的工具类，负责位图、字节数组与文件之间的转换
 */
public class ImageUtils {
  static {
    // Runs once when the class is loaded, so it happens before any of the methods below.
    CacheCleaner.initCacheDir();
  }

  /**
   * bitmap转化成byte
   * 
   * @param bitmap
   *            : bitmap对象 @param format : 要进行压缩的图片格式
   */
  private static byte[] compressBitmap(Bitmap bitmap,Bitmap.CompressFormat format) {
    byte[] result = null;
    ByteArrayOutputStream baos = null;
    try {
      // Returns null for a null or recycled bitmap; only an exception inside the try gives the
      // empty array.
      if (bitmap != null && !bitmap.isRecycled()) {
        baos = new ByteArrayOutputStream();
        // Size of the raw pixel buffer in KB, compared against the cache limit to pick a quality
        // below 100.
        int len = bitmap.getRowBytes() * bitmap.getHeight() / 1024;

        int quality = 100;
        if (len > CacheConfig.cacheSizeLimit) {
          quality = (int) (100 * (CacheConfig.cacheSizeLimit / len));
        }
        if (bitmap != null) {
          bitmap.compress(format, quality, baos);
        }
        result = baos.toByteArray();
      }
    } catch (Exception e) {
      UmengLog.logException(ImageMessages.ERROR_COMPRESS, e);
      result = ByteDefaults.emptyBytes();
    } finally {
      if (baos != null) {
        try {
          baos.close();
        } catch (IOException e) {
          UmengLog.logException(ImageMessages.ERROR_CLOSE, e);
        }
      }
    }
    return result;
  }


  /**
   * 计算缩放比例
   */
  private static BitmapFactory.Options computeSampleOptions(byte[] data) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // Bounds-only decode fills outWidth and outHeight without allocating pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(data, 0, data.length, options);
    int dx = (int) Math.ceil(options.outWidth / UMImage.REQ_WIDTH);
    int dy = (int) Math.ceil(options.outHeight / UMImage.REQ_HEIGHT);
    // When both ratios exceed 1 the larger wins; otherwise a single ratio is used only if it
    // exceeds 2, dy checked first. For example dx 3, dy 2 gives 3; dx 1, dy 4 gives 4; dx 2, dy 1
    // leaves the default sample size.
    if (dy > 1 && dx > 1) {
      if (dy > dx) {
        options.inSampleSize = dy;
      } else {
        options.inSampleSize = dx;
      }
    } else {
      if (dy > 2) {
        options.inSampleSize = dy;
      } else if (dx > 2) {
        options.inSampleSize = dx;
      }
    }
    // Reset so the same options object can drive the real decode in compressBytesByRecompress.
    options.inJustDecodeBounds = false;
    return options;
  }


  public static byte[] compressImage(UMImage umImage, int maxSize) {
    byte[] byteImages = null;
    if (umImage == null) {
      byteImages = ByteDefaults.emptyBytes();
    } else if (umImage.getImageData() == null || getImageSize(umImage) < maxSize) {
      byteImages = umImage.getImageData();
    } else {
      if(umImage.compressStyle != UMImage.CompressStyle.QUALITY) {
        Bitmap bitmap;
        ByteArrayOutputStream baos;

      
        try {
          byteImages = umImage.getImageData();
          if (byteImages == null) {
            // 原来ｂｙｔｅｓ＝ｎｕｌｌ的时候
            byteImages = new byte[1];
          } else if (byteImages.length <= 0) {
            byteImages = umImage.getImageData();
          } else {
            bitmap = BitmapFactory.decodeByteArray(byteImages, 0, byteImages.length);
            baos = new ByteArrayOutputStream();
            baos.write(byteImages, 0, byteImages.length);

            // The first pass measures the original bytes held in baos; later passes measure the
            // newly compressed output.
            while (baos.toByteArray().length > maxSize) {
              double size = byteImages.length;
              // Scaling both sides by the square root of the size ratio cuts pixel count by that
              // ratio. For example 400000 bytes with maxSize 100000 gives sd 4 and rsd 2, halving
              // width and height.
              double sd = size / maxSize;
              double rsd = Math.sqrt(sd);
              bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() / rsd),
                      (int) (bitmap.getHeight() / rsd), true);
              // Cleared so each pass measures only the latest compression.
              baos.reset();
              if (bitmap != null) {
                bitmap.compress(umImage.compressFormat, 100, baos);
                byteImages = baos.toByteArray();
              }
            }
            if (baos.toByteArray().length > maxSize) {
              byteImages = null;
            }
          }
        } catch (Throwable e) {
          UmengLog.logException(e);
          byteImages = ByteDefaults.emptyBytes();
        }
      } else {
        // QUALITY style keeps the pixel size and lowers compression quality instead.
        byteImages = compressToSize(umImage.getImageData(),maxSize, umImage.compressFormat);
      }
    }
    return byteImages;
  }
  
 

  /**
   * url转换成byte
   * 
   * @param url
   *            url
   */
  public static byte[] loadUrlBytes(String url) {
    byte[] bytes = NetUtils.fetchBytes(url);
    return bytes;
  }

  public static Bitmap decodeBitmap(byte[] data) {
    // Null input gives null instead of a decode attempt.
    return null != data ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
  }

  /**
   * 写入临时文件的方法
   */
  public static File saveToTempFile(byte[] data) {
    File dest = null;
    try {
      // If creating the cache file throws, dest stays null and null is returned.
      dest = FileCache.getInstance().createCacheFile();
      dest = writeBytesToFile(data, dest);
    } catch (IOException e) {
      UmengLog.logException(ImageMessages.ERROR_TEMP_FILE, e);
    }

    return dest;
  }

  /**
   * 按照目标路径，把数据写入文件
   */
  private static File writeBytesToFile(byte[] data, File dest) {
    BufferedOutputStream bos = null;
    try {
      // Write errors are only logged, so the returned file may be empty or partial; closing the
      // buffered stream also closes the file stream.
      FileOutputStream out = new FileOutputStream(dest);
      bos = new BufferedOutputStream(out);
      bos.write(data);
    } catch (Exception e) {
      UmengLog.logException(ImageMessages.ERROR_WRITE, e);
    } finally {
      if (bos != null) {
        try {
          bos.close();
        } catch (IOException e) {
          UmengLog.logException(ImageMessages.ERROR_CLOSE, e);
        }
      }
    }
    return dest;
  }

  public static byte[] bitmapToBytes(Bitmap bitmap, Bitmap.CompressFormat format) {
    return compressBitmap(bitmap, format);
  }


  private static Bitmap drawableToBitmap(Drawable drawable) {
    int width = drawable.getIntrinsicWidth();
    int height = drawable.getIntrinsicHeight();
    Bitmap.Config config;
    // Opaque drawables use RGB_565, which has no alpha and two bytes per pixel; others keep alpha
    // with ARGB_8888.
    config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 :
            Bitmap.Config.RGB_565;
    // Width and height come from the drawable's intrinsic size and must be positive for
    // createBitmap.
    Bitmap bitmap = Bitmap.createBitmap(width, height, config);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }

  public static byte[] resourceToBytes(Context context, int resId, boolean isRaw,
          Bitmap.CompressFormat format) {
    byte[] bytes = null;
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    if (!isRaw) {
      Resources res = context.getResources();
      Drawable drawable;
      // From Lollipop on, the overload with a theme argument is used, here with no theme.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        drawable = res.getDrawable(resId, null);
      } else {
        drawable = res.getDrawable(resId);
      }

      Bitmap bitmap = drawableToBitmap(drawable);
      if (bitmap != null) {
        bitmap.compress(format, 100, baos);
      }
      bytes = baos.toByteArray();
    } else {
      // Starts empty so a caught Error, such as running out of memory while decoding, still
      // returns a non-null array.
      bytes = new byte[0];
      try {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 halves pixel memory compared with ARGB_8888 during decoding.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream is = context.getResources().openRawResource(resId);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        if (bitmap != null) {
          bitmap.compress(format, 100, baos);
        }
        bytes = baos.toByteArray();
      } catch (Error e) {
        UmengLog.logException(ImageMessages.ERROR_RESOURCE, e);
      }
    }

    return bytes;
  }

  /**
   * 压缩文件
   */
  public static byte[] fileToCompressedBytes(File file, Bitmap.CompressFormat format) {
    return compressFile(file, format);
  }

  /**
   * 检查字节数组，判断图片的类型
   */
  public static String detectImageType(byte[] data) {
    return ImageFormat.detectImageFormat(data);
  }


  public static int getImageSize(UMImage umImage) {
    int size;
    // File images are measured by the bytes available from a fresh stream; other types by their
    // data length, 0 when null.
    if (umImage.getType() == UMImage.TYPE_FILE) {
      size = fileSize(umImage.getFile());
    } else {
      size = byteLength(umImage.getImageData());
    }
    return size;
  }

  /**
   * 压缩文件
   */
  private static byte[] compressFile(File file, Bitmap.CompressFormat format) {
    byte[] result = null;
    // Returns null when the file is null, missing, or its bytes fail ByteArrayUtils.isValid.
    if (file != null && file.getAbsoluteFile().exists()) {
      result = FileCache.getInstance().readFileBytes(file);
      if (ByteArrayUtils.isValid(result)) {
        String type = ImageFormat.detectImageFormat(result);
        // Data whose detected type equals the second entry of FORMAT_NAMES is returned as read,
        // without re-decoding.
        if (!ImageFormat.FORMAT_NAMES[1].equals(type)) {
          result = compressBytesByRecompress(result, format);
        }
      } else {
        result = null;
      }
    }
    return result;
  }

  /**
   * 根据byte数组的大小重新加载byte数组
   */
  private static byte[] compressBytesByRecompress(byte[] bytes, Bitmap.CompressFormat format) {
    ByteArrayOutputStream baos = null;
    byte[] result = null;
    try {
      BitmapFactory.Options opt = computeSampleOptions(bytes);
      // Decodes with the sample size chosen from the image bounds, so large images load
      // downscaled.
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opt);
      baos = new ByteArrayOutputStream();
      if (bitmap != null) {
        bitmap.compress(format, 100, baos);
        // Recycle and gc release the decoded pixels right away, since only the compressed bytes
        // are kept.
        bitmap.recycle();
        System.gc();
      }
      // A null decode leaves baos empty, so the result is an empty array; an exception leaves it
      // null.
      result = baos.toByteArray();
    } catch (Exception e) {
      UmengLog.logException(ImageMessages.ERROR_RECOMPRESS, e);
    } finally {
      if (baos != null) {
        try {
          baos.close();
        } catch (IOException e) {
          UmengLog.logException(ImageMessages.ERROR_CLOSE, e);
        }
      }
    }
    return result;
  }

  /**
   * 将压缩到某个数量级的图片的二进制值
   */
  public static byte[] compressToSize(byte[] data, int maxSize,Bitmap.CompressFormat format) {
    // Data shorter than maxSize, or null, is returned untouched.
    if (data != null && data.length >= maxSize) {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
      boolean finished = false;
      int maxQuality = 1;
      // Tries up to ten qualities, 100 times 0.8 to the power n truncated: 80, 64, 51, 40, 32, 26,
      // 20, 16, 13, 10, stopping at the first output under maxSize.
      while (!finished && maxQuality <= 10) {
        int quality = (int) (100 * Math.pow(0.8, maxQuality));
        if (bitmap != null) {
          bitmap.compress(format, quality, bos);
        }
        // A failed attempt is discarded, so after ten failures the stream is empty and the result
        // is an empty array.
        if (bos == null || bos.size() >= maxSize) {
          bos.reset();
          maxQuality++;
        } else {
          finished = true;
        }
      }

      if (bos != null) {
        // A null bitmap writes nothing, so bos is empty, the loop ends on the first pass and this
        // also yields an empty array.
        data = bos.toByteArray();

        if(bitmap != null && !bitmap.isRecycled()){
          bitmap.recycle();
        }
        if (data != null && data.length <= 0) {
          UmengLog.logMessage(ImageMessages.ERROR_EMPTY);
        }
      }


    }
    return data;
  }

  /**
   * 获取二进制数据的大小
   */
  private static int byteLength(byte[] data) {
    return (data != null ? data.length : 0);
  }

  /**
   * 获取图片文件的大小
   */
  private static int fileSize(File file) {
    int size = 0;
    if (file != null) {
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(file);
        // Errors are only logged and leave size at 0.
        size = fis.available();
      } catch (Throwable e) {
        UmengLog.logException(ImageMessages.ERROR_FILE_SIZE, e);
      } finally {
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException e) {
            UmengLog.logException(ImageMessages.ERROR_CLOSE, e);
          }
        }
      }
    }
    return size;
  }


}
