/*
 * Drives the direct-order screens and their pickers one job per test against a local FarmServer.
 * Each test checks both what the screen shows and what rows the server holds afterwards. setUp
 * starts the server on a free port and sets ServerUrls.PROPERTY to it. It also stores one user row
 * and saves a matching login and token in AppCache, so the screens act as that user; tearDown
 * stops the server. Tests seed rows with put and json, build screens with start or Robolectric,
 * act through click and type, and wait with await for replies handled on the main looper. Results
 * between screens are handed over with receiveResult, because Robolectric records started
 * activities without running them.
 */
package com.sydalio.nonghuobang.activities.directorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.beans.Contact;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.InitData;
import com.sydalio.nonghuobang.beans.Land;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.request.ServerUrls;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.Md5Utils;
import com.sydalio.nonghuobang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import farmserver.FarmServer;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the direct-order screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DirectOrderJobsTest {
    /**
     * A new server per test, so rows never carry over between tests.
     */
    private FarmServer server;
    private Application app;
    /**
     * Id of the user row from setUp; every seeded row uses it as ownerId.
     */
    private long uid;

    @Before
    public void setUp() throws Exception {
        server = new FarmServer();
        System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:" + server.start(0) + "/");
        app = RuntimeEnvironment.getApplication();
        // walletPwd is stored as an MD5 digest.
        uid = server.put("users", json("phone", "13800000001", "name", "李农", "type", 1, "appToken", "tok",
                "balance", 30, "nhb", 0, "walletPwd", Md5Utils.md5("123456")));
        Login login = new Login();
        login.setId(uid);
        login.setType(1);
        // The cached login uses the same id and type as the row. The cached token equals the row's
        // appToken, so these values must change together.
        AppCache.saveUser(app, login);
        AppCache.saveAppToken(app, "tok");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Takes alternating key and value arguments. For example, json("a", 1, "b", true) gives
     * {"a":1,"b":true}. Values that are neither Number nor Boolean are cast to String, so any
     * other type throws ClassCastException, and an odd argument count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else if (kv[i + 1] instanceof Boolean) o.addProperty((String) kv[i], (Boolean) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    private <T extends Activity> T start(Class<T> c, Intent i) {
        // setClass rewrites the target, so callers can pass a bare new Intent() holding only
        // extras. Idling afterwards runs work posted during setup.
        T a = Robolectric.buildActivity(c, i.setClass(app, c)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Idles the main looper until the reply from the stand-in is handled (a few seconds at most). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of idle plus a 20 ms sleep give replies on other threads about five seconds
        // to arrive before the test fails.
        for (int i = 0; i < 250; i++) {
            if (done.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        fail("no reply handled");
    }

    private static void click(Activity a, int id) {
        // performClick skips touch dispatch entirely. Idling then runs whatever the click posts.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText runs any attached TextWatchers at once. That is how the total price below updates
     * without a click.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity a, int recyclerId, int position) {
        RecyclerView rv = a.findViewById(recyclerId);
        // Measures and lays the list out at 480 x 2000 px by hand, because rows are bound only
        // during layout. A position that falls outside that height has no holder, so the call
        // throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity a, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(recyclerId)).getAdapter();
        // -1 while no adapter is set, so a wait for a count of 0 or more cannot pass before the
        // list exists.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private long land(double area) {
        // The uid is both owner and farmer, and the land is marked default, so the order screen
        // picks it up on its own.
        return server.put("farmlands", json("ownerId", uid, "farmerId", uid, "isDefault", true, "name", "东地", "cropsType", "小麦",
                "area", area, "province", "河南省", "city", "郑州市", "district", "中牟县", "address", "东村"));
    }

    private long depositOrder() {
        // An unpaid deposit order. totalPrice 200 is area 2.5 times price 80, and the deposit is
        // 40.
        return server.put("orders", json("ownerId", uid, "createId", uid, "farmerId", 0, "parentId", 0, "state", -2,
                "jobType", "耕种", "cropsType", "小麦", "area", 2.5, "price", 80, "totalPrice", 200, "payDeposit", true,
                "deposit", 40, "depositPaid", false, "orderNo", "20261214000001", "createTime", "2026-12-14 10:00:00"));
    }

    @Test
    public void directOrderIsSavedOnceTheDateIsChosen() throws Exception {
        land(2.5);
        DirectorOrderActivity a = start(DirectorOrderActivity.class, new Intent());
        // Waits for the default land's address, loaded from the server.
        await(() -> text(a, R.id.tv_address).contains("东村"));
        click(a, R.id.ll_cultivation);
        type(a, R.id.edit_price, "80");
        // 2.5 area times 80 gives 200, shown with two decimals.
        assertEquals("订单总价：" + a.getString(R.string.RMB) + "200.00", text(a, R.id.tv_total_price));
        // no date yet: nothing is sent
        click(a, R.id.tv_upload_order);
        // Without a date the upload sends nothing and no order row appears.
        assertTrue(server.all("orders").isEmpty());
        click(a, R.id.rl_time);
        Intent date = shadowOf(a).getNextStartedActivity();
        assertEquals(DateChooseActivity.class.getName(), date.getComponent().getClassName());
        // Hands back a date as if the date picker had finished with RESULT_OK.
        shadowOf(a).receiveResult(date, Activity.RESULT_OK, new Intent().putExtra("date", "2026-12-20"));
        click(a, R.id.tv_upload_order);
        await(() -> !server.all("orders").isEmpty());
        JsonObject order = server.all("orders").get(0);
        assertEquals(200, order.get("totalPrice").getAsDouble(), 0.001);
        assertEquals("2026-12-20", order.get("expectDate").getAsString());
        Intent[] next = new Intent[1];
        // The array slot keeps the intent outside the lambda. getNextStartedActivity consumes it,
        // so a second call would return null.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(OrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The order detail screen is opened with the new row's id.
        assertEquals(order.get("id").getAsLong(), next[0].getLongExtra("order_id", 0));
    }

    @Test
    public void priceWithoutLandOrJobTypeShowsAZeroTotal() throws Exception {
        DirectorOrderActivity a = start(DirectorOrderActivity.class, new Intent());
        await(() -> text(a, R.id.tv_name).equals("李农"));
        type(a, R.id.edit_price, "80");
        // With no land or job type the total is expected as "0.0", without the two-decimal form
        // used above.
        assertEquals("订单总价：" + a.getString(R.string.RMB) + "0.0", text(a, R.id.tv_total_price));
    }

    @Test
    public void agentPickingAFarmerWithoutLandDisablesTheUpload() throws Exception {
        // The user's type is changed on the row the server holds, before the screen loads.
        server.find("users", uid).addProperty("type", 2);
        land(2.5);
        DirectorOrderActivity a = start(DirectorOrderActivity.class, new Intent());
        await(() -> text(a, R.id.tv_address).contains("东村"));
        click(a, R.id.ll_cultivation);
        type(a, R.id.edit_price, "80");
        click(a, R.id.rl_time);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("date", "2026-12-20"));
        assertTrue(a.findViewById(R.id.tv_upload_order).isEnabled());
        click(a, R.id.ll_name);
        Farmer landless = new Farmer();
        landless.setName("王二");
        // The picked farmer has a name but no land, and that alone turns the upload off.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("farmer_id", landless));
        assertFalse(a.findViewById(R.id.tv_upload_order).isEnabled());
    }

    @Test
    public void dateWheelsReturnTheDateAndKeepTheDayInsideTheMonth() {
        // Next year keeps the date in the future. January 31 is chosen so that the month change
        // has to clamp the day.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        DateChooseActivity a = start(DateChooseActivity.class, new Intent().putExtra("date", year + "-01-31"));
        assertEquals(year + "-01-31", text(a, R.id.tv_time));
        a.wvMonth.setCurrentItem(1);
        // February's last day for that year, 28 or 29. For example, a January 31 date moved to
        // February gives day 28 in a non-leap year.
        String february = year + "-02-" + new GregorianCalendar(year, Calendar.FEBRUARY, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        assertEquals(february, text(a, R.id.tv_time));
        click(a, R.id.tb_finish);
        // Finishing returns the shown date with RESULT_OK.
        assertEquals(february, shadowOf(a).getResultIntent().getStringExtra("date"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void contactIsPickedAndDeleted() throws Exception {
        server.put("contacts", json("ownerId", uid, "name", "王五", "phone", "13900000005", "isDefault", false));
        long zhao = server.put("contacts", json("ownerId", uid, "name", "赵六", "phone", "13900000006", "isDefault", false));
        Contact mine = new Contact();
        mine.setName("李农");
        mine.setIsDefault(true);
        // The MINE contact passed in is listed alongside the two server rows, giving three rows.
        ContactActivity a = start(ContactActivity.class, new Intent().putExtra("MINE", mine));
        await(() -> count(a, R.id.rv_contact) == 3);
        // Row 2 is the second server contact. The test expects the passed-in contact to come first
        // and server rows in insert order.
        row(a, R.id.rv_contact, 2).findViewById(R.id.tv_delete).performClick();
        // The delete is sent only after the dialog's ensure button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        await(() -> count(a, R.id.rv_contact) == 2);
        assertNull(server.find("contacts", zhao));
        // After the delete, row 1 is the remaining server contact. Clicking it returns that
        // contact and finishes the screen.
        row(a, R.id.rv_contact, 1).performClick();
        assertEquals("王五", ((Contact) shadowOf(a).getResultIntent().getParcelableExtra("Contact")).getName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void contactAddedThroughTheFormIsListed() throws Exception {
        ContactActivity a = start(ContactActivity.class, new Intent());
        click(a, R.id.tv_toolbar_right);
        Intent add = shadowOf(a).getNextStartedActivity();
        AddContactActivity form = Robolectric.buildActivity(AddContactActivity.class, add).setup().get();
        type(form, R.id.edit_name, "孙七");
        type(form, R.id.edit_phone, "1390000");
        click(form, R.id.tb_save);
        // A seven-digit phone number is refused with a toast before anything is saved.
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_phone, "13900000007");
        click(form, R.id.tb_save);
        await(form::isFinishing);
        // The form's result code is handed back to the list, which then reloads one row from the
        // server.
        shadowOf(a).receiveResult(add, shadowOf(form).getResultCode(), null);
        await(() -> count(a, R.id.rv_contact) == 1);
        assertEquals("孙七", server.all("contacts").get(0).get("name").getAsString());
    }

    @Test
    public void depositFormAddsTheTradeAndHandsItToPayment() throws Exception {
        long orderId = depositOrder();
        AppCache.savePayType(app, "微信");
        PaymentInfosActivity a = start(PaymentInfosActivity.class, new Intent().putExtra("order_id", orderId).putExtra("price", 80.0));
        // The deposit field starts from the order's deposit of 40.
        await(() -> text(a, R.id.edit_deposit).equals("40.00"));
        type(a, R.id.edit_deposit, "");
        click(a, R.id.tb_ensure);
        // An empty deposit is refused with a toast.
        assertEquals("请输入订金", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_deposit, "60");
        click(a, R.id.tb_ensure);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PaymentsActivity.class.getName(), next[0].getComponent().getClassName());
        // The payment screen gets type 1 and the pay type cached at the start of this test.
        assertEquals(1, next[0].getIntExtra("type", 0));
        assertEquals("微信", next[0].getStringExtra("PAY_TYPE"));
        JsonObject trade = server.all("trades").get(0);
        assertEquals(3, trade.get("type").getAsInt());
        assertEquals(2, trade.get("accountType").getAsInt());
        // The trade records the 60 typed in, not the order's 40.
        assertEquals(60, trade.get("actualMoney").getAsDouble(), 0.001);
        server.markTradePaid(trade.get("tradeNo").getAsString());
        // Once the trade is marked paid, the order row holds the new deposit under the field name
        // the server stores.
        assertEquals(60, server.find("orders", orderId).get("desposit").getAsDouble(), 0.001);
    }

    @Test
    public void weChatPaidResultLeadsFromPaymentToSuccess() throws Exception {
        long orderId = depositOrder();
        // An unpaid trade (state 0) with a known tradeNo, so the test can mark it paid later.
        server.put("trades", json("ownerId", uid, "orderId", orderId, "type", 3, "money", 40, "actualMoney", 40,
                "walletMoney", 0, "state", 0, "accountType", 2, "tradeNo", "T1"));
        PaymentsActivity a = start(PaymentsActivity.class, new Intent().putExtra("order_id", orderId));
        await(() -> text(a, R.id.tv_pay).equals("40.00元"));
        WXPayEntryActivity wx = start(WXPayEntryActivity.class, new Intent());
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled result from the pay entry screen must not lead the payment screen anywhere.
        wx.onResp(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        server.markTradePaid("T1");
        // A fresh PayResp has errCode 0. With the trade now paid, the payment screen opens the
        // success screen with the paid amount of 40.
        wx.onResp(new PayResp());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(40, next.getDoubleExtra("actualMoney", 0), 0.001);
    }

    @Test
    public void alipayRepayOnlySucceedsOn9000() throws Exception {
        long orderId = depositOrder();
        server.put("trades", json("ownerId", uid, "orderId", orderId, "type", 3, "money", 40, "actualMoney", 40,
                "walletMoney", 0, "state", 0, "accountType", 3, "tradeNo", "T2"));
        PaymentsActivity a = start(PaymentsActivity.class, new Intent().putExtra("order_id", orderId));
        await(() -> text(a, R.id.tv_pay).equals("40.00元"));
        // Until setNextResult is called, a repay ends in the failure toast and starts nothing.
        click(a, R.id.tb_repay);
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // Only after this result does a repay open the success screen.
        PayTask.setNextResult("9000", "success=\"true\"");
        click(a, R.id.tb_repay);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(PaymentSuccessActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void recommendedHelperIsReminded() throws Exception {
        long orderId = depositOrder();
        PaymentSuccessActivity a = start(PaymentSuccessActivity.class, new Intent().putExtra("order_id", orderId)
                .putExtra("job_type", "耕种").putExtra("price", 200.0).putExtra("deposit", 40.0));
        // Waits for the recommended helpers list to be filled from the server.
        await(() -> count(a, R.id.recyclerView) > 0);
        View remind = row(a, R.id.recyclerView, 0).findViewById(R.id.btn_check);
        remind.performClick();
        await(() -> !server.all("reminds").isEmpty());
        // After the server stores the remind, the button's text changes and it is disabled, so a
        // helper cannot be reminded twice.
        await(() -> "已提醒".equals(((TextView) remind).getText().toString()));
        assertTrue(!remind.isEnabled());
    }

    @Test
    public void cropAndServiceTypeArePickedFromInitData() {
        // Gson's fromJson(String) parses leniently, which accepts the single quotes and unquoted
        // names. This gives three crop types and two service types.
        AppCache.saveInitData(app, new Gson().fromJson("{cropsType:['小麦','玉米','其他'],serviceTypes:['机耕','植保']}", InitData.class));
        AddSingleCorpTypeActivity crop = start(AddSingleCorpTypeActivity.class, new Intent().putExtra("crop_type", "玉米"));
        // A crop passed in is preselected, so finishing at once returns it.
        click(crop, R.id.tb_finish);
        assertEquals("玉米", shadowOf(crop).getResultIntent().getStringExtra("crop_type"));
        AddSingleServiceTypeActivity service = start(AddSingleServiceTypeActivity.class, new Intent());
        click(service, R.id.tb_finish);
        // With nothing picked, finishing only shows a toast.
        assertEquals("请选择服务类别", ShadowToast.getTextOfLatestToast());
        // Row 1 is the second service type in the init data.
        row(service, R.id.recyclerView, 1).findViewById(R.id.rl_content).performClick();
        click(service, R.id.tb_finish);
        assertEquals("植保", shadowOf(service).getResultIntent().getStringExtra("service_type"));
    }

    @Test
    public void areaOverTheMaximumIsRefusedAndAnOrderAreaIsRequested() throws Exception {
        // Without an order id, the area passed in is the maximum: 8 is refused and 3 is returned.
        ChangeAreaActivity a = start(ChangeAreaActivity.class, new Intent().putExtra("area", 5.0));
        EditText area = a.findViewById(R.id.edit_area);
        shadowOf(a).setCurrentFocus(area);
        area.setText("8");
        area.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("输入的面积已超过最大面积", ShadowToast.getTextOfLatestToast());
        area.setText("3");
        area.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(3, shadowOf(a).getResultIntent().getDoubleExtra("area", 0), 0.001);
        long orderId = depositOrder();
        // With an order id, 4 is accepted even though it is above the 2.5 passed in. It is sent to
        // the server first, and the screen finishes only after the reply.
        ChangeAreaActivity b = start(ChangeAreaActivity.class, new Intent().putExtra("area", 2.5).putExtra("order_id", orderId));
        EditText area2 = b.findViewById(R.id.edit_area);
        shadowOf(b).setCurrentFocus(area2);
        area2.setText("4");
        area2.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(b::isFinishing);
        assertEquals(4, server.find("orders", orderId).get("farmerUpdateArea").getAsDouble(), 0.001);
        assertEquals(4, shadowOf(b).getResultIntent().getDoubleExtra("area", 0), 0.001);
    }

    @Test
    public void landIsPickedAfterADeleteIsConfirmed() throws Exception {
        land(2.5);
        long west = server.put("farmlands", json("ownerId", uid, "farmerId", uid, "isDefault", false, "name", "西地",
                "cropsType", "玉米", "area", 4, "address", "西村"));
        ChooseLandActivity a = start(ChooseLandActivity.class, new Intent());
        await(() -> count(a, R.id.recyclerView) == 2);
        // The row's address joins province, city and district.
        assertEquals("河南省郑州市中牟县", ((TextView) row(a, R.id.recyclerView, 0).findViewById(R.id.tv_address)).getText().toString());
        row(a, R.id.recyclerView, 0).findViewById(R.id.tv_delete).performClick();
        // Cancelling keeps both lands. Only the ensure on the second row deletes, leaving one row
        // on screen and on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        row(a, R.id.recyclerView, 1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        await(() -> count(a, R.id.recyclerView) == 1);
        assertNull(server.find("farmlands", west));
        assertEquals(1, server.all("farmlands").size());
        row(a, R.id.recyclerView, 0).performClick();
        // Clicking the remaining row returns that land to the caller.
        assertEquals("东村", ((Land) shadowOf(a).getResultIntent().getParcelableExtra("land")).getAddress());
    }

    @Test
    public void farmerFoundBySearchIsPassedBackToTheOrder() throws Exception {
        server.put("farmers", json("ownerId", uid, "name", "张三", "phone", "13700000003", "isDefault", true));
        server.put("farmers", json("ownerId", uid, "name", "王二", "phone", "13700000002", "isDefault", false));
        ChooseFarmerActivity chooser = start(ChooseFarmerActivity.class, new Intent());
        await(() -> count(chooser, R.id.recyclerView) == 2);
        // The search screen is built from the recorded intent, and its pick is handed back with
        // receiveResult.
        click(chooser, R.id.rl_search);
        Intent searchIntent = shadowOf(chooser).getNextStartedActivity();
        FarmerSearchActivity search = Robolectric.buildActivity(FarmerSearchActivity.class, searchIntent).setup().get();
        type(search, R.id.et_search_input, "王");
        click(search, R.id.tv_search);
        // Only one of the two seeded farmers matches the typed character.
        await(() -> count(search, R.id.recyclerView) == 1);
        row(search, R.id.recyclerView, 0).findViewById(R.id.rl_content).performClick();
        Intent picked = shadowOf(search).getResultIntent();
        shadowOf(chooser).receiveResult(searchIntent, Activity.RESULT_OK, picked);
        // The chooser passes the searched farmer straight on and finishes.
        assertEquals("王二", ((Farmer) shadowOf(chooser).getResultIntent().getParcelableExtra("farmer_id")).getName());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void farmerListIsReloadedWhenComingBack() throws Exception {
        server.put("farmers", json("ownerId", uid, "name", "张三", "phone", "13700000003", "isDefault", true));
        ActivityController<ChooseFarmerActivity> controller = Robolectric.buildActivity(ChooseFarmerActivity.class,
                new Intent(app, ChooseFarmerActivity.class)).setup();
        await(() -> count(controller.get(), R.id.recyclerView) == 1);
        server.put("farmers", json("ownerId", uid, "name", "王二", "phone", "13700000002", "isDefault", false));
        // A full leave and return makes the list reload and show the farmer added in between.
        controller.pause().stop().restart().start().resume();
        await(() -> count(controller.get(), R.id.recyclerView) == 2);
    }

    @Test
    public void remarkIsSavedTrimmedOnDone() {
        RemarksActivity a = start(RemarksActivity.class, new Intent().putExtra("REMARK", "早上"));
        EditText remark = a.findViewById(R.id.edit_remark);
        assertEquals("早上", remark.getText().toString());
        shadowOf(a).setCurrentFocus(remark);
        remark.setText("  早上八点前  ");
        // IME_ACTION_NEXT leaves the screen open. Only IME_ACTION_DONE returns the text with its
        // surrounding spaces trimmed.
        remark.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(!a.isFinishing());
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("早上八点前", shadowOf(a).getResultIntent().getStringExtra("REMARK"));
    }

    @Test
    public void farmerIsAddedWithLandAndCodeThenDeleted() throws Exception {
        ChooseFarmerActivity list = start(ChooseFarmerActivity.class, new Intent());
        click(list, R.id.iv_add);
        AddFarmerActivity a = Robolectric.buildActivity(AddFarmerActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        type(a, R.id.edit_name, "钱八");
        type(a, R.id.edit_phone, "13700000008");
        click(a, R.id.tb_save);
        // Saving without any land is refused with a toast.
        assertEquals("请添加地块", ShadowToast.getTextOfLatestToast());
        Land land = new Land();
        land.setProvince("河南省");
        land.setAddress("北村");
        land.setArea(3.0);
        click(a, R.id.tv_choose_city);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("land", land));
        click(a, R.id.tb_add_land);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("land", land));
        // After both land results, the form's list holds one land.
        assertEquals(1, count(a, R.id.recyclerView));
        click(a, R.id.btn_count_down);
        // The code is requested through the count-down button. The server keeps the last code sent
        // to each phone, and the test types it in.
        await(() -> server.lastSmsCode("13700000008") != null);
        type(a, R.id.edit_code, server.lastSmsCode("13700000008"));
        click(a, R.id.tb_save);
        await(a::isFinishing);
        Farmer farmer = shadowOf(a).getResultIntent().getParcelableExtra("farmer_id");
        // The saved farmer row takes its address from the land, and the farmland row keeps area 3.
        assertEquals("北村", server.find("farmers", farmer.getId()).get("address").getAsString());
        assertEquals(3, server.all("farmlands").get(0).get("area").getAsDouble(), 0.001);
        AddFarmerActivity edit = start(AddFarmerActivity.class, new Intent().putExtra("farmer_id", farmer));
        // Opened with an existing farmer, the toolbar action deletes it. After confirmation the
        // farmer and its farmland are gone from the server.
        click(edit, R.id.tv_toolbar_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        await(edit::isFinishing);
        assertNull(server.find("farmers", farmer.getId()));
        assertTrue(server.all("farmlands").isEmpty());
    }

    @Test
    public void onlinePayTypeIsChosenOnEnsureAndStored() {
        AppCache.savePayType(app, "微信");
        Intent infos = new Intent().putExtra("order_id", depositOrder()).putExtra("price", 80.0);
        PaymentInfosActivity a = start(PaymentInfosActivity.class, infos);
        click(a, R.id.ll_pay_type);
        Intent choose = shadowOf(a).getNextStartedActivity();
        ChooseOnlinePayTypeActivity c = Robolectric.buildActivity(ChooseOnlinePayTypeActivity.class, choose).setup().get();
        // The cached pay type is marked as chosen when the screen opens.
        assertEquals(View.VISIBLE, c.findViewById(R.id.iv_2).getVisibility());
        click(c, R.id.ll_alipay);
        // Going back after picking the alipay option leaves the earlier pay type in place.
        click(c, R.id.iv_back);
        shadowOf(a).receiveResult(choose, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("微信", text(a, R.id.tv_pay_type));
        ChooseOnlinePayTypeActivity c2 = Robolectric.buildActivity(ChooseOnlinePayTypeActivity.class, choose).setup().get();
        click(c2, R.id.ll_alipay);
        // Only ensure returns the new choice. It is also cached, so a fresh payment info screen
        // shows it too.
        click(c2, R.id.tb_ensure);
        shadowOf(a).receiveResult(choose, shadowOf(c2).getResultCode(), shadowOf(c2).getResultIntent());
        assertEquals("支付宝", text(a, R.id.tv_pay_type));
        assertEquals("支付宝", text(start(PaymentInfosActivity.class, infos), R.id.tv_pay_type));
    }
}
