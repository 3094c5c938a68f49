// Stand-in for the UnionPay plugin's SurfaceView, whose surface events go to native code in
// libucpayplugin.so (not available). Here the native side is never initialized, so SurfaceCallback
// drops every event; the three native calls are plain no-ops. Called members only.
package com.MelvaLor.PayPlugin;

import android.content.Context;
import android.view.SurfaceView;

public class PluginSurfaceView extends SurfaceView {
    final Object lock = new Object();
    boolean nativeInitialized;
    long nativeHandle;

    public PluginSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceCallback(this));
    }

    void nativeSurfaceCreated(long handle) {
    }

    void nativeSurfaceChanged(long handle, int format, int width, int height) {
    }

    void nativeSurfaceDestroyed(long handle) {
    }
}
