/*
 * Drives a 0 to 100 progress animation that several callers, each identified by a string key, can
 * start, pause and resume. The first start of a key runs or resumes the animator. A repeat start
 * of the same key pauses the animator and blocks that key from resuming it. Cancelling or
 * suspending stops the animation until the flags are cleared through the setters.
 */
package dp.helper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.util.Log;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.HashSet;

public class TaskTimer {
    public ValueAnimator animator;
    public Boolean completed = false;
    public Boolean suspended = false;
    public HashSet<String> startedKeys = new HashSet<>();
    public HashSet<String> pausedKeys = new HashSet<>();
    public Boolean cancelled = false;

    public TaskTimer() {
        animator = ValueAnimator.ofInt(0, 100);
    }

    /**
     * Seeds key "0" in both sets, so start("0") only pauses and resume("0") is ignored. Call this
     * before start, because the 90-second duration is set here. The listener maps each animated
     * value straight to the bar.
     */
    public void bindProgressBar(final CircleProgressBar progressBar){
        startedKeys.add("0");
        pausedKeys.add("0");
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    int currentValue = (int) animation.getAnimatedValue();
                    progressBar.setProgress(currentValue);
                }
            });
        animator.setDuration(90000);
    }

    public void pause(){
        if(suspended || cancelled || animator.isPaused()) return;
        animator.pause();
        Log.e("TaskTiming", "pause: "+ animator.isStarted() + "," + animator.isRunning() + "," + animator.isPaused() );
    }

    public void cancel(){
        cancelled = true;
        animator.cancel();
        Log.e("TaskTiming", "reset: "+ animator.isStarted() + "," + animator.isRunning() + "," + animator.isPaused() );
    }

    /**
     * Example: after start("a") is called twice, "a" is in pausedKeys, so resume("a") does nothing
     * while resume("b") continues the animation.
     */
    public void resume(String key){
        if(suspended || cancelled || pausedKeys.contains(key)) return;
        animator.resume();
        Log.e("TaskTiming", "resume: "+ animator.isStarted() + "," + animator.isRunning() + "," + animator.isPaused() );
    }

    /**
     * Suspending cancels first, which also sets cancelled; clearing suspension later does not
     * clear that flag.
     */
    public void setSuspended(Boolean suspended){
        if(suspended) this.cancel();
        this.suspended = suspended;
    }

    /**
     * Returns null when suspended or cancelled (the key is still recorded), false for a repeated
     * key, and true when the key is new.
     */
    public Boolean start(String key){
        if(suspended || cancelled){
            startedKeys.add(key);
            return null;
        }
        Log.e("TaskTiming", "start: "+ animator.isStarted() + "," + animator.isRunning() + "," + animator.isPaused() + "," + cancelled );
        if(startedKeys.contains(key)) {
            pausedKeys.add(key);
            this.pause();
            return false;
        }
        startedKeys.add(key);
        if(!animator.isStarted()) animator.start();
        else if(animator.isPaused()) animator.resume();
        return true;
    }

    public void addListener(Animator.AnimatorListener listener){
        animator.addListener(listener);
    }

    public Boolean getSuspended() {
        return suspended;
    }

    public Boolean getCompleted() {
        return completed;
    }

    public Boolean getCancelled() {
        return cancelled;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    public void setCancelled(Boolean cancelled) {
        this.cancelled = cancelled;
    }
}
