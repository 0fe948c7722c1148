/*
 * Runs a countdown on a Handler bound to the creating thread's looper. start fixes an absolute
 * deadline on the elapsed-realtime clock and posts the first tick message. Each handled message
 * either calls onFinish once time is up, or calls onTick with the remaining milliseconds and
 * schedules the next message. cancel sets a flag and removes pending messages; the handler and
 * both methods synchronize on the timer instance, so ticks and cancellation do not interleave.
 */
package com.zenvirel.ycgov.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

//核心倒计时类

public abstract class MyCountDownTimer {

    /**
     * 总的毫秒日
     * 倒数毫秒
     */
    private final long millisInFuture;
    private final long countDownInterval;


    /**
     * handler抽接口时，对应的message的重定义
     */
    private static final int MSG_TICK = 1;
    /**
     * Absolute deadline in SystemClock.elapsedRealtime terms, set by start and read on each tick.
     */
    private long stopTimeMillis;
    private boolean cancelled = false;
    /**
     * 向是构造函数，传入总的时间和倒数间隔
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }


    /**
     * 抽象成员方法，倒计时间隔以及结束回调
     */
    public abstract void onTick(long millisUntilFinished);
    public abstract void onFinish();

    /**
     * 重定义handler，解决警告
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (MyCountDownTimer.this) {
                if (cancelled) {
                    return;
                }

                // Remaining time is recomputed from the clock on each tick instead of subtracting
                // the interval, so drift does not accumulate.
                final long millisLeft = stopTimeMillis
                        - SystemClock.elapsedRealtime();

                Log.d("MyCountDownTimer", "millisLeft = " + millisLeft);

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    // The start time is taken before onTick, so time spent inside onTick is
                    // subtracted from the next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    //计算下一步要走的时间
                    long delay = lastTickStart + countDownInterval
                            - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than
                    // CountDownInterval to complete, skip to next interval
                    while (delay < 0) {
                        delay += countDownInterval;
                    }
                    // Example: interval 1000, onTick takes 2300 ms; the delay starts at -1300,
                    // then becomes -300, then 700, so the next tick lands on a later interval
                    // boundary. The interval must be positive for the loop above to end.
                    sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                }
            }
        }
    };

    //取消倒计时
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG_TICK);
    }

    //开始倒计时
    public final synchronized MyCountDownTimer start() {
        cancelled = false;
        // A non-positive duration calls onFinish at once, synchronously, without posting any
        // message.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        //系统开机时间后的，一个总时间
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is sent without delay, so onTick fires right after start with nearly the
        // full duration.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

}
