/*
 * Captures one screenshot of the given activity, with the given views hidden while it draws, and
 * passes the bitmap to the handler as a message with what 0. On failure, nothing is sent: the
 * failure is only logged or printed.
 */
package com.pgyersdk.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.pgyersdk.capture.exception.ScreenshotException;
import com.pgyersdk.util.Logger;

final class ScreenshotTask implements Runnable {
    final View[] views;
    final Handler handler;
    final Activity activity;
    
    // Captures a screenshot and sends it to the handler
    ScreenshotTask(Activity activity, View[] views, Handler handler) {
        this.activity = activity;
        this.views = views;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            Bitmap capture = ScreenCapture.capture(activity, views);
            // ScreenCapture.capture returns null when the decor view size cannot back a bitmap,
            // such as zero width before layout.
            if (null == capture) {
                throw new ScreenshotException();
            }
            Message message = new Message();
            message.obj = capture;
            message.what = 0;
            handler.sendMessage(message);
        } catch (ScreenshotException e) {
            Logger.log("PgyerSDK", "Get screen shot failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
