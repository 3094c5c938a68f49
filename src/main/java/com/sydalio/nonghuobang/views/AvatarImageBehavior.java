package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sydalio.nonghuobang.R;

/**
 * Moves and shrinks the avatar as the Toolbar it depends on moves.
 */
public class AvatarImageBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private static final int DEFAULT_SIZE = 80;
    private static final float SCALE_FACTOR = 0.3f;

    private final Context context;
    private int dependencyHalfHeight;
    private int startHeight;
    private int finalHeight;
    private int startX;
    private int startY;
    private float toolbarCenterY;
    private int finalX;
    private float imageWidth;

    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        super();
        this.context = context;
        init();
    }

    private void init() {
        loadDimensions();
    }

    private void loadDimensions() {
        imageWidth = context.getResources().getDimension(R.dimen.image_width);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        // Only a Toolbar dependency drives this behavior.
        return dependency instanceof Toolbar;
    }

    @Override
    @RequiresApi(api = 11)
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child,
                                          View dependency) {
        // Start and end geometry is captured lazily on the first change, once the views have been
        // measured.
        updateInitialValues(child, dependency);
        //Represent a value between 0 and 1
        // of how much the image must be scaled
        int range = (int) (toolbarCenterY - getStatusBarHeight());

        float mCurrentY = dependency.getY();
        float currentProgress = (mCurrentY / range);

        // Calculate the Y position with the current progress
        float currentYPosition = startY - (startY - dependencyHalfHeight) * (1f - currentProgress);
        float currentHeight = (startHeight - (startHeight - finalHeight) * (1f - currentProgress));
        // Calculate the X position with the current progress
        float currentXPosition = startX - (startX - finalX) * (1f - currentProgress);

        // Shift by half the child's size so the position refers to its center
        currentYPosition -= child.getHeight() / 2;
        currentXPosition -= child.getWidth() / 2;

        // Update the Y position to be currentYPosition
        child.setY(currentYPosition);
        // Update the X position to be currentXPosition
        child.setX(currentXPosition);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
        // Width and height both take currentHeight, so the image stays square while it shrinks.
        layoutParams.width = (int) currentHeight;
        layoutParams.height = (int) currentHeight;
        child.setLayoutParams(layoutParams);

        return true;
    }

    @RequiresApi(api = 11)
    private void updateInitialValues(ImageView child, View dependency) {
        // Get the start Y position
        if (startY == 0) {
            startY = (int) (child.getY() + child.getHeight() / 2);
        }

        // Half the height of the dependency
        if (dependencyHalfHeight == 0) {
            dependencyHalfHeight = dependency.getHeight() / 2;
        }

        // Initialize the size of the image
        if (startHeight == 0) {
            startHeight = child.getHeight();
        }

        // Initialize the final size of the image from resources
        if (finalHeight == 0) {
            finalHeight = context.getResources().getDimensionPixelOffset(R.dimen.image_final_width);
        }

        // Get the start X Position
        if (startX == 0) {
            startX = (int) (child.getX() + child.getWidth() / 2);
        }

        // Calculate the final X position from the toolbar content inset
        if (finalX == 0) {
            // The final X is the centre of an image of finalHeight placed at the toolbar content
            // inset.
            finalX = context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material)
            +  finalHeight / 2;
        }

        // Initialize the center Y position of the toolbar
        if (toolbarCenterY == 0f) {
            toolbarCenterY = dependency.getY() + dependency.getHeight() / 2;
        }
    }
    
    public int getStatusBarHeight() {  
        int result = 0;  
        // getIdentifier returns 0 when the resource is missing, so the height then falls back to
        // 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");  
        if (resourceId > 0) {  
            result = context.getResources().getDimensionPixelSize(resourceId);  
        }  
        return result;  
    }  
}
