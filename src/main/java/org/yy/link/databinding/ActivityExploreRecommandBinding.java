/*
 * Binds a layout of which only the back button is exposed. bind still requires the title
 * background and title text, checking backBtn, titleBg and titleTV in that order, and throws on
 * the first one absent.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivityExploreRecommandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  /**
   * titleBg and titleTV are checked for presence by bind but are dropped here.
   */
  public ActivityExploreRecommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull View titleBg, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent used for layout params; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_explore_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreRecommandBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.backBtn;
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title_bg;
      missingId = "titleBg";
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleTV;
      missingId = "titleTV";
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      // All three lookups succeeded. A root that is not a ConstraintLayout still fails at this
      // cast with ClassCastException.
      return new ActivityExploreRecommandBinding((ConstraintLayout) rootView, backBtn, titleBg,
          titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
