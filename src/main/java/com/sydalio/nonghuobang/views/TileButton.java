/*
 * Button that tilts toward the touch point and sinks slightly while pressed, then springs back on
 * release. A touch starts two Scrollers: one animates the tilt angles around X and Y, and the
 * other animates a depth value along an overshoot curve. Each frame, computeScroll reads both into
 * rotation and scrollX and applies them. On API 11 and up they become view rotation and scale;
 * below that they become a Camera matrix that draw concatenates. The limits maxDepth and
 * maxRotateDegree come from XML attributes and are kept through state save and restore.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.Scroller;

import com.sydalio.nonghuobang.R;

public class TileButton extends Button {

    private static final int DEFAULT_ROTATE_DEGREE = 15;
    private static final int DEFAULT_MAX_DEPTH = 20;
    private Camera camera;
    private Matrix matrix;
    private Scroller rotationScroller;
    private Scroller depthScroller;
    /**
     * Current tilt: index 0 is degrees around X and index 1 degrees around Y, both written by
     * rotationScroller in computeScroll.
     */
    private int[] rotation;

    private int maxDepth;
    private int maxRotateDegree;
    /**
     * Current depth, driven by depthScroller's x coordinate. It is 0 at rest and near maxDepth
     * while pressed.
     */
    private int scrollX;
    private int centerX;
    private int centerY;

    /**
     * Mirrors the state set through setEnabled. When false, touches skip the tilt animation but
     * still reach Button.
     */
    private boolean enabled = true;

    public TileButton(final Context context) {
        this(context, null);
    }

    public TileButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public TileButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        //从XML 中获取 maxDepth 和 maxRotateDegree
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TileButton, defStyle, 0);
        maxDepth = array.getInt(0, DEFAULT_MAX_DEPTH);
        // The angle is made positive so the clamps in computeRotation span -max to +max.
        maxRotateDegree = Math.abs(array.getInt(1, DEFAULT_ROTATE_DEGREE));
        array.recycle();

        camera = new Camera();
        matrix = new Matrix();
        rotationScroller = new Scroller(context);
        // The overshoot curve makes depth pass its target and settle back, which gives the press a
        // springy feel.
        depthScroller = new Scroller(context, new OvershootInterpolator());
        rotation = new int[2];
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (enabled) {
            final int cX = centerX;
            final int cY = centerY;
            final float touchX = event.getX();
            final float touchY = event.getY();
            // Aliases the field array, so the values computeScroll writes are the ones read here.
            final int[] rotation = this.rotation;

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    final int[] rotate = new int[2];
                    computeRotation(rotate, touchX, touchY, cX, cY);

                    // Animates depth from its current value up to maxDepth, so a press during a
                    // release continues from where the release had reached.
                    depthScroller.startScroll(scrollX, 0, maxDepth - scrollX, 0);
                    // Tilt animates toward rotate, the tilt computed for the touch point.
                    rotationScroller.startScroll(rotation[0], rotation[1], rotate[0] - rotation[0], rotate[1] - rotation[1]);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Reapplies the current tilt and depth. The target is fixed at the down point,
                    // so dragging does not re-aim the tilt.
                    applyTransform(rotation[0], rotation[1], scrollX);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Release or cancel animates depth and both angles back to 0 from their
                    // current values.
                    depthScroller.startScroll(scrollX, 0, 0 - scrollX, 0);
                    rotationScroller.startScroll(rotation[0], rotation[1], 0 - rotation[0], 0 - rotation[1]);
                    break;
            }
            // Schedules a redraw, during which computeScroll runs and advances the animations.
            invalidate();
            requestLayout();
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        final int[] rotation = this.rotation;

        // Each frame pulls the next depth and tilt. The invalidate calls keep frames coming until
        // both scrollers report finished.
        if (depthScroller.computeScrollOffset()) {
            scrollX = depthScroller.getCurrX();
            applyTransform(rotation[0], rotation[1], scrollX);
            invalidate();
            requestLayout();
        }

        if (rotationScroller.computeScrollOffset()) {

            rotation[0] = rotationScroller.getCurrX();
            rotation[1] = rotationScroller.getCurrY();

            applyTransform(rotation[0], rotation[1], scrollX);

            invalidate();
            requestLayout();
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        super.setEnabled(enabled);
    }

    /**
     * Maps the touch offset from the centre to angles clamped to ±maxRotateDegree. Vertical offset
     * sets the X tilt with its sign flipped; horizontal offset sets the Y tilt. E.g. on a 200x100
     * button with max 15, centerX is 100 and centerY 50, and a touch at (200, 0) gives result[0] =
     * -(0-50)*15/50 = 15 and result[1] = (200-100)*15/100 = 15.
     */
    protected void computeRotation(final int[] result, final float x, final float y, final int centerX, final int centerY) {
        final int rotateDegree = maxRotateDegree;
        result[0] = (int) Math.min(Math.max((-(y - centerY)) * rotateDegree / centerY, -rotateDegree), rotateDegree);
        result[1] = (int) Math.min(Math.max((x - centerX) * rotateDegree / centerX, -rotateDegree), rotateDegree);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The cached centre is the reference point for computeRotation and the pivot for the
        // fallback matrix.
        centerX = w / 2;
        centerY = h / 2;
    }

    private void applyTransform(final float rotationX, final float rotationY, final float scrollX) {
        // On API 11 and up the view properties do the work and matrix stays identity, so the
        // concat in draw changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setRotationX(rotationX);
            setRotationY(rotationY);
            final float scale = this.computeScale(scrollX);
            setScaleX(scale);
            setScaleY(scale);
        } else {
            final Camera camera = this.camera;
            final Matrix matrix = this.matrix;
            camera.save();
            // Positive z moves the view away from the camera, so it looks smaller as depth grows.
            camera.translate(0, 0, scrollX);
            camera.rotateY(rotationY);
            camera.rotateX(rotationX);
            camera.getMatrix(matrix);
            camera.restore();
            // Translating by the centre before and after makes the rotation pivot on the view's
            // centre instead of its top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);

        }
    }

    private float computeScale(final float scrollX) {
        // Maps depth to scale over a fixed 1000-unit span: depth 20 gives (1000-20)/1000 = 0.98.
        // Zero or negative depth, such as the overshoot below 0 on release, keeps scale 1.
        return scrollX <= 0 ? 1 : (1000 - scrollX) / 1000f;
    }

    @Override
    public void draw(final Canvas canvas) {
        canvas.save();
        // Applies the fallback matrix when drawing; save and restore keep it from affecting
        // anything drawn after this view.
        canvas.concat(matrix);
        super.draw(canvas);
        canvas.restore();
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    /**
     * Read at the next press; a press already in progress keeps its target.
     */
    public void setMaxDepth(final int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public int getMaxRotateDegree() {
        return maxRotateDegree;
    }

    /**
     * Stored as given and read at the next press.
     */
    public void setMaxRotateDegree(final int maxRotateDegree) {
        this.maxRotateDegree = maxRotateDegree;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState saveState = new SavedState(superState);
        saveState.maxDepth = maxDepth;
        saveState.maxRotateDegree = maxRotateDegree;
        return saveState;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        maxDepth = savedState.maxDepth;
        maxRotateDegree = savedState.maxRotateDegree;
    }

    static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
        public int maxDepth;
        public int maxRotateDegree;

        SavedState(final Parcelable superState) {
            super(superState);
        }

        private SavedState(final Parcel in) {
            super(in);
            maxDepth = in.readInt();
            maxRotateDegree = in.readInt();
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // Fields are written after the parent state, in the same order the Parcel constructor
            // reads them. Changing one order without the other corrupts the restore.
            super.writeToParcel(out, flags);
            out.writeInt(maxDepth);
            out.writeInt(maxRotateDegree);
        }

    }

}
