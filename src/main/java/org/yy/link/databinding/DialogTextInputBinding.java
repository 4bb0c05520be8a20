/*
 * Gives typed access to a dialog with one EditText, a title, and OK and cancel buttons under a
 * LinearLayout root. bind looks up btn_cancel, btn_ok, edit, root_view and title in that order. It
 * throws NullPointerException naming the first one absent, and otherwise builds the binding.
 * root_view is required but gets no field.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogTextInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView title;

  public DialogTextInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edit, @NonNull LinearLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edit = edit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Both the lookups and the final cast must pass; a view holding every id but rooted in another
   * layout type fails with ClassCastException.
   */
  @NonNull
  public static DialogTextInputBinding bind(@NonNull View view) {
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

      missingId = "edit";
      EditText edit = view.findViewById(R.id.edit);
      if (edit == null) {
        break missingId;
      }

      // The name reported for id root_view is "rootView", distinct from the rootView field, which
      // is the bound view.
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

      return new DialogTextInputBinding((LinearLayout) view, btnCancel, btnOk, edit, rootLayout,
          title);
    }
    // For example, if edit is missing, both buttons are found and the message ends with "edit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
