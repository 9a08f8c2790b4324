/*
 * Checks under Robolectric that the installed application matches what the build declares: its
 * label, icon and theme ids, its package info against BuildConfig, and every generated R id
 * against the resource table. All tests read the one Application from RuntimeEnvironment and
 * change none of its state, so they need no order. The last test also uses a helper that applies a
 * style to a new theme and reads one boolean attribute.
 */
package com.galnelio.qyzc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app as Robolectric installs it from the manifest and the resource package that the build makes. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installedAppHasLabelIconAndTheme() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("qyzc", app.getPackageManager().getApplicationLabel(info).toString());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.icon, info.icon);
        assertEquals(R.style.DCloudActivityTheme, info.theme);
    }

    @Test
    public void buildConfigAgreesWithInstalledPackage() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(app.getPackageName(), info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        // Masking the flags and testing for non-zero turns the debuggable bit into a boolean that
        // can be compared with BuildConfig.DEBUG.
        assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    @Test
    public void everyIdInRNamesItsOwnResource() throws Exception {
        Resources res = app.getResources();
        // Each nested class of R is one resource type, and each of its fields is a static int id,
        // so getInt(null) needs no instance.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Both names must match the field and class names, and an id missing from the
                // table makes the lookup throw.
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
            }
        }
        assertNotNull(res.getDrawable(R.drawable.icon, null));
        assertNotNull(res.getDrawable(R.drawable.push, null));
        assertTrue(themeFlag(R.style.DCloudActivityTheme, android.R.attr.windowNoTitle));
        assertTrue(themeFlag(R.style.DCloudTranslucentTheme, android.R.attr.windowIsTranslucent));
    }

    private boolean themeFlag(int style, int attr) {
        // The style goes onto a new theme, so only that style and its parents decide the value,
        // and a missing attribute reads as false.
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(style, true);
        TypedArray values = theme.obtainStyledAttributes(new int[] {attr});
        try {
            return values.getBoolean(0, false);
        } finally {
            values.recycle();
        }
    }
}
