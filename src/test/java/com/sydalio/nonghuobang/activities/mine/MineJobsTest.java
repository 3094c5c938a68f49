/*
 * Drives the Mine area's screens under Robolectric against a FarmServer started for each test on a
 * free local port, whose base URL reaches the app through the ServerUrls system property. Each
 * test seeds server collections with put, starts an activity through the start helpers, then
 * clicks and types by view id. It then uses await to poll until the asynchronous reply has been
 * handled on the main looper, and checks toasts, views, started intents, result intents and the
 * stored records. signIn builds the signed-in user and caches it through AppCache so that every
 * request carries its id and token, and stop removes both the server and the property so nothing
 * reaches the next test.
 */
package com.sydalio.nonghuobang.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ToggleButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.sydalio.gridpasswordview.GridPasswordView;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.mine.personal_info.ChangeNameActivity;
import com.sydalio.nonghuobang.activities.mine.personal_info.IdentityAuthenticationActivity;
import com.sydalio.nonghuobang.activities.mine.personal_info.LocationActivity;
import com.sydalio.nonghuobang.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nonghuobang.activities.mine.personal_info.QRCodeActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.AddAlipayActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.AddBankActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.AlipayActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.AssociationRecordActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.BankActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.PaymentDetailActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.SetWithDrawPasswordActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.TradeDetailActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.WalletActivity;
import com.sydalio.nonghuobang.activities.mine.wallet.WithdrawActivity;
import com.sydalio.nonghuobang.activities.LoginActivity;
import com.sydalio.nonghuobang.activities.RegisterActivity;
import com.sydalio.nonghuobang.activities.UserProtocolActivity;
import com.sydalio.nonghuobang.activities.fristpage.FlexBoxLayoutDemo;
import com.sydalio.nonghuobang.activities.nealy.HelperInfoActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.fragments.MineFragment;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.MyBanks;
import com.sydalio.nonghuobang.beans.MyPersonAccount;
import com.sydalio.nonghuobang.beans.NowLoc;
import com.sydalio.nonghuobang.request.ServerUrls;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.views.calendar.SimpleMonthAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Date;
import java.util.concurrent.Callable;

import farmserver.FarmServer;

