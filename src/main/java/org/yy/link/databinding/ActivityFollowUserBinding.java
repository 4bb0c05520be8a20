/*
 * Gives typed access to the views of the activity_follow_user layout: a back button, an avatar
 * image, a RecyclerView, a title and three pairs of text views. Both inflate methods hand the new
 * root to bind. bind checks eleven IDs in a fixed order and builds the binding only when every one
 * is found; otherwise it throws NullPointerException naming the first missing ID. Only eight
 * views, counting the root, are kept as fields.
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

import org.yy.link.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot.
 */
public final class ActivityFollowUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from tvFileCount. No field holds the tvFile view, so code that needs it must call
   * findViewById on getRoot().
   */
  @NonNull
  public final TextView fileCountTextView;

  @NonNull
  public final TextView followCountTextView;

  @NonNull
  public final TextView linkCountTextView;

  /**
   * Taken from the lower-case ID recyclerview.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Argument order matches bind's lookup order, so reordering lookups means changing both this
   * signature and the call in bind.
   */
  public ActivityFollowUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageView avatarImage,
      @NonNull RecyclerView recyclerView, @NonNull View titleBackground,
      @NonNull TextView titleTextView, @NonNull TextView fileTextView,
      @NonNull TextView fileCountTextView, @NonNull TextView followTextView,
      @NonNull TextView followCountTextView, @NonNull TextView linkTextView,
      @NonNull TextView linkCountTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatarImage = avatarImage;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.fileCountTextView = fileCountTextView;
    this.followCountTextView = followCountTextView;
    this.linkCountTextView = linkCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout parameters without
    // attaching. The root is then added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; a view of the wrong type under any ID
   * makes that cast throw ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static ActivityFollowUserBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can break out and report it.
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = (ImageButton) rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView avatarImage = (ImageView) rootView.findViewById(R.id.ivAvatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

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

      // Each plain ID is checked just before its Count ID, so a layout missing both tvFile and
      // tvFileCount reports tvFile.
      missingId = "tvFile";
      TextView fileTextView = (TextView) rootView.findViewById(R.id.tvFile);
      if (fileTextView == null) {
        break missingId;
      }

      missingId = "tvFileCount";
      TextView fileCountTextView = (TextView) rootView.findViewById(R.id.tvFileCount);
      if (fileCountTextView == null) {
        break missingId;
      }

      missingId = "tvFollow";
      TextView followTextView = (TextView) rootView.findViewById(R.id.tvFollow);
      if (followTextView == null) {
        break missingId;
      }

      missingId = "tvFollowCount";
      TextView followCountTextView = (TextView) rootView.findViewById(R.id.tvFollowCount);
      if (followCountTextView == null) {
        break missingId;
      }

      missingId = "tvLink";
      TextView linkTextView = (TextView) rootView.findViewById(R.id.tvLink);
      if (linkTextView == null) {
        break missingId;
      }

      missingId = "tvLinkCount";
      TextView linkCountTextView = (TextView) rootView.findViewById(R.id.tvLinkCount);
      if (linkCountTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; rootView must also be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityFollowUserBinding((ConstraintLayout) rootView, backButton, avatarImage,
          recyclerView, titleBackground, titleTextView, fileTextView, fileCountTextView,
          followTextView, followCountTextView, linkTextView, linkCountTextView);
    }
    // Reached only by a break. The message ends with the XML ID string, for example "Missing
    // required view with ID: tvLinkCount", not the Java variable name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
