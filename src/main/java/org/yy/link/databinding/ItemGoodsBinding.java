/*
 * Binds the item_goods layout, a ConstraintLayout with a checkbox and title, description and price
 * text views, into a holder with one field per view. inflate builds and optionally attaches the
 * tree, then bind resolves four IDs in order. It returns a holder only when all four are found and
 * otherwise throws naming the first missing one.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the lookup order in bind: checkbox, description, price, title.
   */
  public ItemGoodsBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkbox,
      @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull TextView titleText) {
    this.root = root;
    this.checkbox = checkbox;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the item's own root while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks checkbox, des, price and title in that order; if des and title are both missing, the
   * error names "des".
   */
  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with that view's name for the error message.
    String missingName;
    missingId: {
      missingName = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingName = "des";
      TextView descriptionText = rootView.findViewById(R.id.des);
      if (descriptionText == null) {
        break missingId;
      }

      missingName = "price";
      TextView priceText = rootView.findViewById(R.id.price);
      if (priceText == null) {
        break missingId;
      }

      missingName = "title";
      TextView titleText = rootView.findViewById(R.id.title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a ConstraintLayout makes the
      // cast throw.
      return new ItemGoodsBinding((ConstraintLayout) rootView, checkbox, descriptionText, priceText,
          titleText);
    }
    // The message uses the short name, such as "price".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
