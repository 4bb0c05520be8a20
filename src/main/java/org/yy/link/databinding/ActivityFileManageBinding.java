/*
 * Binds the file-management layout, exposing the back button, an add button and a RecyclerView.
 * inflate builds the tree and passes it to bind, which checks five children by id in order and
 * throws on the first one absent. titleBg and titleTV must be present but are not kept.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivityFileManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Only backBtn, btnAdd and recyclerview are stored; the two title views are discarded after the
   * call.
   */
  public ActivityFileManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull Button btnAdd, @NonNull RecyclerView recyclerview,
      @NonNull View titleBg, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnAdd = btnAdd;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, addView runs on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_file_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileManageBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each block names its view before searching, so a null result breaks out with missingId set
    // and skips every later lookup.
    missingId: {
      id = R.id.backBtn;
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      missingId = "btnAdd";
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_bg;
      missingId = "titleBg";
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleTV;
      missingId = "titleTV";
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      return new ActivityFileManageBinding((ConstraintLayout) rootView, backBtn, btnAdd,
          recyclerview, titleBg, titleTV);
    }
    // For example, a layout missing only btnAdd stops at the second check, and the message ends in
    // "btnAdd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
