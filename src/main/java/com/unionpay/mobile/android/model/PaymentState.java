/*
 * Holds the mutable state of one payment session as public fields that callers read and write
 * directly, with no accessors or checks. The constructor gives each field a default: most
 * references null, many text fields an empty string, flags false and counters zero. It then
 * creates the plugin info and an empty item list. It also resets several static flags and the
 * static pending option list, which all instances share, so building a new state clears what an
 * earlier one left there. getChannelType derives a channel code from the plugin mode.
 */
package com.unionpay.mobile.android.model;

import com.unionpay.mobile.android.views.order.OrderLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentState {
    public String sdkVersion;
    public HashMap<String, String> params;
    public HashMap<String, String> extras;
    /**
     * items starts as an empty list built in the constructor, while rows stays null until
     * something assigns it.
     */
    public List<Item> items;
    public int width;
    public int height;
    public String message;

    public Item selectedItem;

    public int pageIndex;
    public String title;

    public JSONArray itemList;

    public JSONObject resultJson;
    public String orderId;

    public JSONObject configJson;
    public JSONObject requestJson;
    public JSONObject responseJson;

    public String errorCode;
    public String errorMessage;

    public String statusText;

    public String token;

    public boolean isDebug;

    public JSONArray channelList;
    public String bankName;
    public String region;

    public JSONObject cardInfo;
    public JSONObject orderInfo;
    public JSONObject payInfo;

    public String currency;
    public JSONArray menuList;

    public JSONObject extraJson;
    public String prefix;

    /**
     * Nulled in the defaults block and then replaced by a new PluginInfo at the end of the
     * constructor, so a fresh state always has one; because the field is public it can still be
     * cleared later, which getChannelType allows for.
     */
    public com.unionpay.mobile.android.plugin.PluginInfo pluginHost;
    public boolean isEnabled;

    public int retryCount;
    public String footer;
    public String hint;

    public String signature;
    public JSONObject merchantJson;
    public boolean isSwitched;
    public boolean hasThrown;

    public String sessionId;

    /**
     * Starts as the string "0", not empty and not null, unlike the other text defaults.
     */
    public String defaultValue;

    public String packageName;
    public String protectedKey;
    public String summary;
    public String detail;
    public String nextStep;

    public JSONArray strictList;
    public String interfaceName;

    public JSONArray logList;
    public JSONArray tempList;
    public JSONObject implementsJson;
    public JSONObject instanceJson;
    public JSONObject syncJson;

    public List<Item> rows;

    public JSONArray dataArray;
    public JSONArray extraArray;

    public String cardNumber;

    public String code;
    public String tip;
    public int endIndex;
    public String nonce;
    public String timestamp;
    public JSONObject header;
    public JSONObject footerJson;
    public String refCode;
    public String phone;
    public String email;
    public String name;

    public String theme;
    public String privateKey;
    public String bankCode;

    public boolean isRemembered;
    public boolean isReady;
    public boolean isClosed;

    public boolean useNative;
    public JSONObject publicKey;

    public JSONArray returnList;

    public boolean isVolatile;

    public boolean isPaused;
    public boolean isStopped;

    public String timeZone;
    public String prefixText;
    public String suffixText;
    public String dateText;
    public String timeText;

    public boolean isRetry;

    public int startIndex;
    public boolean isLocked;
    public boolean isChecked;

    public boolean isAgreed;

    public boolean isTestMode;

    public String appId;
    public String appKey;
    public String appSecret;
    public String callbackUrl;
    public String serverUrl;
    public String fallbackUrl;
    public String tag;

    /**
     * Copied from OrderLayout's values at construction time, so later changes there don't reach an
     * existing state.
     */
    public int minWidth;
    public int minHeight;

    public String cardType;
    public String accountNo;
    public String locale;
    public String country;
    public String language;
    public JSONObject bankJson;
    public String subtitle;
    public String label;

    public int attempts;

    public boolean isValid;

    public PaymentState() {
        // Most assignments below restate Java's own field defaults (null, false, 0). The ones that
        // differ are sdkVersion, the empty strings, defaultValue and the sizes taken from
        // OrderLayout.
        this.sdkVersion = "1.9";
        this.orderId = null;
        this.isDebug = false;
        this.title = null;
        this.itemList = null;
        this.resultJson = null;
        this.configJson = null;
        this.errorCode = null;
        this.errorMessage = null;
        // Text fields such as this one start as empty strings rather than null, so calls like
        // length() or equals() on them don't throw before anything is assigned.
        this.statusText = "";
        this.params = null;
        this.items = null;
        this.token = null;
        this.sessionId = null;
        this.channelList = null;
        this.bankName = null;
        this.cardInfo = null;
        this.orderInfo = null;
        this.payInfo = null;
        this.currency = null;
        this.menuList = null;
        this.hint = "";
        this.detail = "";
        this.extraJson = null;
        this.logList = null;
        this.prefix = "";
        this.useNative = false;
        this.publicKey = null;
        this.returnList = null;
        this.pluginHost = null;
        this.isSwitched = false;
        this.hasThrown = false;
        this.isEnabled = false;
        this.defaultValue = "0";
        this.retryCount = 0;
        this.footer = "";
        this.packageName = null;
        this.privateKey = null;
        this.summary = "";
        this.nextStep = "";
        this.strictList = null;
        this.isVolatile = false;
        this.interfaceName = null;
        this.protectedKey = null;
        this.tempList = null;
        this.implementsJson = null;
        this.instanceJson = null;
        this.syncJson = null;
        this.rows = null;
        this.dataArray = null;
        this.extraArray = null;
        this.cardNumber = null;
        this.label = "";
        this.subtitle = "";
        this.pageIndex = 0;
        this.message = "";
        this.code = "";
        this.tip = "";
        this.header = null;
        this.footerJson = null;
        this.region = null;
        this.attempts = 0;
        this.tag = "";
        this.refCode = null;
        this.signature = null;
        this.nonce = null;
        this.timestamp = null;
        this.requestJson = null;
        this.responseJson = null;
        this.isPaused = false;
        this.isStopped = false;
        this.isReady = false;
        this.isClosed = false;
        this.isLocked = false;
        this.isChecked = false;
        this.isValid = false;
        this.merchantJson = null;
        this.appId = null;
        this.appKey = null;
        this.appSecret = null;
        this.callbackUrl = null;
        this.serverUrl = null;
        this.fallbackUrl = null;
        this.isTestMode = false;
        this.width = 0;
        this.height = 0;
        // Reads OrderLayout's static values once; an instance keeps these numbers even if
        // OrderLayout's fields change afterward.
        this.minWidth = OrderLayout.minWidth;
        this.minHeight = OrderLayout.minHeight;
        this.bankCode = null;
        this.cardType = null;
        this.accountNo = null;
        this.bankJson = null;
        this.isAgreed = false;
        this.phone = null;
        this.email = null;
        this.name = null;
        this.isRemembered = false;
        this.startIndex = 0;
        this.endIndex = 0;
        this.language = null;
        this.country = null;
        this.theme = null;
        this.locale = null;
        this.timeZone = null;
        this.prefixText = "";
        this.dateText = null;
        this.timeText = null;
        this.isRetry = false;
        this.selectedItem = null;
        this.suffixText = "";

        // Must stay after the null assignment above; if it ran first, pluginHost would end up null
        // and getChannelType would always give "1".
        this.pluginHost = new com.unionpay.mobile.android.plugin.PluginInfo();
        // Empty list with room for one entry; it grows as items are added.
        this.items = new ArrayList<Item>(1);
        // These lines write static fields, so each new PaymentState clears the pending options and
        // the retrying, verified, finished, busy and cancelled flags for every other instance too.
        // isVisible and isSubmitted keep whatever value they had.
        pendingItems = new ArrayList<Option>(1);
        isRetrying = false;
        isVerified = false;
        isFinished = false;
        isBusy = false;
        isCancelled = false;
        // prefixText was already set to the same empty string in the defaults block, so this
        // leaves the value unchanged.
        this.prefixText = "";
    }

    // Plugin modes 2 and 3 map to channel type "2", everything else to "1".
    public final String getChannelType() {
        // For example, mode 3 gives "2", while mode 1 or a null pluginHost gives "1".
        String channelType;

        if (this.pluginHost == null ||
                (this.pluginHost.mode != 2 && this.pluginHost.mode != 3)) {
            channelType = "1";
        } else {
            channelType = "2";
        }

        return channelType;
    }

    /**
     * The static flags below belong to the class, not to an instance, so every PaymentState sees
     * the same values. Those without an initializer start false by Java's default.
     */
    public static boolean isBusy;
    public static boolean isCancelled = false;
    public static boolean isVisible = false;
    /**
     * Stays null until the first PaymentState is built. After that, each construction swaps in a
     * new empty list, and any earlier reference to the old list no longer sees the shared one.
     */
    public static List<Option> pendingItems = null;
    public static boolean isSubmitted;
    public static boolean isRetrying;
    public static boolean isVerified;
    public static boolean isFinished;
}
