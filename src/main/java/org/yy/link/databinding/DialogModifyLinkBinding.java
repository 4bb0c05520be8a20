/*
 * Holds typed references to the views of a dialog whose root is a FrameLayout, so callers need not
 * search the tree again. The static bind method looks up each required child by id in a fixed
 * order. It throws NullPointerException naming the first one that is absent, and otherwise passes
 * them all to the constructor. The view given to bind becomes rootView and is what getRoot
 * returns. The child with id root_view is kept separately as rootLayout.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogModifyLinkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView btnFileModify;

  @NonNull
  public final TextView btnLabelModify;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final EditText etTitle;

  /**
   * The child found by id root_view, distinct from rootView, which is the view that bind received.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvFile;

  public DialogModifyLinkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull ImageButton btnClose, @NonNull Button btnDelete, @NonNull TextView btnFileModify,
      @NonNull TextView btnLabelModify, @NonNull Button btnOk, @NonNull EditText etLink,
      @NonNull EditText etTitle, @NonNull FrameLayout rootLayout, @NonNull RecyclerView rvLabel,
      @NonNull TextView title, @NonNull TextView tvFile) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnFileModify = btnFileModify;
    this.btnLabelModify = btnLabelModify;
    this.btnOk = btnOk;
    this.etLink = etLink;
    this.etTitle = etTitle;
    this.rootLayout = rootLayout;
    this.rvLabel = rvLabel;
    this.tvFile = tvFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view passed to bind, not a lookup result, so it is the outermost
    // FrameLayout of the bound layout.
    return rootView;
  }

  @NonNull
  public static DialogModifyLinkBinding bind(@NonNull View view) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below; only a run in
    // which all twelve lookups succeed reaches the return.
    missingId: {
      missingId = "bottomView";
      LinearLayout bottomView = view.findViewById(R.id.bottom_view);
      if (bottomView == null) {
        break missingId;
      }

      missingId = "btnClose";
      ImageButton btnClose = view.findViewById(R.id.btn_close);
      if (btnClose == null) {
        break missingId;
      }

      missingId = "btnDelete";
      Button btnDelete = view.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      missingId = "btnFileModify";
      TextView btnFileModify = view.findViewById(R.id.btn_file_modify);
      if (btnFileModify == null) {
        break missingId;
      }

      missingId = "btnLabelModify";
      TextView btnLabelModify = view.findViewById(R.id.btn_label_modify);
      if (btnLabelModify == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = view.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "etLink";
      EditText etLink = view.findViewById(R.id.et_link);
      if (etLink == null) {
        break missingId;
      }

      missingId = "etTitle";
      EditText etTitle = view.findViewById(R.id.et_title);
      if (etTitle == null) {
        break missingId;
      }

      // The error name reported for id root_view is "rootView", although the result is stored in
      // the rootLayout field.
      missingId = "rootView";
      FrameLayout rootLayout = view.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "rvLabel";
      RecyclerView rvLabel = view.findViewById(R.id.rv_label);
      if (rvLabel == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvFile";
      TextView tvFile = view.findViewById(R.id.tv_file);
      if (tvFile == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a FrameLayout; otherwise ClassCastException
      // is thrown, even after every lookup succeeded.
      return new DialogModifyLinkBinding((FrameLayout) view, bottomView, btnClose, btnDelete,
          btnFileModify, btnLabelModify, btnOk, etLink, etTitle, rootLayout, rvLabel, title,
          tvFile);
    }
    // Reached only through a break. For example, if btn_ok is absent, the first five lookups
    // succeed, missingId is "btnOk", and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
