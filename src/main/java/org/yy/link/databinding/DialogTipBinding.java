/*
 * Gives typed access to a dialog with a title, a TextView named des, and OK and cancel buttons
 * under a LinearLayout root. bind searches btn_cancel, btn_ok, des, root_view and title in order
 * and throws NullPointerException naming the first one missing. root_view must be found, but only
 * the other four children and the bound root are kept.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * TextView found by id des.
   */
  @NonNull
  public final TextView des;

  @NonNull
  public final TextView title;

  public DialogTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView des, @NonNull LinearLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.des = des;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View view) {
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

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogTipBinding((LinearLayout) view, btnCancel, btnOk, des, rootLayout, title);
    }
    // For example, with des absent, both buttons are found and the message ends with "des".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
