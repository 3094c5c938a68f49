/*
 * Forwards the three SurfaceHolder lifecycle events to native methods on the owning
 * PluginSurfaceView, passing along its native handle. Each callback takes the view's lock and
 * returns at once while nativeInitialized is false, so events that arrive when the native side is
 * not set up are dropped.
 */
package com.MelvaLor.PayPlugin;

import android.view.SurfaceHolder;

final class SurfaceCallback implements SurfaceHolder.Callback {
    final PluginSurfaceView surfaceView;

    SurfaceCallback(PluginSurfaceView view) {
        super();
        this.surfaceView = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Holding the view's lock keeps the initialized check and the native call together, so
        // other code that synchronizes on the same lock cannot change that state between the two.
        synchronized(this.surfaceView.lock) {
            if(!this.surfaceView.nativeInitialized) {
                return;
            }

            this.surfaceView.nativeSurfaceChanged(this.surfaceView.nativeHandle, format, width, height);
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        synchronized(this.surfaceView.lock) {
            if(!this.surfaceView.nativeInitialized) {
                return;
            }

            this.surfaceView.nativeSurfaceCreated(this.surfaceView.nativeHandle);
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        synchronized(this.surfaceView.lock) {
            if(!this.surfaceView.nativeInitialized) {
                return;
            }

            this.surfaceView.nativeSurfaceDestroyed(this.surfaceView.nativeHandle);
        }
    }
}
