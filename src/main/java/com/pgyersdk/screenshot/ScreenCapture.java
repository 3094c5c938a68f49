package com.pgyersdk.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;


import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Class with methods to capture screenshots.
 */
class ScreenCapture {

    /**
     * Captures a screenshot of the provided activity including all views 
     * that are added using the WindowManager service. 
     * 
     * @param activity The activity to capture
     * @return The screenshot as Bitmap
     */
    public static Bitmap capture(Activity activity, View[] views) {
        if (activity == null) {
            throw new IllegalArgumentException("Parameter activity cannot be null");
        }
        
        // Collects all currently attached windows and gets the topmost view.
        List<WindowInfo> windows = WindowCollector.getWindows(activity);
        View decorView = activity.getWindow().getDecorView();

        // We need a bitmap to capture the screen. Create it in the exact
        // same size of the decor view to make sure the captured bitmap covers
        // the entire decor view.
        Bitmap bitmap = null;
        try {
            // createBitmap throws IllegalArgumentException for a zero width or height, e.g. before
            // the decor view is laid out; null is then returned.
            bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(),
                    Bitmap.Config.ARGB_8888);
        } catch (IllegalArgumentException e) {
            return bitmap;
        }
        // Windows are drawn in list order, so later windows paint over earlier ones.
        drawViews(windows, bitmap, views);
        return bitmap;
    }
    
    /*
     * Iterates over all views in the provided view groups and instructs them
     * to draw their content into the provided bitmap.
     */
    private static void drawViews(List<WindowInfo> windows, Bitmap bitmap, View[] views) {
        for (WindowInfo window : windows) {
            drawWindow(window, bitmap, views);
        }
    }
    
    /*
     * Captures a single WindowInfo.  
     */
    private static void drawWindow(WindowInfo window, Bitmap bitmap, View[] decorViews) {
        // Check if WindowInfo is dimmed and draw background if so.
        int wFlags = window.getLayoutParams().flags;
        if ((wFlags &  LayoutParams.FLAG_DIM_BEHIND) == LayoutParams.FLAG_DIM_BEHIND) {
            // dimAmount 0.6 gives alpha 153. The dim is painted before this window's content, so
            // it covers only the windows below.
            int alpha = (int)(255 * window.getLayoutParams().dimAmount); 
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(alpha, 0, 0, 0);
        }
        Canvas canvas = new Canvas(bitmap);
        // Make sure that the canvas is translated to the WindowInfo's offset,
        // otherwise child views are not drawn on their parent's position.
        canvas.translate(window.getOffsetX(), window.getOffsetY());

        int[] decorViewsVisibility = null;
        
        // Visibilities are stored at the same index as their view; null entries are skipped.
        if (decorViews != null) {
        	decorViewsVisibility = new int[decorViews.length];
        }
        
        // Remember the visibility of each given view and hide it.
        if (decorViews != null) {
            for (int i = 0; i < decorViews.length; i++) {
                if (decorViews[i] != null) {
                    decorViewsVisibility[i] = decorViews[i].getVisibility();
                    // Hidden before the draw so these views are left out of the capture.
                    decorViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }

        // Draw the window content in the bitmap.
        window.getRootView().draw(canvas);
        // Second pass repaints TextureView and GLSurfaceView content, which the plain draw above
        // does not put into a software canvas.
        collectViews(window.getRootView(), canvas);

        // Give the hidden views their visibility back.
        if (decorViews != null) {
            for (int i = 0; i < decorViews.length; i++) {
                if (decorViews[i] != null) {
                    decorViews[i].setVisibility(decorViewsVisibility[i]);
                }
            }
        }
    }
    
    /*
     * Recursively iterates over all views and draw every view that contains
     * additional content.
     */
    private static ArrayList<View> collectViews(View parent, Canvas canvas) {
    	ArrayList<View> views;
    	if (!(parent instanceof ViewGroup)) {
    		views = new ArrayList<View>();
    		views.add(parent);
		} else {
			views = new ArrayList<View>();
			
			ViewGroup group = (ViewGroup) parent;
			
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				ArrayList<View> tmp = new ArrayList<View>();
				tmp.add(parent);
				
				tmp.addAll(collectViews(child, canvas));
					
				// Redraw texture to get latest rendering
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && child instanceof TextureView) {
					drawTextureView((TextureView) child, canvas);
				}
				
				if (child instanceof GLSurfaceView) {
					drawGLSurfaceView((GLSurfaceView) child, canvas);
				}
				
				views.addAll(tmp);
			}
		}
    	return views;
	}
    
    private static void drawTextureView(TextureView texture, Canvas canvas) {
		int location[] = new int[2];
		texture.getLocationOnScreen(location);
		
		Bitmap result = texture.getBitmap();
		
		if (result != null) {
		    Paint paint = new Paint();
		    // With an opaque source, DST_ATOP keeps pixels already drawn and fills in texture
		    // pixels only where the canvas is transparent.
		    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
			canvas.drawBitmap(result, location[0], location[1], paint);
			
			// getBitmap returns a new bitmap used only here, so it is freed at once.
			result.recycle();
		}
	}
    
	private static void drawGLSurfaceView(GLSurfaceView glView, Canvas canvas) {
		// A view without a window token is not attached and is skipped before any GL work is
		// queued.
		if (glView.getWindowToken() == null) {
			return;
		}
		
		int location[] = new int[2];
		glView.getLocationOnScreen(location);
		
		int w = glView.getWidth();
		int h = glView.getHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		// One int per pixel, e.g. a 1080x600 view needs 648000 ints.
		int bitmapBuffer[] = new int[w * h + 0];
		IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);
		
		CountDownLatch latch = new CountDownLatch(1);
		GLPixelReader rendererRunnable = new GLPixelReader(w, h, intBuffer, latch);
		
        // Pixels are read on the GL thread; this thread blocks until the latch reaches zero.
        glView.queueEvent(rendererRunnable);
        
        try {
			latch.await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
        // Swap red and blue channels and flip the rows vertically.
        int bitmapSource[] = new int[w * h];
        int offset1 = 0;
        // GL rows start at the bottom, so source row 0 is written to the last row; with h=3 and
        // w=4 it starts at offset 8.
        int offset2 = (h - 1) * w;
        for (int i = 0; i < h; i++) {
        	for (int j = 0; j < w; j++) {
        		int texturePixel = bitmapBuffer[offset1 + j];
        		int blue = (texturePixel >> 16) & 0xff;
        		int red = (texturePixel << 16) & 0x00ff0000;
        		// Swaps the lowest and third bytes: 0xFF112233 becomes 0xFF332211.
        		int pixel = (texturePixel & 0xff00ff00) | red | blue;
        		bitmapSource[offset2 + j] = pixel; // Draw from bottom 
        	}
        	offset1 += w;
        	offset2 -= w;
        }
        
        Bitmap result = Bitmap.createBitmap(bitmapSource, w, h, Bitmap.Config.ARGB_8888);
        
	    Paint paint = new Paint();
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
		canvas.drawBitmap(result, location[0], location[1], paint);
		result.recycle();
	}

}
