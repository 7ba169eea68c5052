/*
 * Robolectric tests that the app's manifest, its generated R ids and its packaged resources agree.
 * Each test reads resources through the same application context, with no shared state between
 * tests.
 */
package com.zt.magiccolorup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void hostLoadsTheAppFromItsManifest() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("com.zt.magiccolorup", context.getPackageName());
        assertEquals("MagicColorUp", info.loadLabel(context.getPackageManager()).toString());
        // The manifest's icon, banner and theme attributes must point at exactly these generated
        // ids.
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyIdResolvesToItsOwnResource() throws Exception {
        int count = 0;
        // The nested R classes are iterated so that each class's simple name (for example
        // "string") must equal the resource type name the framework reports.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(id, resources.getIdentifier(field.getName(), type.getSimpleName(), context.getPackageName()));
                count++;
            }
        }
        // Pins the total field count, so adding or removing any resource makes this assertion fail
        // until the number is updated.
        assertEquals(140, count);
        // getIdentifier returns 0 when no resource matches the name, so this confirms the lookup
        // is not permissive.
        assertEquals(0, resources.getIdentifier("ssdk_missing", "string", context.getPackageName()));
    }

    @Test
    public void stringsDrawablesAndThemeLoad() throws Exception {
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), resources.getString(field.getInt(null)).isEmpty());
        }
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
        assertEquals("Share to QQ", resources.getString(R.string.ssdk_share_to_qq));
        Resources.Theme theme = resources.newTheme();
        // Passing true forces the style's values to overwrite any already in the theme.
        theme.applyStyle(R.style.UnityThemeSelector, true);
        TypedValue value = new TypedValue();
        // The lookup must find windowFullscreen through the theme, following references, and
        // resolve it to a boolean whose nonzero data means true.
        assertTrue(theme.resolveAttribute(android.R.attr.windowFullscreen, value, true));
        assertEquals(TypedValue.TYPE_INT_BOOLEAN, value.type);
        assertTrue(value.data != 0);
    }
}
