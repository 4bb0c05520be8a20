/*
 * Binds a view tree that is already built and has a ConstraintLayout root, checking nine IDs in a
 * fixed order. Those nine are two Buttons, an EditText, a FlexboxLayout, a RecyclerView, an inner
 * ConstraintLayout and three TextViews. The first missing ID stops bind with a
 * NullPointerException naming it. When all resolve, the binding exposes the root, both buttons,
 * the EditText and the RecyclerView. Callers inflate the layout themselves and pass its root to
 * bind.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.yy.link.R;

public final class DialogLinkAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No checks here; bind is what ensures all views are present before calling this.
   */
  public DialogLinkAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText editText, @NonNull FlexboxLayout flexboxLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView title, @NonNull TextView tvFile, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.editText = editText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkAddBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break jumps to the throw with the name set just before the failing lookup, so only the
    // first missing view is reported.
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = (Button) rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      // The resource ID is edit, and the reported name matches it rather than the field editText.
      missingId = "edit";
      EditText editText = (EditText) rootView.findViewById(R.id.edit);
      if (editText == null) {
        break missingId;
      }

      missingId = "flexboxLayout";
      FlexboxLayout flexboxLayout = (FlexboxLayout) rootView.findViewById(R.id.flexbox_layout);
      if (flexboxLayout == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
        break missingId;
      }

      // root_view resolves to contentLayout, a separate ConstraintLayout unless the root itself
      // has that ID, because findViewById also matches the view it is called on; a missing one is
      // reported as rootView.
      missingId = "rootView";
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(R.id.root_view);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvFile";
      TextView tvFile = (TextView) rootView.findViewById(R.id.tv_file);
      if (tvFile == null) {
        break missingId;
      }

      missingId = "tvLink";
      TextView tvLink = (TextView) rootView.findViewById(R.id.tv_link);
      if (tvLink == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout top element and throws ClassCastException for
      // any other type.
      return new DialogLinkAddBinding((ConstraintLayout) rootView, btnCancel, btnOk, editText,
          flexboxLayout, recyclerView, contentLayout, title, tvFile, tvLink);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
