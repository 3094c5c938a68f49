/*
 * Holds app-wide layout sizes as mutable static ints that start as raw defaults and are
 * overwritten in place by initDimens. initDimens first has TextSizes scale its own values. Then,
 * guarded by a private flag, it scales each listed size once through DensityUtil and records the
 * rounded density and the screen size. Callers must run initDimens with a Context before reading
 * these fields, or they get the unscaled defaults and a zero screen size; a later call rescales
 * nothing.
 */
package com.unionpay.mobile.android.display;

import android.content.Context;

import com.unionpay.mobile.android.utils.DensityUtil;

public final class DisplayDimens {

	public static int heightBase = 48;
	public static int heightLarge = 95;

	public static int heightButton = 52;

	public static int heightBar = 320;

	public static int heightRow = 54;

	public static int heightRowLarge = 25;

	public static int heightItem = 45;

	public static int heightMax = 5;

	public static int heightField = 35;

	public static int heightInput = 40;

	public static int heightHeader = 54;

	public static int heightHeaderLarge = 25;

	public static int heightBanner = 46;

	/**
	 * Copies heightRow's unscaled default when the class loads and is scaled on its own in
	 * initDimens, so a later write to heightRow does not reach it.
	 */
	public static int heightCard = heightRow;

	public static int heightList = 40;

	public static int heightLabel = 6;

	public static int heightSection = 32;

	public static int heightDialog = 45;

	public static int heightDivider = 22;

	public static int heightTab = 30;

	public static int heightFooter = 28;

	public static int heightHint = 25;

	public static int marginSmall = 8;

	public static int paddingMedium = 12;

	public static int gapNone = 0;
	public static int marginTiny = 8;
	public static int gapTiny = 0;
	public static int gapSmall = 8;
	public static int borderHairline = 4;
	public static int borderThin = 4;
	public static int strokeWidth = 2;
	public static int iconSmall = 8;
	public static int textSizeSmall = 32;
	public static int lineSpacing = 10;
	public static int radiusSmall = 16;
	public static int scaleBase = 1;
	/**
	 * Starts at 1 and after initDimens holds the display density rounded half up: a density of 1.5
	 * becomes 2 and 2.75 becomes 3.
	 */
	public static int density = 1;
	/**
	 * Both stay 0 until initDimens reads the display metrics.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	public static boolean enabled = true;

	private static boolean initialized = false;

	/**
	 * Initialize the text sizes, then scale the dimension values with the
	 * device density once. heightBar, gapNone and gapTiny are not scaled.
	 *
	 * @param context context for resource and metrics access
	 */
	public static void initDimens(Context context) {

		// Called outside the guard, so it runs on every initDimens call; TextSizes keeps its own
		// flag and scales its values only the first time.
		TextSizes.initTextSizes(context);

		if (!initialized) {
			// Scale standard dimensions
			heightBase = DensityUtil.scale(context, heightBase);
			gapSmall = DensityUtil.scale(context, gapSmall);
			borderHairline = DensityUtil.scale(context, borderHairline);
			borderThin = DensityUtil.scale(context, borderThin);
			iconSmall = DensityUtil.scale(context, iconSmall);
			radiusSmall = DensityUtil.scale(context, radiusSmall);

			strokeWidth = DensityUtil.scale(context, strokeWidth);

			heightButton = DensityUtil.scale(context, heightButton);
			heightRow = DensityUtil.scale(context, heightRow);
			heightItem = DensityUtil.scale(context, heightItem);
			heightField = DensityUtil.scale(context, heightField);
			heightInput = DensityUtil.scale(context, heightInput);
			heightHeader = DensityUtil.scale(context, heightHeader);
			heightBanner = DensityUtil.scale(context, heightBanner);
			heightList = DensityUtil.scale(context, heightList);
			heightSection = DensityUtil.scale(context, heightSection);
			heightLabel = DensityUtil.scale(context, heightLabel);
			heightDialog = DensityUtil.scale(context, heightDialog);
			heightDivider = DensityUtil.scale(context, heightDivider);
			heightTab = DensityUtil.scale(context, heightTab);
			heightFooter = DensityUtil.scale(context, heightFooter);
			marginSmall = DensityUtil.scale(context, marginSmall);
			marginTiny = DensityUtil.scale(context, marginTiny);
			paddingMedium = DensityUtil.scale(context, paddingMedium);

			heightCard = DensityUtil.scale(context, heightCard);

			heightHint = DensityUtil.scale(context, heightHint);

			heightLarge = DensityUtil.scale(context, heightLarge);

			heightRowLarge = DensityUtil.scale(context, heightRowLarge);

			heightHeaderLarge = DensityUtil.scale(context, heightHeaderLarge);

			textSizeSmall = DensityUtil.scale(context, textSizeSmall);

			lineSpacing = DensityUtil.scale(context, lineSpacing);

			scaleBase = DensityUtil.scale(context, scaleBase);

			// Store screen density
			density = (int) (context.getResources().getDisplayMetrics().density
					+ 0.5);

			// Store screen dimensions, the shorter side as width
			screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			screenHeight = context.getResources().getDisplayMetrics().heightPixels;
			// Stores the shorter side as width whatever the orientation: metrics of 1920 by 1080
			// become width 1080 and height 1920.
			if (screenWidth > screenHeight) {
				int tmp = screenWidth;
				screenWidth = screenHeight;
				screenHeight = tmp;
			}

			heightMax = DensityUtil.scale(context, heightMax);

			// Set only after every scale call has returned; if one throws, the flag stays false
			// and the next call scales again from values already changed.
			initialized = true;
		}
	}
}
