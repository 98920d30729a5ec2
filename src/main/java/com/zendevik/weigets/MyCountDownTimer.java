package com.zendevik.weigets;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with notifications of time intervals. 
 */
public abstract class MyCountDownTimer {
    /**
     * Value of {@link SystemClock#elapsedRealtime()} at which the countdown should stop.
     */
    private long mStopTimeInFuture;
    /**
     * Checked before rescheduling, so a cancel that lands during onTick stops the chain.
     */
    private boolean mCancelled = false;
    
    /**
     * The interval in millis that the user receives callbacks 
     */
    private final long mCountdownInterval;
    private static final int MSG = 1;
    
    // handles counting down
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // The handler is bound to the looper of the thread that creates the timer, so the
            // callbacks run there.
            synchronized (MyCountDownTimer.this) {
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    // onTick gets the remaining time. When less than one interval is left, no
                    // final tick fires; onFinish runs after that remainder.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;

                    // The delay is measured from when the tick started. Example: interval 1000
                    // with a 2500 ms onTick gives -1500, raised to 500, so missed ticks are
                    // skipped.
                    if(!mCancelled) sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
    
    /**
     * @param millisInFuture The number of millis in the future from the call
     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        // Pending messages are removed and the flag stops any handler already running from posting
        // again.
        mHandler.removeMessages(MSG);
        mCancelled = true;
    }

    /**
     * Start the countdown.
     */
    public synchronized final MyCountDownTimer start() {
        // A duration of zero or less calls onFinish at once on the calling thread and sends no
        // message.
        if (mMillisInFuture <= 0) {
            onFinish();
        } else {
            mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
            mHandler.sendMessage(mHandler.obtainMessage(MSG));
            // The flag is cleared so a timer cancelled earlier can run again.
            mCancelled = false;
        }
        return this;
    }

    /**
     * Callback that's executed on finish 
     */
    public abstract void onFinish();
    /** 
     * Duration of the countdown in millis.
     */
    private final long mMillisInFuture;
    /**
     * Callback fired on regular interval 
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);
}
