/*
 * Binds main_activity_home: a LinearLayout root with three buttons and a NoScrollViewPager.
 * inflate builds the tree from the app's layout and passes it to bind. bind looks up the four
 * children in order and throws with the resource name of the first one missing. The ids come from
 * two R classes: the buttons use the fully qualified app R, while the pager uses the R class
 * imported from another package.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.pangrowthsdk.R;
import com.sd.showsda.alralin.common.ui.widget.NoScrollViewPager;

public final class MainActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * The field keeps the spelling of its id thrid_button; renaming the field alone leaves the
   * lookup unchanged.
   */
  @NonNull
  public final Button thridButton;

  @NonNull
  public final NoScrollViewPager vp;

  public MainActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thridButton, @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thridButton = thridButton;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R, because the bare R in this file
    // refers to the imported class.
    View root = inflater.inflate(com.sd.showsda.R.layout.main_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // The three button lookups use the fully qualified app R for the same reason.
      id = com.sd.showsda.R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = com.sd.showsda.R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = com.sd.showsda.R.id.thrid_button;
      Button thridButton = ViewBindings.findChildViewById(rootView, id);
      if (thridButton == null) {
        break missingId;
      }

      // Unlike the buttons, this id is read from the imported R class, so the lookup uses whatever
      // value that class assigns to vp.
      id = R.id.vp;
      NoScrollViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after all four lookups succeed.
      return new MainActivityHomeBinding((LinearLayout) rootView, firstButton, secondButton,
          thridButton, vp);
    }
    // Reached only through a break; if only vp is missing, the three button lookups pass and the
    // message reports the name resolved for the vp id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
