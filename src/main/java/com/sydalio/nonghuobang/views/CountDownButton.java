/*
 * Button that shows a 60-second resend countdown once startCountDown is called, and restores
 * clickable text when the inner timer finishes or is stopped. The counting and resetOnFinish flags
 * are shared between the public methods and the timer, with resetOnFinish choosing which label
 * onFinish shows.
 */
package com.sydalio.nonghuobang.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.sydalio.nonghuobang.R;

/**
 * 动态获取验证码
 */

public class CountDownButton extends Button {
    /**
     * One run lasts 60000 ms with a tick each 1000 ms; the same timer instance is restarted on
     * each startCountDown.
     */
    private TickTimer timer = new TickTimer(60000L, 1000L);
    private boolean counting = false;
    private boolean resetOnFinish = false;
    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    class  TickTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            setClickable(false);
            // Shows whole seconds left, truncated: 59400 ms left shows 59s.
            setText(millisUntilFinished/1000 + "s后可重发");
        }

        @Override
        public void onFinish() {
            // The flag is consumed here, so only the next finish after a reset shows the get-code
            // text; later ones show the retry text.
            if(resetOnFinish){
                setText(getResources().getString(R.string.getcode));
                resetOnFinish = false;
            }else {
                setText(getResources().getString(R.string.retry));
            }
            setClickable(true);
            counting = false;
            setTextColor(getResources().getColor(R.color.main_tone_1));
            setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
        }
    }

    public boolean isCounting() {
        return counting;
    }

    public void startCountDown(){
        counting = true;
        timer.start();
        setTextColor(getResources().getColor(R.color.main_tone_1));
        setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
    }

    public void stopCountDown(){
        resetOnFinish = true;
        counting = false;
        // resetOnFinish is set first so this direct onFinish call shows the get-code text at once;
        // cancel then stops further ticks and the timer's own finish.
        timer.onFinish();
        timer.cancel();
    }
    /**
     * 重置倒计时
     * @param reset
     */
    public void setResetOnFinish(boolean reset){
        // Same as stopCountDown but with a chosen flag: false shows the retry text instead.
        resetOnFinish = reset;
        counting = false;
        timer.onFinish();
        timer.cancel();
    }
}
