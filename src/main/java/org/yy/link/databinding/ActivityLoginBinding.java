/*
 * Binds the views of the activity_login layout to typed fields: two Buttons, a plain View, a
 * checkbox, two EditTexts and a TextView, plus the root. bind looks up fifteen IDs in a fixed
 * order, including a divider, four images and three text views that have no field. If every ID is
 * found it constructs the binding; otherwise it throws NullPointerException naming the first
 * missing ID. Both inflate methods end in bind, so inflating and binding an existing view apply
 * the same checks.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Implements ViewBinding, so any code taking a binding can get its root through getRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final Button btnSendCode;

  /**
   * Typed as a plain View, so bind accepts any widget under btnWechatLogin; listeners can be set
   * directly, but widget-specific methods need a cast.
   */
  @NonNull
  public final View btnWechatLogin;

  /**
   * bind's cast requires an AppCompatCheckBox or a subclass under the ID checkbox, else
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etCode;

  /**
   * etPhone and etCode are EditText casts, so the layout may use EditText or any subclass under
   * these IDs.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView user;

  /**
   * Takes all fifteen looked-up views in bind's order after the root; a view added to bind must be
   * inserted at the same position here.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnComplete,
      @NonNull Button btnSendCode, @NonNull View btnWechatLogin,
      @NonNull AppCompatCheckBox checkbox, @NonNull View divider, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull ImageView ivCode, @NonNull ImageView ivPhone,
      @NonNull ImageView ivPic, @NonNull ImageView ivWechat, @NonNull TextView tvAgree,
      @NonNull TextView tvApp, @NonNull TextView tvWechat, @NonNull TextView user) {
    // The root given here is what getRoot returns.
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnSendCode = btnSendCode;
    this.btnWechatLogin = btnWechatLogin;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView; passing a parent with false
   * still lets the inflater build layout parameters from it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers rootView and its descendants, and the casts throw ClassCastException when
   * the widget type under an ID differs.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can break out and report it.
    String missingId;
    missingId: {
      missingId = "btnComplete";
      Button btnComplete = (Button) rootView.findViewById(R.id.btnComplete);
      if (btnComplete == null) {
        break missingId;
      }

      missingId = "btnSendCode";
      Button btnSendCode = (Button) rootView.findViewById(R.id.btnSendCode);
      if (btnSendCode == null) {
        break missingId;
      }

      missingId = "btnWechatLogin";
      View btnWechatLogin = rootView.findViewById(R.id.btnWechatLogin);
      if (btnWechatLogin == null) {
        break missingId;
      }

      missingId = "checkbox";
      AppCompatCheckBox checkbox =
          (AppCompatCheckBox) rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      // The ID is dividerPhone while the local is divider; an error names dividerPhone, because
      // missingId holds the ID string.
      missingId = "dividerPhone";
      View divider = rootView.findViewById(R.id.dividerPhone);
      if (divider == null) {
        break missingId;
      }

      missingId = "etCode";
      EditText etCode = (EditText) rootView.findViewById(R.id.etCode);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = (EditText) rootView.findViewById(R.id.etPhone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "ivCode";
      ImageView ivCode = (ImageView) rootView.findViewById(R.id.ivCode);
      if (ivCode == null) {
        break missingId;
      }

      missingId = "ivPhone";
      ImageView ivPhone = (ImageView) rootView.findViewById(R.id.ivPhone);
      if (ivPhone == null) {
        break missingId;
      }

      missingId = "ivPic";
      ImageView ivPic = (ImageView) rootView.findViewById(R.id.ivPic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "ivWechat";
      ImageView ivWechat = (ImageView) rootView.findViewById(R.id.ivWechat);
      if (ivWechat == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = (TextView) rootView.findViewById(R.id.tvAgree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvApp";
      TextView tvApp = (TextView) rootView.findViewById(R.id.tvApp);
      if (tvApp == null) {
        break missingId;
      }

      missingId = "tvWechat";
      TextView tvWechat = (TextView) rootView.findViewById(R.id.tvWechat);
      if (tvWechat == null) {
        break missingId;
      }

      missingId = "user";
      TextView user = (TextView) rootView.findViewById(R.id.user);
      if (user == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups returned null; the root cast here needs
      // rootView to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnComplete, btnSendCode,
          btnWechatLogin, checkbox, divider, etCode, etPhone, ivCode, ivPhone, ivPic, ivWechat,
          tvAgree, tvApp, tvWechat, user);
    }
    // Reached only through a break, so it reports the first gap in lookup order. For example, if
    // both etCode and user are absent, the message is "Missing required view with ID: etCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
