/*
 * Exposes a layout rooted at a LinearLayout that holds a RecyclerView and a SmartRefreshLayout.
 * inflate builds the tree, attaches it if asked, and passes it to bind. bind finds both children
 * by id and throws a NullPointerException naming the first one missing.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; the explicit addView below runs only for a true
    // flag, which then requires a non-null parent.
    View root = inflater.inflate(2131427398, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerviewBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "recyclerview";
      // These are the same child ids that the explore and pwd bindings look up, so a tree from
      // either layout would pass both lookups here.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(2131231014);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(2131231015);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only the root type differs from those bindings. Example: binding a ConstraintLayout-rooted
      // tree finds both children but throws ClassCastException at this cast.
      return new FragmentRecyclerviewBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
