/*
 * Gives typed access to a dialog with a title, a RecyclerView and OK and cancel buttons, under a
 * LinearLayout root. bind searches six ids in order and throws NullPointerException naming the
 * first one missing. The six include a FlexboxLayout and the root_view child, which are both
 * required but are not kept as fields.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.yy.link.R;

public final class DialogSelectLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  /**
   * The flexboxLayout and rootLayout arguments are accepted but not stored.
   */
  public DialogSelectLabelBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull FlexboxLayout flexboxLayout, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The FlexboxLayout type in this lookup and in the constructor signature means the flexbox
   * library must be on the classpath for this class to load.
   */
  @NonNull
  public static DialogSelectLabelBinding bind(@NonNull View view) {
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

      missingId = "flexboxLayout";
      FlexboxLayout flexboxLayout = view.findViewById(R.id.flexbox_layout);
      if (flexboxLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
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
      return new DialogSelectLabelBinding((LinearLayout) view, btnCancel, btnOk, flexboxLayout,
          recyclerview, rootLayout, title);
    }
    // For example, with recyclerview missing, btnCancel, btnOk and flexboxLayout are found first
    // and the message ends with "recyclerview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
