/*
 * Maps a bank name to the card background drawable and logo drawable shown for it, and supplies
 * the list of selectable names. A static block fills two hash maps keyed by the same sixteen name
 * constants. After that the maps are only read: the lookup methods scan them and fall back to
 * fixed resources for any name not found.
 */
package com.sydalio.nonghuobang.utils;

import com.sydalio.nonghuobang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankCardUtils {

	/**
	 * The three card backgrounds are shared by several banks each, so the color map has sixteen
	 * keys but only these three distinct values.
	 */
	private final static int CARD_BLUE = R.drawable.pic_bankcard_blue;// 背景颜色：蓝色
	private final static int CARD_GREEN = R.drawable.pic_bankcard_green;// 背景颜色：绿色
	private final static int CARD_RED = R.drawable.pic_bankcard_red;// 背景颜色：红色
	private final static String BANK_NAME_1 = "华夏银行";
	private final static String BANK_NAME_2 = "邮储银行";
	private final static String BANK_NAME_3 = "浦发银行";
	private final static String BANK_NAME_4 = "其他银行";
	private final static String BANK_NAME_5 = "兴业银行";
	private final static String BANK_NAME_6 = "工商银行";
	private final static String BANK_NAME_7 = "光大银行";
	private final static String BANK_NAME_8 = "中国银行";
	private final static String BANK_NAME_9 = "民生银行";
	private final static String BANK_NAME_10 = "农业银行";
	private final static String BANK_NAME_11 = "建设银行";
	private final static String BANK_NAME_12 = "中信银行";
	private final static String BANK_NAME_13 = "招商银行";
	private final static String BANK_NAME_14 = "广发银行";
	private final static String BANK_NAME_15 = "交通银行";
	private final static String BANK_NAME_16 = "平安银行";
	/**
	 * Keys are the exact name strings, so a name with extra spaces or different wording finds no
	 * entry and gets the fallback.
	 */
	private static final Map<String, Integer> BANK_LOGO_MAP = new HashMap<>();// 银行名与图标对Map
	private static final Map<String, Integer> CARD_COLOR_MAP = new HashMap<>();// 银行名与背景颜色对Map

    /**
     * A repeated key would overwrite the earlier value, so each name is put once per map.
     */
    private static void putBank(Map<String, Integer> map, String key, int value) {
		map.put(key, value);
	}

    static {
        // Each of the sixteen names gets one background, in the same order getBankNames lists
        // them; for example BANK_NAME_6 and BANK_NAME_11 get blue while BANK_NAME_10 gets green.
        putBank(CARD_COLOR_MAP, BANK_NAME_6, CARD_BLUE);
        putBank(CARD_COLOR_MAP, BANK_NAME_10, CARD_GREEN);
        putBank(CARD_COLOR_MAP, BANK_NAME_8, CARD_RED);
        putBank(CARD_COLOR_MAP, BANK_NAME_11, CARD_BLUE);
        putBank(CARD_COLOR_MAP, BANK_NAME_13, CARD_RED);
        putBank(CARD_COLOR_MAP, BANK_NAME_15, CARD_BLUE);
        putBank(CARD_COLOR_MAP, BANK_NAME_2, CARD_GREEN);
        putBank(CARD_COLOR_MAP, BANK_NAME_3, CARD_BLUE);
        putBank(CARD_COLOR_MAP, BANK_NAME_5, CARD_BLUE);
        putBank(CARD_COLOR_MAP, BANK_NAME_7, CARD_RED);
        putBank(CARD_COLOR_MAP, BANK_NAME_9, CARD_GREEN);
        putBank(CARD_COLOR_MAP, BANK_NAME_12, CARD_RED);
        putBank(CARD_COLOR_MAP, BANK_NAME_14, CARD_RED);
        putBank(CARD_COLOR_MAP, BANK_NAME_16, CARD_RED);
        putBank(CARD_COLOR_MAP, BANK_NAME_1, CARD_RED);
        putBank(CARD_COLOR_MAP, BANK_NAME_4, CARD_BLUE);

        putBank(BANK_LOGO_MAP, BANK_NAME_6, R.drawable.bank1);
        putBank(BANK_LOGO_MAP, BANK_NAME_10, R.drawable.bank2);
        putBank(BANK_LOGO_MAP, BANK_NAME_8, R.drawable.bank3);
        putBank(BANK_LOGO_MAP, BANK_NAME_11, R.drawable.bank4);
        putBank(BANK_LOGO_MAP, BANK_NAME_13, R.drawable.bank5);
        putBank(BANK_LOGO_MAP, BANK_NAME_15, R.drawable.bank6);
        putBank(BANK_LOGO_MAP, BANK_NAME_2, R.drawable.bank7);
        putBank(BANK_LOGO_MAP, BANK_NAME_3, R.drawable.bank8);
        putBank(BANK_LOGO_MAP, BANK_NAME_5, R.drawable.bank9);
        putBank(BANK_LOGO_MAP, BANK_NAME_7, R.drawable.bank10);
        putBank(BANK_LOGO_MAP, BANK_NAME_9, R.drawable.bank11);
        putBank(BANK_LOGO_MAP, BANK_NAME_12, R.drawable.bank12);
        putBank(BANK_LOGO_MAP, BANK_NAME_14, R.drawable.bank13);
        putBank(BANK_LOGO_MAP, BANK_NAME_16, R.drawable.bank14);
        putBank(BANK_LOGO_MAP, BANK_NAME_1, R.drawable.bank15);
        // BANK_NAME_4 maps to bank99, the same logo getBankLogo returns for unknown names, so the
        // catch-all entry and an unlisted bank look alike.
        putBank(BANK_LOGO_MAP, BANK_NAME_4, R.drawable.bank99);
	}

    /**
     * 获取银行logo图标
     *
     * @return
     */
    public static int getBankLogo(String bankName) {
        // Scans every entry with equals, which matches at most one key since keys are unique; a
        // null bankName never matches because the stored keys are non-null.
        for (Map.Entry<String, Integer> entry : BANK_LOGO_MAP.entrySet()) {
            if (entry.getKey().equals(bankName)) {
                return entry.getValue();
            }
        }
        // Any name not in the map, null included, gets the generic bank99 logo.
        return R.drawable.bank99;
    }

    /**
     * 获取银行对应的背景颜色
     *
     * @return
     */
    public static int getCardColor(String bankName) {
        // Same linear scan as getBankLogo, over the color map.
        for (Map.Entry<String, Integer> entry : CARD_COLOR_MAP.entrySet()) {
            if (entry.getKey().equals(bankName)) {
                return entry.getValue();
            }
        }
        // Unmatched names, null included, fall back to R.color.bank99 instead of one of the three
        // card drawables.
        return R.color.bank99;
    }

    /**
     * 获取所有银行名
     *
     * @return
     */
    public static ArrayList<String> getBankNames() {
        // Builds a new list on each call, so callers may sort or edit it freely; the literals
        // equal the name constants one for one, so every returned name has both a logo and a color
        // entry.
        ArrayList<String> names = new ArrayList<>();
        names.add("工商银行");
        names.add("农业银行");
        names.add("中国银行");
        names.add("建设银行");
        names.add("招商银行");
        names.add("交通银行");
        names.add("邮储银行");
        names.add("浦发银行");
        names.add("兴业银行");
        names.add("光大银行");
        names.add("民生银行");
        names.add("中信银行");
        names.add("广发银行");
        names.add("平安银行");
        names.add("华夏银行");
        names.add("其他银行");
        return names;
    }

}
