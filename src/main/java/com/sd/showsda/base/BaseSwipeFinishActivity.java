package com.sd.showsda.base;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

/** An activity that a swipe to the right finishes, once initSwipeFinish has run. */
public abstract class BaseSwipeFinishActivity extends AppCompatActivity {
    private GestureDetector swipeDetector;

    protected void initSwipeFinish() {
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null) {
                    return false;
                }
                float dx = up.getX() - down.getX();
                float dy = up.getY() - down.getY();
                // a mostly horizontal swipe to the right over a third of the width
                if (dx > getWindow().getDecorView().getWidth() / 3f && Math.abs(dx) > 2 * Math.abs(dy)) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeDetector != null) {
            swipeDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
