/*
 * Keeps only the cancel and OK buttons of a ConstraintLayout dialog whose layout must also contain
 * des, img, root_view, tip and title. bind searches all seven ids in order and throws
 * NullPointerException naming the first one missing. A layout edit that drops any of the five
 * views without fields therefore still breaks binding.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogToMarketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Only rootView and the two buttons are stored; the other five arguments are accepted for the
   * signature alone.
   */
  public DialogToMarketBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView des, @NonNull ImageView img,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tip, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Any view containing all seven ids passes the lookups, but the final cast also requires that
   * view to be a ConstraintLayout.
   */
  @NonNull
  public static DialogToMarketBinding bind(@NonNull View view) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = view.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = view.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "des";
      TextView des = view.findViewById(R.id.des);
      if (des == null) {
        break missingId;
      }

      missingId = "img";
      ImageView img = view.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      missingId = "rootView";
      ConstraintLayout rootLayout = view.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = view.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new DialogToMarketBinding((ConstraintLayout) view, btnCancel, btnOk, des, img,
          rootLayout, tip, title);
    }
    // For example, with tip missing, the five lookups before it pass and the message ends with
    // "tip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
