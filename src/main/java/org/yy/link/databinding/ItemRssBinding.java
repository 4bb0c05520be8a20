/*
 * Inflates an item layout with a CardView root and keeps a player ImageButton, a post image and
 * description and title text views. inflate builds the layout from its resource id without
 * attaching it, adds it to parent only on request, and delegates to bind. bind resolves the four
 * children in order and throws, naming the first missing one, before any binding is created.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRssBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageButton btnPlayer;

  @NonNull
  public final ImageView ivPost;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  public ItemRssBinding(@NonNull CardView rootView, @NonNull ImageButton btnPlayer,
      @NonNull ImageView ivPost, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPlayer = btnPlayer;
    this.ivPost = ivPost;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the inflated root proper layout params even though attaching is
    // deferred to the check below.
    View root = inflater.inflate(2131427411, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRssBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    // Breaking out of this labeled block on any null skips the return and reaches the single
    // throw.
    missing: {
      missingId = "btnPlayer";
      ImageButton btnPlayer = rootView.findViewById(2131230831);
      if (btnPlayer == null) {
        break missing;
      }

      missingId = "ivPost";
      ImageView ivPost = rootView.findViewById(2131230956);
      if (ivPost == null) {
        break missing;
      }

      missingId = "tvDes";
      TextView tvDes = rootView.findViewById(2131231132);
      if (tvDes == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(2131231173);
      if (tvTitle == null) {
        break missing;
      }

      // All four views have been found by now; the cast requires the inflated root to be a
      // CardView.
      return new ItemRssBinding((CardView) rootView, btnPlayer, ivPost, tvDes, tvTitle);
    }
    // If btnPlayer and ivPost exist but tvDes does not, the message names tvDes and tvTitle is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
