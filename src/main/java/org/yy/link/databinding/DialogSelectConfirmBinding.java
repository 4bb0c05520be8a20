/*
 * Gives typed access to a dialog with a title, an ImageView and TextView pair (ivSelect,
 * tvSelect), and OK and cancel buttons, under a LinearLayout root. bind searches six ids in order
 * and throws NullPointerException naming the first one absent. Otherwise it builds the binding
 * with the bound view as root. The root_view child must be found for bind to succeed, yet the
 * constructor keeps no field for it.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogSelectConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSelect;

  public DialogSelectConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull ImageView ivSelect, @NonNull LinearLayout rootLayout,
      @NonNull TextView title, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivSelect = ivSelect;
    this.title = title;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById also matches the view it is called on, so if the view passed in carries id
   * root_view itself, that lookup succeeds without any child.
   */
  @NonNull
  public static DialogSelectConfirmBinding bind(@NonNull View view) {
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

      missingId = "ivSelect";
      ImageView ivSelect = view.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "rootView";
      LinearLayout rootLayout = view.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvSelect";
      TextView tvSelect = view.findViewById(R.id.tv_select);
      if (tvSelect == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogSelectConfirmBinding((LinearLayout) view, btnCancel, btnOk, ivSelect,
          rootLayout, title, tvSelect);
    }
    // For example, with iv_select missing, both buttons are found and the message ends with
    // "ivSelect".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
