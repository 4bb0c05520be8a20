/*
 * inflate creates the dialog_download tree with no parent and hands it to bind. bind checks three
 * IDs in order and throws a NullPointerException naming the first one missing. Only when all three
 * resolve does it construct the binding.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds dialog_download: the file's name and the two buttons. The root must be a LinearLayout.
 */
public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvName;

  public DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create LayoutParams from the root's XML layout
    // attributes, so those attributes are dropped.
    return bind(inflater.inflate(R.layout.dialog_download, null, false));
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View view) {
    String missingId;
    // A null result breaks to the throw with missingId still naming the view just looked up; e.g.
    // a tree missing both btn_ok and tv_name reports btnOk.
    missingId: {
      missingId = "btnCancel";
      // findViewById is generic here, so the Button cast happens on assignment; a non-Button at
      // btn_cancel throws ClassCastException instead of being reported as missing.
      Button btnCancel = view.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = view.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = view.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException, not NullPointerException.
      return new DialogDownloadBinding((LinearLayout) view, btnCancel, btnOk, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
