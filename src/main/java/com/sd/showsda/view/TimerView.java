/*
 * Counts down from the period given to setTimePeriod, one second per tick posted on the view's own
 * queue, showing the seconds left such as 5s. Becoming visible restarts the count from the full
 * period; hiding or detaching removes the pending tick.
 */
package com.sd.showsda.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** Counts down the set number of seconds while it is visible, showing the seconds left. */
public class TimerView extends AppCompatTextView {
    private int timePeriod;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At zero the runnable stops re-posting itself, so the text stays at 0s.
            if (secondsLeft > 0) {
                secondsLeft--;
                show();
                postDelayed(this, 1000);
            }
        }
    };

    public TimerView(Context context) {
        super(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimePeriod(int seconds) {
        timePeriod = seconds;
        secondsLeft = seconds;
        show();
    }

    private void show() {
        setText(secondsLeft + "s");
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        removeCallbacks(tick);
        // visibility belongs to changedView, possibly an ancestor, so this view's own visibility
        // is checked too.
        if (visibility == View.VISIBLE && getVisibility() == View.VISIBLE) {
            secondsLeft = timePeriod;
            show();
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
