/*
 * Binds the explore-management layout. It exposes the back button, an RSS-named button, a
 * RecyclerView and the SmartRefreshLayout that wraps it. inflate passes the new tree to bind,
 * which checks seven children in order and throws on the first one absent. titleBg, titleTV and
 * tvBottomTip are required by bind but are not kept as fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.link.R;

public final class ActivityExploreManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton btnRss;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, found by the refreshLayout id
   * like the other views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * titleBg, titleTV and tvBottomTip are accepted only so bind can hand over everything it found;
   * none of the three outlives this call.
   */
  public ActivityExploreManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ImageButton btnRss, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View titleBg, @NonNull TextView titleTV,
      @NonNull TextView tvBottomTip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnRss = btnRss;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView only when requested, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_explore_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreManageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The order of steps sets which name is reported. If both btn_rss and tv_bottom_tip are
    // absent, the break at btnRss fires first and tvBottomTip is never searched.
    missingId: {
      id = R.id.backBtn;
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_rss;
      missingId = "btnRss";
      ImageButton btnRss = rootView.findViewById(id);
      if (btnRss == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      id = R.id.tv_bottom_tip;
      missingId = "tvBottomTip";
      TextView tvBottomTip = rootView.findViewById(id);
      if (tvBottomTip == null) {
        break missingId;
      }

      // Reached only with all seven views found. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ActivityExploreManageBinding((ConstraintLayout) rootView, backBtn, btnRss,
          recyclerview, refreshLayout, titleBg, titleTV, tvBottomTip);
    }
    // Example: a layout that lacks only tv_bottom_tip gets through six lookups and throws here
    // with the message "Missing required view with ID: tvBottomTip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
