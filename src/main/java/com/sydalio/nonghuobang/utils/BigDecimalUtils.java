/*
 * Arithmetic and formatting helpers for money-like doubles. Each operation rebuilds its Double
 * arguments as BigDecimal from their decimal string form, computes exactly and converts back to
 * Double, while the format methods render fixed or trimmed decimal text with DecimalFormat.
 */
package com.sydalio.nonghuobang.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BigDecimalUtils {

	public static final int DEF_DIV_SCALE = 2;

	/**
	 * 两个double数据相加
	 * @param d1 参数1
	 * @param d2 参数2
	 * @return 相加结果
	 */
	public static Double add2(Double d1, Double d2){
		// Going through toString keeps the short decimal form, so 0.1 + 0.2 gives 0.3 instead of
		// 0.30000000000000004; a null argument throws NullPointerException.
		return new BigDecimal(d1.toString()).add(new BigDecimal(d2.toString())).doubleValue();
	}
	public static Double subtract2(Double d1, Double d2){
		return new BigDecimal(d1.toString()).subtract(new BigDecimal(d2.toString())).doubleValue();
	}

	/** 
	 * double数据转换为格式化的字符串
	 */
	public static String formatMoney(double d1){

		String moneyResult = "0.00";
		// Zero short-circuits to "0.00"; otherwise at least one integer digit and exactly two
		// decimals, e.g. 1234.5 gives "1234.50" and -3 gives "-3.00", using DecimalFormat's
		// default half-even rounding and the default locale's separator.
		if(d1 != 0){
			DecimalFormat df = new DecimalFormat("#######0.00");
			moneyResult = df.format(d1);
		}
		return moneyResult;
	}

	/**
	 * 可空double数据转换为格式化的字符串
	 */
	public static String formatMoneyNullable(Double d1){
		// Null yields an empty string, unlike formatMoney; zero still gives "0.00".
		String moneyResult = "";
		if (d1 != null) {
			moneyResult = "0.00";
			if (d1.doubleValue() != 0.0D) {
				DecimalFormat df = new DecimalFormat("#######0.00");
				moneyResult = df.format(d1.doubleValue());
			}
		}
		return moneyResult;
	}
	/**
	 * 两个double数据相乘
	 * @param d1 参数1
	 * @param d2 参数2
	 * @return 相乘结果
	 */
	public static Double multiply2(Double d1, Double d2){
		return new BigDecimal(d1.toString()).multiply(new BigDecimal(d2.toString())).doubleValue();
	}

	/**
	 * integer与double相乘
	 * @param d1 参数1
	 * @param d2 参数2
	 * @return 相乘结果
	 */
	public static Double multiplyByInt(Integer d1, Double d2){
		return new BigDecimal(d1.toString()).multiply(new BigDecimal(d2.toString())).doubleValue();
	}
	
	/**
	 * <两个double数据相除>.<br/>
	 * 结果保留两位小数，小数后四舍五入
	 */
	public static Double divide2(Double d1, Double d2){
		// Always two decimals, rounded half-up: 2.0 / 3.0 gives 0.67; a zero divisor makes
		// BigDecimal throw ArithmeticException.
		return new BigDecimal(d1.toString()).divide(new BigDecimal(d2.toString()), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
	
	/**
	 * <两个double数据相除>.<br/>
	 * 小数后四舍五入
	 *
	 * @param first 被除数
	 * @param second 除数
	 * @param scale   精确小数位数
	 */
	public static Double divideWithScale(Double first, Double second, int scale){
		// Scale zero is allowed and rounds to a whole number, e.g. 7.0 / 2.0 gives 4.0.
		if(scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		return new BigDecimal(first.toString()).divide(new BigDecimal(second.toString()), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * double数据转换为格式化的字符串
	 */
	public static String formatDecimal(double d){

		String moneyResult;
			// Up to two decimals with trailing zeros dropped: 2.50 gives "2.5", 3.0 gives "3",
			// 1.456 gives "1.46".
			DecimalFormat df = new DecimalFormat("0.##");
			moneyResult = df.format(d);

		return moneyResult;
	}
}
