/*
 * Inflates or binds a layout with two EditText fields and two buttons under a LinearLayout root.
 * The only inflate overload takes a parent and an attach flag and then delegates to bind. bind
 * searches for four ids in order and throws NullPointerException naming the first one missing.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds dialog_rss_build: the name and URL of an RSS channel with OK and cancel buttons.
 */
public final class DialogRssBuildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUrl;

  public DialogRssBuildBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText etName, @NonNull EditText etUrl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etName = etName;
    this.etUrl = etUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload, so a caller wanting a detached view passes null and false.
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static DialogRssBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rss_build, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup leaves the inflated view attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRssBuildBinding bind(@NonNull View rootView) {
    // missingId holds the name of the lookup in progress, and a break from the labeled block
    // carries that name to the throw below.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "etUrl";
      EditText etUrl = rootView.findViewById(R.id.et_url);
      if (etUrl == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogRssBuildBinding((LinearLayout) rootView, btnCancel, btnOk, etName, etUrl);
    }
    // For example, if et_url is missing, the first three lookups succeed and the message ends with
    // "etUrl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
