/*
 * Holds the lookup arrays that DrawableCache reads by index, where the index is a resource id
 * minus its thousands base. drawableIds serves the 2000s; gradientStops, insets, colors and flags
 * serve the 3000s; fillColors, radii and strokeWidths serve the 4000s. Arrays in one group must
 * keep the same length and order, so a single index lines up across them.
 */
package com.unionpay.mobile.android.drawable;

import com.unionpay.mobile.android.display.DisplayDimens;

public final class DrawableTable {
    /**
     * Each row lists the resource ids of up to four state list parts, with -1 for an absent part;
     * rows may point at images in the 1000s or shapes in the 4000s, and a fifth entry is never
     * read.
     */
    public static final int[][] drawableIds = new int[][]{new int[]{1018, 1019, -1, -1},
            new int[]{4000, 4001, -1, -1}, new int[]{4002, 4003, -1, -1},
            new int[]{1036, 1037, -1, -1}, new int[]{1007, -1, -1, 1008},
            new int[]{4005, 4006, -1, -1},
            new int[]{4007, 4008, -1, -1},
            new int[]{1006, 1005, 1004, -1, -1},
            new int[]{1006, 1005, 1004, -1, -1},
            new int[]{1024, 1024, -1, -1},
            new int[]{1025, 1025, -1, -1},
            new int[]{4012, 4013, -1, -1},
            new int[]{4014, 4015, -1, -1},
            new int[]{1013, 1013, -1, -1},
            new int[]{1013, 1014, 1014, -1}};
    /**
     * Row i pairs with colors row i, and the two rows match in length, as row 8 does with four
     * stops and four colors.
     */
    public static final float[][] gradientStops = new float[][]{new float[]{0.0f, 0.95f, 1.0f},
            new float[]{0.0f, 0.95f, 1.0f}, new float[]{0.0f, 0.5f, 1.0f},
            new float[]{0.0f, 0.5f, 1.0f}, new float[]{0.0f, 0.5f, 1.0f},
            new float[]{0.0f, 0.5f, 1.0f}, new float[]{0.0f, 0.5f, 1.0f},
            new float[]{0.0f, 0.5f, 1.0f}, new float[]{0.0f, 0.25f, 0.5f, 1.0f},
            new float[]{0.0f, 0.5f, 1.0f}};
    /**
     * Only the fourth value varies; it is read from DisplayDimens when this class is first
     * initialized, so later changes to those fields do not reach these rows.
     */
    public static final float[][] insets = new float[][]{new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightRow},
            new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightRow}, new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightRow},
            new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightRow}, new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightHeader},
            new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightHeader}, new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightHeader},
            new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightHeader}, new float[]{0.0f, 0.0f, 0.0f, (float) DisplayDimens.screenHeight},
            new float[]{0.0f, 0.0f, 0.0f, DisplayDimens.heightButton}};
    public static final int[][] colors = new int[][]{new int[]{-10303937, -13655552, -9584818}, new int[]{-11881683, -14513662, -14513662},
            new int[]{-12805904, -14186789, -15568442}, new int[]{-13991189, -15045681, -16033611},
            new int[]{-11818241, -13067277, -14053914}, new int[]{-14582560, -13726992, -12804866},
            new int[]{-854539, -1643540, -2367263}, new int[]{-2892837, -1972505, -855309},
            new int[]{-10705958, -10705958, -10705958, -10705958}, new int[]{-16746013, -16751172, -16758134}};
    public static final int[] flags = new int[]{-1, -1,
            -1, -1,
            0, 0,
            0, 0,
            0, 0
    };
    /**
     * fillColors, radii and strokeWidths each hold sixteen entries, one for each id from 4000 to
     * 4015.
     */
    public static final int[] fillColors = new int[]{-16749391, -16761484, -16749391, -16766120, -1, -16749391, -16761484,
            -194295, -6873052, -15568442, -16033611, -6965796, -657931,
            -3355444, -1, -3355444};
    public static final int[] radii = new int[]{8, 8,
    		4, 4,
    		-1, 12,
    		12, -1,
    		-1, -1,
    		-1, -1,
    		0, 0,
    		0, 0};
    public static final float[] strokeWidths = new float[]{3.0f, 3.0f, 3.0f, 3.0f,
            5.0f, 3.0f, 3.0f, 18.0f,
            18.0f, 5.0f, 5.0f, 5.0f,
            0.0f, 0.0f, 0.0f, 0.0f};
}
