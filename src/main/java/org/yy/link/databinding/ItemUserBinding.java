/*
 * Inflates an item layout with a LinearLayout root and keeps its avatar image and nickname text
 * view. inflate builds the layout detached from its resource id, adds it to parent only on
 * request, and hands it to bind. bind resolves both children in order and throws, naming the first
 * missing one, before any binding is created.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  public ItemUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, while a non-null parent still provides layout params
    // during inflation.
    View root = inflater.inflate(2131427417, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    // Either null lookup breaks out of this labeled block to the throw, so the return is reached
    // only when both views exist.
    missing: {
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(2131230942);
      if (ivAvatar == null) {
        break missing;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(2131231151);
      if (tvNickName == null) {
        break missing;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemUserBinding((LinearLayout) rootView, ivAvatar, tvNickName);
    }
    // If ivAvatar is missing, the message names ivAvatar and tvNickName is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
