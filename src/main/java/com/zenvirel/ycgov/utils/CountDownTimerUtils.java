/*
 * Turns a TextView into a countdown button. While the timer runs it shows the remaining seconds in
 * gray and ignores clicks; when time is up it switches back to the blue style and accepts clicks
 * again. Callers start it with CountDownTimer's start().
 */
package com.zenvirel.ycgov.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.MyApplication;

/**
 * 计时器
 *
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView textView;

    /**
     * @param textView           widget
     * @param millisInFuture    millis in future
     * @param countDownInterval count down interval
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    @SuppressLint("")
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59999 ms shows as 59.
        textView.setText(millisUntilFinished / 1000 + "");
        textView.setTextColor(ContextCompat.getColor(MyApplication.getInstance(),R.color.color_999999));
        textView.setBackground(textView.getResources().getDrawable(R.drawable.text_gray_rim_bg));
    }

    @Override
    public void onFinish() {
        textView.setTextColor(ContextCompat.getColor(MyApplication.getInstance(),R.color.color_6AA3FC));
        textView.setBackground(textView.getResources().getDrawable(R.drawable.text_blue_rim_bg));
        textView.setText("");
        // Clicks are enabled again only after the style and text have been reset.
        textView.setClickable(true);
    }
}
