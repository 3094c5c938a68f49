/*
 * Binds the user's own service offers to cards showing the job type in brackets, the name, the
 * service sites one per line, the capacity, crop, price range, service period and labels. Two
 * controls on each card, the check area and the change button, report the bean and its position to
 * the listener from setListener. Without a listener, both taps are ignored.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MyService;

import java.util.List;

public class MineServiceAdapter extends BaseRecyclerAdapter<MyService.ServicesBean> {
    private MineServiceListener listener;

    public MineServiceAdapter(Context context, List<MyService.ServicesBean> data) {
        super(context, R.layout.item_mine_service, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MyService.ServicesBean bean, final int position) {
        RelativeLayout check=holder.getView(R.id.rl_check);
        RelativeLayout type=holder.getView(R.id.rl_service_type);
        TextView jobType = holder.getView(R.id.tv_job_type);
        TextView serviceName = holder.getView(R.id.tv_name);
        TextView serviceStation = holder.getView(R.id.tv_service_station);
        TextView serviceArea = holder.getView(R.id.tv_service_area);
        TextView serviceType = holder.getView(R.id.tv_service_type);
        TextView textTwo = holder.getView(R.id.tv_text_mu);
        TextView cropType = holder.getView(R.id.tv_crop_type);
        TextView servicePrice = holder.getView(R.id.tv_service_price);
        TextView serviceTime = holder.getView(R.id.tv_service_time);
        TextView servicePayType = holder.getView(R.id.tv_service_pay_type);
        Button change=holder.getView(R.id.btn_change);

        jobType.setText("["+bean.getJobType()+"]");
        serviceName.setText(""+bean.getName());
        // Null sites give an empty text rather than the literal null that string concatenation
        // would produce.
        if(bean.getServiceSites()!=null){
            // one service site per line
            serviceStation.setText(""+bean.getServiceSites().replaceAll(",","\n"));
        }else {
            serviceStation.setText("");
        }
        // Only the 人工 job type is counted in people: it shows the service-type row and the helper
        // count with 人. Every other type hides that row and shows the daily area with 亩. Each
        // branch sets the caption, the value and the row's visibility, so a recycled card carries
        // nothing over.
        if(bean.getJobType().equals("人工")){
            textTwo.setText("服务人数");
            type.setVisibility(View.VISIBLE);
            serviceType.setText(""+bean.getServiceType());
            serviceArea.setText(bean.getHelperNum()+"人");
        }else {
            type.setVisibility(View.GONE);
            textTwo.setText("单日服务亩数");
            serviceArea.setText(bean.getArea()+"亩");
        }

        cropType.setText(""+bean.getCropsType());
        // The price is the RMB string resource followed by min-max per 亩; for example, a minimum
        // of 80 and a maximum of 120 give the symbol, then 80-120/亩.
        servicePrice.setText(getContext().getString(R.string.RMB)+bean.getMinPrice()+"-"+bean.getMaxPrice()+"/亩");
        // A period is printed only when both dates exist. If either is null, the card shows the
        // all-time text 全时段.
        if(bean.getStartDate()!=null && bean.getEndDate()!=null){
            serviceTime.setText("服务时间:"+bean.getStartDate()+"-"+bean.getEndDate());
        }else {
            serviceTime.setText("服务时间:全时段");
        }
        servicePayType.setText(""+bean.getLabels());
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onCheckClick(bean,position);
            }
        });
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onChangeClick(bean,position);
            }
        });
    }

    public void setListener(MineServiceListener listener){
        this.listener=listener;
    }
    public interface MineServiceListener{
        void onCheckClick(MyService.ServicesBean bean, int position);
        void onChangeClick(MyService.ServicesBean bean,int position);
    }
}
