/*
 * Binds the item_label layout, whose root is a TextView, into a holder with the root and the
 * label. bind finds tvLabel and throws a NullPointerException naming it when absent. Because
 * findViewById also matches the view it is called on, root and labelText refer to the same
 * TextView when the root itself carries that ID.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ItemLabelBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView labelText;

  public ItemLabelBinding(@NonNull TextView root, @NonNull TextView labelText) {
    this.root = root;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView rather than the parent, while a non-null
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.item_label, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelBinding bind(@NonNull View rootView) {
    TextView labelText = rootView.findViewById(R.id.tvLabel);
    if (labelText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvLabel"));
    }

    // Only reached once tvLabel is found; a root that is not a TextView makes the cast throw
    // ClassCastException.
    return new ItemLabelBinding((TextView) rootView, labelText);
  }
}
