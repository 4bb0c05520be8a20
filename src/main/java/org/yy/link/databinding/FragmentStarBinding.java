/*
 * Binds the fragment_star layout into a holder of eleven typed views, root included, so callers
 * use fields instead of repeated ID lookups. inflate builds the tree and, when asked, adds it to a
 * parent, then passes the root to bind. bind looks up sixteen child IDs in order and throws on the
 * first one it cannot find; only when all are present does it construct the holder. getRoot
 * returns the ConstraintLayout that tops the tree.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.link.R;

/**
 * Each public field is final and set once from the views bind found, so a holder always describes
 * the tree it was bound to.
 */
public final class FragmentStarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View bgMask;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextView chooseBtn;

  @NonNull
  public final ImageButton filterBtn;

  @NonNull
  public final Group groupFilter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final TextView textAllLabel;

  /**
   * Parameters follow the order of the lookups in bind; a direct caller must keep that order and
   * pass views from one tree, since no check is made here.
   */
  public FragmentStarBinding(@NonNull ConstraintLayout root, @NonNull View bgContent,
      @NonNull View bgMask, @NonNull Button btnReset, @NonNull TextView chooseBtn,
      @NonNull FlexboxLayout fbLabel, @NonNull FlexboxLayout fbSource, @NonNull View filterBg,
      @NonNull ImageButton filterBtn, @NonNull Group groupFilter, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLabel,
      @NonNull RecyclerView rvSource, @NonNull TextView textAllLabel, @NonNull TextView fileText,
      @NonNull TextView labelText) {
    this.root = root;
    this.bgMask = bgMask;
    this.btnReset = btnReset;
    this.chooseBtn = chooseBtn;
    this.filterBtn = filterBtn;
    this.groupFilter = groupFilter;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rvLabel = rvLabel;
    this.rvSource = rvSource;
    this.textAllLabel = textAllLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params by a container.
   */
  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, not the parent, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_star, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the layout to hold all sixteen IDs; a layout edit that drops any one of them makes
   * every call throw, even for views the holder does not expose as fields.
   */
  @NonNull
  public static FragmentStarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with that view's name for the error message.
    String missingName;
    missingId: {
      missingName = "bgContent";
      View bgContent = rootView.findViewById(R.id.bgContent);
      if (bgContent == null) {
        break missingId;
      }

      missingName = "bgMask";
      View bgMask = rootView.findViewById(R.id.bgMask);
      if (bgMask == null) {
        break missingId;
      }

      missingName = "btnReset";
      Button btnReset = rootView.findViewById(R.id.btnReset);
      if (btnReset == null) {
        break missingId;
      }

      // The ID name doubles as the message text, so a missing chooseBtn reads "Missing required
      // view with ID: chooseBtn".
      missingName = "chooseBtn";
      TextView chooseBtn = rootView.findViewById(R.id.chooseBtn);
      if (chooseBtn == null) {
        break missingId;
      }

      missingName = "fbLabel";
      FlexboxLayout fbLabel = rootView.findViewById(R.id.fbLabel);
      if (fbLabel == null) {
        break missingId;
      }

      missingName = "fbSource";
      FlexboxLayout fbSource = rootView.findViewById(R.id.fbSource);
      if (fbSource == null) {
        break missingId;
      }

      missingName = "filterBg";
      View filterBg = rootView.findViewById(R.id.filterBg);
      if (filterBg == null) {
        break missingId;
      }

      missingName = "filterBtn";
      ImageButton filterBtn = rootView.findViewById(R.id.filterBtn);
      if (filterBtn == null) {
        break missingId;
      }

      missingName = "groupFilter";
      Group groupFilter = rootView.findViewById(R.id.groupFilter);
      if (groupFilter == null) {
        break missingId;
      }

      missingName = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingName = "rvLabel";
      RecyclerView rvLabel = rootView.findViewById(R.id.rvLabel);
      if (rvLabel == null) {
        break missingId;
      }

      missingName = "rvSource";
      RecyclerView rvSource = rootView.findViewById(R.id.rvSource);
      if (rvSource == null) {
        break missingId;
      }

      missingName = "textAllLabel";
      TextView textAllLabel = rootView.findViewById(R.id.textAllLabel);
      if (textAllLabel == null) {
        break missingId;
      }

      // This ID is passed to the constructor as fileText, so a missing fileText is reported as
      // "tvFile"; likewise a missing labelText is reported as "tvLabel" below.
      missingName = "tvFile";
      TextView fileText = rootView.findViewById(R.id.tvFile);
      if (fileText == null) {
        break missingId;
      }

      missingName = "tvLabel";
      TextView labelText = rootView.findViewById(R.id.tvLabel);
      if (labelText == null) {
        break missingId;
      }

      // Only reachable after all sixteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentStarBinding((ConstraintLayout) rootView, bgContent, bgMask, btnReset,
          chooseBtn, fbLabel, fbSource, filterBg, filterBtn, groupFilter, recyclerview,
          refreshLayout, rvLabel, rvSource, textAllLabel, fileText, labelText);
    }
    // Reached only through a break, with missingName naming the first absent ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
