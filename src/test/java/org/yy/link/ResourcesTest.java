/*
 * Checks under Robolectric that the app's resources resolve as the code expects: a view binding
 * inflates its layout under the app theme, and fixed numeric resource ids still read the same
 * strings as the named R constants.
 */
package org.yy.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.yy.link.databinding.ItemLinkBinding;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void bindingInflatesItsLayoutUnderTheAppTheme() {
        // Wrapping the application in R.style.AppTheme lets theme attributes in the layout resolve
        // as they would inside an activity.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ItemLinkBinding binding = ItemLinkBinding.inflate(LayoutInflater.from(context), null, false);
        assertNotNull(binding.tvTitle);
        // The literal pins the generated id, so a renumbering of resources fails here instead of
        // at code that uses the raw number.
        assertEquals(2131231173, binding.tvTitle.getId());
    }

    @Test
    public void numericIdsReadTheResourcesTheCodeExpects() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // MainActivity toasts 2131624091 when the overlay permission was refused
        assertEquals(app.getString(R.string.no_float_permission), app.getString(2131624091));
        // RegisterActivity and PwdResetActivity read their texts from 0x7f0d ids
        assertEquals("请输入手机号", app.getString(2131558611));
    }
}
