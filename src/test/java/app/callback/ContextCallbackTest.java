/*
 * Tests ContextCallback in three settings of its number. With 0 it reads a BinaryImage from JSON,
 * skipping unknown fields and decoding a Base64 uuid. With 3 it reads generic JSON into maps,
 * lists and longs. getInstallerName gives the target SDK with 1; with 0 it gives the installer
 * package name, with the space and slash turned into underscores.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import crash.BinaryImage;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContextCallbackTest {
    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    @Test
    public void readsBinaryImageAndReports() throws Exception {
        String uuid = Base64.encodeToString("ab-12".getBytes("UTF-8"), Base64.NO_WRAP);
        // The nested "extra" array and object must be skipped whole, so that the fields after them
        // are still read.
        BinaryImage image = (BinaryImage) new ContextCallback(0).read(json(
                "{\"name\":\"libc.so\",\"extra\":[1,{\"k\":2}],\"size\":10,\"uuid\":\"" + uuid + "\",\"baseAddress\":4096}"));
        assertEquals("libc.so ab-12 10 4096", image.name + " " + image.uuid + " " + image.size + " " + image.baseAddress);
        // A null name is rejected with a RuntimeException.
        assertThrows(RuntimeException.class, () -> new ContextCallback(0).read(json("{\"name\":null}")));
        assertEquals(Map.of("a", List.of(1L, "x")), new ContextCallback(3).read(json("{\"a\":[1,\"x\"]}")));
    }

    @Test
    @SuppressWarnings("deprecation")
    public void installerNameIsTargetSdkOrSafeInstaller() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(String.valueOf(context.getApplicationInfo().targetSdkVersion), new ContextCallback(1).getInstallerName(context));
        // With no installer set, 0 gives an empty string.
        assertEquals("", new ContextCallback(0).getInstallerName(context));
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "store app/v2");
        assertEquals("store_app_v2", new ContextCallback(0).getInstallerName(context));
    }
}
