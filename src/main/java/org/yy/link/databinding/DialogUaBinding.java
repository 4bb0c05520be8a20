/*
 * Holds typed references to the views of a dialog layout with a text field, a checkbox and several
 * buttons, so callers read fields instead of repeating lookups. The static bind method searches
 * the given root view for each child by id and stops at the first one not found; if all are found
 * it builds the binding. getRoot hands back the LinearLayout that was passed to bind. No inflate
 * method is offered here, so callers inflate the layout themselves and pass its root to bind.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogUaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnDefault;

  @NonNull
  public final TextView btnIpad;

  @NonNull
  public final TextView btnIphone;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView btnPc;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final EditText editText;

  /**
   * Assigns each field once; all fields are final, so a binding keeps the views found at bind time
   * for its whole life.
   */
  public DialogUaBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnDefault, @NonNull TextView btnIpad, @NonNull TextView btnIphone,
      @NonNull Button btnOk, @NonNull TextView btnPc, @NonNull AppCompatCheckBox checkBox,
      @NonNull EditText editText, @NonNull LinearLayout rootView_, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDefault = btnDefault;
    this.btnIpad = btnIpad;
    this.btnIphone = btnIphone;
    this.btnOk = btnOk;
    this.btnPc = btnPc;
    this.checkBox = checkBox;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUaBinding bind(@NonNull View rootView) {
    // missingId is reassigned just before each lookup, so when a lookup returns null and breaks
    // out of the labeled block, it still names the lookup that failed.
    String missingId;
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = (Button) rootView.findViewById(2131230812);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnDefault";
      TextView btnDefault = (TextView) rootView.findViewById(2131230815);
      if (btnDefault == null) {
        break missingId;
      }

      missingId = "btnIpad";
      TextView btnIpad = (TextView) rootView.findViewById(2131230819);
      if (btnIpad == null) {
        break missingId;
      }

      missingId = "btnIphone";
      TextView btnIphone = (TextView) rootView.findViewById(2131230820);
      if (btnIphone == null) {
        break missingId;
      }

      missingId = "btnOk";
      Button btnOk = (Button) rootView.findViewById(2131230827);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "btnPc";
      TextView btnPc = (TextView) rootView.findViewById(2131230829);
      if (btnPc == null) {
        break missingId;
      }

      missingId = "checkbox";
      AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(R.id.checkbox);
      if (checkBox == null) {
        break missingId;
      }

      missingId = "edit";
      EditText editText = (EditText) rootView.findViewById(2131230880);
      if (editText == null) {
        break missingId;
      }

      // This lookup is for a child of the passed-in root, not for the root itself, and it must be
      // found like every other child for bind to succeed.
      missingId = "rootView";
      LinearLayout rootView_ = (LinearLayout) rootView.findViewById(2131231019);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root itself to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogUaBinding((LinearLayout) rootView, btnCancel, btnDefault, btnIpad, btnIphone,
          btnOk, btnPc, checkBox, editText, rootView_, title);
    }
    // Example: if the text field is absent, the break leaves missingId as "edit", and the message
    // reads "Missing required view with ID: edit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
