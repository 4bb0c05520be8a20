/*
 * Binds the activity_rss layout, either by inflating it or by taking a view tree that is already
 * built. It looks up seven child views by resource ID in a fixed order and exposes them through
 * final fields next to the ConstraintLayout root. Both inflate overloads end in bind, so a binding
 * they return has passed every lookup. A failed lookup stops with a NullPointerException that
 * names the missing view, and no binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.link.R;

public final class ActivityRssBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTV;

  /**
   * Stores references without any checks, so a caller building one directly must pass views from a
   * matching tree; only bind enforces that each ID is present.
   */
  public ActivityRssBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull Button btnFollow, @NonNull ImageButton btnMore, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View titleBg,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRssBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout
    // attributes on the XML root are dropped; use the three-argument form when the target
    // ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: the inflater still uses parent to
    // build matching LayoutParams but returns the layout's own root, which is the view bind
    // expects to cast.
    View root = inflater.inflate(R.layout.activity_rss, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRssBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its name in missingId, and a null result breaks straight to the
    // throw, so only the first absent view in this order is reported; e.g. a tree lacking both
    // btn_follow and btn_more reports btnFollow.
    missingId: {
      missingId = "backBtn";
      // findViewById checks rootView itself and then its descendants; a view found with the wrong
      // class throws ClassCastException at this cast rather than the NullPointerException below.
      ImageButton backBtn = (ImageButton) rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      missingId = "btnFollow";
      Button btnFollow = (Button) rootView.findViewById(R.id.btn_follow);
      if (btnFollow == null) {
        break missingId;
      }

      missingId = "btnMore";
      ImageButton btnMore = (ImageButton) rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      // The reported name is this literal, which follows the resource ID recyclerview rather than
      // the field name recyclerView.
      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(R.id.title_bg);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTV = (TextView) rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityRssBinding((ConstraintLayout) rootView, backBtn, btnFollow, btnMore,
          recyclerView, refreshLayout, titleBg, titleTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
