/*
 * Shows one message that arrives as a Parcelable under the intent extra "message". The message's
 * flag chooses the header, the type badge and whether an order row is shown. For a logged-in user,
 * the message is saved to a per-user store with its unread field set to 1. Tapping the order row
 * opens an order detail screen for flags 2 and 4, and the back icon closes the screen.
 */
package com.sydalio.nonghuobang.activities.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.activities.base.BaseActivity;
import com.sydalio.nonghuobang.activities.ordermanage.AssignOrderDetailActivity;
import com.sydalio.nonghuobang.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nonghuobang.beans.Msg;
import com.sydalio.nonghuobang.dao.BaseDao;
import com.sydalio.nonghuobang.dao.DaoCache;
import com.sydalio.nonghuobang.session.AppCache;
import com.sydalio.nonghuobang.utils.DateUtils;

import java.sql.SQLException;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_menu)
    ImageView ivToolbarMenu;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.tv_msg_type)
    TextView tvMsgType;
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_date)
    TextView tvMsgDate;
    @BindView(R.id.tv_msg_content)
    TextView tvMsgContent;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;

    /**
     * Null when the extra holds no message; both the display code and onClick check for this.
     */
    private Msg msg;
    /**
     * Created only for a logged-in user; while it stays null, the message is not saved.
     */
    private BaseDao<Msg, Integer> msgDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initView(View contentView) {
        setStatusBarTransparent();
        ivToolbarLeft.setImageResource(R.drawable.icon_nav_back);

        // The starting intent must carry extras, since getExtras() is dereferenced directly.
        msg = getIntent().getExtras().getParcelable("message");
        if (msg != null) {
            tvMsgDate.setText(DateUtils.formatShortDate(null, msg.getTimestamp()));
            tvMsgTitle.setText(msg.getTitle());
            tvMsgContent.setText(msg.getContent());


            // Flag 1 and any unlisted flag use the system style and hide the order row. Flags 2, 3
            // and 4 show the order row under the order title; 3 and 4 share a badge background.
            switch (msg.getFlag()) {
                case 1:
                    tvToolbarTitle.setText("系统消息");
                    tvMsgType.setText("系统");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                    rlOrder.setVisibility(View.GONE);
                    break;
                case 2:
                    rlOrder.setVisibility(View.VISIBLE);
                    tvMsgType.setText("订单");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg);
                    tvToolbarTitle.setText("订单消息");
                    break;
                case 3:
                    rlOrder.setVisibility(View.VISIBLE);
                    tvMsgType.setText("订单");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                    tvToolbarTitle.setText("订单消息");
                    break;
                case 4:
                    rlOrder.setVisibility(View.VISIBLE);
                    tvMsgType.setText("订单");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_3);
                    tvToolbarTitle.setText("订单消息");
                    break;
                default:
                    tvToolbarTitle.setText("系统消息");
                    tvMsgType.setText("系统");
                    tvMsgType.setBackgroundResource(R.drawable.shape_msg_text_bg_2);
                    rlOrder.setVisibility(View.GONE);
                    break;
            }

            // Runs for every flag except 1, including unlisted flags whose order row is hidden.
            // The unit is 天 (days) when the job type is 人工 and 亩 (mu) otherwise, so job type 人工
            // with extra 3 reads "人工/<crops>/3天".
            if (msg.getFlag() != 1) {
                if (msg.getOrderJobType() != null) {
                    if (msg.getOrderJobType().equals("人工")) {
                        tvJobType.setText(msg.getOrderJobType() + "/" +
                                msg.getOrderCropsType() + "/" +
                                msg.getOrderExtra() + "天");
                    } else {
                        tvJobType.setText(msg.getOrderJobType() + "/" +
                                msg.getOrderCropsType() + "/" +
                                msg.getOrderExtra() + "亩");
                    }
                }
                // Set even when the job type is null, so a missing job type leaves only the time
                // filled in.
                tvOrderTime.setText("下单时间：" + msg.getOrderCreateTime());
            }


        }
        if (AppCache.isLoggedIn(this)) {
            // The store name is the user's id plus a fixed suffix, so each user's messages are
            // kept apart.
            msgDao = new DaoCache<>(this, AppCache.getUser(getActivity()).getId() + "DB_MSG_nh", Msg.class);
        }
        // Stores unread = 1 each time the detail screen opens with a message for a logged-in user.
        // createOrUpdate replaces any existing row with the same key.
        if (msg != null && msgDao != null) {
            msg.setUnread(1);
            try {
                msgDao.createOrUpdate(msg);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_order})
    public void onClick(View view) {
        // Flag 3 messages show the order row, but tapping it does nothing. Only flags 2 and 4
        // start a screen, each passing the message's order id as "order_id".
        switch (view.getId()) {
            case R.id.rl_order:
                if (msg != null && msg.getFlag() != 1) {
                    if (msg.getFlag() == 2) {
                        startActivity(new Intent()
                                .putExtra("order_id", msg.getOrderId())
                                .setClass(getActivity(), OrderDetailActivity.class));
                    }
                    if (msg.getFlag() == 4) {
                        startActivity(new Intent()
                                .putExtra("order_id", msg.getOrderId())
                                .setClass(getActivity(), AssignOrderDetailActivity.class));
                    }
                }
                break;
            case R.id.iv_toolbar_left:
                finish();
                break;
        }
    }
}
