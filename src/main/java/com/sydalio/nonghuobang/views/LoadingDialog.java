/*
 * Shows a loading dialog whose image runs the animation_loading frame animation; it starts when
 * onCreate builds the content and stops in onStop.
 */
package com.sydalio.nonghuobang.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.sydalio.nonghuobang.R;

public class LoadingDialog extends Dialog {
    private AnimationDrawable animationDrawable;
    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ImageView image = (ImageView) findViewById(R.id.iv_loading);

        // The background is set before getBackground, whose result is cast to AnimationDrawable;
        // that cast requires animation_loading to load as an AnimationDrawable.
        image.setBackgroundResource(R.drawable.animation_loading);

        //通过ImageView对象拿到背景显示的AnimationDrawable
        animationDrawable = (AnimationDrawable) image.getBackground();
        animationDrawable.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the frames once the dialog is no longer shown.
        animationDrawable.stop();
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
