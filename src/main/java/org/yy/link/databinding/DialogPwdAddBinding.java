/*
 * Gives typed access to a ConstraintLayout dialog with four EditText fields (etAccount, etExtral,
 * etPwd, etTitle) and OK and cancel buttons. bind looks up eight ids in order and throws
 * NullPointerException naming the first one absent. Otherwise it hands the found views to the
 * constructor. The root_view child and title must both be found, but the binding keeps fields only
 * for rootView, the two buttons and the four EditTexts.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogPwdAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etExtral;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etTitle;

  public DialogPwdAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etAccount, @NonNull EditText etExtral,
      @NonNull EditText etPwd, @NonNull EditText etTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etAccount = etAccount;
    this.etExtral = etExtral;
    this.etPwd = etPwd;
    this.etTitle = etTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind.
    return rootView;
  }

  /**
   * Any view that contains all eight ids passes the lookups, but the final cast also requires that
   * view itself to be a ConstraintLayout.
   */
  @NonNull
  public static DialogPwdAddBinding bind(@NonNull View view) {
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

      missingId = "etAccount";
      EditText etAccount = view.findViewById(R.id.et_account);
      if (etAccount == null) {
        break missingId;
      }

      missingId = "etExtral";
      EditText etExtral = view.findViewById(R.id.et_extral);
      if (etExtral == null) {
        break missingId;
      }

      missingId = "etPwd";
      EditText etPwd = view.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "etTitle";
      EditText etTitle = view.findViewById(R.id.et_title);
      if (etTitle == null) {
        break missingId;
      }

      // The name reported for id root_view is "rootView", while the found view goes into the local
      // rootLayout.
      missingId = "rootView";
      ConstraintLayout rootLayout = view.findViewById(R.id.root_view);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // A ClassCastException here means the lookups succeeded but the bound view is not a
      // ConstraintLayout.
      return new DialogPwdAddBinding((ConstraintLayout) view, btnCancel, btnOk, etAccount,
          etExtral, etPwd, etTitle, rootLayout, title);
    }
    // For example, if et_pwd is absent, the four lookups before it pass and the message ends with
    // "etPwd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
