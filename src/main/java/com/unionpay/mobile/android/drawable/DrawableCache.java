/*
 * Builds drawables from numeric resource ids and keeps, per id, a weak reference to each result's
 * ConstantState, so later requests for that id share it through newDrawable. The thousands part of
 * an id picks how it is built: 2000s become state lists whose parts are loaded recursively, 3000s
 * become gradients and 4000s become shapes from the parallel arrays in DrawableTable, and any
 * other id becomes an image decoded from the bundled data.bin. One shared instance keeps the
 * Context of its first getInstance call until release clears the cache and drops the instance.
 */
package com.unionpay.mobile.android.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;
import android.graphics.drawable.NinePatchDrawable;

import com.unionpay.mobile.android.utils.LogUtil;
import com.unionpay.mobile.android.utils.ShapeFactory;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class DrawableCache {
    private static DrawableCache instance = null;
    /**
     * An entry whose referent has been collected is removed on the next lookup, and the drawable
     * is rebuilt.
     */
    private HashMap<Integer, WeakReference<ConstantState>> cache = null;
    private Context context = null;

    private DrawableCache(Context context) {
        this.cache = new HashMap<>();
        this.context = context;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static DrawableCache getInstance(Context context) {
        if (instance == null) {
            instance = new DrawableCache(context);
        }
        return instance;
    }

    public final Drawable getDrawable(int resId) {
        return loadDrawable(resId, -1, -1);
    }

    /**
     * A width or height of -1 means unspecified; the sizes only affect images read from data.bin
     * and are passed down to state list parts. A negative id returns null, which is how -1 slots
     * in DrawableTable rows come through as absent states.
     */
    public final Drawable loadDrawable(int resId, int width, int height) {
        Drawable ret = null;
        if (resId >= 0) {
            Drawable drawable;
            WeakReference<ConstantState> w = this.cache.get(Integer.valueOf(resId));
            if (w != null) {
                ConstantState state = w.get();
                if (state != null) {
                    return state.newDrawable();
                }
                this.cache.remove(Integer.valueOf(resId));
            }
            // Splits the id into a base and an index: 3002 gives resType 3000 and id 2, which
            // selects row 2 of the gradient arrays.
            int resType = (resId / 1000) * 1000;
            int id = resId - resType;
            switch (resType) {
                case 2000:
                    // Only the first four entries of the row are passed on.
                    int[] cmdArray = DrawableTable.drawableIds[id]; 
                    drawable = ShapeFactory.createStateListDrawable(
                            loadDrawable(cmdArray[0], width, height), loadDrawable(cmdArray[1], width, height),
                            loadDrawable(cmdArray[2], width, height), loadDrawable(cmdArray[3], width, height));
                    break;
                case 3000:
                    drawable = ShapeFactory.createGradientDrawable(DrawableTable.flags[id],
                            DrawableTable.colors[id],
                            DrawableTable.gradientStops[id], DrawableTable.insets[id][0], DrawableTable.insets[id][1],
                            DrawableTable.insets[id][2], DrawableTable.insets[id][3]);
                    break;
                case 4000:
                    drawable = ShapeFactory.createShapeDrawable(DrawableTable.fillColors[id],
                            DrawableTable.radii[id],
                            DrawableTable.strokeWidths[id]);
                    break;
                default:
                    drawable = null;
                    break;
            }
            // Ids with any other base, such as the 1000s, fall through to reading an image from
            // the asset file.
            if (drawable == null) {
                // data.bin starts with an 8-byte entry (offset, length) per image, followed by the image data
                InputStream is = ResourceAnchor.class.getClassLoader().getResourceAsStream("assets/data.bin");
                DataInputStream dis = new DataInputStream(is);
                try {
                    // Example: id 1018 gives index 18, so 144 bytes of the table are skipped
                    // before that image's two ints are read.
                    int index = resId - 1000;
                    int toSkip = index * 8;
                    // skip may consume fewer bytes than asked, so the loop repeats with the
                    // remainder until the whole count is gone.
                    while (true) {
                        long skipped = dis.skip((long) toSkip);
                        if (skipped >= ((long) toSkip)) {
                            break;
                        }
                        toSkip = (int) (((long) toSkip) - skipped);
                    }
                    int readLimit = dis.readInt();
                    long bitmapLimit = dis.readInt();
                    // The stream now sits just past this entry, so subtracting index * 8 + 8 from
                    // the absolute offset gives the distance to the image data; for index 18 that
                    // is the offset minus 152.
                    toSkip = readLimit - (index * 8 + 8);
                    while (true) {
                        long skipped = dis.skip((long) toSkip);
                        if (skipped >= ((long) toSkip)) {
                            break;
                        }
                        toSkip = (int) (((long) toSkip) - skipped);
                    }
                    dis.mark((int) bitmapLimit);
                    Bitmap bitmap = BitmapFactory.decodeStream(dis);
                    Rect rect = new Rect();
                    // Images with a nine-patch chunk are never scaled, and they get an empty
                    // padding rect.
                    if (bitmap.getNinePatchChunk() == null) {
                        Bitmap scaledBitmap;
                        // With both sizes given the bitmap is scaled to exactly width by height,
                        // and the decoded bitmap is recycled unless createScaledBitmap returned
                        // the same object.
                        if (-1 != height && -1 != width) {
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            if (scaledBitmap != bitmap) {
                                bitmap.recycle();
                            }
                            drawable = new BitmapDrawable(this.context.getResources(), scaledBitmap);
                        } else if (-1 != height && -1 == width) {
                            // With only height given, width follows the aspect ratio: a 200 by 100
                            // bitmap asked for height 50 becomes 100 wide.
                            width = (int) ((((float) bitmap.getWidth()) / ((float) bitmap.getHeight())) * ((float) height));
                            LogUtil.log("img", "w=" + width + "," + "h=" + height);
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            if (scaledBitmap != bitmap) {
                                bitmap.recycle();
                            }
                            drawable = new BitmapDrawable(this.context.getResources(), scaledBitmap);
                        } else if (-1 == width || -1 != height) {
                            drawable = new BitmapDrawable(this.context.getResources(), bitmap);
                        } else {
                            // With only width given, height follows the aspect ratio: a 200 by 100
                            // bitmap asked for width 50 becomes 25 high.
                            height = (int) ((((float) bitmap.getHeight()) / ((float) bitmap.getWidth())) * ((float) width));
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            if (scaledBitmap != bitmap) {
                                bitmap.recycle();
                            }
                            drawable = new BitmapDrawable(this.context.getResources(), scaledBitmap);
                        }
                    } else {
                        drawable = new NinePatchDrawable(this.context.getResources(), bitmap,
                                bitmap.getNinePatchChunk(), rect, null);
                    }
                    dis.close();
                    is.close();
                } catch (IOException e) {
                	e.printStackTrace();
                    // On a read failure null is returned and nothing is cached, so the next call
                    // tries again.
                    drawable = null;
                }
            }
            ret = drawable;
            // The state is cached under the id alone, so a later call with other sizes gets the
            // drawable at the size first built.
            if (drawable != null) {
                this.cache.put(Integer.valueOf(resId), new WeakReference(drawable.getConstantState()));
            }
        }
        return ret;
    }

    /**
     * Recycles the bitmap behind each still-live cached bitmap state, then empties the map and
     * drops the singleton, so the next getInstance starts fresh with its own context.
     */
    public final void release() {
        for (WeakReference<ConstantState> w : this.cache.values()) {
            ConstantState state = w.get();
            if (state != null) {
                Drawable draw = state.newDrawable();
                if (draw instanceof BitmapDrawable) {
                    ((BitmapDrawable) draw).getBitmap().recycle();
                }
            }
        }
        this.cache.clear();
        instance = null;
    }
}
