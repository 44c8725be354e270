/*
 * Gives typed access to the views of the item_small_widget layout, whose root is a CardView.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each required
 * child by id in a fixed order and either builds the binding or throws an exception naming the
 * first id it cannot find. After construction the binding only holds the six final references, and
 * getRoot returns the root CardView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sd.showsda.R;

public final class ItemSmallWidgetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClickType;

  @NonNull
  public final RelativeLayout llSmallWidget;

  @NonNull
  public final TextView textView;

  public ItemSmallWidgetBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull ImageView ivClickType,
      @NonNull RelativeLayout llSmallWidget, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.ivClickType = ivClickType;
    this.llSmallWidget = llSmallWidget;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the layout's root
    // size attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout params, and attaching
    // happens separately below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_small_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException instead of a missing-id error.
      CardView cardView = (CardView) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_click_type;
      ImageView ivClickType = ViewBindings.findChildViewById(rootView, id);
      if (ivClickType == null) {
        break missingId;
      }

      id = R.id.ll_small_widget;
      RelativeLayout llSmallWidget = ViewBindings.findChildViewById(rootView, id);
      if (llSmallWidget == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemSmallWidgetBinding((CardView) rootView, cardView, imageView, ivClickType,
          llSmallWidget, textView);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // text_view is absent, the first three lookups pass and the message names text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
