/*
 * Checks under Robolectric that InputDialog trims the typed text when OK is tapped and passes it
 * to the listener together with the initial text given at construction. It also checks that the
 * dialog stays open, since this listener never closes it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.yy.link.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputDialogTest {

    @Test
    public void okHandsTheTrimmedInputAndTheInitialTextAndLeavesClosingToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Slot 0 receives the typed input and slot 1 the initial text, written from inside the
        // lambda through this final array.
        final String[] received = new String[2];
        InputDialog dialog = new InputDialog(activity, R.string.create_label,
                (input, initial) -> {
                    received[0] = input;
                    received[1] = initial;
                }, "old");
        dialog.show();
        ((EditText) dialog.findViewById(R.id.edit)).setText("  new  ");
        dialog.findViewById(R.id.btn_ok).performClick();

        assertArrayEquals(new String[]{"new", "old"}, received);
        // The listener here never dismisses, so OK alone must leave the dialog showing.
        assertTrue(dialog.isShowing());
    }
}
