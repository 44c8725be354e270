/*
 * Gives typed access to the seven views of the lock-screen layout: inflate builds the layout and
 * hands its root to bind, and bind looks up each required child by id. If a child is absent, bind
 * throws a NullPointerException that names the first one missing. The public fields are final and
 * set only by the constructor, so a binding is a fixed snapshot of one inflated tree, and getRoot
 * returns the same FrameLayout the children were found under.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sd.showsda.R;
import com.sd.showsda.view.TimerView;

/**
 * Holds typed references to the views of activity_lock under a FrameLayout root.
 */
public final class LockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView indicatorView;

  @NonNull
  public final TextView navView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TimerView timerView;

  public LockBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bannerLayout,
      @NonNull TextView bannerText, @NonNull TextView indicatorView, @NonNull TextView navView,
      @NonNull ViewPager2 pager, @NonNull TimerView timerView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.bannerText = bannerText;
    this.indicatorView = indicatorView;
    this.navView = navView;
    this.pager = pager;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout's root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself, so the binding is built the same way
    // either way; attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id on the view that failed and
    // the code after the block can name it.
    missingId: {
      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      TextView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      TextView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.timer_view;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // Reached only when all six children were found; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new LockBinding((FrameLayout) rootView, bannerLayout, bannerText, indicatorView,
          navView, pager, timerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
