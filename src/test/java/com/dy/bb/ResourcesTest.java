/*
 * Checks that the app's and the library's resources work together. Under the app theme the library
 * attribute colorPrimary must resolve to the app_def colour, and a library layout must inflate
 * with its alertTitle view.
 */
package com.dy.bb;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The merged resources: the app theme resolves the library attributes and library layouts inflate. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appThemeResolvesLibraryAttributesAndInflates() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        TypedValue value = new TypedValue();
        // With resolveRefs true the theme follows references down to the final colour, so
        // value.data holds the colour int itself.
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        assertEquals(context.getColor(R.color.app_def), value.data);
        View view = LayoutInflater.from(context).inflate(R.layout.abc_alert_dialog_material, null);
        assertNotNull(view.findViewById(R.id.alertTitle));
    }
}
