/*
 * Exposes the views of the activity_main layout: four TabIconText tabs, a ConstraintLayout Group,
 * four ImageButtons, a SeekBar and three TextViews, plus the root. bind looks up seventeen IDs in
 * order, including two background views, a divider and a FrameLayout, none of which has a field.
 * bind builds the binding only when every ID is present. Otherwise it throws NullPointerException
 * naming the first missing ID. Both inflate overloads end in bind, so an inflated tree and a tree
 * handed straight to bind get the same checks.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;
import org.yy.link.view.TabIconText;

/**
 * Implements ViewBinding, so generic code can fetch the root through getRoot.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPlaySwitch;

  @NonNull
  public final ImageButton btnPre;

  /**
   * bind casts to org.yy.link.view.TabIconText, so each tab ID must hold that class or a subclass.
   */
  @NonNull
  public final TabIconText examTab;

  @NonNull
  public final TabIconText exploreTab;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting this
   * field's visibility shows or hides all of them together.
   */
  @NonNull
  public final Group layoutPlayer;

  @NonNull
  public final TabIconText pwdTab;

  /**
   * The SeekBar under sbProgress; bind throws ClassCastException if another widget type holds that
   * ID.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TabIconText settingsTab;

  @NonNull
  public final TextView tvPlayerTitle;

  @NonNull
  public final TextView tvTimeProgress;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * Parameters follow bind's seventeen lookups in order after the root. Adding a view means
   * inserting it at the same position both here and in the call at the end of bind.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPlayer,
      @NonNull View bgTabBar, @NonNull ImageButton btnClose, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPlaySwitch, @NonNull ImageButton btnPre,
      @NonNull FrameLayout content, @NonNull View dividerPlayer, @NonNull TabIconText examTab,
      @NonNull TabIconText exploreTab, @NonNull Group layoutPlayer, @NonNull TabIconText pwdTab,
      @NonNull SeekBar sbProgress, @NonNull TabIconText settingsTab,
      @NonNull TextView tvPlayerTitle, @NonNull TextView tvTimeProgress,
      @NonNull TextView tvTimeTotal) {
    // rootView is what getRoot returns to callers.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnPlaySwitch = btnPlaySwitch;
    this.btnPre = btnPre;
    this.examTab = examTab;
    this.exploreTab = exploreTab;
    this.layoutPlayer = layoutPlayer;
    this.pwdTab = pwdTab;
    this.sbProgress = sbProgress;
    this.settingsTab = settingsTab;
    this.tvPlayerTitle = tvPlayerTitle;
    this.tvTimeProgress = tvTimeProgress;
    this.tvTimeTotal = tvTimeTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root layout parameters without attaching
   * it. The root is attached by hand only when requested, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. A Group is itself a view in the tree, so
   * it is found the same way.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can break out and report it.
    String missingId;
    missingId: {
      missingId = "bgPlayer";
      View bgPlayer = rootView.findViewById(R.id.bgPlayer);
      if (bgPlayer == null) {
        break missingId;
      }

      missingId = "bgTabBar";
      View bgTabBar = rootView.findViewById(R.id.bgTabBar);
      if (bgTabBar == null) {
        break missingId;
      }

      missingId = "btnClose";
      ImageButton btnClose = (ImageButton) rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "btnNext";
      ImageButton btnNext = (ImageButton) rootView.findViewById(R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "btnPlaySwitch";
      ImageButton btnPlaySwitch = (ImageButton) rootView.findViewById(R.id.btnPlaySwitch);
      if (btnPlaySwitch == null) {
        break missingId;
      }

      missingId = "btnPre";
      ImageButton btnPre = (ImageButton) rootView.findViewById(R.id.btnPre);
      if (btnPre == null) {
        break missingId;
      }

      // R.id.content here is the app's own ID from org.yy.link.R, not android.R.id.content. No
      // field keeps this FrameLayout, so callers find it again through getRoot().findViewById.
      missingId = "content";
      FrameLayout content =
          (FrameLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "dividerPlayer";
      View dividerPlayer = rootView.findViewById(R.id.dividerPlayer);
      if (dividerPlayer == null) {
        break missingId;
      }

      missingId = "examTab";
      TabIconText examTab = (TabIconText) rootView.findViewById(R.id.examTab);
      if (examTab == null) {
        break missingId;
      }

      missingId = "exploreTab";
      TabIconText exploreTab = (TabIconText) rootView.findViewById(R.id.exploreTab);
      if (exploreTab == null) {
        break missingId;
      }

      // bind casts to androidx.constraintlayout.widget.Group; any other view type under
      // layoutPlayer throws ClassCastException.
      missingId = "layoutPlayer";
      Group layoutPlayer = (Group) rootView.findViewById(R.id.layoutPlayer);
      if (layoutPlayer == null) {
        break missingId;
      }

      missingId = "pwdTab";
      TabIconText pwdTab = (TabIconText) rootView.findViewById(R.id.pwdTab);
      if (pwdTab == null) {
        break missingId;
      }

      missingId = "sbProgress";
      SeekBar sbProgress = (SeekBar) rootView.findViewById(R.id.sbProgress);
      if (sbProgress == null) {
        break missingId;
      }

      missingId = "settingsTab";
      TabIconText settingsTab = (TabIconText) rootView.findViewById(R.id.settingsTab);
      if (settingsTab == null) {
        break missingId;
      }

      missingId = "tvPlayerTitle";
      TextView tvPlayerTitle = (TextView) rootView.findViewById(R.id.tvPlayerTitle);
      if (tvPlayerTitle == null) {
        break missingId;
      }

      missingId = "tvTimeProgress";
      TextView tvTimeProgress = (TextView) rootView.findViewById(R.id.tvTimeProgress);
      if (tvTimeProgress == null) {
        break missingId;
      }

      missingId = "tvTimeTotal";
      TextView tvTimeTotal = (TextView) rootView.findViewById(R.id.tvTimeTotal);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups succeeded; rootView must also be a
      // ConstraintLayout for this cast.
      return new ActivityMainBinding((ConstraintLayout) rootView, bgPlayer, bgTabBar, btnClose,
          btnNext, btnPlaySwitch, btnPre, content, dividerPlayer, examTab, exploreTab, layoutPlayer,
          pwdTab, sbProgress, settingsTab, tvPlayerTitle, tvTimeProgress, tvTimeTotal);
    }
    // Reached only by a break. For example, with btnPre absent the message is "Missing required
    // view with ID: btnPre" and later IDs are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
