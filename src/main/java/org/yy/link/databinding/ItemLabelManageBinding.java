/*
 * Binds the item_label_manage layout, a ConstraintLayout with a delete button, a label and a tip
 * text, into a typed holder. inflate builds the tree, optionally adds it to a parent, and calls
 * bind. bind checks btnDelete, tvLabel and tvTip in that order. It builds the holder only when all
 * three are found and otherwise throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ItemLabelManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView tvTip;

  /**
   * Views are passed in lookup order: delete button, label, tip.
   */
  public ItemLabelManageBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnDelete,
      @NonNull TextView labelText, @NonNull TextView tvTip) {
    this.root = root;
    this.btnDelete = btnDelete;
    this.labelText = labelText;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLabelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root; the parent, when non-null, only provides layout
    // params here.
    View root = inflater.inflate(R.layout.item_label_manage, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelManageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with that view's name for the error message.
    String missingName;
    missingId: {
      missingName = "btnDelete";
      ImageButton btnDelete = rootView.findViewById(R.id.btnDelete);
      if (btnDelete == null) {
        break missingId;
      }

      // The label is stored as labelText, but a missing label is reported by its ID, "tvLabel".
      missingName = "tvLabel";
      TextView labelText = rootView.findViewById(R.id.tvLabel);
      if (labelText == null) {
        break missingId;
      }

      missingName = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemLabelManageBinding((ConstraintLayout) rootView, btnDelete, labelText, tvTip);
    }
    // Reached only through a break; with both tvLabel and tvTip absent the message names
    // "tvLabel", since it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
