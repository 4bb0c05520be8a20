/*
 * Wraps a layout rooted at a ConstraintLayout that pairs a ViewPager with a MagicIndicator and two
 * image buttons, and exposes them as final fields. inflate builds the view tree without attaching
 * it, adds it to the parent only when asked, and then passes it to bind. bind looks up each child
 * by id and throws at the first one that is missing.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentExploreAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnManage;

  @NonNull
  public final ImageButton btnSquare;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fields are final and set only here, so the references stay fixed after bind returns.
   */
  public FragmentExploreAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnManage, @NonNull ImageButton btnSquare,
      @NonNull MagicIndicator magicIndicator, @NonNull View titleBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.btnSquare = btnSquare;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params but does not add the view;
    // it is added below only when the flag is set, so a true flag needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(2131427395, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreAllBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order and the first null ends the labeled block, so only the earliest
    // missing view is reported. For example, a layout missing both btnSquare and the pager reports
    // btnSquare.
    missingId: {
      missingId = "btnManage";
      ImageButton btnManage = (ImageButton) rootView.findViewById(2131230823);
      if (btnManage == null) {
        break missingId;
      }

      missingId = "btnSquare";
      ImageButton btnSquare = (ImageButton) rootView.findViewById(2131230841);
      if (btnSquare == null) {
        break missingId;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(2131230983);
      if (magicIndicator == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(2131231095);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "viewpager";
      ViewPager viewPager = (ViewPager) rootView.findViewById(2131231191);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException even if every child was found.
      return new FragmentExploreAllBinding((ConstraintLayout) rootView, btnManage, btnSquare,
          magicIndicator, titleBg, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
