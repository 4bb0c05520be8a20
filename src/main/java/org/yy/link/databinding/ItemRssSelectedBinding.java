/*
 * Inflates an item layout with a CardView root and keeps a logo image plus description and name
 * text views. inflate creates the layout detached, adds it to parent on request, and calls bind.
 * bind resolves the three children in order and throws, naming the first missing one, before
 * constructing the binding.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRssSelectedBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  public ItemRssSelectedBinding(@NonNull CardView rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvDes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRssSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent only in the branch below, so the
    // binding is built the same way in both cases.
    View root = inflater.inflate(2131427413, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRssSelectedBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    // The labeled block gives every failed lookup one exit, the throw just below it.
    missing: {
      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(2131230951);
      if (ivLogo == null) {
        break missing;
      }

      missingId = "tvDes";
      // This id number matches tvDes in ItemRssBinding, since a view id is shared by every layout
      // that uses the same name.
      TextView tvDes = rootView.findViewById(2131231132);
      if (tvDes == null) {
        break missing;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(2131231150);
      if (tvName == null) {
        break missing;
      }

      // The three lookups have all succeeded; the root must be a CardView for this cast to pass.
      return new ItemRssSelectedBinding((CardView) rootView, ivLogo, tvDes, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
