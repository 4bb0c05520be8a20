/*
 * Holds typed references to the password-reset form's views so the activity can reach them without
 * looking each one up again. inflate builds the view tree from R.layout.pwd_reset and passes its
 * root to bind. bind looks up each required child by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first one it could not find. The fields are
 * final and set once in the constructor, so a binding always describes the one tree it was built
 * from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds pwd_reset, the form of PwdResetActivity; resultText replaces inputLayout once reset.
 */
public final class PwdResetBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final Button sendCodeButton;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final Button submitButton;

  public PwdResetBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull LinearLayout inputLayout, @NonNull EditText phoneInput,
      @NonNull EditText captchaInput, @NonNull Button sendCodeButton, @NonNull TextView resultText,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputLayout = inputLayout;
    this.phoneInput = phoneInput;
    this.captchaInput = captchaInput;
    this.sendCodeButton = sendCodeButton;
    this.resultText = resultText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static PwdResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwdResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and addView attaches the root explicitly. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pwd_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwdResetBinding bind(@NonNull View rootView) {
    // Holds the id name of the view being looked up, so each break leaves it naming the first view
    // not found. For example, a layout lacking captchaInput stops there and throws "Missing
    // required view with ID: captchaInput".
    String missingId;
    missingId: {
      missingId = "backButton";
      ImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "inputLayout";
      LinearLayout inputLayout = rootView.findViewById(R.id.inputLayout);
      if (inputLayout == null) {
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

      missingId = "resultText";
      TextView resultText = rootView.findViewById(R.id.resultText);
      if (resultText == null) {
        break missingId;
      }

      missingId = "submitButton";
      Button submitButton = rootView.findViewById(R.id.submitButton);
      if (submitButton == null) {
        break missingId;
      }

      return new PwdResetBinding((LinearLayout) rootView, backButton, inputLayout, phoneInput,
          captchaInput, sendCodeButton, resultText, submitButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
