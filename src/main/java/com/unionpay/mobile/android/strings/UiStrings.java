/*
 * Holds the user-interface text of the payment screens as public string fields on one shared
 * object, chosen once by locale. initInstance reads the default locale and stores a
 * ChineseUiStrings or DefaultUiStrings object in the static instance field, and other code then
 * reads labels, messages and format patterns from that object. Until initInstance runs, instance
 * is null, so it must be called before any lookup. The constructor gives every field a base value
 * before any subclass constructor continues.
 */
package com.unionpay.mobile.android.strings;

import java.util.Locale;

public class UiStrings {
	/**
	 * Shared object, null until initInstance assigns it. Calling initInstance again replaces it
	 * with a new object, so any field changes made through the old one are no longer seen by code
	 * that reads instance afresh.
	 */
	public static UiStrings instance = null;
	// Stage text of a plugin page while its request is applied.
	public static final String APPLYING = "正在申请...";
	
	/**
	 * Fields are public and non-final, so a value written through instance is seen by every later
	 * reader of that same object, and any caller or subclass can replace any of them.
	 */
	public String version;
	public String hintOne;
	public String processingMessage;
	public String exitTitle;
	public String exitMessage;
	public String confirmLabel;
	public String cancelLabel;
	public String noCardPayTitle;
	public String payButtonText;
	public String queryHint;
	public String doneButtonText;
	public String hintTwo;
	public String hintThree;
	public String hintFour;
	public String hintFive;
	public String hintSix;
	public String hintSeven;
	public String hintEight;
	public String hintNine;
	public String hintTen;
	public String hintEleven;
	public String hintTwelve;
	public String hintThirteen;
	public String hintFourteen;
	public String hintFifteen;
	public String nextStepLabel;
	public String understandAccountPayLabel; 
	public String webLoadFailedMessage;
	public String hintSixteen;
	public String hintSeventeen;
	public String hintEighteen;
	public String hintNineteen;
	public String freeAcquireLabel;
	public String hintTwenty;
	public String hintTwentyOne;
	public String hintTwentyTwo;
	public String hintTwentyThree;
	public String hintTwentyFour;
	public String hintTwentyFive;
	public String hintTwentySix;
	public String hintTwentySeven;
	public String hintTwentyEight;
	public String hintTwentyNine;
	public String hintThirty;
	public String hintThirtyOne;
	public String hintThirtyTwo;
	public String hintThirtyThree;
	public String hintThirtyFour;
	public String hintThirtyFive;
	public String hintThirtySix;
	public String hintThirtySeven;
	public String hintThirtyEight;
	public String hintThirtyNine;
	public String hintForty;
	public String hintFortyOne;
	public String hintFortyTwo;
	public String blankA;
	public String blankB;
	public String blankC;
	public String blankD;
	public String blankE;
	public String blankF;
	public String blankG;
	public String blankH;
	public String blankI;
	public String blankJ;
	public String blankK;
	public String blankL;
	public String ukeyCardLabel;

	public String simCardLabel;
	public String sdCardLabel;
	public String wholePhoneLabel;
	public String cardPackLabel;
	public String detectingDeviceMessage;
	public String insertAudioPortPrompt;
	public String wrongDeviceMessage;
	public String detectNormalMessage;
	public String bankCardReadFailedMessage;
	public String hardwareEncryptFailedMessage;
	public String interactionErrorMessage;
	public String bankCardNumberLabel;
	public String blankZ;
	public String availablePointsFormat;
	public String stillPayAmountFormat;
	public String totalPointsFormat;

	public String blankBigD;
	public String blankBigE;
	public String blankBigF;
	public String blankBigG;
	public String blankBigH;
	public String blankBigI;
	public String blankBigJ;
	public String blankBigK;
	public String blankBigL;
	public String blankBigM;
	public String blankBigN;
	public String blankBigO;
	
	public String storageInsufficientMessage;
	public String blankBigQ;
	public String blankBigR;
	public String blankBigS;
	public String blankBigT;
	public String blankBigU;
	public String blankBigV;
	public String blankBigW;
	public String blankBigX;
	public String blankBigY;
	public String blankBigZ;
	public String blankAa;
	public String blankAb;
	public String blankAc;
	
	public String blankAd;
	public String blankAe;
	public String blankAf;
	public String blankAg;
	public String blankAh;
	public String blankAi;
	public String blankAj;
	public String blankAk;
	public String blankAl;
	public String blankAm;
	public String blankAn;
	public String blankAo;
	public String blankAp;
	public String blankAq;
	public String blankAr;
	public String blankAs;
	public String blankAt;
	public String blankAu;
	public String blankAv;
	public String blankAw;
	public String blankAx;
	public String blankAy;
	public String blankAz;
	public String blankAbigA;
	public String blankAbigB;
	public String blankAbigC;
	public String nextStepButton;
	
	public String loginUnionPayPayLabel;
	public String loginLabel;
	public String otherPaymentLabel;

