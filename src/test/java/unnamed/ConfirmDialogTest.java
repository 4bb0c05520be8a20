/*
 * Checks under Robolectric that a shown ConfirmDialog, after its checkbox row is tapped and then
 * OK, hands the ticked state and the data it was built with to its listener and closes itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.yy.link.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    @Test
    public void theTickedCheckboxReachesOnConfirmWithTheData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Two slots because the lambda can only write into an effectively final holder: slot 0
        // receives the checked flag and slot 1 receives the data.
        final Object[] received = new Object[2];
        ConfirmDialog dialog = new ConfirmDialog(activity, "title", "message", "data",
                (ConfirmDialog.ConfirmDialogListener<String>) (checked, data) -> {
                    received[0] = checked;
                    received[1] = data;
                });
        dialog.show();
        // The test relies on this tap to tick the box before OK is pressed, so the first assertion
        // expects true.
        dialog.findViewById(R.id.tv_select).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();

        assertEquals(true, received[0]);
        assertEquals("data", received[1]);
        // OK dismisses this dialog on its own, unlike InputDialog, which leaves closing to its
        // listener.
        assertFalse(dialog.isShowing());
    }
}
