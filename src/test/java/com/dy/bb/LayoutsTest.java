/*
 * Inflates every layout file under src/main/res/layout with the app theme, finding each R.layout
 * id by reflection from the file name. Layouts that the data-binding mapper knows go through
 * DataBindingUtil. Each must produce the BindingImpl class named after the layout, with every
 * public final view field set. The other layouts only have to inflate, and exactly 18 layouts must
 * take the binding path.
 */
package com.dy.bb;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Every layout of the app inflates with the app theme; every data-binding layout binds each view its binding holds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesAndBindsItsViews() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The path is relative, so the test must run from the module directory; list gives null
        // when the directory is not there.
        String[] files = new File("src/main/res/layout").list();
        assertNotNull(files);
        int bound = 0;
        for (String file : files) {
            // Cuts the extension, e.g. "item_good.xml" becomes "item_good", which must match an
            // R.layout field or getField throws.
            String name = file.substring(0, file.length() - ".xml".length());
            int id = R.layout.class.getField(name).getInt(null);
            FrameLayout parent = new FrameLayout(context);
            // Binding layouts are registered under the tag "layout/<name>_0"; any other id sends
            // the layout to plain inflation.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                assertNotNull(name, inflater.inflate(id, parent, false));
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name, binding);
            StringBuilder camel = new StringBuilder();
            for (String part : name.split("_")) {
                // Turns the layout name into the class name, e.g. "activity_main" becomes
                // "ActivityMain".
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name, "com.dy.bb.databinding." + camel + "BindingImpl", binding.getClass().getName());
            int views = 0;
            for (Field field : binding.getClass().getFields()) {
                if (Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())
                        && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                    views++;
                }
            }
            assertTrue(name, views > 0);
            bound++;
        }
        // Adding or removing a binding layout changes this count.
        assertEquals(18, bound);
    }
}