/** The Mine area's jobs driven through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * A new server is created for every test, so each collection starts empty, and counts such as
     * one stored bank after one add hold.
     */
    private FarmServer server;
    /**
     * The user record given to the server. Tests add properties to it after storing it (walletPwd,
     * nhb) and read the server's writes back from it (balance, name, phone, flag), so they rely on
     * this one object being the stored record.
     */
    private JsonObject user;
    /**
     * The id the server gave the user. It is used as ownerId on every seeded record so that the
     * lists the screens load include them; refusedFarmerDeleteKeepsTheRows writes uid + 1 to make
     * a record belong to someone else.
     */
    private long uid;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each test starts from a fresh server and a freshly cached
        // login.
        server = new FarmServer();
        // start(0) binds any free port and returns it, so parallel or repeated runs never collide.
        // The trailing slash lets the app append its relative request paths to this base.
        System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        user = new JsonObject();
        user.addProperty("phone", "13800000001");
        // The server keeps the MD5 of the plain password, and changeMyPhone types the plain text
        // and expects it to be accepted.
        user.addProperty("password", Md5Utils.md5("123456"));
        user.addProperty("name", "老王");
        // Type 2 is the account type under which the profile shows the QR row and the Mine tab
        // shows its badge, as profileShowsTheAccountAndTakesANewAvatar and mineTabShowsTheAccount
        // check.
        user.addProperty("type", 2);
        // Flag 1 is the starting value; verifyMyIdentity expects it to become 2 once both ID
        // photos are submitted.
        user.addProperty("flag", 1);
        user.addProperty("push", true);
        // Worked numbers for the wallet tests: withdrawing 40 from 100 leaves 60, and 150 is
        // refused because it exceeds 100.
        user.addProperty("balance", 100);
        // This token must match the one cached below for requests to be accepted;
        // refusedLandListEndsOnTheRetryView caches a different token to get a refusal.
        user.addProperty("appToken", "tok");
        uid = server.put("users", user);
        // Mirrors the server record in the app's session cache. Id and token are what requests
        // send, and the phone is what the password and phone screens prefill.
        Login login = new Login();
        login.setId(uid);
        login.setAppToken("tok");
        login.setPhone("13800000001");
        login.setType(2);
        // Saved before any activity starts, because screens read the user in onCreate.
        AppCache.saveUser(app, login);
        AppCache.saveAppToken(app, "tok");
    }

    @After
    public void stop() {
        server.stop();
        // Clearing the property keeps a base URL from one test from leaking into the next.
        System.clearProperty(ServerUrls.PROPERTY);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass overwrites any component already on the intent, so an intent taken from next()
        // can be passed straight in. setup() drives the activity through create, start, resume and
        // visible, so requests fired in those callbacks are already sent when this returns.
        return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Idles the main looper until the reply of the app's request is handled (a few seconds at most). */
    private void await(Callable<Boolean> done) throws Exception {
        // At most 250 polls, 20 ms apart, which is about 5 seconds. The condition is checked
        // before each sleep, so a condition that is already true costs nothing. Each pass idles
        // the main looper so that replies posted to it are handled.
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // On timeout the condition is re-checked once and the test fails with no message of its
        // own.
        assertTrue(done.call());
    }

    private void awaitToast(final String text) throws Exception {
        // showedToast matches any toast shown so far in this test, not only the latest one, so a
        // later toast cannot hide the awaited one.
        await(() -> ShadowToast.showedToast(text));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView (an EditText qualifies), or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and idles, which also lets butterknife's debounce take the next click. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click posted to the main thread. Without this, the next click could
        // arrive while the debounce still blocks it.
        ShadowLooper.idleMainLooper();
    }

    /** The view of a list row, once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // Robolectric never lays out a RecyclerView by itself. Without this fixed 1080x1920
        // measure and layout, findViewHolderForAdapterPosition returns null and itemView throws a
        // NullPointerException. A row beyond the first screen would still have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    private static int rows(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Returns -1 until the adapter is set, so an await on an exact count keeps polling instead
        // of matching an empty page too early.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Confirms the app's ConfirmDialog now showing. */
    private static void ensure() {
        // Needs a dialog with btn_ensure to be the latest one shown; otherwise findViewById
        // returns null and the click throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a photo slot, takes the gallery row of the sheet and hands back one picked picture. */
    private void pickPhoto(Activity a, int slot) throws Exception {
        // Granted before the click so that the slot opens its action sheet instead of a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        click(a, slot);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_action_sheet)).performItemClick(null, 1, 1);
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8x8 JPEG at quality 90 is written, so that code which reads or uploads the
            // file finds valid image data.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        // next(a) takes the picker intent that the gallery row just started, and receiveResult
        // feeds it back as RESULT_OK with a one-item list under extra_result_items. Any other
        // activity started in between would be taken instead.
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
    }

    private long addLand(String name) {
        // The land is owned by and assigned to the signed-in user, so it appears both in the
        // user's land list and under the user as farmer.
        return server.put("farmlands", doc("ownerId", uid, "farmerId", uid, "name", name, "cropsType", "水稻", "area", 10,
                "province", "浙江省", "city", "杭州市", "district", "余杭区", "street", "良渚街道", "address", "1号",
                "longitude", 120.3, "latitude", 30.4));
    }

    /** Takes the first entry of the wheel picker that a row of the form opens. */
    private static void pickFirst(Activity a, int row) {
        click(a, row);
        // Does not idle after confirming; the callers click again next, which idles.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private long addFarmer(String name, String phone) {
        // The street is empty and the owner is the signed-in user, so these farmers appear in the
        // user's farmer list.
        return server.put("farmers", doc("ownerId", uid, "name", name, "phone", phone, "province", "浙江省", "city", "杭州市",
                "district", "余杭区", "street", "", "address", "2号"));
    }

    private Farmer farmer() {
        // The Farmer passed to profile screens carries the user's id. Street and address are
        // empty, so LocationActivity refuses to save until an address is typed.
        Farmer farmer = new Farmer();
        farmer.setId(uid);
        farmer.setName("老王");
        farmer.setProvince("浙江省");
        farmer.setCity("杭州市");
        farmer.setDistrict("余杭区");
        farmer.setStreet("");
        farmer.setAddress("");
        farmer.setCode("NHB100001");
        farmer.setCodeImg("upload/code.png");
        return farmer;
    }

    private static Intent next(Activity a) {
        // Each call removes the intent it returns from the shadow's queue and returns null when
        // the queue is empty. An assertNull therefore holds only if earlier intents were already
        // taken.
        return shadowOf(a).getNextStartedActivity();
    }

    private static JsonObject doc(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        // Reads arguments as key/value pairs. An odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            // A Number keeps its numeric type. Anything else is cast to String, so a Boolean or a
            // JsonObject value throws ClassCastException; callers add nested objects with add()
            // afterwards.
            if (v instanceof Number) o.addProperty((String) keysAndValues[i], (Number) v);
            else o.addProperty((String) keysAndValues[i], (String) v);
        }
        return o;
    }

    private long addBank(int type, String bank) {
        JsonObject b = new JsonObject();
        b.addProperty("ownerId", uid);
        // Type 1 marks a bank card and type 3 an Alipay account, as the bank and Alipay tests
        // check.
        b.addProperty("type", type);
        b.addProperty("bank", bank);
        b.addProperty("owner", "老王");
        b.addProperty("cardNo", "6222000011112222");
        return server.put("banks", b);
    }

    /** The wallet shows the balance; withdrawing needs a wallet password first. */
    @Test
    public void walletShowsBalanceAndAsksForThePasswordBeforeWithdrawing() throws Exception {
        WalletActivity wallet = start(WalletActivity.class);
        // Waits for the password row to show its not-set text, which means the account reply has
        // been handled.
        await(() -> text(wallet, R.id.tv_password).equals("设置钱包密码"));
        // The balance of 100 is shown with two decimals.
        assertEquals("100.00", text(wallet, R.id.tv_total_balance));
        click(wallet, R.id.tb_withdrawals);
        assertEquals("请先设置钱包密码", ShadowToast.getTextOfLatestToast());
        // The withdrawal is blocked locally, so no screen is started.
        assertEquals(null, next(wallet));
    }

    /** A bank withdrawal over the 2000 limit is refused; one within it is sent with the MD5 password. */
    @Test
    public void withdrawToTheFirstCardWithThePassword() throws Exception {
        // Added after the user was stored; the server reads it from this same object.
        user.addProperty("walletPwd", Md5Utils.md5("654321"));
        addBank(1, "中国农业银行");
        WithdrawActivity withdraw = start(WithdrawActivity.class);
        ShadowLooper.idleMainLooper();
        // The card list has its adapter once the cards reply is handled.
        await(() -> ((android.support.v7.widget.RecyclerView) withdraw.findViewById(R.id.rv_bank)).getAdapter() != null);
        type(withdraw, R.id.edit_price, "2500");
        click(withdraw, R.id.tb_login);
        // 2500 exceeds the 2000 limit, which is checked before any dialog or request.
        assertEquals("提现金额不能大于2000", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_price, "40");
        click(withdraw, R.id.tb_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridPasswordView) dialog.findViewById(R.id.gpv_password)).setPassword("654321");
        awaitToast("提现操作成功");
        assertTrue(withdraw.isFinishing());
        // 100 − 40 = 60, read from the stored user object.
        assertEquals(60.0, user.get("balance").getAsDouble(), 0.001);
    }

    /** Picking a card the tab already shows keeps one row for it; the server refuses a withdrawal over the balance. */
    @Test
    public void withdrawTabKeepsOneRowPerCardAndRefusesOverTheBalance() throws Exception {
        user.addProperty("walletPwd", Md5Utils.md5("654321"));
        long card = addBank(1, "中国农业银行");
        WithdrawActivity withdraw = start(WithdrawActivity.class);
        RecyclerView cards = (RecyclerView) withdraw.findViewById(R.id.rv_bank);
        await(() -> cards.getAdapter() != null);
        click(withdraw, R.id.tv_add_bank);
        Intent pick = next(withdraw);
        // The add-card row opens the pick with type 1.
        assertEquals(1, pick.getIntExtra("type", 0));
        // A card whose id matches the one already listed. The count staying at 1 shows the tab
        // matches cards by id and does not add a duplicate.
        MyBanks.BanksBean same = new MyBanks.BanksBean();
        same.setId(card);
        shadowOf(withdraw).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bank", same));
        assertEquals(1, cards.getAdapter().getItemCount());
        type(withdraw, R.id.edit_price, "150");
        click(withdraw, R.id.tb_login);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_password)).setPassword("654321");
        // 150 passes the 2000 limit locally but exceeds the balance of 100, so it is the server
        // that refuses it.
        awaitToast("余额不足");
        assertFalse(withdraw.isFinishing());
        // The refusal leaves the balance unchanged and the screen open.
        assertEquals(100.0, user.get("balance").getAsDouble(), 0.001);
    }

    /** A card with a short phone number is refused; a full one is added and returned. The withdraw pick returns a card. */
    @Test
    public void addABankCardAndPickOne() throws Exception {
        AddBankActivity add = start(AddBankActivity.class);
        click(add, R.id.rl_card_type);
        // Confirms the card-type wheel with its first entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        type(add, R.id.edit_bank_name, "老王");
        type(add, R.id.edit_bank_create, "城南支行");
        type(add, R.id.edit_card_no, "6228480012345678");
        type(add, R.id.edit_id_card, "330102199001011234");
        // A 7-digit phone number fails the local check before any request is made.
        type(add, R.id.edit_phone, "1380000");
        click(add, R.id.tb_finish);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_phone, "13800000001");
        click(add, R.id.tb_finish);
        // Adding the card asks for confirmation first, and only confirming sends it.
        ensure();
        awaitToast("添加银行卡成功");
        // The activity returns the stored card, id included, as its result.
        MyBanks.BanksBean added = shadowOf(add).getResultIntent().getParcelableExtra("bank");
        assertEquals("6228480012345678", added.getCardNo());
        assertEquals(1, server.all("banks").size());

        // type 1 opens the bank list in pick mode, where tapping a card returns it instead of
        // staying on the list.
        BankActivity banks = start(BankActivity.class, new Intent().putExtra("type", 1));
        await(() -> list(banks).getAdapter() != null);
        row(list(banks), 0).findViewById(R.id.cv_bank).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        assertEquals(added.getId(), ((MyBanks.BanksBean) shadowOf(banks).getResultIntent().getParcelableExtra("bank")).getId());
    }

    /** An Alipay account needs all three fields; added as type 3; the withdraw tab's pick ("type"=1) returns it. */
    @Test
    public void addAnAlipayAccountAndPickItForWithdrawal() throws Exception {
        AddAlipayActivity add = start(AddAlipayActivity.class);
        // The name field is left empty, so the first submit is refused.
        type(add, R.id.edit_card_no, "wang@example.com");
        type(add, R.id.edit_id_card, "330102199001011234");
        click(add, R.id.tb_finish);
        assertEquals("请填写完整支付宝信息", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_bank_name, "老王");
        click(add, R.id.tb_finish);
        ensure();
        awaitToast("添加支付宝成功");
        // The account is stored as type 3, not as a bank card.
        assertEquals(3, server.all("banks").get(0).get("type").getAsInt());

        AlipayActivity browse = start(AlipayActivity.class);
        await(() -> list(browse).getAdapter() != null);
        row(list(browse), 0).findViewById(R.id.cv_bank).performClick();
        // Opened without a type, the list stays open when a row is tapped.
        assertFalse(browse.isFinishing());
        // Opened with type 1, the same row tap finishes the list with the account as its result.
        AlipayActivity pick = start(AlipayActivity.class, new Intent().putExtra("type", 1));
        await(() -> list(pick).getAdapter() != null);
        row(list(pick), 0).findViewById(R.id.cv_bank).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("wang@example.com", ((MyBanks.BanksBean) shadowOf(pick).getResultIntent().getParcelableExtra("bank")).getCardNo());
    }

    /** Resetting without a requested code is refused; with the SMS code the MD5 of the password is stored. */
    @Test
    public void setTheWithdrawPasswordWithAnSmsCode() throws Exception {
        SetWithDrawPasswordActivity set = start(SetWithDrawPasswordActivity.class);
        // The cached phone is prefilled and grouped 3-4-4 with spaces.
        assertEquals("138 0000 0001", text(set, R.id.edit_phone));
        type(set, R.id.edit_password, "654321");
        type(set, R.id.edit_code, "123456");
        click(set, R.id.btn_reset);
        // No code was requested, so the typed code is rejected before the password is sent.
        assertEquals(app.getString(R.string.please_check_account), ShadowToast.getTextOfLatestToast());
        click(set, R.id.btn_count_down);
        // The server records the code it sends, and that code is read back and typed in.
        await(() -> server.lastSmsCode("13800000001") != null);
        type(set, R.id.edit_code, server.lastSmsCode("13800000001"));
        click(set, R.id.btn_reset);
        awaitToast("设置钱包密码成功");
        // The server stores the MD5 of the password, not the plain text.
        assertEquals(Md5Utils.md5("654321"), user.get("walletPwd").getAsString());
    }

    /** The bill list opens a trade's detail, which opens the order and the trades related to it; a withdrawal's too. */
    @Test
    public void billsLeadToTheTradeAndItsRelatedRecords() throws Exception {
        long order = server.put("orders", doc("ownerId", uid, "jobType", "打药", "cropsType", "水稻", "city", "杭州市",
                "district", "余杭区", "street", "", "address", "1号", "area", 10, "expectDate", "2026-12-20"));
        // A type 3 trade linked to the order; the detail shows its state and the order row leads
        // to that order.
        long paid = server.put("trades", doc("ownerId", uid, "orderId", order, "type", 3, "money", 300, "state", 1,
                "tradeNo", "T1", "createTime", "2026-12-14 10:00:00"));
        PaymentDetailActivity bills = start(PaymentDetailActivity.class);
        await(() -> list(bills).getAdapter() != null);
        row(list(bills), 0).findViewById(R.id.ll_content).performClick();
        Intent detail = next(bills);
        // The bill row passes the trade id under "trade".
        assertEquals(paid, detail.getLongExtra("trade", 0));
        TradeDetailActivity trade = start(TradeDetailActivity.class, detail);
        // This state text appears once the detail reply for the type 3 trade is handled.
        await(() -> text(trade, R.id.tv_state).equals("线上支付"));
        // The job type and crop type are joined with "/".
        assertEquals("打药/水稻", text(trade, R.id.tv_job_type));
        click(trade, R.id.rl_order);
        assertEquals(order, next(trade).getLongExtra("order_id", 0));
        click(trade, R.id.rl_look);
        // The related-records button's intent is fed straight into start.
        AssociationRecordActivity related = start(AssociationRecordActivity.class, next(trade));
        RecyclerView records = list(related);
        await(() -> records.getAdapter() != null);
        row(records, 0).findViewById(R.id.rl_content).performClick();
        Intent orderDetail = next(related);
        assertEquals(OrderDetailActivity.class.getName(), orderDetail.getComponent().getClassName());
        assertEquals(order, orderDetail.getLongExtra("order_id", 0));
        // a withdrawal has no order: its detail opens, and its order row opens nothing
        long withdrawal = server.put("trades", doc("ownerId", uid, "type", 2, "money", 50, "state", 1,
                "tradeNo", "W1", "createTime", "2026-12-14 11:00:00"));
        TradeDetailActivity drawn = start(TradeDetailActivity.class, new Intent().putExtra("trade", withdrawal));
        await(() -> text(drawn, R.id.tv_state).equals("提现中"));
        click(drawn, R.id.rl_order);
        // With no order linked, the order row starts nothing.
        assertNull(next(drawn));
    }

    /** The profile shows the name, the masked phone and the QR row of a company; a picked photo becomes the avatar. */
    @Test
    public void profileShowsTheAccountAndTakesANewAvatar() throws Exception {
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        await(() -> text(info, R.id.tv_name).equals("老王"));
        // The middle four digits of the phone are masked.
        assertEquals("138****0001", text(info, R.id.tv_phone));
        // The QR row is shown for the type 2 account.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_qr_code).getVisibility());
        pickPhoto(info, R.id.rl_head);
        awaitToast("头像修改成功");
        // The new avatar is stored as a non-empty headImg on the user.
        assertTrue(user.get("headImg").getAsString().length() > 0);
    }

    /** An empty name is refused; a new one is saved and handed back. */
    @Test
    public void changeTheName() throws Exception {
        // The current name arrives under "key", and the new name is returned under the same key.
        ChangeNameActivity change = start(ChangeNameActivity.class, new Intent().putExtra("key", "老王"));
        type(change, R.id.edit_name, "");
        click(change, R.id.tv_toolbar_right);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_name, "王大山");
        click(change, R.id.tv_toolbar_right);
        awaitToast("保存成功");
        // The result is set before or when the save succeeds, so it holds the new name.
        assertEquals("王大山", shadowOf(change).getResultIntent().getStringExtra("key"));
        assertEquals("王大山", user.get("name").getAsString());
    }

    /** An address without its detail is refused; the geocoded address is saved with its coordinates. */
    @Test
    public void setMyAddress() throws Exception {
        Address found = new Address(Locale.SIMPLIFIED_CHINESE);
        found.setLatitude(30.42);
        found.setLongitude(120.3);
        // The geocoder returns this one address, so the saved longitude is its 120.3.
        shadowOf(GeoCoder.getAndroidGeocoder(app)).setFromLocation(Collections.singletonList(found));
        // a profile without a city or district (registered without a fix) opens as well
        com.sydalio.nonghuobang.beans.QuickCity cities = new com.sydalio.nonghuobang.beans.QuickCity();
        com.sydalio.nonghuobang.beans.City zhengzhou = new com.sydalio.nonghuobang.beans.City();
        zhengzhou.setCityName("郑州市");
        cities.addCity(zhengzhou);
        // A quick-city list with one city, cached only for the next start.
        AppCache.saveQuickCity(app, cities);
        Farmer unplaced = farmer();
        unplaced.setCity(null);
        unplaced.setDistrict(null);
        // A farmer with a null city and district must still open without throwing; the activity
        // itself is not checked further.
        start(LocationActivity.class, new Intent().putExtra("farmer", unplaced));
        // Cleared so that the second start sees no quick cities.
        AppCache.clearQuickCity(app);
        LocationActivity location = start(LocationActivity.class, new Intent().putExtra("farmer", farmer()));
        click(location, R.id.tv_toolbar_right);
        // The detail address is empty, so saving is refused.
        assertEquals("请将地址信息填写完整", ShadowToast.getTextOfLatestToast());
        type(location, R.id.edit_address, "良渚街道1号");
        click(location, R.id.tv_toolbar_right);
        awaitToast("保存成功");
        assertEquals("良渚街道1号", user.get("address").getAsString());
        assertEquals(120.3, user.get("longitude").getAsDouble(), 1e-6);
    }

    /** Both ID photos are sent, and the account is under review. */
    @Test
    public void verifyMyIdentity() throws Exception {
        IdentityAuthenticationActivity auth = start(IdentityAuthenticationActivity.class, new Intent().putExtra("farmer", farmer()));
        // Each slot runs its own sheet and picker round trip; both must hold a picture before
        // submit.
        pickPhoto(auth, R.id.iv_1);
        pickPhoto(auth, R.id.iv_2);
        click(auth, R.id.btn_reset);
        awaitToast("提交成功");
        // Submitting moves the flag from 1 to 2.
        assertEquals(2, user.get("flag").getAsInt());
        assertTrue(user.has("idCardPic2"));
    }

    /** A new company account's QR image loads; the board offers WeChat chat and Moments; without WeChat sharing fails. */
    @Test
    public void shareMyInviteCode() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // Typed with spaces, but the code is looked up under the bare digits, so the screen strips
        // the spaces before sending.
        type(register, R.id.edit_phone, "138 0000 0009");
        type(register, R.id.edit_password, "secret1");
        click(register, R.id.btn_count_down);
        await(() -> server.lastSmsCode("13800000009") != null);
        type(register, R.id.edit_code, server.lastSmsCode("13800000009"));
        // Chooses the company account type before registering.
        click(register, R.id.tv_company_account);
        click(register, R.id.btn_register);
        // Registering finishes the screen once the reply is handled.
        await(register::isFinishing);
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        // The profile now reads the newly registered account, shown by its masked phone.
        await(() -> text(info, R.id.tv_phone).equals("138****0009"));
        click(info, R.id.tv_qr_code);
        QRCodeActivity qr = start(QRCodeActivity.class, next(info));
        ImageView image = (ImageView) qr.findViewById(R.id.iv_qr_code);
        // Waits until Glide has put a loaded bitmap into the QR view, not just a placeholder.
        await(() -> image.getDrawable() != null && image.getDrawable().getCurrent() instanceof GlideBitmapDrawable);
        click(qr, R.id.tv_share_text);
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The share board offers exactly two items.
        assertEquals(2, board.getItems().length);
        board.clickOnItem(0);
        // Picking the first item ends in the share-failure toast in this environment.
        awaitToast("微信分享失败!");
    }

    /** My lands are listed; a row opens its editor and "add" numbers the next land (#2 after one land). */
    @Test
    public void myLandsOpenTheEditorAndTheAddForm() throws Exception {
        long land = addLand("#1");
        MineLandActivity lands = start(MineLandActivity.class);
        // Waits for exactly one row, not just an adapter, because the adapter may be set before
        // the data arrives.
        await(() -> list(lands).getAdapter() != null && list(lands).getAdapter().getItemCount() == 1);
        row(list(lands), 0).performClick();
        Intent edit = next(lands);
        assertEquals(ModifyLandActivity.class.getName(), edit.getComponent().getClassName());
        // The tapped row's Land reaches the editor under "land".
        assertEquals(land, ((Land) edit.getParcelableExtra("land")).getId());
        click(lands, R.id.tv_toolbar_right);
        Intent add = next(lands);
        assertEquals(AddLandActivity.class.getName(), add.getComponent().getClassName());
        // With one land listed, the add form names the new land #2.
        assertEquals("#2", text(start(AddLandActivity.class, add), R.id.edit_name));
    }

    /** A refused land list (stale token) shows the server's word and ends the load on the retry view. */
    @Test
    public void refusedLandListEndsOnTheRetryView() throws Exception {
        // This token no longer matches the user's appToken, so the server refuses the list.
        AppCache.saveAppToken(app, "stale");
        MineLandActivity lands = start(MineLandActivity.class);
        awaitToast("登录已失效，请重新登录");
        assertEquals(View.GONE, lands.findViewById(R.id.view_loading).getVisibility());
        // After the refusal the loading view is hidden and the error view is shown.
        assertEquals(View.VISIBLE, lands.findViewById(R.id.view_error).getVisibility());
    }

    /** An area of 0 is refused; a land with area, address and crop is saved and handed back with its id. */
    @Test
    public void addALand() throws Exception {
        InitData init = new InitData();
        init.setCropsType(Arrays.asList("小麦", "水稻"));
        // Cached crop types feed the crop wheel, so its first entry is the first item of this
        // list.
        AppCache.saveInitData(app, init);
        // NUMBER 0 gives the name #1, so the number of existing lands plus one becomes the default
        // name.
        AddLandActivity add = start(AddLandActivity.class, new Intent().putExtra("NUMBER", 0));
        assertEquals("#1", text(add, R.id.edit_name));
        type(add, R.id.edit_area, "0");
        click(add, R.id.tb_finish);
        // An area of 0 is refused locally.
        assertEquals("地块面积不可以为0", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edit_area, "12.5");
        click(add, R.id.rl_address);
        Land picked = new Land();
        picked.setProvince("浙江省");
        picked.setCity("杭州市");
        picked.setDistrict("余杭区");
        picked.setStreet("良渚街道");
        picked.setAddress("1号");
        // The address picker's result supplies province, city, district, street and address.
        shadowOf(add).receiveResult(next(add), Activity.RESULT_OK, new Intent().putExtra("land", picked));
        pickFirst(add, R.id.rl_crop_type);
        click(add, R.id.tb_finish);
        awaitToast("添加土地成功");
        Land saved = shadowOf(add).getResultIntent().getParcelableExtra("land");
        JsonObject stored = server.find("farmlands", saved.getId());
        assertEquals(12.5, stored.get("area").getAsDouble(), 1e-9);
        assertEquals("小麦", stored.get("cropsType").getAsString());
        // With no farmer_id extra, the new land is assigned to the signed-in user.
        assertEquals(uid, stored.get("farmerId").getAsLong());
    }

    /** An edited land (type 2, for a customer's order) comes back with its own id, address, terrain, distribution and period, no request sent. */
    @Test
    public void editingALandInTheFormKeepsItsIdAndAddress() {
        Land land = new Land();
        land.setId(42L);
        land.setCropsType("水稻");
        land.setCity("杭州市");
        land.setAddress("1号");
        land.setTerrain("丘陵");
        land.setDistribution("集中");
        land.setContractPeriod("5年");
        // Type 2 edits a land held in memory. The NUMBER extra comes back as "position", and no
        // request is made.
        AddLandActivity edit = start(AddLandActivity.class, new Intent().putExtra("type", 2).putExtra("land", land)
                .putExtra("NUMBER", 3));
        type(edit, R.id.edit_area, "6");
        click(edit, R.id.tb_finish);
        Intent result = shadowOf(edit).getResultIntent();
        // NUMBER 3 is returned unchanged as position 3.
        assertEquals(3, result.getIntExtra("position", 0));
        assertEquals(42L, ((Land) result.getParcelableExtra("land")).getId());
        assertEquals("1号", ((Land) result.getParcelableExtra("land")).getAddress());
        Land back = result.getParcelableExtra("land");
        assertEquals(Arrays.asList("丘陵", "集中", "5年"),
                Arrays.asList(back.getTerrain(), back.getDistribution(), back.getContractPeriod()));
        // The server's farmlands collection stays empty, which shows nothing was sent.
        assertTrue(server.all("farmlands").isEmpty());
    }

    /** The editor loads the land, refuses an empty area, saves a change, sets it as default, deletes it. */
    @Test
    public void editALand() throws Exception {
        long id = addLand("东头");
        Land land = new Land();
        land.setId(id);
        ModifyLandActivity edit = start(ModifyLandActivity.class, new Intent().putExtra("land", land));
        // The editor loads the land by id, since the passed Land carries only the id.
        await(() -> text(edit, R.id.edit_name).equals("东头"));
        type(edit, R.id.edit_area, "");
        click(edit, R.id.tb_finish);
        // An empty area is refused before any request.
        assertEquals("请输入地块面积", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edit_area, "8");
        click(edit, R.id.tb_finish);
        awaitToast("保存修改成功");
        assertEquals(8, server.find("farmlands", id).get("area").getAsDouble(), 1e-9);

        // A second instance is started to set the default and delete, after the save above.
        ModifyLandActivity again = start(ModifyLandActivity.class, new Intent().putExtra("land", land));
        await(() -> text(again, R.id.edit_name).equals("东头"));
        click(again, R.id.tv_set_default);
        awaitToast("设置成功");
        // The toolbar's right action is delete, and it runs only after the confirm dialog is
        // accepted.
        click(again, R.id.tv_toolbar_right);
        ensure();
        awaitToast("删除土地成功");
        // find returns null once the record is removed.
        assertEquals(null, server.find("farmlands", id));
    }

    /** My farmers are listed; delete sends nothing until rows are chosen, then removes the chosen ones; search finds by name. */
    @Test
    public void myFarmersDeleteAndSearch() throws Exception {
        long zhang = addFarmer("张三", "13900000001");
        addFarmer("李四", "13900000002");
        MineFramerActivity farmers = start(MineFramerActivity.class);
        await(() -> list(farmers).getAdapter() != null && list(farmers).getAdapter().getItemCount() == 2);
        // The second row holds the farmer added first, so the list does not follow insertion
        // order.
        row(list(farmers), 1).findViewById(R.id.rl_content).performClick();
        assertEquals(zhang, next(farmers).getLongExtra("farmer_id", 0));
        click(farmers, R.id.tv_editor);
        // With no rows chosen, delete sends nothing, and both records stay on the server.
        click(farmers, R.id.tv_delete);
        assertEquals(2, server.all("farmers").size());
        // The ll_check found in the activity ends up choosing every row, since both rows are
        // deleted next.
        click(farmers, R.id.ll_check);
        click(farmers, R.id.tv_delete);
        awaitToast("删除成功！");
        assertEquals(0, list(farmers).getAdapter().getItemCount());
        assertTrue(server.all("farmers").isEmpty());

        addFarmer("王五", "13900000003");
        addFarmer("赵六", "13900000004");
        MineFarmerSearchActivity search = start(MineFarmerSearchActivity.class);
        EditText input = (EditText) search.findViewById(R.id.et_search_input);
        input.setText("王五");
        // The search runs from the keyboard's search action, not from a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the farmer whose name matches is returned.
        await(() -> list(search).getAdapter() != null && list(search).getAdapter().getItemCount() == 1);
    }

    /** A batch delete the server refuses leaves every row on screen. */
    @Test
    public void refusedFarmerDeleteKeepsTheRows() throws Exception {
        long gone = addFarmer("张三", "13900000001");
        addFarmer("李四", "13900000002");
        MineFramerActivity farmers = start(MineFramerActivity.class);
        await(() -> list(farmers).getAdapter() != null && list(farmers).getAdapter().getItemCount() == 2);
        // Changing the record's owner makes the batch delete fail on the server with its not-found
        // message.
        server.find("farmers", gone).addProperty("ownerId", uid + 1);
        click(farmers, R.id.tv_editor);
        click(farmers, R.id.ll_check);
        click(farmers, R.id.tv_delete);
        awaitToast("记录不存在");
        // The refusal leaves both rows on screen instead of dropping them first.
        assertEquals(2, list(farmers).getAdapter().getItemCount());
    }

    /** A farmer's detail shows the farmer and leads to all orders and to adding their next land (#2 after one). */
    @Test
    public void farmerDetail() throws Exception {
        long id = addFarmer("张三", "13900000001");
        // One land for this farmer, so the add form opens as #2.
        server.put("farmlands", doc("ownerId", uid, "farmerId", id, "name", "#1"));
        MineFarmerDetailActivity detail = start(MineFarmerDetailActivity.class, new Intent().putExtra("farmer_id", id));
        await(() -> text(detail, R.id.tv_name).equals("张三"));
        assertEquals("13900000001", text(detail, R.id.tv_phone));
        click(detail, R.id.tv_all_order);
        assertEquals(id, next(detail).getLongExtra("farmer_id", 0));
        click(detail, R.id.tv_add_land);
        Intent add = next(detail);
        assertEquals(AddLandActivity.class.getName(), add.getComponent().getClassName());
        // The farmer's id travels to the add form, so the new land is assigned to this farmer and
        // not to the user.
        assertEquals(id, add.getLongExtra("farmer_id", 0));
        assertEquals("#2", text(start(AddLandActivity.class, add), R.id.edit_name));
    }

    /** A farmer's orders with their totals; the phone asks before calling; a row opens the order. */
    @Test
    public void aFarmersOrders() throws Exception {
        long id = addFarmer("张三", "13900000001");
        long order = server.put("orders", doc("ownerId", uid, "farmerId", id, "jobType", "打药", "cropsType", "水稻",
                "area", 20, "totalPrice", 400, "state", 1, "createTime", "2026-12-14 10:00:00"));
        MineFarmerAllOrderActivity orders = start(MineFarmerAllOrderActivity.class, new Intent().putExtra("farmer_id", id));
        // The header counts one order, and the order's area of 20 is shown as a decimal, 20.0.
        await(() -> text(orders, R.id.tv_order_number).equals("1单"));
        assertEquals("20.0亩", text(orders, R.id.tv_order_mu));
        row(list(orders), 0).findViewById(R.id.ll_content).performClick();
        assertEquals(order, next(orders).getLongExtra("order_id", 0));
        // The call permission is granted so that confirming can start the dialer directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(orders, R.id.iv_phone);
        // The phone icon only opens a confirm dialog, so nothing is started yet.
        assertEquals(null, next(orders));
        ensure();
        // Confirming starts an intent with the farmer's phone as a tel: URI.
        assertEquals("tel:13900000001", next(orders).getDataString());
    }

    /** My reviews list the reviews I gave; a row opens its order. */
    @Test
    public void myReviewsOpenTheirOrders() throws Exception {
        long order = server.put("orders", doc("ownerId", uid, "jobType", "收割", "cropsType", "小麦", "area", 5));
        // A review given by the user (fromId), with the reviewer nested in, which doc cannot build
        // itself.
        JsonObject remark = doc("fromId", uid, "toId", 9, "type", 1, "orderId", order, "star", 5, "content", "干得好");
        remark.add("reviewer", doc("name", "老王", "headImg", ""));
        server.put("remarks", remark);
        MineCollectionActivity reviews = start(MineCollectionActivity.class);
        await(() -> list(reviews).getAdapter() != null && list(reviews).getAdapter().getItemCount() == 1);
        row(list(reviews), 0).findViewById(R.id.rl_order).performClick();
        // The review row's order area opens that order by id.
        assertEquals(order, next(reviews).getLongExtra("order_id", 0));
    }

    /** Help leads to feedback, the FAQ (the server's HTML in a WebView) and the user agreement. */
    @Test
    public void helpAndFaq() throws Exception {
        HelpActivity help = start(HelpActivity.class);
        click(help, R.id.rl_fadeback);
        assertEquals(FeedBackActivity.class.getName(), next(help).getComponent().getClassName());
        click(help, R.id.rl_user_kown);
        assertEquals(UserProtocolActivity.class.getName(), next(help).getComponent().getClassName());
        click(help, R.id.rl_faq);
        FAQActivity faq = start(FAQActivity.class, next(help));
        WebView web = (WebView) faq.findViewById(R.id.web_faq);
        // The FAQ page loads the server's HTML with loadDataWithBaseURL, not loadUrl.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The check only needs the loaded HTML to contain this phrase.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("如何下单"));
    }

    /** Feedback without a phone is refused; with text, phone and a photo it is stored. */
    @Test
    public void sendFeedback() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class);
        type(feedback, R.id.edit_feed_back, "地图打不开");
        click(feedback, R.id.tv_toolbar_right);
        // Text without a phone is refused locally.
        assertEquals("请填写完整信息再提交", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.edit_feed_back_phone, "13800000001");
        pickPhoto(feedback, R.id.iv_feed_one);
        click(feedback, R.id.tv_toolbar_right);
        awaitToast("感谢您的宝贵意见，我们会根据您的反馈进行改进");
        JsonObject stored = server.all("feedback").get(0);
        assertEquals("地图打不开", stored.get("content").getAsString());
        // The picked photo is stored on the feedback as pic1.
        assertTrue(stored.has("pic1"));
    }

    /** Switching push off stops JPush and keeps the choice in the user; on resumes it. */
    @Test
    public void pushOnAndOff() {
        Login login = AppCache.getUser(app);
        // Push is set on before the screen starts, so the toggle begins checked.
        login.setPush(true);
        AppCache.saveUser(app, login);
        SettingActivity settings = start(SettingActivity.class);
        ToggleButton toggle = (ToggleButton) settings.findViewById(R.id.tb_msg);
        assertTrue(toggle.isChecked());
        // setChecked fires the toggle's listener, which writes the choice to the cached user.
        toggle.setChecked(false);
        assertFalse(AppCache.getUser(app).isPush());
        // The stopped flag is read from the push library's own preferences file.
        assertTrue(app.getSharedPreferences("cn.jpush.android.prefs", 0).getBoolean("stopped", false));
        toggle.setChecked(true);
        assertTrue(AppCache.getUser(app).isPush());
        // The default here is true, so reading false proves the flag was written as false.
        assertFalse(app.getSharedPreferences("cn.jpush.android.prefs", 0).getBoolean("stopped", true));
    }

    /** The cache row shows the cache size and clears it. */
    @Test
    public void clearTheCache() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "tile.bin"))) {
            // 2048 bytes in the cache directory are shown as 2048 / 1024 = 2.00KB.
            out.write(new byte[2048]);
        }
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("2.00KB", text(settings, R.id.tv_cache));
        click(settings, R.id.ll_cache);
        // Advances the main looper 600 ms so that the delayed clear and refresh run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // An empty cache is shown as "0KB", without the two decimals.
        assertEquals("0KB", text(settings, R.id.tv_cache));
    }

    /** Cancelling the logout keeps the session; confirming ends it on the server and here, and opens the login. */
    @Test
    public void logOut() throws Exception {
        // Marks the session logged in so logout has a session to end.
        AppCache.setLoggedIn(app, true);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.btn_quit);
        // Cancel leaves the server token in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(user.has("appToken"));
        click(settings, R.id.btn_quit);
        ensure();
        // The session flag drops only after the server's logout reply is handled.
        await(() -> !AppCache.isLoggedIn(app));
        assertFalse(user.has("appToken"));
        assertEquals(null, AppCache.getUser(app));
        // Logout ends on the login screen.
        assertEquals(LoginActivity.class.getName(), next(settings).getComponent().getClassName());
    }

    /** Applying as a helper needs a job type; the chosen ones go to the server joined by "-". */
    @Test
    public void becomeAHelper() throws Exception {
        MyPersonAccount mine = new MyPersonAccount();
        mine.setFarmer(farmer());
        // The account reaches the form under "MINE".
        ApplyHelperActivity apply = start(ApplyHelperActivity.class, new Intent().putExtra("MINE", mine));
        assertEquals("老王", text(apply, R.id.tv_name));
        click(apply, R.id.tb_upload);
        // With no service type chosen, submit is refused locally.
        assertEquals("请至少选择一个服务类型", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.ll_cultivation);
        click(apply, R.id.ll_spray);
        TextView cultivation = (TextView) apply.findViewById(R.id.tv_cultivation);
        // Both chosen types share one text color, which shows both are selected.
        assertEquals(((TextView) apply.findViewById(R.id.tv_spray)).getCurrentTextColor(), cultivation.getCurrentTextColor());
        click(apply, R.id.tb_upload);
        awaitToast("提交成功");
        // The spray type comes first even though cultivation was clicked first, so the order of
        // the joined string is set by the code, not by the clicks.
        assertEquals("打药-耕种", user.get("serviceTypes").getAsString());
    }

    /** A wrong password is refused with the server's word; the account's SMS code opens the new-phone step, which changes the phone. */
    @Test
    public void changeMyPhone() throws Exception {
        CheckPhoneActivity check = start(CheckPhoneActivity.class, new Intent().putExtra("phone", "13800000001"));
        // The phone extra is prefilled and grouped 3-4-4.
        assertEquals("138 0000 0001", text(check, R.id.edit_phone));
        type(check, R.id.edit_password, "123456");
        click(check, R.id.btn_count_down);
        await(() -> server.lastSmsCode("13800000001") != null);
        type(check, R.id.edit_code, server.lastSmsCode("13800000001"));
        // A valid code with a wrong password makes the server refuse with its own message.
        type(check, R.id.edit_password, "000000");
        click(check, R.id.btn_register);
        awaitToast("密码错误");
        type(check, R.id.edit_password, "123456");
        click(check, R.id.btn_register);
        // With the right password, the screen finishes after starting the new-phone step.
        await(() -> check.isFinishing());
        Intent step2 = next(check);
        assertEquals(ChangePhonesActivity.class.getName(), step2.getComponent().getClassName());

        ChangePhonesActivity change = start(ChangePhonesActivity.class, step2);
        type(change, R.id.edit_phone, "13900000009");
        click(change, R.id.btn_count_down);
        // The new number gets its own code from the server.
        await(() -> server.lastSmsCode("13900000009") != null);
        type(change, R.id.edit_code, server.lastSmsCode("13900000009"));
        click(change, R.id.btn_register);
        awaitToast("手机号码变更成功！");
        assertEquals("13900000009", user.get("phone").getAsString());
        // The new phone is written both on the server and in the cached login.
        assertEquals("13900000009", AppCache.getUser(app).getPhone());
    }

    /** Followed helpers are listed from where I am; a row opens the helper. */
    @Test
    public void followedHelpers() throws Exception {
        NowLoc here = new NowLoc();
        here.setLongitude(113.7);
        here.setLatitude(34.7);
        // The cached location is the position the list measures from.
        AppCache.saveLocation(app, here);
        server.put("favorites", doc("ownerId", uid, "helperId", 1));
        FavorActivity favor = start(FavorActivity.class);
        await(() -> list(favor).getAdapter() != null && list(favor).getAdapter().getItemCount() == 1);
        row(list(favor), 0).findViewById(R.id.rl_content).performClick();
        Intent helper = next(favor);
        assertEquals(HelperInfoActivity.class.getName(), helper.getComponent().getClassName());
        // The row passes the helper's id under "helper".
        assertEquals(1, helper.getLongExtra("helper", 0));
    }

    /** My coupons are listed with their value and badge (none while valid, 已过期 once expired); the explanation opens. */
    @Test
    public void myCoupons() throws Exception {
        // One coupon ends far in the future and one has already ended, so one is valid and one
        // expired.
        for (String end : new String[]{"2099-12-31", "2020-01-01"}) {
            JsonObject coupon = doc("ownerId", uid, "state", 1, "useType", 1);
            coupon.add("coupon", doc("useType", 1, "type", 1, "price", 20, "endDate", end, "rule", "结算订单时抵扣"));
            server.put("farmerCoupons", coupon);
        }
        TicketActivity tickets = start(TicketActivity.class);
        await(() -> list(tickets).getAdapter() != null && list(tickets).getAdapter().getItemCount() == 2);
        // The price of 20 is shown as 20.0 with its unit.
        assertEquals("20.0元", ((TextView) row(list(tickets), 0).findViewById(R.id.tv_price)).getText().toString());
        // A valid coupon shows no badge.
        assertEquals(View.GONE, row(list(tickets), 0).findViewById(R.id.tv_used).getVisibility());
        // The expired coupon shows the expired badge.
        assertEquals("已过期", ((TextView) row(list(tickets), 1).findViewById(R.id.tv_used)).getText().toString());
        click(tickets, R.id.tv_vouchers_explain);
        assertEquals(TicketExpainActivity.class.getName(), next(tickets).getComponent().getClassName());
    }

    /** The incentive fund shows the balance; the "all" tab lists every record, the income tab only income. */
    @Test
    public void incentiveFund() throws Exception {
        // An nhb of 25 is shown as 25.0 with its unit.
        user.addProperty("nhb", 25);
        server.put("nhbs", doc("ownerId", uid, "type", 1, "money", 30, "createTime", "2026-12-01 08:00:00"));
        server.put("nhbs", doc("ownerId", uid, "type", 2, "money", 5, "createTime", "2026-12-02 08:00:00"));
        IncentiveFundActivity fund = start(IncentiveFundActivity.class);
        ViewPager pages = (ViewPager) fund.findViewById(R.id.viewpager);
        // Page 0 lists both records and page 1 only the type 1 record. rows returns -1 until a
        // page's adapter exists, so the wait covers both pages loading.
        await(() -> text(fund, R.id.tv_money).equals("25.0元") && rows(pages.getChildAt(0)) == 2 && rows(pages.getChildAt(1)) == 1);
    }

    /** Confirming without a range is refused; two taps in either order give start before end. */
    @Test
    public void pickADateRange() {
        DateActivity dates = start(DateActivity.class);
        // Confirming before any range is picked is refused.
        click(dates, R.id.ll_ensure);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        SimpleMonthAdapter months = (SimpleMonthAdapter) ((RecyclerView) dates.findViewById(R.id.pickerView)).getAdapter();
        // The month argument counts from zero, since month 2 is shown as 03 in the range text.
        SimpleMonthAdapter.CalendarDay later = new SimpleMonthAdapter.CalendarDay(2027, 2, 10);
        SimpleMonthAdapter.CalendarDay earlier = new SimpleMonthAdapter.CalendarDay(2027, 2, 3);
        months.onDayClick(later);
        // The later day is tapped first, yet the range text puts the earlier day first, so the two
        // taps are ordered by date.
        months.onDayClick(earlier);
        assertEquals("2027.03.03~2027.03.10", text(dates, R.id.tv_time));
        click(dates, R.id.ll_ensure);
        Intent range = shadowOf(dates).getResultIntent();
        assertEquals(earlier.getDate(), (Date) range.getSerializableExtra("start"));
        // The result carries the ordered range as Date extras "start" and "end".
        assertEquals(later.getDate(), (Date) range.getSerializableExtra("end"));
    }

    /** The Mine tab (here in a bare host, MainActivity being out of the build) shows the name and the company badge, and opens the profile. */
    @Test
    public void mineTabShowsTheAccount() throws Exception {
        AppCache.setLoggedIn(app, true);
        // A plain FragmentActivity hosts the fragment on its own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        await(() -> text(host, R.id.tv_name).equals("老王"));
        // The badge is shown for the type 2 account.
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_farmer).getVisibility());
        click(host, R.id.rl_personal_info);
        assertEquals(PersonalInfoActivity.class.getName(), next(host).getComponent().getClassName());
    }

    /** The static pages show their layouts; the tag demo's first flow counts its picks, a second tap drops one. */
    @Test
    public void staticPagesShowTheirLayouts() {
        // The page only has to set a content view.
        assertNotNull(shadowOf(start(DisclaimerActivity.class)).getContentView());
        OpenModuleActivity modules = start(OpenModuleActivity.class);
        assertEquals("开源组件", text(modules, R.id.tv_toolbar_title));
        click(modules, R.id.iv_toolbar_left);
        // The toolbar's back icon finishes the page.
        assertTrue(modules.isFinishing());
        FlexBoxLayoutDemo tags = start(FlexBoxLayoutDemo.class);
        ViewGroup flow = (ViewGroup) tags.findViewById(R.id.flow_layout);
        // The tag flow starts with 14 children.
        assertEquals(14, flow.getChildCount());
        flow.getChildAt(1).performClick();
        flow.getChildAt(4).performClick();
        // Tapping child 1 a second time clears it, so only child 4 stays selected.
        flow.getChildAt(1).performClick();
        // The count button shows how many tags are selected and which ones.
        assertEquals("已选择1个\n选中的是：[搞笑]", text(tags, R.id.btn_get_count));
        assertTrue(flow.getChildAt(4).isSelected() && !flow.getChildAt(1).isSelected());
        // The other button keeps its label.
        assertEquals("获取选中", text(tags, R.id.btn_get));
    }
}
