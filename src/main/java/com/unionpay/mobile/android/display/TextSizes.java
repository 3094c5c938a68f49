package com.unionpay.mobile.android.display;

import android.content.Context;

import com.unionpay.mobile.android.utils.DensityUtil;

/**
 * Int sizes are scaled in place once by initTextSizes, and callers read them after that.
 */
public final class TextSizes {

	public static int fontSizeCaption = 12;
	/**
	 * It has the same base value as DisplayDimens.heightRow but is scaled separately.
	 */
	public static int heightRowSmall = 54;
	public static int heightItemSmall = 20;
	public static int paddingTiny = 4;
	public static int paddingSmall = 8;
	public static int paddingNormal = 12;
	public static int paddingLarge = 16;
	public static int heightFieldSmall = 60;
	public static int lineHeightNone = -1;
	public static int lineHeightUnset = -1;
	public static int lineHeightAuto = -1;
	public static float fontSizeBody = 18;
	public static float fontSizeSubtitle = 17;
	public static float fontSizeTitle = 16;
	public static float fontSizeHeading = 14;
	public static float fontSizeDisplay = 12;
	private static boolean initialized = false;

	/**
	 * Scale the int size values with the device density once.
	 * heightFieldSmall, the -1 values and the float sizes are not scaled.
	 *
	 * @param context context for resource and metrics access
	 */
	public static final void initTextSizes(Context context) {

		// Each value is scaled from its own current value, so this flag keeps a repeated call from
		// scaling it twice.
		if (!initialized) {
			// Scale caption text size
			fontSizeCaption = DensityUtil.scale(context, fontSizeCaption);

			// Scale standard row and item sizes
			heightRowSmall = DensityUtil.scale(context, heightRowSmall);
			heightItemSmall = DensityUtil.scale(context, heightItemSmall);

			// Scale paddings
			paddingTiny = DensityUtil.scale(context, paddingTiny);
			paddingSmall = DensityUtil.scale(context, paddingSmall);
			paddingNormal = DensityUtil.scale(context, paddingNormal);
			paddingLarge = DensityUtil.scale(context, paddingLarge);

			// Mark as initialized to prevent re-initialization
			initialized = true;
		}
	}
}
