/*
 * Binds the activity_search layout, whose ConstraintLayout root holds an ImageButton, an EditText,
 * a RecyclerView and a TextView among its children. inflate builds the tree and hands it to bind.
 * bind resolves six IDs in order and throws a NullPointerException naming the first one that is
 * absent. Only when all six resolve does it construct the binding that callers use to reach the
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchOrCancelText;

  /**
   * Fields are assigned without checks; bind is what guarantees each view passed here was found.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton deleteBtn,
      @NonNull EditText editText, @NonNull RecyclerView recyclerView,
      @NonNull View searchBg, @NonNull ImageView searchIV, @NonNull TextView searchOrCancelText) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.editText = editText;
    this.recyclerView = recyclerView;
    this.searchOrCancelText = searchOrCancelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind casts to ConstraintLayout,
    // while a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this block to the throw, carrying the name that was assigned
    // just before it.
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

      missingId = "recyclerview";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerView == null) {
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

      // Here the reported name follows the resource search_or_cancel_btn, not the field
      // searchOrCancelText, so a missing label is reported as searchOrCancelBtn.
      missingId = "searchOrCancelBtn";
      TextView searchOrCancelText = (TextView) rootView.findViewById(R.id.search_or_cancel_btn);
      if (searchOrCancelText == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded; the ConstraintLayout cast fails if the layout's
      // top element is another type.
      return new ActivitySearchBinding((ConstraintLayout) rootView, deleteBtn, editText, recyclerView,
          searchBg, searchIV, searchOrCancelText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
