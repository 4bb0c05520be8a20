/*
 * Binds the item_label_add layout, whose root is an ImageView, into a holder exposing that root.
 * bind requires a view with ID ivAdd under the root and throws a NullPointerException naming
 * "ivAdd" when there is none. With a single lookup, bind needs no labelled block to track which ID
 * was missing.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ItemLabelAddBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  public ItemLabelAddBinding(@NonNull ImageView root, @NonNull ImageView ivAdd) {
    this.root = root;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemLabelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the ImageView itself; a non-null parent still supplies its layout params, and
    // a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_label_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelAddBinding bind(@NonNull View rootView) {
    // findViewById also tests rootView itself, so a root whose own ID is ivAdd satisfies this
    // check.
    ImageView ivAdd = rootView.findViewById(R.id.ivAdd);
    if (ivAdd == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivAdd"));
    }

    // The root must be an ImageView, or this cast throws ClassCastException.
    return new ItemLabelAddBinding((ImageView) rootView, ivAdd);
  }
}
