/*
 * Exposes a ConstraintLayout-rooted layout containing a RecyclerView and a SmartRefreshLayout as
 * two final fields. inflate builds the tree detached, attaches it only when the flag is set, and
 * delegates to bind. bind looks up the same two child ids as the explore binding and fails on the
 * first one absent.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; with attachToParent true it is added here, and parent must
    // then be non-null.
    View root = inflater.inflate(2131427396, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdBinding bind(@NonNull View rootView) {
    String missingId;
    // If recyclerview is missing, the break skips the refreshLayout lookup entirely, so the
    // message names only recyclerview.
    missingId: {
      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131231014);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(2131231015);
      if (refreshLayout == null) {
        break missingId;
      }

      // Construction happens only after both views are found, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new FragmentPwdBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
