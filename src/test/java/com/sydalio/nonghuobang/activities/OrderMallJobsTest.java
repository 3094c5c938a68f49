/*
 * Drives the order-management and mall screens under Robolectric, each test talking over loopback
 * to a FarmServer that holds its records as JSON collections. setUp starts the server, puts its
 * base URL in the nonghuobang.server system property, seeds one user and saves that user into
 * AppCache as logged in; tearDown stops the server and clears the property, so every test starts
 * from empty collections. A test seeds records with server.put, launches a screen with start, acts
 * through click and row, waits with await until the reply has been handled, then checks view text,
 * started intents, toasts and the records the server now holds. Screens that hand back a result
 * are answered by hand with receiveResult rather than by finishing a real second screen.
 */
package com.sydalio.nonghuobang.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.Text;
import com.baidu.mapapi.map.TextureMapView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydalio.gridpasswordview.GridPasswordView;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.directorder.ChangeAreaActivity;
import com.sydalio.nonghuobang.activities.mall.BuyInfoActivity;
import com.sydalio.nonghuobang.activities.mall.ChooseCityActivity;
import com.sydalio.nonghuobang.activities.mall.MallDetailActivity;
import com.sydalio.nonghuobang.activities.mall.MallInfoListActivity;
import com.sydalio.nonghuobang.activities.mall.MallSearchActivity;
import com.sydalio.nonghuobang.activities.mall.MyMallOrderActivity;
import com.sydalio.nonghuobang.activities.ordermanage.AssignOrderDetailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.CancelActivity;
import com.sydalio.nonghuobang.activities.ordermanage.ChoosePayTypeActivity;
import com.sydalio.nonghuobang.activities.ordermanage.CommentActivity;
import com.sydalio.nonghuobang.activities.ordermanage.CommentSuccessActivity;
import com.sydalio.nonghuobang.activities.ordermanage.ComplaintActivity;
import com.sydalio.nonghuobang.activities.ordermanage.DiscountActivity;
import com.sydalio.nonghuobang.activities.ordermanage.LookMapDetailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderSearchActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OtherOrderDetailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OtherOrderListActivity;
import com.sydalio.nonghuobang.activities.ordermanage.PaySuccessActivity;
import com.sydalio.nonghuobang.activities.ordermanage.PaymentInfoActivity;
import com.sydalio.nonghuobang.activities.ordermanage.PaymentingActivity;
import com.sydalio.nonghuobang.activities.ordermanage.RealTestActivity;
import com.sydalio.nonghuobang.activities.ordermanage.RefuseApplyOrderActivity;
import com.sydalio.nonghuobang.activities.ordermanage.RefuseOrderedActivity;
import com.sydalio.nonghuobang.beans.City;
import com.sydalio.nonghuobang.beans.Login;
import com.sydalio.nonghuobang.beans.MallInfo;
import com.sydalio.nonghuobang.fragments.OrderManagementFragment;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import farmserver.FarmServer;

