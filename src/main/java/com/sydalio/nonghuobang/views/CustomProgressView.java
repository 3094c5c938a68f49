/*
 * Shows a seek bar filled to an actual-versus-total amount, with a label giving the amount in 亩
 * and a percentage, whose margin tracks the fill point. updateProgress rounds both values to whole
 * numbers and sets the bar. It then anchors the label from the left or from the right, depending
 * on whether the fill passes half.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydalio.nonghuobang.R;
import com.sydalio.nonghuobang.utils.DensityUtils;
import com.sydalio.nonghuobang.utils.LogUtils;

import java.text.DecimalFormat;

public class CustomProgressView extends FrameLayout {

    /**
     * Kept for the dp-to-pixel conversions in updateProgress.
     */
    private Context context;

    public CustomProgressView(Context context) {
        super(context);
        initView(context);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @RequiresApi(api = 21)
    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public CustomProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.seekBar)
    MySeekBar seekBar;

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_progress, this);
        // inflate with this as root returns this view, so ButterKnife binds the two fields below
        // on this instance.
        ButterKnife.bind(view);
    }


    public void updateProgress(double nowdata, double dataTotle,int width){
        LogUtils.d("actulArea:"+nowdata);
        LogUtils.d("totalArea:"+dataTotle);
        LogUtils.d("with:"+width);
        // The pattern rounds to a whole number with no grouping, e.g. 12.6 formats as 13, so
        // parseInt can read it.
        DecimalFormat format = new DecimalFormat("######0");

        int totleNumber = Integer.parseInt(format.format(dataTotle));
        int actulNumber = Integer.parseInt(format.format(nowdata));
        LogUtils.d("min:"+actulNumber);
        LogUtils.d("max:"+totleNumber);
        // A zero amount is drawn as 1 so the bar is never empty, and amounts above the total are
        // clamped to it.
        if (actulNumber ==0){
            actulNumber = 1;
        }
        if (actulNumber>totleNumber){
            actulNumber = totleNumber;
        }
        seekBar.setMax(totleNumber);
        seekBar.setProgress(actulNumber);
        // Fill fraction; a zero total gives 0 instead of dividing by zero, while the label text
        // shows the unrounded nowdata.
        float s = totleNumber == 0 ? 0f : (float) actulNumber/totleNumber;
        tvContent.setText(nowdata+"亩"+"("+format.format(s*100) +"%"+")");
        // Left margin for the label: the view width minus 50 dp, scaled by s, plus 25 dp; with
        // width 1000 px at density 2 and s 0.3, (1000-100)*0.3+50 = 320.
        int p = Integer.parseInt(format.format(((width- DensityUtils.dp2px(context,50.0F))*s)+DensityUtils.dp2px(context,25.0F)));
        LogUtils.d("p:"+p);
        LogUtils.d("s:"+s);
        LogUtils.d("25:"+DensityUtils.dp2px(context,25.0F));

        if (s>0.5){
            tvContent.setBackgroundResource(R.drawable.pic_block_g2);
        }else {
            tvContent.setBackgroundResource(R.drawable.pic_block_g);
        }
        // Unfilled fraction, used for the right margin when the label anchors right; with s 0.8
        // and the same numbers, q = 900*0.2+50 = 230.
        float t = totleNumber == 0 ? 1f : (float) (totleNumber-actulNumber)/totleNumber;
        int q = Integer.parseInt(format.format(((width- DensityUtils.dp2px(context,50.0F))*t)+DensityUtils.dp2px(context,25.0F)));
        LogUtils.d("t:"+t);
        LogUtils.d("q:"+q);
        // The cast requires tvContent's parent to be a LinearLayout.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        if (s>0.5){
            param.leftMargin = 0;
            param.rightMargin = q;
            param.gravity = Gravity.RIGHT;
        }else {
            param.rightMargin = 0;
            param.leftMargin = p;
            param.gravity = Gravity.LEFT;
        }
        tvContent.setLayoutParams(param);

    }
}
