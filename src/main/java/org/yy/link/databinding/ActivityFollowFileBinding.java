/*
 * Holds typed references to the views of the activity_follow_file layout, so callers use fields
 * instead of repeated lookups. Either inflate method builds the view tree from that layout and
 * hands its root to bind. bind looks up each required ID under that root and builds the binding,
 * or throws NullPointerException naming the first ID it cannot find. The fields are final and set
 * once in the constructor, so a binding keeps pointing at the view tree it was built from.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.yy.link.R;

/**
 * Implements ViewBinding, so code written against any binding can reach the layout root through
 * getRoot.
 */
public final class ActivityFollowFileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ConstraintLayout, so the layout's top
   * element must be one or that cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final TextView followTextView;

  @NonNull
  public final TextView linkTextView;

  /**
   * Found under the ID recyclerview, all lower case, unlike this field's name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView userTextView;

  /**
   * Parameters follow bind's lookup order, not field order, so a new view must be added at the
   * matching position both here and in the call at the end of bind.
   */
  public ActivityFollowFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView followButton,
      @NonNull ImageView avatarImage, @NonNull ImageView shareImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View titleBackground, @NonNull TextView titleTextView,
      @NonNull TextView followTextView, @NonNull TextView linkTextView,
      @NonNull TextView userTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.shareImage = shareImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleTextView = titleTextView;
    this.followTextView = followTextView;
    this.linkTextView = linkTextView;
    this.userTextView = userTextView;
  }

  /**
   * Returns the ConstraintLayout given to the constructor, for example to pass to an activity's
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout parameters have no container to be built
   * from.
   */
  @NonNull
  public static ActivityFollowFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and, if asked, attaches the root itself with addView.
   * Passing parent still lets the inflater build layout parameters from it. attachToParent true
   * with a null parent fails at parent.addView.
   */
  @NonNull
  public static ActivityFollowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_follow_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these IDs; findViewById searches rootView and its
   * descendants, and each cast throws ClassCastException if a view of another type has that ID.
   */
  @NonNull
  public static ActivityFollowFileBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can break out and report it.
    String missingId;
    // The label shares the variable's name because Java keeps labels and variables in separate
    // namespaces; break missingId leaves the block and skips the return.
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = (ImageButton) rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnFollow";
      TextView followButton = (TextView) rootView.findViewById(R.id.btnFollow);
      if (followButton == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView avatarImage = (ImageView) rootView.findViewById(R.id.ivAvatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView shareImage = (ImageView) rootView.findViewById(R.id.ivShare);
      if (shareImage == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // titleBg is looked up as a plain View, so any view type under that ID passes; only its
      // presence is checked.
      missingId = "titleBg";
      View titleBackground = rootView.findViewById(R.id.titleBg);
      if (titleBackground == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTextView = (TextView) rootView.findViewById(R.id.titleTV);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView followTextView = (TextView) rootView.findViewById(R.id.tvFollow);
      if (followTextView == null) {
        break missingId;
      }

      missingId = "tvLink";
      TextView linkTextView = (TextView) rootView.findViewById(R.id.tvLink);
      if (linkTextView == null) {
        break missingId;
      }

      missingId = "tvUser";
      TextView userTextView = (TextView) rootView.findViewById(R.id.tvUser);
      if (userTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast to ConstraintLayout only
      // here, after every lookup.
      return new ActivityFollowFileBinding((ConstraintLayout) rootView, backButton, followButton,
          avatarImage, shareImage, recyclerView, refreshLayout, titleBackground, titleTextView,
          followTextView, linkTextView, userTextView);
    }
    // Reached only through a break, so missingId holds the first absent ID in lookup order. For
    // example, with ivShare absent the message is "Missing required view with ID: ivShare" and the
    // IDs after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
