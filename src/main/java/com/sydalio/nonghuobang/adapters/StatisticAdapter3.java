/*
 * Binds statistic beans to legend rows: a coloured marker, a date label and an amount in 元. The
 * mode given at construction picks the label. Modes 1 and 2 treat the name as an MM.dd day and may
 * prefix it with 今天 or 昨天; other modes show it as a Chinese year-month.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.Statistic;
import com.sydalio.nonghuobang.utils.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StatisticAdapter3 extends BaseRecyclerAdapter<Statistic.StatisticsBean> {
    private int mode;

    public StatisticAdapter3(Context context, List<Statistic.StatisticsBean> data,int mode) {
        super(context, R.layout.item_statistic, data);
        this.mode=mode;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final Statistic.StatisticsBean bean, int position) {
        View point=holder.getView(R.id.view_left);
        TextView content=holder.getView(R.id.tv_content);
        TextView number=holder.getView(R.id.tv_number);

        point.setBackgroundColor(getContext().getResources().getColor(R.color.chart_1));

        // Today is formatted as MM.dd in the default time zone and locale, and it is recomputed on
        // each bind.
        long times = System.currentTimeMillis();
        Date date = new Date(times);
        SimpleDateFormat format1 = new SimpleDateFormat("MM.dd");
        String today = format1.format(date);
        String data;
        if(mode==1||mode==2){
            data=bean.getName();
            String temp=DateUtils2.toChineseMonthDay(bean.getName());
            // The name is compared with today only when their lengths match. 昨天 is added only
            // within the same month: with today 03.15, a name of 03.14 gives n=1 and gets the
            // prefix, but 02.28 against 03.01 gets none.
            if(data.length()==today.length()){
                if(data.equals(today)){
                    temp ="今天 "+temp;
                }else{
                    String[] field = data.split("\\.");
                    String[] field1 = today.split("\\.");
                    if(field[0].equals(field1[0])){
                        int n= Integer.parseInt(field1[1])-Integer.parseInt(field[1]);
                        if(n==1){
                            temp ="昨天 "+temp;
                        }
                    }
                }
            }
            content.setText(""+temp);
        }else{
            content.setText(""+DateUtils2.toChineseYearMonth(bean.getName()));
        }
        number.setText(""+bean.getNum()+"元");
    }
}
