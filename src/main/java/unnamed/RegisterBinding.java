/*
 * Holds typed references to the registration form's views so the activity can reach them without
 * repeated lookups. inflate builds the tree from R.layout.register and hands its root to bind.
 * bind looks up ten required children by id in a fixed order and either returns a binding holding
 * all of them or throws a NullPointerException naming the first one missing. Every field is final
 * and set only in the constructor, so the binding always refers to the views of the single tree it
 * was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds register, the form of RegisterActivity.
 */
public final class RegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText passwordRepeatInput;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Button registerButton;

  public RegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull EditText phoneInput, @NonNull EditText captchaInput, @NonNull Button sendCodeButton,
      @NonNull EditText passwordInput, @NonNull EditText passwordRepeatInput,
      @NonNull CheckBox agreeCheckBox, @NonNull TextView protocolText,
      @NonNull TextView disclaimerText, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.phoneInput = phoneInput;
    this.captchaInput = captchaInput;
    this.sendCodeButton = sendCodeButton;
    this.passwordInput = passwordInput;
    this.passwordRepeatInput = passwordRepeatInput;
    this.agreeCheckBox = agreeCheckBox;
    this.protocolText = protocolText;
    this.disclaimerText = disclaimerText;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and no parent layout params apply to
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches through addView only when asked, so the
    // parent is used for layout params alone. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Tracks the id name of the view currently being looked up, so each break leaves it naming the
    // first one absent. For example, a layout with no agreeCheckBox stops at that lookup, skips
    // the remaining three and throws "Missing required view with ID: agreeCheckBox".
    String missingId;
    missingId: {
      missingId = "backButton";
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "phoneInput";
      EditText phoneInput = rootView.findViewById(R.id.phoneInput);
      if (phoneInput == null) {
        break missingId;
      }

      missingId = "captchaInput";
      EditText captchaInput = rootView.findViewById(R.id.captchaInput);
      if (captchaInput == null) {
        break missingId;
      }

      missingId = "sendCodeButton";
      Button sendCodeButton = rootView.findViewById(R.id.sendCodeButton);
      if (sendCodeButton == null) {
        break missingId;
      }

      missingId = "passwordInput";
      EditText passwordInput = rootView.findViewById(R.id.passwordInput);
      if (passwordInput == null) {
        break missingId;
      }

      missingId = "passwordRepeatInput";
      EditText passwordRepeatInput = rootView.findViewById(R.id.passwordRepeatInput);
      if (passwordRepeatInput == null) {
        break missingId;
      }

      missingId = "agreeCheckBox";
      CheckBox agreeCheckBox = rootView.findViewById(R.id.agreeCheckBox);
      if (agreeCheckBox == null) {
        break missingId;
      }

      missingId = "protocolText";
      TextView protocolText = rootView.findViewById(R.id.protocolText);
      if (protocolText == null) {
        break missingId;
      }

      missingId = "disclaimerText";
      TextView disclaimerText = rootView.findViewById(R.id.disclaimerText);
      if (disclaimerText == null) {
        break missingId;
      }

      missingId = "registerButton";
      Button registerButton = rootView.findViewById(R.id.registerButton);
      if (registerButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field of the new binding is
      // non-null.
      return new RegisterBinding((LinearLayout) rootView, backButton, phoneInput, captchaInput,
          sendCodeButton, passwordInput, passwordRepeatInput, agreeCheckBox, protocolText,
          disclaimerText, registerButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