	/**
	 * Protected, so only subclasses and same-package code can create instances. As the only
	 * constructor, it runs first inside every subclass constructor, so each field already holds
	 * the value set here when the subclass body starts.
	 */
	protected UiStrings() {
		version = "3.3.3";
		hintOne = "";
		processingMessage = "正在处理，请稍候...";
		hintTwo = "";
		hintThree = "";
		hintFour = "";
		hintFive = "";
		hintSix = "";
		hintSeven = "";
		hintEight = "";
		hintNine = "";
		hintTen = "";
		hintEleven = "";
		hintTwelve = "";
		hintThirteen = "";
		hintFourteen = "";
		hintFifteen = "";
		nextStepLabel = "下一步";
		understandAccountPayLabel = "了解账号支付";
		// Unlike its neighbours, this value is written as HTML numeric character references. Text
		// shown from it therefore depends on whether the widget displaying it interprets such
		// references.
		webLoadFailedMessage = "&#x7F51;&#x9875;&#x52A0;&#x8F7D;&#x5931;&#x8D25;&#xFF0C;&#x8BF7;&#x91CD;&#x8BD5;";
		hintSixteen = "";
		hintSeventeen = "";
		hintEighteen = "";
		hintNineteen = "";
		freeAcquireLabel = "免费获取";
		hintTwenty = "";
		hintTwentyOne = "";
		hintTwentyTwo = "";
		hintTwentyThree = "";
		hintTwentyFour = "";
		hintTwentyFive = "";
		hintTwentySix = "";
		hintTwentySeven = "";
		hintTwentyEight = "";
		hintTwentyNine = "";
		hintThirty = "";
		hintThirtyOne = "";
		hintThirtyTwo = "";
		hintThirtyThree = "";
		hintThirtyFour = "";
		hintThirtyFive = "";
		hintThirtySix = "";
		hintThirtySeven = "";
		hintThirtyEight = "";
		hintThirtyNine = "";
		hintForty = "";
		hintFortyOne = "";
		hintFortyTwo = "";
		blankA = "";
		blankB = "";
		blankC = "";
		blankD = "";
		blankE = "";
		blankF = "";
		blankG = "";
		blankH = "";
		blankI = "";
		blankJ = "";
		blankK = "";
		blankL = "";
		ukeyCardLabel = "迷你IC卡";

		simCardLabel = "SIM卡";
		sdCardLabel = "SD卡";
		wholePhoneLabel = "全手机";
		cardPackLabel = "卡包";
		detectingDeviceMessage = "正在检测设备类型...";
		// Patterns holding %s here take one argument each when passed to String.format, and a
		// missing argument throws MissingFormatArgumentException. bankCardReadFailedMessage below
		// has no placeholder and needs no argument.
		insertAudioPortPrompt = "请将%s插入音频口";
		wrongDeviceMessage = "您当前插入的设备不是%s";
		detectNormalMessage = "%s检测正常,请刷卡...";
		bankCardReadFailedMessage = "银行卡信息读取失败,请重新刷卡...";
		hardwareEncryptFailedMessage = "%s硬件加密失败,请重试。";
		interactionErrorMessage = "%s交互异常,请关闭其它相关应用并重试";
		bankCardNumberLabel = "银行卡卡号";
		blankZ = "";
		availablePointsFormat = "本次可用积分:%s";
		stillPayAmountFormat = " 还需支付:%s元";
		// Takes two arguments, filled in order: the total points first, then the money value of
		// one point.
		totalPointsFormat = "您当前拥有总积分:%s(1积分=%s元)";

		blankBigD = "";
		blankBigE = "";
		blankBigF = "";
		blankBigG = "";
		blankBigH = "";
		blankBigI = "";
		blankBigJ = "";
		blankBigK = "";
		blankBigL = "";
		blankBigM = "";
		blankBigN = "";
		blankBigO = "";

		storageInsufficientMessage = "存储空间不足";
		blankBigQ = "";
		blankBigR = "";
		blankBigS = "";
		blankBigT = "";
		blankBigU = "";
		blankBigV = "";
		blankBigW = "";
		blankBigX = "";
		blankBigY = "";
		blankBigZ = "";
		blankAa = "";
		blankAb = "";
		blankAc = "";
		
		blankAd = "";
		blankAe = "";
		blankAf = "";
		blankAg = "";
		blankAh = "";
		blankAi = "";
		blankAj = "";
		blankAk = "";
		blankAl = "";
		blankAm = "";
		blankAn = "";
		blankAo = "";
		blankAp = "";
		blankAq = "";
		blankAr = "";
		blankAs = "";
		blankAt = "";
		blankAu = "";
		blankAv = "";
		blankAw = "";
		blankAx = "";
		blankAy = "";
		blankAz = "";
		blankAbigA = "";
		blankAbigB = "";
		blankAbigC = "";
		nextStepButton = "下一步";
		
		loginUnionPayPayLabel = "登录银联账户付款";
		loginLabel = "登录";
		otherPaymentLabel = "其他方式付款";
	}
	
	// Picks the Chinese string set for "zh" locales, the default set otherwise.
	public static void initInstance() {
		// Locale.toString gives the language code first, so zh_CN and zh_TW both start with zh and
		// get the Chinese set, while en_US gets the default set.
		String lang = Locale.getDefault().toString();
		if (lang.startsWith("zh")) {
			// Both results are stored in the UiStrings-typed field, so either class must be a
			// UiStrings subclass, and callers read the same field names whichever one is chosen.
			instance = new ChineseUiStrings();
		} else {
			instance = new DefaultUiStrings();
		}
	}
}
