/*
 * Binds the item_file_open layout, a ConstraintLayout with a selection image and a label, into a
 * two-view holder. inflate builds and optionally attaches the tree, then bind checks ivSelect and
 * tvLabel in that order and throws a NullPointerException naming the first one it cannot find.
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

public final class ItemFileOpenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView labelText;

  public ItemFileOpenBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivSelect,
      @NonNull TextView labelText) {
    this.root = root;
    this.ivSelect = ivSelect;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFileOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value while still letting a non-null parent
    // supply its layout params.
    View root = inflater.inflate(R.layout.item_file_open, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileOpenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with that view's name for the error message.
    String missingName;
    missingId: {
      missingName = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      // The TextView with this ID is stored as labelText, so a missing labelText is reported as
      // "tvLabel".
      missingName = "tvLabel";
      TextView labelText = rootView.findViewById(R.id.tvLabel);
      if (labelText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new ItemFileOpenBinding((ConstraintLayout) rootView, ivSelect, labelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
