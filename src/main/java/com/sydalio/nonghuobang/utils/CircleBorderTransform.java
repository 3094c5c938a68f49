/*
 * Wraps a Glide bitmap transformation that crops the centre square of the source and paints it as
 * a circle, with an optional ring drawn over its edge. The three-argument constructor converts the
 * border width from dp to pixels with the system display density and prepares a stroke paint; the
 * one-argument constructor leaves both unset, so no ring is drawn. Glide calls transform, which
 * hands off to cropCircle.
 */
package com.sydalio.nonghuobang.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleBorderTransform extends BitmapTransformation {
    private Paint borderPaint;
    private float borderWidth;
    public CircleBorderTransform(Context context) {
        super(context);
    }
    public CircleBorderTransform(Context context,int borderWidth, int borderColor) {
        super(context);
        // The width given in dp becomes pixels, e.g. 2 dp at density 2.0 gives 4 px.
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }
    @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
        int outHeight) {
            return cropCircle(pool, toTransform);
        }
    private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Example: a 200x100 source with a 4 px border gives size (int)(100 - 2) = 98, so x = 51
        // and y = 1 centre the crop.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source,x,y,size,size);//生成一个尺寸与显示的圆形头像一致的方形bitmap
        // The output bitmap is reused from Glide's pool when one of this size exists; otherwise a
        // new one is created.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }//获取一个空闲的ARGB8888格式的同样size的bitmap，没有就创建一个
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP shaders sample the squared crop at canvas coordinates, so the filled circle shows
        // the crop's centred content.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);//获取圆形
        if(borderPaint!=null)
            canvas.drawCircle(r,r,r-borderWidth/2,borderPaint);//画圆形边框

        return result;
    }
    @Override
        public String getId() {
            // The id is the class name alone, whatever border settings the instance holds.
            return getClass().getName();
        }
}
