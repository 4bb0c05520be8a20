/*
 * Inflates a layout whose root is a FrameLayout and keeps the single text view inside it. inflate
 * creates the root detached, adds it to parent only when asked, and passes it to bind, which
 * throws if the text view cannot be found.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.yy.link.R;
import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView text;

  public ItemTextBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent only supplies layout params; the addView below
    // is what actually attaches the root.
    View root = inflater.inflate(2131427415, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    missing: {
      missingId = "text";
      // The id comes from the R.id.text constant rather than a literal number; findViewById treats
      // both as plain ints.
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missing;
      }

      // The cast requires the root to be a FrameLayout; a different root type would fail here
      // rather than at the throw.
      return new ItemTextBinding((FrameLayout) rootView, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
