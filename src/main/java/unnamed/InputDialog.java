/*
 * Wraps dialog_text_input in a dialog whose binding is kept, so the hint can still be set after
 * construction. The keyboard opens with the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;

import org.yy.link.R;
import org.yy.link.databinding.DialogTextInputBinding;

/**
 * One line of text input. OK hands the trimmed text and the initial text to the listener and
 * leaves the dialog open: the listener checks the text and dismisses. Cancel closes it.
 */
public class InputDialog extends Dialog {

    public interface InputDialogListener {
        /**
         * @param initial the text the dialog opened with, "" when none
         */
        void onInput(String input, String initial);
    }

    /**
     * Kept after construction so setHint and setLabel can reach the field.
     */
    private final DialogTextInputBinding binding;

    public InputDialog(Context context, int titleRes, InputDialogListener listener) {
        this(context, titleRes, listener, "");
    }

    public InputDialog(Context context, int titleRes, final InputDialogListener listener,
                       String initial) {
        super(context, R.style.CommonDialogTheme);
        // A null initial becomes "", so the listener always gets a string to compare with.
        final String initialText = initial == null ? "" : initial;
        binding = DialogTextInputBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.dialog_text_input, null));
        binding.title.setText(titleRes);
        binding.edit.setText(initialText);
        // Puts the cursor after the initial text, ready to type on.
        binding.edit.setSelection(initialText.length());
        // Clears any hint from the layout, so only setHint or setLabel shows one.
        binding.edit.setHint(null);
        binding.btnOk.setOnClickListener(
                v -> listener.onInput(binding.edit.getText().toString().trim(), initialText));
        binding.btnCancel.setOnClickListener(v -> dismiss());
        setContentView(binding.getRoot());
        // Asks for the soft keyboard as soon as the dialog window shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Can be called after construction, before or after show().
     */
    public void setHint(int hintRes) {
        binding.edit.setHint(hintRes);
    }

    /**
     * Names what the field holds; shown in the field while it is empty, as the hint is.
     */
    public void setLabel(int labelRes) {
        binding.edit.setHint(labelRes);
    }
}
