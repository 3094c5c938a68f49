/*
 * Attaches each of the app's RecyclerView adapters to one list in a Robolectric activity, then
 * checks what the bound rows show and which callback each tap reaches. Rows are read through
 * row(), which forces a fresh measure and layout. That way, data changed since the last read is
 * bound before the holder is fetched. Callbacks append short strings to events, so one list
 * comparison checks both what fired and in what order. A tap that must do nothing shows as a
 * missing entry.
 */
package com.sydalio.nonghuobang.adapters;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.beans.Farmer;
import com.sydalio.nonghuobang.beans.OrderManagement;
import com.sydalio.nonghuobang.beans.TradeRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private Activity activity;
    private RecyclerView list;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        // Without a layout manager the RecyclerView lays out no children, and row() would find no
        // holder.
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * The fixed 480 by 4000 size leaves room for every row used here. A position outside the
     * laid-out area has no holder, and the itemView read then throws.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void baseAdapterPutsHeadersFirstAndReportsItemIndexes() {
        StringAdapter adapter = new StringAdapter(activity, new ArrayList<>(Arrays.asList("a", "b")));
        TextView header = new TextView(activity);
        adapter.addHeader(header);
        adapter.setItemClickListener((view, holder, position) -> events.add("click " + position));
        list.setAdapter(adapter);
        // One header plus two items gives 3. The header sits at adapter position 0, so item a is
        // bound at row 1.
        assertEquals(3, adapter.getItemCount());
        assertEquals(header, row(0));
        assertEquals("a", text(row(1), R.id.tv_text));
        // Row 2 reports index 1, its position minus the one header, and the header click reports
        // nothing.
        row(2).performClick();
        header.performClick();
        assertEquals(Arrays.asList("click 1"), events);

        adapter.appendItemList(new ArrayList<>(Arrays.asList("c")));
        // After the append the list is a, b, c. Index 0 becomes z. Index 3 equals the size, so
        // that call changes nothing, and replaceItems(null) keeps the list, leaving z, b, c.
        adapter.setItem("z", 0);
        adapter.setItem("past the end", 3);
        adapter.replaceItems(null);
        assertEquals(Arrays.asList("z", "b", "c"), adapter.getItems());
        assertEquals("c", text(row(3), R.id.tv_text));

        adapter.replaceItems(new ArrayList<String>());
        assertEquals("headers hide with the items", 0, adapter.getItemCount());
    }

    /**
     * Gson reads the unquoted keys and single quotes leniently. Every order shares the fixed job,
     * crop and 12.5 area, and the argument adds the fields that set its state.
     */
    private OrderManagement.OrdersBean order(String json) {
        return new Gson().fromJson("{jobType:'打药', cropsType:'小麦', area:12.5, " + json + "}", OrderManagement.OrdersBean.class);
    }

    @Test
    public void orderRowsOfferTheActionOfTheirState() {
        OrderManagementAdapter adapter = new OrderManagementAdapter(activity, new ArrayList<>(Arrays.asList(
                order("state:3, payFlag:0"), order("state:3, payFlag:1"), order("state:-2, totalPrice:300"),
                order("state:8, updateFlag:1, oldArea:10, oldPrice:20, updateArea:12, updatePrice:20"),
                order("state:4, farmerRate:true"), order("state:4, orderType:2"), order("state:7"))));
        adapter.setOnOrderActionListener(new OrderManagementAdapter.OnOrderActionListener() {
            public void onSettle(int p, OrderManagement.OrdersBean o) { events.add("settle " + p); }
            public void onRate(int p, OrderManagement.OrdersBean o) { events.add("rate " + p); }
            public void onPayNow(int p, OrderManagement.OrdersBean o) { events.add("pay " + p); }
            public void onContentClick(int p, OrderManagement.OrdersBean o) { events.add("open " + p); }
            public void onConfirmPrice(int p, OrderManagement.OrdersBean o) { events.add("confirm " + p); }
            public void onRejectPrice(int p, OrderManagement.OrdersBean o) { events.add("reject " + p); }
        });
        list.setAdapter(adapter);
        // Both arrays follow the seven orders: each row's expected state label, and whether its
        // bottom action bar shows.
        String[] states = {"待结算", "等待帮手确认中", "待付款", "价格修改待确定", "已完成", "已完成", "已过期"};
        boolean[] bar = {true, false, true, true, false, false, false};
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], text(row(i), R.id.tv_order_state));
            assertEquals(states[i], bar[i], row(i).findViewById(R.id.rl_order_bottom).getVisibility() == View.VISIBLE);
        }
        // Area 12.5 prints as 12.50, and the currency resource text is swapped for ¥ so its value
        // does not matter. Row 3's prices are area times unit price: 10 × 20 = 200 and 12 × 20 =
        // 240.
        assertEquals("打药/小麦/12.50亩", text(row(0), R.id.tv_order_detail));
        assertEquals("确认结算", text(row(0), R.id.tb_single));
        assertEquals("待付款¥300.00", text(row(2), R.id.tv_multi).replace(activity.getString(R.string.RMB), "¥"));
        assertEquals("原价¥200.00  改价¥240.00", text(row(3), R.id.tv_order_price).replace(activity.getString(R.string.RMB), "¥"));

        // The same views reach different callbacks by state. On row 2, tb_multi pays and tv_multi
        // fires nothing; on row 3 they confirm and reject the price. Positions arrive as adapter
        // positions.
        row(0).findViewById(R.id.tb_single).performClick();
        row(2).findViewById(R.id.tb_multi).performClick();
        row(2).findViewById(R.id.tv_multi).performClick();
        row(3).findViewById(R.id.tb_multi).performClick();
        row(3).findViewById(R.id.tv_multi).performClick();
        row(6).findViewById(R.id.ll_content).performClick();
        assertEquals(Arrays.asList("settle 0", "pay 2", "confirm 3", "reject 3", "open 6"), events);
    }

    @Test
    public void tradeRecordsSignTheAmountByTypeAndDescribeTheOrder() {
        List<TradeRecord.TradesBean> trades = new ArrayList<>();
        for (String json : new String[]{"{type:2, money:100, createTime:'2024-05-01'}",
                "{type:6, money:90, order:{jobType:'人工', cropsType:'小麦', jobDays:3}}",
                "{type:4, money:50, order:{jobType:'收割', cropsType:'玉米', area:8.0}}"}) {
            trades.add(new Gson().fromJson(json, TradeRecord.TradesBean.class));
        }
        // Type 2 shows a fixed label with a negative amount. Type 6 shows an order description
        // with a positive amount and a day count. Type 4 shows another prefix with a negative
        // amount and the area as 8.0. The time string is shown as given.
        list.setAdapter(new TradeRecordAdapter(activity, trades));
        assertEquals("提现", text(row(0), R.id.tv_payment_content));
        assertEquals("-100.0", text(row(0), R.id.tv_payment_total_price));
        assertEquals("2024-05-01", text(row(0), R.id.tv_payment_time));
        assertEquals("订单-人工/小麦/3天", text(row(1), R.id.tv_payment_content));
        assertEquals("+90.0", text(row(1), R.id.tv_payment_total_price));
        assertEquals("线上-收割/玉米/8.0亩", text(row(2), R.id.tv_payment_content));
        assertEquals("-50.0", text(row(2), R.id.tv_payment_total_price));
    }

    /**
     * Reads the resource id Robolectric recorded for the row's check drawable, which tells the
     * selected and unselected radio icons apart.
     */
    private int checkIcon(int position) {
        return Shadows.shadowOf(((ImageView) row(position).findViewById(R.id.iv_check)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void farmerChooserKeepsOneSelectionAndDropsItWithTheRow() {
        List<Farmer> farmers = new ArrayList<>();
        for (String name : new String[]{"张三", "李四", "王五"}) {
            farmers.add(new Gson().fromJson("{name:'" + name + "', orderNum:2}", Farmer.class));
        }
        ChooseFarmerAdapter adapter = new ChooseFarmerAdapter(activity, farmers, 0);
        adapter.setSelectionListener(new ChooseFarmerAdapter.FarmerSelectionListener() {
            public void onSelect(Farmer f, int p) { events.add("select " + f.getName()); }
            public void onDelete(Farmer f, int p) { events.add("delete " + p); }
            public void onModify(Farmer f, int p) { events.add("modify " + p); }
        });
        list.setAdapter(adapter);
        assertEquals("已下订单：2单", text(row(1), R.id.tv_order_num));
        // Tapping row 1 moves the single selection there, so row 0 reverts to the unselected icon.
        row(1).findViewById(R.id.rl_content).performClick();
        assertEquals(R.drawable.icon_radio_n, checkIcon(0));
        assertEquals(R.drawable.icon_radio_s, checkIcon(1));
        row(2).findViewById(R.id.tv_delete).performClick();
        row(2).findViewById(R.id.tv_modify).performClick();
        assertEquals(Arrays.asList("select 李四", "delete 2", "modify 2"), events);

        // Removing the selected row leaves two rows and no selection at all, instead of handing it
        // to the row that moves up.
        adapter.removeItem(1);
        assertEquals(2, adapter.getItemCount());
        assertEquals(R.drawable.icon_radio_n, checkIcon(0));
        assertEquals(R.drawable.icon_radio_n, checkIcon(1));
    }
}
