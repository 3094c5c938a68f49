/*
 * Fills the inherited UiStrings fields with the Chinese texts; OrderPanel reads queryHint from
 * this set when it is the one in UiStrings.instance.
 */
package com.unionpay.mobile.android.strings;

/**
 * String set for Chinese locales.
 */
public final class ChineseUiStrings extends UiStrings {
	public ChineseUiStrings() {
		exitTitle = "提示";
		exitMessage = "确定要退出支付吗？";
		confirmLabel = "确定";
		cancelLabel = "取消";
		noCardPayTitle = "无卡支付";
		payButtonText = "确认付款";
		queryHint = "正在查询，请稍候...";
		doneButtonText = "完成";
	}
}
