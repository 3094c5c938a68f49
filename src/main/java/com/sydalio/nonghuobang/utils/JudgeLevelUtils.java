/*
 * Maps a numeric rating to one of six Chinese grade labels and, through that label, to a color
 * resource and a background drawable. getLabelForScore first puts the score in a bucket, and the
 * two lookup methods then search maps keyed by the label constants, which the static block fills
 * once, so the literals returned there must match those constants.
 */
package com.sydalio.nonghuobang.utils;

import com.sydalio.nonghuobang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 评分评级，标签颜色
 */

public class JudgeLevelUtils {
    private static final int EXCELLENT_DRAWABLE = R.drawable.shape_judge_1;
    private static final int VERY_GOOD_DRAWABLE = R.drawable.shape_judge_2;
    private static final int GOOD_DRAWABLE = R.drawable.shape_judge_2;
    private static final int AVERAGE_DRAWABLE = R.drawable.shape_judge_4;
    private static final int POOR_DRAWABLE = R.drawable.shape_judge_5;
    private static final int VERY_POOR_DRAWABLE = R.drawable.shape_judge_6;

    private static final int EXCELLENT_COLOR = R.color.jugde_1;
    private static final int VERY_GOOD_COLOR = R.color.jugde_2;
    private static final int GOOD_COLOR = R.color.jugde_3;
    private static final int AVERAGE_COLOR = R.color.jugde_4;
    private static final int POOR_COLOR = R.color.jugde_5;
    private static final int VERY_POOR_COLOR = R.color.jugde_6;

    private static final String EXCELLENT_LABEL = "非常棒";
    private static final String VERY_GOOD_LABEL = "很好";
    private static final String GOOD_LABEL = "好";
    private static final String AVERAGE_LABEL = "一般";
    private static final String POOR_LABEL = "差";
    private static final String VERY_POOR_LABEL = "非常差";

    /**
     * Label to resource id; filled only in the static initializer and read by getColorForScore.
     */
    private static final Map<String, Integer> COLOR_BY_LABEL = new HashMap<>();
    private static final Map<String, Integer> DRAWABLE_BY_LABEL = new HashMap<>();

    static {
        putLabel(COLOR_BY_LABEL, EXCELLENT_LABEL, EXCELLENT_COLOR);
        putLabel(COLOR_BY_LABEL, VERY_GOOD_LABEL, VERY_GOOD_COLOR);
        putLabel(COLOR_BY_LABEL, GOOD_LABEL, GOOD_COLOR);
        putLabel(COLOR_BY_LABEL, AVERAGE_LABEL, AVERAGE_COLOR);
        putLabel(COLOR_BY_LABEL, POOR_LABEL, POOR_COLOR);
        putLabel(COLOR_BY_LABEL, VERY_POOR_LABEL, VERY_POOR_COLOR);


        putLabel(DRAWABLE_BY_LABEL, EXCELLENT_LABEL, EXCELLENT_DRAWABLE);
        putLabel(DRAWABLE_BY_LABEL, VERY_GOOD_LABEL, VERY_GOOD_DRAWABLE);
        putLabel(DRAWABLE_BY_LABEL, GOOD_LABEL, GOOD_DRAWABLE);
        putLabel(DRAWABLE_BY_LABEL, AVERAGE_LABEL, AVERAGE_DRAWABLE);
        putLabel(DRAWABLE_BY_LABEL, POOR_LABEL, POOR_DRAWABLE);
        putLabel(DRAWABLE_BY_LABEL, VERY_POOR_LABEL, VERY_POOR_DRAWABLE);
    }

    private static void putLabel(Map<String, Integer> map, String label, int value) {
        map.put(label, value);
    }

    /**
     * 查看评分对应颜色
     *
     * @param score 评分
     * @return 颜色id
     */
    public static int getColorForScore(double score) {
        String label = getLabelForScore(score);
        // A linear scan with equals acts as a map lookup; a null label matches no key and falls
        // through to the very-poor color, so a score above 5 or NaN is shown as 非常差.
        for (Map.Entry<String, Integer> each : COLOR_BY_LABEL.entrySet()) {
            if (each.getKey().equals(label)) {
                return each.getValue();
            }
        }
        return VERY_POOR_COLOR;
    }

    /**
     * 查看评分对应drawable
     *
     * @param score 评分
     * @return drawable id
     */
    public static int getDrawableForScore(double score) {
        String label = getLabelForScore(score);
        for (Map.Entry<String, Integer> each : DRAWABLE_BY_LABEL.entrySet()) {
            if (each.getKey().equals(label)) {
                return each.getValue();
            }
        }
        // Same fallback as the color lookup: 4.2 maps to 好 and GOOD_DRAWABLE, while 5.1 maps to
        // VERY_POOR_DRAWABLE.
        return VERY_POOR_DRAWABLE;
    }

    /**
     * 查看评分对应标签
     *
     * @param score 评分
     * @return 标签
     */
    public static String getLabelForScore(double score) {
        // Half-open ranges: below 2, [2,3), [3,4), [4,4.5), [4.5,5), then exactly 5; e.g. 4.49 is
        // 好 and 4.5 is 很好.
        if (score < 2) {
            return "非常差";
        } else if (score >= 2 && score < 3) {
            return "差";
        } else if (score >= 3 && score < 4) {
            return "一般";
        } else if (score >= 4 && score < 4.5) {
            return "好";
        } else if (score >= 4.5 && score < 5) {
            return "很好";
        } else if (score == 5) {
            return "非常棒";
        }
        // Scores above 5 and NaN reach here, since every comparison above is false for them.
        return null;
    }
}
