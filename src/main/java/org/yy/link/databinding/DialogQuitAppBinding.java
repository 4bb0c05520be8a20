/*
 * Gives typed access to a dialog's cancel and OK buttons and a FrameLayout container, all under a
 * LinearLayout root. bind looks up btn_cancel, btn_ok, container, root_view and title in that
 * order, and throws NullPointerException naming the first one absent. Otherwise it builds the
 * binding. root_view and title must exist, but they are not kept as fields.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogQuitAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * The FrameLayout found by id container; its own children are not looked up or bound here.
   */
  @NonNull
  public final FrameLayout container;

  public DialogQuitAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull FrameLayout container, @NonNull LinearLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitAppBinding bind(@NonNull View view) {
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

      missingId = "container";
      FrameLayout container = view.findViewById(R.id.container);
      if (container == null) {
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

      // The cast requires the bound view itself to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogQuitAppBinding((LinearLayout) view, btnCancel, btnOk, container, rootLayout,
          title);
    }
    // For example, with container missing, both buttons are found first and the message ends with
    // "container".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
