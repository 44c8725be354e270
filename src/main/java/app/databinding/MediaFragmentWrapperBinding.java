/*
 * Binds the media_fragment_wrapper layout: a FrameLayout root holding two buttons, a container
 * frame, top and bottom rows, an info block, image and video text views, and a red-envelope icon
 * with a CircleProgressBar inside its own layout. The inflate overloads create the tree and call
 * bind. bind looks up the 14 required children in constructor order and returns the binding, or
 * throws with the resource name of the first missing id. One id, tv_title, comes from an imported
 * R class rather than the app's own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.sd.showsda.R;

public final class MediaFragmentWrapperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomRight;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView redEnvelopeIcon;

  /**
   * A CircleProgressBar from the imported progress-bar library. It and redEnvelopeProgressLayout
   * are separate lookups, each by its own id.
   */
  @NonNull
  public final CircleProgressBar redEnvelopeProgress;

  @NonNull
  public final RelativeLayout redEnvelopeProgressLayout;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvImageDesc;

  /**
   * Bound from the id tv_title in the imported R class, not from an id named after the field.
   */
  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvVideoExtraInfo;

  /**
   * Several adjacent parameters share a type (two Buttons, three LinearLayouts, two
   * RelativeLayouts, three TextViews). bind must pass them in exactly this order: a swap compiles
   * but binds the wrong view.
   */
  public MediaFragmentWrapperBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull FrameLayout flContainer, @NonNull ImageView iconView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomRight,
      @NonNull LinearLayout llTop, @NonNull ImageView redEnvelopeIcon,
      @NonNull CircleProgressBar redEnvelopeProgress,
      @NonNull RelativeLayout redEnvelopeProgressLayout, @NonNull RelativeLayout rlInfo,
      @NonNull TextView tvImageDesc, @NonNull TextView tvImageTitle,
      @NonNull TextView tvVideoExtraInfo) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.flContainer = flContainer;
    this.iconView = iconView;
    this.llBottom = llBottom;
    this.llBottomRight = llBottomRight;
    this.llTop = llTop;
    this.redEnvelopeIcon = redEnvelopeIcon;
    this.redEnvelopeProgress = redEnvelopeProgress;
    this.redEnvelopeProgressLayout = redEnvelopeProgressLayout;
    this.rlInfo = rlInfo;
    this.tvImageDesc = tvImageDesc;
    this.tvImageTitle = tvImageTitle;
    this.tvVideoExtraInfo = tvVideoExtraInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaFragmentWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.media_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaFragmentWrapperBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups follow constructor order; if rl_info is missing, for example, the first ten
      // succeed and the message names rl_info.
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      LinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.red_envelope_icon;
      ImageView redEnvelopeIcon = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeIcon == null) {
        break missingId;
      }

      id = R.id.red_envelope_progress;
      // findChildViewById is generic, so a view with this id of a different class throws
      // ClassCastException here instead of reporting a missing view.
      CircleProgressBar redEnvelopeProgress = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeProgress == null) {
        break missingId;
      }

      id = R.id.red_envelope_progress_layout;
      RelativeLayout redEnvelopeProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (redEnvelopeProgressLayout == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_image_desc;
      TextView tvImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImageDesc == null) {
        break missingId;
      }

      // Only this id is taken from the imported R class. If the layout gives the title a different
      // id, the lookup fails here and the message reports the name resolved for this id.
      id = com.bytedance.pangrowthsdk.R.id.tv_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_extra_info;
      TextView tvVideoExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExtraInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all 14 lookups have succeeded.
      return new MediaFragmentWrapperBinding((FrameLayout) rootView, firstButton, secondButton,
          flContainer, iconView, llBottom, llBottomRight, llTop, redEnvelopeIcon,
          redEnvelopeProgress, redEnvelopeProgressLayout, rlInfo, tvImageDesc, tvImageTitle,
          tvVideoExtraInfo);
    }
    // Reached only through a break, so id holds the resource id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