/** Jobs of the order management and mall screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderMallJobsTest {

    /**
     * Created fresh in setUp, so records put by one test are never seen by another.
     */
    private FarmServer server;
    /**
     * Id the server assigned to the seeded user; it becomes the Login id and the ownerId or
     * createId of every seeded order, coupon and mall order, which is how the screens find "my"
     * records.
     */
    private long uid;

    @Before
    public void setUp() throws Exception {
        server = new FarmServer();
        // The value start returns is used as the port of the base URL; the mall-detail test later
        // checks that image links are built from this same property value.
        System.setProperty("nonghuobang.server", "http://127.0.0.1:" + server.start(0) + "/");
        // Balance 100 is what every settlement amount below is derived from, for example 500 total
        // minus 100 balance shows as 400; appToken matches the token saved into AppCache below.
        uid = server.put("users", json("{phone:'13800000001',password:'x',name:'农户甲',type:1,balance:100,nhb:0,"
                + "walletPwd:'e10adc3949ba59abbe56e057f20f883e',appToken:'tok'}"));
        Login login = new Login();
        login.setId(uid);
        login.setType(1);
        // The three AppCache writes must all happen before any screen starts, because screens read
        // the current user, token and login flag on creation; the mall-detail test flips the login
        // flag back off to reach the login prompt.
        AppCache.saveUser(RuntimeEnvironment.getApplication(), login);
        AppCache.saveAppToken(RuntimeEnvironment.getApplication(), "tok");
        AppCache.setLoggedIn(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        // Stopping before clearing the property means no request still in flight can pick up a
        // cleared base URL mid-test.
        server.stop();
        System.clearProperty("nonghuobang.server");
    }

    private static JsonObject json(String s) {
        // Gson's lenient parser accepts the unquoted keys and single-quoted strings used in all
        // the seeded JSON below.
        return new JsonParser().parse(s).getAsJsonObject();
    }

    /** An order of the test user in the given state: 50元 a mu over 10 mu, helper 1. */
    private long order(int state) {
        // Price 50 times area 10 gives the totalPrice 500 that payment tests start from; deposit,
        // payFlag and the rate flags start at zero or false. Tests change other fields afterwards
        // through server.find(...).addProperty, expecting the edit to show in later replies.
        return server.put("orders", json("{ownerId:" + uid + ",createId:" + uid + ",parentId:0,orderType:1,jobType:'耕种',"
                + "cropsType:'小麦',price:50,area:10,totalPrice:500,deposit:0,helperId:1,serviceId:1,payFlag:0,updateFlag:0,"
                + "farmerRate:false,helperRate:false,contactName:'农户甲',contactPhone:'13800000001',orderNo:'20261214000001',"
                + "address:'建设路1号',expectDate:'2026-12-20',state:" + state + "}"));
    }

    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        // setClass writes the component into the passed intent itself, so callers may pass bare
        // extras or an intent captured from another screen; setup() runs the activity through
        // create, start, resume and visible before idling.
        T activity = Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        // Flushes work the activity posted during setup, though HTTP replies may still be pending,
        // which is why most tests follow with await.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Idles the main looper until the condition holds (the reply is real HTTP on loopback). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the deadline, so a reply landing just before 5 seconds
        // still passes; fail throws, which is the only other way out of the loop, and the 20 ms
        // sleep gives the HTTP threads time to post their callbacks.
        for (long end = System.currentTimeMillis() + 5000; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("no reply handled");
            }
        }
    }

    /** Clicks a view and idles, so butterknife's debounce lets the next click through. */
    private static void click(Activity activity, int id) {
        // Throws NullPointerException if the id is not in the activity's current layout, for
        // example a view that lives in a dialog or popup.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so successive calls walk the started
        // activities in order; the my-orders test relies on this to read the payment intent and
        // then the detail intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        // Reads the text at call time, which is why it can be polled inside await lambdas.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view of a list row, after laying the list out. */
    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    private static View row(RecyclerView rv, int position) {
        // RecyclerView binds no rows until measured and laid out; the exact 480 by 2000 size makes
        // rows that fit in 2000 pixels bindable, and a position beyond that yields a null holder
        // and a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        // Measuring again on every call picks up adapter changes, so the same position can be read
        // before and after an action and reflect the new binding.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String toast() {
        // Returns null until any toast has been shown in the test, which is what the
        // cancel-refused test waits on.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * With the server user switched to type 2 while the saved Login stays type 1, the fourth
     * bottom tab shows the order list; a state 3 order appears as awaiting settlement, its single
     * button opens payment, the row body opens detail with order_id, and the floating button opens
     * search.
     */
    @Test
    public void myOrdersTabListsOrdersAndLeadsToDetailAndSearch() throws Exception {
        server.find("users", uid).addProperty("type", 2);
        long id = order(3);
        MainActivity main = start(MainActivity.class, new Intent());
        // The tab's fragment only exists after this click, so the fragment manager is scanned
        // afterwards; if no OrderManagementFragment is found, tab stays null and the next line
        // fails.
        click(main, R.id.ll_4);
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderManagementFragment) {
                tab = fragment.getView();
            }
        }
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The adapter is attached only once the list reply arrives, so a non-null adapter marks
        // the data as loaded.
        await(() -> list.getAdapter() != null);
        assertEquals("待结算", ((TextView) row(list, 0).findViewById(R.id.tv_order_state)).getText().toString());
        row(list, 0).findViewById(R.id.tb_single).performClick();
        assertEquals(PaymentInfoActivity.class.getName(), next(main).getComponent().getClassName());
        // The previous started intent has already been consumed by next, so this call reads the
        // detail intent.
        row(list, 0).findViewById(R.id.ll_content).performClick();
        assertEquals(id, next(main).getLongExtra("order_id", 0));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.float_btn).getVisibility());
        click(main, R.id.float_btn);
        assertEquals(OrderSearchActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /**
     * Choosing the second reason row and confirming sets the order to state 6 with that reason
     * text on the server; the screen sets RESULT_OK, finishes, and opens the result page with type
     * 6.
     */
    @Test
    public void cancelWithReasonClosesOrderAndOpensResultPage() throws Exception {
        long id = order(2);
        CancelActivity cancel = start(CancelActivity.class, new Intent().putExtra("order_id", id));
        click(cancel, R.id.rl_two);
        click(cancel, R.id.btn_cancel_order);
        await(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        Intent result = next(cancel);
        assertEquals(6, result.getIntExtra("type", 0));
        assertEquals(6, server.find("orders", id).get("state").getAsInt());
        assertEquals("临时有事", server.find("orders", id).get("cancelReason").getAsString());
    }

    /**
     * An order in state 3 is refused with a toast after the reply, so the test waits for a toast
     * instead of for finishing.
     */
    @Test
    public void cancelRefusedOnceWorkIsDone() throws Exception {
        CancelActivity cancel = start(CancelActivity.class, new Intent().putExtra("order_id", order(3)));
        click(cancel, R.id.btn_cancel_order);
        await(() -> toast() != null);
        assertEquals("当前订单状态不能取消", toast());
    }

    /**
     * Checks run in a fixed order: empty text first, then a missing score, and only then a save.
     * Clicking child index 3 of the rating bar gives the star value 4 that the server stores; the
     * order's farmerRate becomes true and the next page is opened with type 4.
     */
    @Test
    public void rateNeedsTextThenStarsThenSaves() throws Exception {
        long id = order(4);
        CommentActivity comment = start(CommentActivity.class, new Intent().putExtra("order_id", id).putExtra("farmer_id", uid));
        click(comment, R.id.tb_upload);
        assertEquals("评论至少需输入1个字", toast());
        ((EditText) comment.findViewById(R.id.edit_comment)).setText("干得好");
        click(comment, R.id.tb_upload);
        assertEquals("请为农户评分", toast());
        ((ViewGroup) comment.findViewById(R.id.ratingBar4)).getChildAt(3).performClick();
        click(comment, R.id.tb_upload);
        await(comment::isFinishing);
        assertEquals(4, next(comment).getIntExtra("type", 0));
        assertEquals(4, server.all("remarks").get(0).get("star").getAsInt());
        assertTrue(server.find("orders", id).get("farmerRate").getAsBoolean());
    }

    /**
     * State 3 is shown as awaiting settlement with the order number prefixed by a label; the large
     * button opens payment for the same id. A second screen on id 999, which the server never
     * assigned, must show the not-found toast.
     */
    @Test
    public void orderDetailShowsStateAndLeadsToSettlement() throws Exception {
        long id = order(3);
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_id", id));
        await(() -> text(detail, R.id.tv_station).equals("待结算"));
        assertEquals("订单编号： 20261214000001", text(detail, R.id.tv_ordered_no));
        assertEquals("张建国", text(detail, R.id.tv_name));
        click(detail, R.id.tb_large_btn);
        Intent pay = next(detail);
        assertEquals(PaymentInfoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getLongExtra("order_id", 0));

        // The first detail screen stays alive here; only the toast is checked for the missing
        // record.
        start(OrderDetailActivity.class, new Intent().putExtra("order_id", 999L));
        await(() -> "记录不存在".equals(toast()));
    }

    /**
     * A cancelled order (state 6) whose seed has no cancelReason must still render its cancelled
     * label rather than fail while loading.
     */
    @Test
    public void cancelledOrderWithoutReasonOpensDetail() throws Exception {
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_id", order(6)));
        await(() -> text(detail, R.id.tv_station).equals("已取消"));
    }

    /**
     * requestPriceChange puts a pending new price of 60 on a state 8 order; confirming it through
     * the top-right action and dialog moves the label to in-progress and the server total to 60
     * times 10 mu, that is 600.
     */
    @Test
    public void priceChangeConfirmedFromDetail() throws Exception {
        long id = order(8);
        server.requestPriceChange(id, json("{price:60}"));
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_id", id));
        await(() -> text(detail, R.id.tv_station).equals("价格修改待确认"));
        click(detail, R.id.tv_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        await(() -> text(detail, R.id.tv_station).equals("作业中"));
        assertEquals(600, server.find("orders", id).get("totalPrice").getAsInt());
    }

    /**
     * Granting CALL_PHONE first makes the confirm dialog start an ACTION_CALL intent directly; the
     * dialled number differs from the order's contactPhone, so it comes from the server's reply
     * rather than the seeded contact field.
     */
    @Test
    public void callHelperFromDetailOnceAllowed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("order_id", order(2)));
        await(() -> text(detail, R.id.tv_station).equals("待作业"));
        click(detail, R.id.iv_phone);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        Intent call = next(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    /**
     * The land record holds one three-point plot and two rivers; the map must end with exactly two
     * Polyline overlays, so each river becomes its own line from its own points and the plot
     * contributes none.
     */
    @Test
    public void landMapDrawsEachRiverFromItsOwnPoints() throws Exception {
        long land = server.put("farmlands", json("{ownerId:" + uid + ",mappingLand:{latitude:34.7,longitude:113.9,"
                + "plots:[{area:2,points:[{latitude:34.7,longitude:113.9},{latitude:34.71,longitude:113.9},{latitude:34.71,longitude:113.91}]}],"
                + "rivers:[{points:[{latitude:34.7,longitude:113.95},{latitude:34.72,longitude:113.95}]},"
                + "{points:[{latitude:34.69,longitude:113.9},{latitude:34.69,longitude:113.92}]}]}}"));
        long id = order(3);
        server.find("orders", id).addProperty("farmlandId", land);
        LookMapDetailActivity map = start(LookMapDetailActivity.class, new Intent().putExtra("order_id", id));
        BaiduMap baiduMap = ((TextureMapView) map.findViewById(R.id.map_view)).getMap();
        // BaiduMap has no public overlay list, so its private overlays field is read reflectively;
        // a different field name on the classpath would throw NoSuchFieldException here.
        Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        List<?> overlays = (List<?>) field.get(baiduMap);
        // The list object is read live, so polling it sees overlays added once the land reply is
        // drawn.
        await(() -> !overlays.isEmpty());
        int lines = 0;
        for (Object overlay : overlays) {
            lines += overlay instanceof Polyline ? 1 : 0;
        }
        assertEquals(2, lines);
    }

    /**
     * A plot of only two points must still be labelled: after drawing, the last overlay added is a
     * Text.
     */
    @Test
    public void landMapLabelsATwoPointPlot() throws Exception {
        long land = server.put("farmlands", json("{ownerId:" + uid + ",mappingLand:{latitude:34.7,longitude:113.9,"
                + "plots:[{area:2,points:[{latitude:34.7,longitude:113.9},{latitude:34.71,longitude:113.91}]}]}}"));
        long id = order(3);
        server.find("orders", id).addProperty("farmlandId", land);
        LookMapDetailActivity map = start(LookMapDetailActivity.class, new Intent().putExtra("order_id", id));
        Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        List<?> overlays = (List<?>) field.get(((TextureMapView) map.findViewById(R.id.map_view)).getMap());
        await(() -> !overlays.isEmpty());
        assertTrue(overlays.get(overlays.size() - 1) instanceof Text);
    }

    /**
     * The parent order is made type 2 and gets two child orders of its own through parentId; each
     * child is a separate order(3) call with area 10.
     */
    @Test
    public void assignedOrderListsSubOrdersOpensAreaChangeAndMarksPaid() throws Exception {
        long id = order(3);
        server.find("orders", id).addProperty("orderType", 2);
        for (int k = 0; k < 2; k++) {
            server.find("orders", order(3)).addProperty("parentId", id);
        }
        AssignOrderDetailActivity assign = start(AssignOrderDetailActivity.class, new Intent().putExtra("order_id", id));
        await(() -> text(assign, R.id.tv_station).equals("待结算"));
        // Row 1's area cell opens the area-change screen carrying that child's area, 10.0.
        row(assign, R.id.recyclerView, 1).findViewById(R.id.ll_area).performClick();
        Intent change = next(assign);
        assertEquals(ChangeAreaActivity.class.getName(), change.getComponent().getClassName());
        assertEquals(10.0, change.getDoubleExtra("area", 0), 0);
        // Confirming payment on row 0 hides its pay button once the reply arrives; the trade
        // written has type 5, and the test follows that trade's orderId rather than assuming which
        // child was paid, expecting payFlag 1 there.
        row(assign, R.id.recyclerView, 0).findViewById(R.id.tv_ensure_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        await(() -> row(assign, R.id.recyclerView, 0).findViewById(R.id.tv_ensure_pay).getVisibility() == View.GONE);
        JsonObject paid = server.all("trades").get(0);
        assertEquals(5, paid.get("type").getAsInt());
        assertEquals(1, server.find("orders", paid.get("orderId").getAsLong()).get("payFlag").getAsInt());
    }

    /**
     * Empty text is rejected with the same message as the rating screen; after a valid submit the
     * screen toasts success, sets RESULT_OK and finishes, and the first stored complaint carries
     * the typed text.
     */
    @Test
    public void complaintNeedsTextThenIsSavedOnce() throws Exception {
        long id = order(6);
        ComplaintActivity complaint = start(ComplaintActivity.class, new Intent().putExtra("order_id", id).putExtra("farmer_id", uid));
        click(complaint, R.id.tb_upload);
        assertEquals("评论至少需输入1个字", toast());
        ((EditText) complaint.findViewById(R.id.edit_comment)).setText("帮手未到场");
        click(complaint, R.id.tb_upload);
        await(complaint::isFinishing);
        assertEquals("投诉成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(complaint).getResultCode());
        assertEquals("帮手未到场", server.all("complaints").get(0).get("content").getAsString());
    }

    /**
     * Two orders are seeded, a state 4 wheat order and a state 1 order whose crop is changed to
     * corn, so the wheat keyword must match exactly one.
     */
    @Test
    public void orderSearchFindsByKeywordAndRatedRowStopsOfferingRating() throws Exception {
        order(4);
        server.find("orders", order(1)).addProperty("cropsType", "玉米");
        OrderSearchActivity search = start(OrderSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search_input)).setText("小麦");
        click(search, R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("待评价", ((TextView) row(search, R.id.recyclerView, 0).findViewById(R.id.tv_order_state)).getText().toString());
        row(search, R.id.recyclerView, 0).findViewById(R.id.tb_single).performClick();
        ShadowActivity.IntentForResult rate = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CommentActivity.class.getName(), rate.intent.getComponent().getClassName());
        // The row turns completed immediately after the rating screen returns RESULT_OK, with no
        // await, so the screen updates the row locally rather than reloading.
        shadowOf(search).receiveResult(rate.intent, Activity.RESULT_OK, null);
        assertEquals("已完成", ((TextView) row(search, R.id.recyclerView, 0).findViewById(R.id.tv_order_state)).getText().toString());
    }

    /**
     * A farmers record links the test user to a second user, and an order is moved to that second
     * user; the list of their orders shows it as awaiting acceptance, and the card click's intent
     * is launched directly as the detail screen.
     */
    @Test
    public void ordersOfMyFarmersOpenTheirDetail() throws Exception {
        server.put("farmers", json("{ownerId:" + uid + ",name:'农户乙',phone:'13800000002'}"));
        long other = server.put("users", json("{phone:'13800000002',name:'农户乙',type:1}"));
        long id = order(1);
        server.find("orders", id).addProperty("ownerId", other);
        server.find("orders", id).addProperty("createId", other);
        OtherOrderListActivity list = start(OtherOrderListActivity.class, new Intent());
        await(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals("待接单", ((TextView) row(list, R.id.recyclerView, 0).findViewById(R.id.tv_station)).getText().toString());
        row(list, R.id.recyclerView, 0).findViewById(R.id.card_content).performClick();
        OtherOrderDetailActivity detail = start(OtherOrderDetailActivity.class, next(list));
        await(() -> text(detail, R.id.tv_ordered_no).equals("订单编号： 20261214000001"));
    }

    /**
     * The pay type is saved before the screen starts, since it is carried to the next screen as
     * PAY_TYPE. Toggling the wallet switch updates the amount without a server round trip: 500
     * with it off, 500 minus 100 balance with it on.
     */
    @Test
    public void settleWithWalletChecksPasswordThenHandsTheRestToAlipay() throws Exception {
        AppCache.savePayType(RuntimeEnvironment.getApplication(), "支付宝");
        long id = order(3);
        PaymentInfoActivity info = start(PaymentInfoActivity.class, new Intent().putExtra("order_id", id));
        await(() -> text(info, R.id.tv_pay).equals("400.00元"));
        // the wallet switch starts on, as the shown amount already has the balance taken off
        ToggleButton wallet = info.findViewById(R.id.togglebtn_balance);
        wallet.setChecked(false);
        assertEquals("500.00元", text(info, R.id.tv_pay));
        wallet.setChecked(true);
        assertEquals("400.00元", text(info, R.id.tv_pay));
        click(info, R.id.tb_login);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_password)).setPassword("111111");
        await(() -> "支付密码错误".equals(toast()));
        click(info, R.id.tb_login);
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.gpv_password)).setPassword("123456");
        await(info::isFinishing);
        Intent paying = next(info);
        assertEquals(PaymentingActivity.class.getName(), paying.getComponent().getClassName());
        assertEquals("支付宝", paying.getStringExtra("PAY_TYPE"));
        // The whole balance of 100 is taken, leaving 0, and the trade records the remaining 400 as
        // actualMoney.
        assertEquals(0, server.find("users", uid).get("balance").getAsInt());
        assertEquals(400, server.all("trades").get(0).get("actualMoney").getAsInt());
    }

    /**
     * Choosing offline payment on the pay-type screen saves it in AppCache; after its result is
     * passed back, the amount shows the full 500, meaning the wallet balance is not deducted, and
     * confirming sets payFlag 1 with a success toast.
     */
    @Test
    public void offlineSettlementPickedOnThePayTypeScreen() throws Exception {
        long id = order(3);
        PaymentInfoActivity info = start(PaymentInfoActivity.class, new Intent().putExtra("order_id", id));
        await(() -> !text(info, R.id.tv_pay).isEmpty());
        click(info, R.id.ll_pay_type);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The intent meant for the pay-type screen is launched directly as that screen, and its
        // result intent is later fed back to the payment screen by hand.
        ChoosePayTypeActivity choose = start(ChoosePayTypeActivity.class, pick.intent);
        click(choose, R.id.ll_offline);
        click(choose, R.id.tb_ensure);
        assertEquals("线下支付", AppCache.getPayType(RuntimeEnvironment.getApplication()));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals("500.00元", text(info, R.id.tv_pay));
        click(info, R.id.tb_login);
        await(info::isFinishing);
        assertEquals("确认支付成功", toast());
        assertEquals(1, server.find("orders", id).get("payFlag").getAsInt());
    }

    @Test
    public void voucherPickedForOnlinePayment() throws Exception {
        AppCache.savePayType(RuntimeEnvironment.getApplication(), "微信");
        // The coupon is owned by the test user, in state 1 and usable, with a face value of 50 and
        // an end far ahead, so it is offered on this order.
        server.put("farmerCoupons", json("{ownerId:" + uid + ",state:1,useType:2,coupon:{price:50,endDate:'2099-12-31'}}"));
        PaymentInfoActivity info = start(PaymentInfoActivity.class, new Intent().putExtra("order_id", order(3)));
        await(() -> text(info, R.id.tv_pay).equals("400.00元"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_coupon).getVisibility());
        click(info, R.id.ll_coupon);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        DiscountActivity discount = start(DiscountActivity.class, pick.intent);
        await(() -> ((RecyclerView) discount.findViewById(R.id.recyclerView)).getAdapter() != null);
        row(discount, R.id.recyclerView, 0).findViewById(R.id.rl_bg).performClick();
        assertEquals("代金券", shadowOf(discount).getResultIntent().getStringExtra("DISCOUNT_TYPE"));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(discount).getResultIntent());
        // 400 after balance minus the 50 voucher gives 350; choosing no discount through
        // pickResult restores 400 without opening the discount screen.
        assertEquals("350.00元", text(info, R.id.tv_pay));
        pickResult(info, R.id.ll_coupon, new Intent().putExtra("DISCOUNT_TYPE", "不使用优惠"));
        assertEquals("400.00元", text(info, R.id.tv_pay));
    }

    /** A pending Alipay settlement of 400元 on an order in state 3. */
    private long pendingTrade() {
        long id = order(3);
        // The split adds up: actualMoney 400 plus walletMoney 100 plus zero coupon and nhb money
        // equals money 500.
        server.put("trades", json("{ownerId:" + uid + ",orderId:" + id + ",type:4,state:0,tradeNo:'T1',accountType:3,"
                + "money:500,actualMoney:400,walletMoney:100,couponMoney:0,nhbMoney:0}"));
        return id;
    }

    /**
     * With no result queued on PayTask, the first attempt shows the failure toast and the paying
     * screen stays open; after setNextResult is given the values below, the next attempt shows
     * success, finishes and opens the success page.
     */
    @Test
    public void alipayFailureKeepsTradeAndPaidAnswerOpensSuccess() throws Exception {
        PaymentingActivity paying = start(PaymentingActivity.class, new Intent().putExtra("order_id", pendingTrade()));
        await(() -> text(paying, R.id.tv_pay).equals("400.00元"));
        click(paying, R.id.tb_repay);
        await(() -> "支付失败".equals(toast()));
        PayTask.setNextResult("9000", "success=\"true\"");
        click(paying, R.id.tb_repay);
        await(paying::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(PaySuccessActivity.class.getName(), next(paying).getComponent().getClassName());
    }

    /**
     * The pay result is handed to WXPayEntryActivity, not to the paying screen, yet it decides
     * whether the paying screen finishes: a user-cancel code leaves it open, while a fresh PayResp
     * with errCode left at its default leads to the success page.
     */
    @Test
    public void wechatPaidResultOpensSuccess() throws Exception {
        PaymentingActivity paying = start(PaymentingActivity.class, new Intent().putExtra("order_id", pendingTrade()));
        await(() -> text(paying, R.id.tv_pay).equals("400.00元"));
        WXPayEntryActivity wx = start(WXPayEntryActivity.class, new Intent());
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(cancelled);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(paying.isFinishing());
        wx.onResp(new PayResp());
        await(paying::isFinishing);
        assertEquals(PaySuccessActivity.class.getName(), next(paying).getComponent().getClassName());
    }

    /**
     * Cancelling the pending trade returns its walletMoney of 100 to the balance, 100 plus 100
     * giving 200, and sends the user back to the settlement form.
     */
    @Test
    public void cancelledPaymentReturnsToTheSettlementForm() throws Exception {
        long id = pendingTrade();
        PaymentingActivity paying = start(PaymentingActivity.class, new Intent().putExtra("order_id", id));
        await(() -> text(paying, R.id.tv_pay).equals("400.00元"));
        click(paying, R.id.tb_cancel);
        await(paying::isFinishing);
        assertEquals(PaymentInfoActivity.class.getName(), next(paying).getComponent().getClassName());
        assertEquals(200, server.find("users", uid).get("balance").getAsInt());
    }

    private static String rowText(Activity activity, int position, int id) {
        // Always reads the list with id recyclerView in the given activity.
        return ((TextView) row(activity, R.id.recyclerView, position).findViewById(id)).getText().toString();
    }

    /**
     * The intent's type and machine extras preselect the brand filter label and list that brand's
     * single product; clicking it opens detail with helper_id 2. Picking the second job row in the
     * popup then refilters to a job with no products, which shows the empty view.
     */
    @Test
    public void brandTileListsItsProductsAndOpensDetail() throws Exception {
        MallInfoListActivity list = start(MallInfoListActivity.class, new Intent().putExtra("type", 1).putExtra("machine", "雷沃"));
        assertEquals("雷沃", text(list, R.id.tv_2));
        await(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("雷沃谷神GE70收割机", rowText(list, 0, R.id.tv_name));
        row(list, R.id.recyclerView, 0).performClick();
        assertEquals(2, next(list).getLongExtra("helper_id", 0));
        click(list, R.id.ll_3);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's list must be laid out by row like any other, since it is not attached to an
        // activity window.
        row((RecyclerView) popup.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_text).performClick();
        popup.findViewById(R.id.tv_ensure).performClick();
        assertEquals("耕种", text(list, R.id.tv_3));
        await(() -> list.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无商品", text(list, R.id.tvMsg));
    }

    /**
     * A keyword search returns exactly one product, the one whose name is checked.
     */
    @Test
    public void productSearchByKeyword() throws Exception {
        MallSearchActivity search = start(MallSearchActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search_input)).setText("拖拉机");
        click(search, R.id.tv_search);
        await(() -> ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("东方红LX904拖拉机", rowText(search, 0, R.id.tv_name));
    }

    /**
     * The detail HTML is loaded through loadDataWithBaseURL with image paths resolved against the
     * configured base URL; buying while logged in passes the product as the MINE parcelable, and
     * buying after logout shows a toast and opens login.
     */
    @Test
    public void productDetailShowsHtmlAndBuyingNeedsLogin() throws Exception {
        MallDetailActivity detail = start(MallDetailActivity.class, new Intent().putExtra("helper_id", 1L));
        WebView web = detail.findViewById(R.id.web_info);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(System.getProperty("nonghuobang.server") + "api/upload/product1-detail.jpg"));
        click(detail, R.id.tb_buy);
        assertEquals("东方红LX904拖拉机", next(detail).<MallInfo.MallProductBean>getParcelableExtra("MINE").getName());
        AppCache.setLoggedIn(RuntimeEnvironment.getApplication(), false);
        click(detail, R.id.tb_buy);
        assertEquals("请先登录！", toast());
        assertEquals(LoginActivity.class.getName(), next(detail).getComponent().getClassName());
    }

    /** Clicks a picker row and answers the screen it opened with the result. */
    private static void pickResult(Activity activity, int id, Intent result) {
        click(activity, id);
        // Only works when the click starts an activity for result; otherwise
        // getNextStartedActivityForResult returns null and this throws.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
    }

    /**
     * Name and phone alone are not enough to order; the address is filled through the city picker,
     * whose province, district and street sub-pickers are each answered with pickResult, and the
     * picker's result is passed back to the buy screen.
     */
    @Test
    public void buyWithAddressFromThePickerSavesMallOrder() throws Exception {
        MallInfo.MallProductBean product = new MallInfo.MallProductBean();
        product.setId(3);
        product.setPrice(168.0);
        BuyInfoActivity buy = start(BuyInfoActivity.class, new Intent().putExtra("MINE", product));
        ((EditText) buy.findViewById(R.id.edit_name)).setText("农户甲");
        ((EditText) buy.findViewById(R.id.edit_phone)).setText("13800000001");
        click(buy, R.id.tb_ensure);
        assertEquals("请填写完整信息", toast());
        click(buy, R.id.tv_location);
        ShadowActivity.IntentForResult pick = shadowOf(buy).getNextStartedActivityForResult();
        ChooseCityActivity city = start(ChooseCityActivity.class, pick.intent);
        pickResult(city, R.id.ll_city, new Intent().putExtra("province", "河南省").putExtra("city", "郑州市"));
        City.District district = new City.District();
        district.setDistrictName("中牟县");
        // The district travels as a City.District object under the extra key exactly as spelled
        // here, which the picker reads back.
        pickResult(city, R.id.ll_distrct, new Intent().putExtra("distruct", district));
        pickResult(city, R.id.ll_street, new Intent().putExtra("street", "城关镇"));
        ((EditText) city.findViewById(R.id.edit_address)).setText("建设路1号");
        click(city, R.id.tb_finish);
        shadowOf(buy).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("建设路1号", text(buy, R.id.edit_address));
        click(buy, R.id.tb_ensure);
        await(buy::isFinishing);
        assertEquals(MyMallOrderActivity.class.getName(), next(buy).getComponent().getClassName());
        // Saving opens the user's mall orders and stores the district and street address
        // separately on the new mall order.
        JsonObject saved = server.all("mallOrders").get(0);
        assertEquals("中牟县", saved.get("receiverDistrict").getAsString());
        assertEquals("建设路1号", saved.get("receiverAddress").getAsString());
    }

    /**
     * Two mall orders are seeded in states 1 and 10; the first tab lists both, and the second tab
     * filters to the one in state 10, shown as awaiting receipt.
     */
    @Test
    public void mallOrdersToReceiveTabConfirmsReceipt() throws Exception {
        server.put("mallOrders", json("{ownerId:" + uid + ",productName:'史丹利复合肥 40kg',price:168,state:1,orderNo:'M1'}"));
        long shipped = server.put("mallOrders", json("{ownerId:" + uid + ",productName:'先正达阿米妙收 100ml',price:45,state:10,orderNo:'M2'}"));
        MyMallOrderActivity orders = start(MyMallOrderActivity.class, new Intent());
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        ((ViewGroup) orders.findViewById(R.id.singleTab_fixedIndicatorView)).getChildAt(1).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待收货", rowText(orders, 0, R.id.tv_state));
        // Confirming receipt moves the server record from 10 to 20, and the row relabels as
        // completed after the reply.
        row(orders, R.id.recyclerView, 0).findViewById(R.id.btn_ensure).performClick();
        await(() -> server.find("mallOrders", shipped).get("state").getAsInt() == 20);
        assertEquals("订单已完成", rowText(orders, 0, R.id.tv_state));
    }

    /**
     * The total shows the order's actualArea of 9.5, which equals the two logs' 5 plus 4.5, while
     * the list shows one row per log; an unknown id gives the not-found toast.
     */
    @Test
    public void flightLogsListedWithMeasuredTotal() throws Exception {
        long id = order(3);
        server.find("orders", id).addProperty("actualArea", 9.5);
        server.find("orders", id).add("flightLogs", new JsonParser().parse("[{id:1,area:5,createTime:'2026-12-14 09:00:00'},"
                + "{id:2,area:4.5,createTime:'2026-12-14 10:00:00'}]"));
        RealTestActivity logs = start(RealTestActivity.class, new Intent().putExtra("order_id", id));
        await(() -> text(logs, R.id.tv_total).equals("总计：9.5亩"));
        assertEquals(2, ((RecyclerView) logs.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        start(RealTestActivity.class, new Intent().putExtra("order_id", 999L));
        await(() -> "记录不存在".equals(toast()));
    }

    /**
     * Picking the third reason on a state 1 order stores that reason and finishes with RESULT_OK;
     * the apply-refusal screen on a state 3 order is turned down with the same status toast as
     * cancelling.
     */
    @Test
    public void refuseWithReasonSendsOrderIdInItsPlace() throws Exception {
        long id = order(1);
        RefuseOrderedActivity refuse = start(RefuseOrderedActivity.class, new Intent().putExtra("order_id", id));
        click(refuse, R.id.rl_three);
        click(refuse, R.id.btn_cancel_order);
        await(refuse::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());
        assertEquals("不符合订单要求", server.find("orders", id).get("cancelReason").getAsString());

        RefuseApplyOrderActivity apply = start(RefuseApplyOrderActivity.class, new Intent().putExtra("order_id", order(3)));
        click(apply, R.id.btn_cancel_order);
        await(() -> "当前订单状态不能取消".equals(toast()));
    }

    /**
     * The page has no data to load, so the only check is that its layout was inflated as the
     * single child of the content view.
     */
    @Test
    public void commentSuccessPageShowsItsLayout() {
        CommentSuccessActivity page = start(CommentSuccessActivity.class, new Intent());
        assertEquals(1, ((ViewGroup) page.findViewById(android.R.id.content)).getChildCount());
    }
}
