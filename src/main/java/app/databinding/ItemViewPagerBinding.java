/*
 * Gives typed access to the views of the item_view_pager layout, whose root is a RelativeLayout
 * holding two images and a FullWindowVideoView. The inflate overloads create the tree and call
 * bind. bind looks up the required children in order and returns the binding, or throws naming the
 * first missing id. The root is stored twice, as rootView and as layoutContent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sd.showsda.R;
import com.sd.showsda.view.FullWindowVideoView;

public final class ItemViewPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final FullWindowVideoView videoView;

  public ItemViewPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ImageView imgThumb, @NonNull RelativeLayout layoutContent,
      @NonNull FullWindowVideoView videoView) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.imgThumb = imgThumb;
    this.layoutContent = layoutContent;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // layoutContent is not looked up. Because the cast follows the first two lookups, a missing
      // img_play or img_thumb is reported before a wrong root type.
      RelativeLayout layoutContent = (RelativeLayout) rootView;

      id = R.id.video_view;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than producing a missing-view error.
      FullWindowVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemViewPagerBinding((RelativeLayout) rootView, imgPlay, imgThumb, layoutContent,
          videoView);
    }
    // Reached only through a break, so id holds the failed lookup; if only video_view is absent,
    // both image lookups pass and the message names video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
