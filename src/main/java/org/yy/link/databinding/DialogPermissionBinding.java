/*
 * Gives typed access to a dialog's cancel and OK buttons and its title under a LinearLayout root.
 * bind looks up btn_cancel, btn_ok, root_view and title in that order. It throws
 * NullPointerException naming the first one missing, and otherwise builds the binding with the
 * bound view as its root.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView title;

  public DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * root_view must be present for bind to succeed, though the constructor keeps no field for it.
   */
  @NonNull
  public static DialogPermissionBinding bind(@NonNull View view) {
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

      // Casting the bound view to LinearLayout throws ClassCastException if the inflated root is
      // another type.
      return new DialogPermissionBinding((LinearLayout) view, btnCancel, btnOk, rootLayout, title);
    }
    // For example, with title missing, the three earlier lookups pass and the message ends with
    // "title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
