/*
 * Binds each service bean of a recycler list to a row that shows only its name, and forwards taps
 * on the name to the listener registered through setListener. The base adapter supplies the row
 * layout and calls bindItem for each position. The row's divider line is shown only on the first
 * row.
 */
package com.sydalio.nonghuobang.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.adapters.base.BaseRecyclerAdapter;
import com.sydalio.nonghuobang.adapters.base.BaseViewHolder;
import com.sydalio.nonghuobang.beans.MyService;

import java.util.List;

public class CompleteServiceAdapter extends BaseRecyclerAdapter<MyService.ServicesBean> {
    private CompleteServiceListener listener;

    public CompleteServiceAdapter(Context context, List<MyService.ServicesBean> data) {
        super(context, R.layout.item_complete_service, data);
    }

    @Override
    public void bindItem(BaseViewHolder holder, final MyService.ServicesBean bean, final int position) {
        TextView serviceName=holder.getView(R.id.tv_service_name);
        View temp=holder.getView(R.id.line);
        // Only position 0 shows the line. Every other row hides it explicitly, because a recycled
        // row may still be visible from an earlier bind at position 0.
        if(position==0){
            temp.setVisibility(View.VISIBLE);
        }else {
            temp.setVisibility(View.GONE);
        }
        serviceName.setText(""+bean.getName());
        serviceName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) listener.onNameClick(bean,position);
            }
        });
    }
    public void setListener(CompleteServiceListener listener){
        this.listener=listener;
    }
    public interface CompleteServiceListener{
        void onNameClick(MyService.ServicesBean bean, int position);
    }
}
