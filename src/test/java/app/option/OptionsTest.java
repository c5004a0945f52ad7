/*
 * Checks Options and Option as cache-key inputs. get falls back to an option's default when the
 * option is unset. updateDiskCacheKey feeds each set value through its option's updater in the
 * order of the values map. Options with equal keys and values compare equal even when an option's
 * default and updater differ.
 */
package app.option;

import static org.junit.Assert.*;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    @Test
    public void optionsGetAndDiskCacheKey() throws Exception {
        List<String> fed = new ArrayList<>();
        // Records each key=value pair it is fed and adds the value's low byte to the digest.
        Option.Updater<Integer> updater = (keyBytes, value, digest) -> {
            fed.add(new String(keyBytes, CacheKey.CHARSET) + "=" + value);
            digest.update(value.byteValue());
        };
        Option<Integer> a = new Option<>("a", 1, updater);
        Option<Integer> b = new Option<>("b", 2, updater);
        Option<String> plain = Option.of("dflt", "plain");
        Options options = new Options();
        assertEquals(Integer.valueOf(1), options.get(a));
        options.values.put(plain, null);
        // An explicitly stored null is returned as null, not replaced by the default "dflt".
        assertNull(options.get(plain));

        MessageDigest onlyPlain = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(onlyPlain);
        // The only option set is plain, whose updater feeds nothing, so the digest equals that of
        // empty input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), onlyPlain.digest());
        options.values.put(b, 20);
        options.values.put(a, 10);
        assertEquals(Integer.valueOf(10), options.get(a));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        List<String> expected = new ArrayList<>();
        // The expected order is read from the values map itself, so the check holds whatever order
        // the map keeps its keys in.
        for (int i = 0; i < options.values.size(); i++) {
            Option key = (Option) options.values.keyAt(i);
            if (key != plain) {
                expected.add(key.key + "=" + options.values.valueAt(i));
            }
        }
        assertEquals(expected, fed);
        assertEquals(2, fed.size());

        Options same = new Options();
        // Option a is rebuilt with another default and updater, yet the two sets still compare
        // equal, so Option equality follows the key.
        same.values.put(new Option<>("a", 5, Option.EMPTY_UPDATER), 10);
        same.values.put(b, 20);
        same.values.put(plain, null);
        assertEquals(options, same);
        assertEquals(options.hashCode(), same.hashCode());
        assertEquals(plain, new Option<>("plain", "other", null));
        assertNotEquals(a, b);
        try {
            // An empty key is rejected with IllegalArgumentException.
            new Option<>("", 1, updater);
            fail();
        } catch (IllegalArgumentException expected2) {
        }
    }
}
