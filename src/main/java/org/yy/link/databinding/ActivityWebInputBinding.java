/*
 * Binds the activity_web_input layout, which uses the same IDs as ActivitySearchBinding except
 * recyclerview. bind resolves five IDs in order under a ConstraintLayout root and throws a
 * NullPointerException naming the first one that is missing. Otherwise it builds the binding. Both
 * inflate overloads route through bind.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivityWebInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView searchOrCancelText;

  /**
   * Performs no checks; only bind verifies that the views exist.
   */
  public ActivityWebInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton deleteBtn, @NonNull EditText editText, @NonNull View searchBg,
      @NonNull ImageView searchIV, @NonNull TextView searchOrCancelText) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editText = editText;
    this.searchOrCancelText = searchOrCancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's XML layout attributes, since no LayoutParams can be
    // generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_web_input, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebInputBinding bind(@NonNull View rootView) {
    String missingId;
    // The first null lookup exits this block with missingId naming it; later lookups are not
    // attempted.
    missingId: {
      missingId = "deleteBtn";
      ImageButton deleteBtn = (ImageButton) rootView.findViewById(R.id.delete_btn);
      if (deleteBtn == null) {
        break missingId;
      }

      // The reported name edittext mirrors the resource ID, not the field editText.
      missingId = "edittext";
      EditText editText = (EditText) rootView.findViewById(R.id.edittext);
      if (editText == null) {
        break missingId;
      }

      missingId = "searchBg";
      View searchBg = rootView.findViewById(R.id.search_bg);
      if (searchBg == null) {
        break missingId;
      }

      missingId = "searchIV";
      ImageView searchIV = (ImageView) rootView.findViewById(R.id.searchIV);
      if (searchIV == null) {
        break missingId;
      }

      // A missing search_or_cancel_btn is reported as searchOrCancelBtn, not as the field name
      // searchOrCancelText.
      missingId = "searchOrCancelBtn";
      TextView searchOrCancelText = (TextView) rootView.findViewById(R.id.search_or_cancel_btn);
      if (searchOrCancelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all five lookups have
      // passed.
      return new ActivityWebInputBinding((ConstraintLayout) rootView, deleteBtn, editText, searchBg,
          searchIV, searchOrCancelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
