/*
 * Resolves the icon, title and message views of a layout with a ConstraintLayout root and keeps
 * them together. The one-argument inflate passes a null parent and no attach, so the root gets no
 * layout params from a parent. The three-argument form inflates detached, adds the root on request
 * and calls bind. bind checks the three ids in order and throws on the first one it cannot find.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds view_empty, the page LoadSir shows for an empty list.
 */
public final class ViewEmptyBinding implements ViewBinding {
  /**
   * Unlike the three child fields, rootView is not final, so it can be reassigned after
   * construction and getRoot returns whatever it then holds.
   */
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  public ViewEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no parent layout params; the container it is later
    // added to has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching in the branch below, while a non-null parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    String missingId;
    // The label shares the variable's name; Java keeps labels and variables in separate
    // namespaces, so break missingId exits the block while the variable keeps the last name
    // assigned.
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // All three views were found; the cast requires the layout root to be a ConstraintLayout.
      return new ViewEmptyBinding((ConstraintLayout) rootView, ivIcon, tvTitle, tvMessage);
    }
    // If the icon is present but tvTitle is missing, the message names tvTitle and tvMessage is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
