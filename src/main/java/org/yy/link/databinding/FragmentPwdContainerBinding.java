/*
 * Binds a ConstraintLayout-rooted layout that combines search controls, a password entry area with
 * error and protect text views, and add, delete and cancel buttons. inflate creates the tree
 * detached, attaches it only when asked, and delegates to bind. bind checks fifteen child ids in a
 * fixed order and throws at the first one missing. All fields are final, so each binding keeps the
 * views found during its own bind call.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentPwdContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  /**
   * bgPwd and searchBg are typed as plain View, so only View methods are reachable on them without
   * a cast.
   */
  @NonNull
  public final View bgPwd;

  @NonNull
  public final ImageButton btnPwd;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageButton deleteBtn;

  /**
   * There are two EditText fields: editText comes from the lookup reported as "edittext" and etPwd
   * from its own id, so using one in place of the other acts on the wrong input box.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final View searchBg;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final ImageView searchIV;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvPwdProtect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches the lookup order in bind. Several parameters share a type (View,
   * ImageButton, TextView, EditText), so swapping two arguments still compiles but wires the wrong
   * views to fields.
   */
  public FragmentPwdContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addBtn, @NonNull View bgPwd, @NonNull ImageButton btnPwd,
      @NonNull TextView cancelBtn, @NonNull ImageButton deleteBtn, @NonNull EditText editText,
      @NonNull EditText etPwd, @NonNull FrameLayout pwdContainer, @NonNull View searchBg,
      @NonNull ImageButton searchBtn, @NonNull ImageView searchIV, @NonNull View titleBg,
      @NonNull TextView tvPwdError, @NonNull TextView tvPwdProtect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.bgPwd = bgPwd;
    this.btnPwd = btnPwd;
    this.cancelBtn = cancelBtn;
    this.deleteBtn = deleteBtn;
    this.editText = editText;
    this.etPwd = etPwd;
    this.searchBg = searchBg;
    this.searchBtn = searchBtn;
    this.searchIV = searchIV;
    this.tvPwdError = tvPwdError;
    this.tvPwdProtect = tvPwdProtect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; false returns a detached root for
    // the caller to add later.
    View root = inflater.inflate(2131427397, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdContainerBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step records the name before searching, so the thrown message names the lookup that
    // returned null rather than the last one that succeeded.
    missingId: {
      missingId = "addBtn";
      ImageButton addBtn = (ImageButton) rootView.findViewById(2131230786);
      if (addBtn == null) {
        break missingId;
      }

      missingId = "bgPwd";
      View bgPwd = rootView.findViewById(2131230803);
      if (bgPwd == null) {
        break missingId;
      }

      missingId = "btnPwd";
      ImageButton btnPwd = (ImageButton) rootView.findViewById(2131230833);
      if (btnPwd == null) {
        break missingId;
      }

      missingId = "cancelBtn";
      TextView cancelBtn = (TextView) rootView.findViewById(2131230847);
      if (cancelBtn == null) {
        break missingId;
      }

      missingId = "deleteBtn";
      ImageButton deleteBtn = (ImageButton) rootView.findViewById(2131230870);
      if (deleteBtn == null) {
        break missingId;
      }

      missingId = "edittext";
      EditText editText = (EditText) rootView.findViewById(2131230884);
      if (editText == null) {
        break missingId;
      }

      missingId = "etPwd";
      EditText etPwd = (EditText) rootView.findViewById(2131230893);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "pwdContainer";
      FrameLayout pwdContainer = (FrameLayout) rootView.findViewById(2131231011);
      if (pwdContainer == null) {
        break missingId;
      }

      missingId = "searchBg";
      View searchBg = rootView.findViewById(2131231031);
      if (searchBg == null) {
        break missingId;
      }

      missingId = "searchBtn";
      ImageButton searchBtn = (ImageButton) rootView.findViewById(2131231032);
      if (searchBtn == null) {
        break missingId;
      }

      missingId = "searchIV";
      ImageView searchIV = (ImageView) rootView.findViewById(2131231033);
      if (searchIV == null) {
        break missingId;
      }

      // This is the same id number that the explore-all binding uses for titleBg, but findViewById
      // searches only within this root, so the two layouts do not interfere.
      missingId = "titleBg";
      View titleBg = rootView.findViewById(2131231095);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "tvPwdError";
      TextView tvPwdError = (TextView) rootView.findViewById(2131231161);
      if (tvPwdError == null) {
        break missingId;
      }

      missingId = "tvPwdProtect";
      TextView tvPwdProtect = (TextView) rootView.findViewById(2131231162);
      if (tvPwdProtect == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(2131231173);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentPwdContainerBinding((ConstraintLayout) rootView, addBtn, bgPwd, btnPwd,
          cancelBtn, deleteBtn, editText, etPwd, pwdContainer, searchBg, searchBtn, searchIV,
          titleBg, tvPwdError, tvPwdProtect, tvTitle);
    }
    // Example: a layout that lacks etPwd but holds every earlier view throws a message ending in
    // "etPwd", because missingId was set just before that lookup and nothing after it ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
