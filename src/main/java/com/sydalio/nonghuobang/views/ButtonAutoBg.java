/*
 * Button whose background setters route the drawable, resource or color through an inner
 * LayerDrawable subclass that tints or fades itself according to the view's drawable state.
 */
package com.sydalio.nonghuobang.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Every non-null background passed in is wrapped in a StateLayerDrawable, which dims it on press
 * and fades it when disabled; null clears the background.
 */
public class ButtonAutoBg extends Button {
    public ButtonAutoBg(Context context) {
        super(context);
        initBackground();
    }

    public ButtonAutoBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    public ButtonAutoBg(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        initBackground();
    }

    private void initBackground(){
    }
    
    /**
     * Passes through unchanged; View.setBackground delegates to setBackgroundDrawable, so the
     * override below still wraps the drawable.
     */
    @TargetApi(16)
    @Override
	public void setBackground(Drawable background) {
		super.setBackground(background);
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
	    if (background == null) {
	        super.setBackgroundDrawable(null);
	        return;
	    }
	    StateLayerDrawable sld = new StateLayerDrawable(background);
	    super.setBackgroundDrawable(sld);
	}

	@Override
	public void setBackgroundResource(int resid) {
		// Resource backgrounds are wrapped the same way as drawables passed directly.
		Drawable background = getContext().getResources().getDrawable(resid);
	    StateLayerDrawable sld = new StateLayerDrawable(background);
	    super.setBackgroundDrawable(sld);
	}

	@Override
	public void setBackgroundColor(int color) {
		// The argument is an ARGB color value, as in View.setBackgroundColor.
		ColorDrawable colorDrawable = new ColorDrawable(color);
		StateLayerDrawable sld = new StateLayerDrawable(colorDrawable);
	    super.setBackgroundDrawable(sld);
	}
    
    /**
     * Single-layer wrapper whose look is driven by the enabled and pressed states delivered to it.
     */
    protected class StateLayerDrawable extends LayerDrawable {

        /**
         * Multiplies each colour channel by 0xCC/0xFF, about 0.8, and adds 1 to blue, so white
         * becomes (204, 204, 205) while pressed.
         */
        protected ColorFilter pressedFilter = new LightingColorFilter(0xFFCCCCCC, 1);
        /**
         * Alpha out of 255 used when disabled, roughly 39 percent opacity.
         */
        protected int disabledAlpha = 100;

        public StateLayerDrawable(Drawable drawable) {
            super(new Drawable[] {drawable});
        }


        @Override
        protected boolean onStateChange(int[] states) {
            // Both flags start false, so a state set lacking state_enabled counts as disabled.
            boolean enabled = false;
            boolean pressed = false;

            for (int state : states)
            {
                if (state == android.R.attr.state_enabled)
                    enabled = true;
                else if (state == android.R.attr.state_pressed)
                    pressed = true;
            }

            // mutate keeps the filter and alpha from leaking into other drawables that share this
            // one's constant state.
            mutate();
            // Pressed only adds the filter; the alpha keeps whatever the previous state set,
            // normally 255.
            if (enabled && pressed){
            	setColorFilter(pressedFilter);
            }
            else if (!enabled) {
                setColorFilter(null);
                setAlpha(disabledAlpha);
            }
            else {
                setColorFilter(null);
                setAlpha(255);
            }

            // invalidateSelf asks the host view to redraw with the new filter or alpha.
            invalidateSelf();

            return super.onStateChange(states);
        }

        @Override
        public boolean isStateful() {
            // Reporting stateful makes the view pass state changes here even when the wrapped
            // drawable has no states.
            return true;
        }
    }
}
