/*
 * Inflates a small item layout with a CardView root and keeps its name and URL text views. inflate
 * builds the layout detached, attaches it to parent only when asked, and passes the root to bind.
 * bind finds both text views in order and throws, naming the missing one, unless both are present.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRssFollowedBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUrl;

  public ItemRssFollowedBinding(@NonNull CardView rootView, @NonNull TextView tvName,
      @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRssFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflating with false only uses parent, when given, for
    // layout params.
    View root = inflater.inflate(2131427412, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRssFollowedBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    // A null from either lookup breaks to the throw after this block, so a binding is never built
    // with a missing text view.
    missing: {
      missingId = "tvName";
      TextView tvName = rootView.findViewById(2131231150);
      if (tvName == null) {
        break missing;
      }

      missingId = "tvUrl";
      TextView tvUrl = rootView.findViewById(2131231174);
      if (tvUrl == null) {
        break missing;
      }

      // The cast requires the layout's root view to be a CardView.
      return new ItemRssFollowedBinding((CardView) rootView, tvName, tvUrl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
