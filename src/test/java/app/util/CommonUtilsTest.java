/*
 * Exercises the static helpers of CommonUtils in groups, each with small inputs and exact expected
 * results, including the exceptions for bad input. The groups are request URLs built from a
 * Search, list, array and animator utilities, number and text helpers, and filter and reduce over
 * script arrays. The last test replaces the suppliers on shared singleton holders. Those stay set
 * for anything running later in the same JVM.
 */
package app.util;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.google.protobuf.ByteString;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import builders.ListBuilder;
import measurement.ArrayValue;
import measurement.BaseFunction;
import measurement.ConfigFlagHolder;
import measurement.FeatureFlagHolder;
import measurement.FeatureFlags;
import measurement.NumberValue;
import measurement.Value;
import okhttp3.HttpUrl;
import onlymash.flexbooru.ap.data.SearchType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import script.ScriptContext;
import search.Search;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void buildsRequests() {
        Search search = new Search();
        search.query = "cat";
        search.color = "ff0000";
        search.deniedTags = "dog";
        search.token = "t k";
        // For a FAVORITE search the query is not sent as search_tag. stars_by, denied_tags, token
        // and color are sent.
        search.type = SearchType.FAVORITE;
        search.starsBy = 7;
        search.png = true;
        HttpUrl url = CommonUtils.buildPicturesRequest(search, 2);
        // Page 2 becomes the last path segment.
        assertEquals("/pictures/view_posts/2", url.encodedPath());
        assertEquals("ff0000", url.queryParameter("color"));
        assertNull(url.queryParameter("search_tag"));
        assertEquals("7", url.queryParameter("stars_by"));
        assertEquals("dog", url.queryParameter("denied_tags"));
        assertEquals("t k", url.queryParameter("token"));
        // The png flag sends ext_png=png and no ext_jpg.
        assertEquals("png", url.queryParameter("ext_png"));
        assertNull(url.queryParameter("ext_jpg"));
        // With an empty color and type NORMAL, the query "cat" is now sent as search_tag.
        search.color = "";
        search.type = SearchType.NORMAL;
        assertEquals("cat", CommonUtils.buildPicturesRequest(search, 1).queryParameter("search_tag"));
        // UPLOADED sends the user id and drops both search_tag and stars_by, even though starsBy
        // is still 7.
        search.type = SearchType.UPLOADED;
        search.userId = 3;
        url = CommonUtils.buildPicturesRequest(search, 1);
        assertEquals("3", url.queryParameter("user"));
        assertNull(url.queryParameter("search_tag"));
        assertNull(url.queryParameter("stars_by"));
        // The full URLs fix the parameter order. The post URL runs lang, type, then token. The
        // comments URL puts page_number first.
        assertEquals("https://anime-pictures.net/pictures/view_post/5?lang=en&type=json&token=a",
                CommonUtils.buildPictureRequest("a", 5).toString());
        assertEquals("https://anime-pictures.net/api/v2/comments?page_number=3&lang=en&token=a",
                CommonUtils.buildCommentsRequest("a", 3).toString());
    }

    @Test
    public void collectionHelpers() {
        assertTrue(CommonUtils.listOf().isEmpty());
        assertEquals(Arrays.asList(1, 2), CommonUtils.listOf(1, 2));
        // normalizeList returns an empty list for empty input and a list equal to singletonList
        // for one element. A longer list comes back as the very same instance.
        assertTrue(CommonUtils.normalizeList(new ArrayList()).isEmpty());
        assertEquals(Collections.singletonList(1), CommonUtils.normalizeList(new ArrayList<>(Arrays.asList(1))));
        List two = new ArrayList<>(Arrays.asList(1, 2));
        assertSame(two, CommonUtils.normalizeList(two));
        ListBuilder<Integer> builder = new ListBuilder<>();
        builder.add(1);
        // seal rejects a subList view with IllegalStateException. On the builder itself it returns
        // that builder, which then refuses add.
        assertThrows(IllegalStateException.class, () -> CommonUtils.seal(builder.subList(0, 1)));
        assertSame(builder, CommonUtils.seal(builder));
        assertThrows(UnsupportedOperationException.class, () -> builder.add(2));
        Object[] array = {1, 2, 3};
        // fill(1, 3, array) nulls indices 1 and 2. The end index 3 is exclusive, and index 0 keeps
        // its 1.
        CommonUtils.fill(1, 3, array);
        assertArrayEquals(new Object[]{1, null, null}, array);
        assertEquals(0, CommonUtils.createArray(0).length);
        // createArray accepts size 0 but rejects a negative size.
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.createArray(-1));
        assertEquals(-1, CommonUtils.lastIndex(new ArrayList()));
        assertThrows(ArithmeticException.class, CommonUtils::throwIndexOverflow);
        // Searching {1, 3, 5} for 3 finds index 1. For 4 the result is -(2) - 1 = -3, where 2 is
        // the insertion point.
        assertEquals(1, CommonUtils.binarySearchInts(3, 3, new int[]{1, 3, 5}));
        assertEquals(-3, CommonUtils.binarySearchInts(3, 4, new int[]{1, 3, 5}));
        // binarySearchLongs takes the array first and the key last. 5 is found at index 2, and 0
        // gives -(0) - 1 = -1.
        assertEquals(2, CommonUtils.binarySearchLongs(new long[]{1, 3, 5}, 3, 5L));
        assertEquals(-1, CommonUtils.binarySearchLongs(new long[]{1, 3, 5}, 3, 0L));
        AnimatorSet set = new AnimatorSet();
        Animator delayed = ValueAnimator.ofInt(0, 1).setDuration(100);
        delayed.setStartDelay(150);
        ArrayList<Animator> animators = new ArrayList<>(Arrays.asList(delayed, ValueAnimator.ofInt(0, 1).setDuration(200)));
        // playTogetherWithDuration raises the delayed animator's duration to 250, its 150 ms delay
        // plus its 100 ms run. The set ends up with three child animations for the two animators
        // passed in.
        CommonUtils.playTogetherWithDuration(set, animators);
        assertEquals(250, animators.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
    }

    @Test
    public void mathAndTextHelpers() {
        // Last element of each progression: 1, 4, 7, 10 ends at 10. 0, 3, 6, 9 stops at 9 because
        // 12 passes 10. 10, 7, 4, 1 ends at 1. A step of 0 is rejected.
        assertEquals(10, CommonUtils.getProgressionLastElement(1, 10, 3));
        assertEquals(9, CommonUtils.getProgressionLastElement(0, 10, 3));
        assertEquals(1, CommonUtils.getProgressionLastElement(10, 0, -3));
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.getProgressionLastElement(0, 1, 0));
        Exception error = new Exception();
        Exception other = new Exception();
        // Adding an exception to itself is ignored, so only other ends up suppressed.
        CommonUtils.addSuppressed(error, error);
        CommonUtils.addSuppressed(error, other);
        assertArrayEquals(new Throwable[]{other}, error.getSuppressed());
        // Bytes 0x34, 0x12 read little-endian from offset 0 give 0x1234 = 4660.
        assertEquals(4660, CommonUtils.readLittleEndianShort(0, new byte[]{0x34, 0x12}));
        // 0x80 has the 10xxxxxx pattern of a UTF-8 continuation byte, and "a" does not.
        assertFalse(CommonUtils.isNotContinuationByte((byte) 0x80));
        assertTrue(CommonUtils.isNotContinuationByte((byte) 'a'));
        // Printable "a" stays as it is, and newline and quote get backslash escapes. Bytes -1
        // (0xFF) and 0 become the three-digit octal escapes \377 and \000.
        assertEquals("a\\n\\\"\\377\\000", CommonUtils.escapeByteString(ByteString.copyFrom(new byte[]{'a', '\n', '"', -1, 0})));
        // getSplitName rejects "a.txt". base-master gives an empty name, and base-xhdpi_2 gives
        // config.xhdpi without the _2. feature-xhdpi gives feature.config.xhdpi, and
        // feature-master gives just feature.
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.getSplitName(new File("a.txt")));
        assertEquals("", CommonUtils.getSplitName(new File("base-master.apk")));
        assertEquals("config.xhdpi", CommonUtils.getSplitName(new File("base-xhdpi_2.apk")));
        assertEquals("feature.config.xhdpi", CommonUtils.getSplitName(new File("feature-xhdpi.apk")));
        assertEquals("feature", CommonUtils.getSplitName(new File("feature-master.apk")));
        // joinWithColons puts ":" between parts, and toColonPair writes a null second part as
        // "null".
        assertEquals("a:bc:d", CommonUtils.joinWithColons("a", "bc", "d"));
        assertEquals("a:null", CommonUtils.toColonPair("a", null));
        assertEquals(2, CommonUtils.valueForIndex(1));
        assertEquals(1, CommonUtils.valueForIndex(5));
        assertTrue(CommonUtils.areEqual(null, null));
        assertFalse(CommonUtils.areEqual(null, "a"));
        // areEqual treats two nulls as equal and one null as unequal. The string "1" and the
        // integer 1 also differ.
        assertFalse(CommonUtils.areEqual("1", 1));
        assertThrows(NullPointerException.class, () -> CommonUtils.checkProvidesNotNull(null));
    }

    /**
     * Unwraps a script Value that must be a NumberValue. Any other kind fails the cast.
     */
    private static double number(Value value) {
        return ((NumberValue) value).value;
    }

    @Test
    public void filtersAndReducesScriptArrays() {
        ScriptContext context = new ScriptContext();
        ArrayValue array = new ArrayValue();
        // Indices 0, 2 and 3 hold 1, 0 and 3, and index 1 stays empty, so the array has a hole.
        array.set(0, new NumberValue(1));
        array.set(2, new NumberValue(0));
        array.set(3, new NumberValue(3));
        BaseFunction identity = new BaseFunction("id", (c, args) -> args.get(0));
        // With identity as predicate, the values 1 and 3 are kept at their own indices 0 and 3.
        // The 0 at index 2 is dropped, and the hole at 1 stays empty.
        ArrayValue kept = CommonUtils.filterByPredicate(array, context, identity, null, true);
        assertTrue(kept.has(0) && kept.has(3));
        assertFalse(kept.has(1) || kept.has(2));
        // With these flags, index 3 is missing from the result although its value 3 would pass.
        // The filter ends at the 0 at index 2.
        ArrayValue stopped = CommonUtils.filterByPredicate(array, context, identity, false, null);
        assertTrue(stopped.has(0));
        assertFalse(stopped.has(3));
        // digits folds the accumulator and the next element as accumulator * 10 + element.
        BaseFunction digits = new BaseFunction("d", (c, args) -> new NumberValue(number(args.get(0)) * 10 + number(args.get(1))));
        ArrayList<Value> args = new ArrayList<>(Arrays.asList(digits));
        // Left to right over 1, 0, 3 gives 1, 10, 103. Right to left gives 3, 30, 301. The hole at
        // index 1 is skipped in both cases.
        assertEquals(103, number(CommonUtils.reduce(array, context, args, true)), 0);
        assertEquals(301, number(CommonUtils.reduce(array, context, args, false)), 0);
        args.add(new NumberValue(9));
        // A second argument becomes the initial value: 9, 91, 910, 9103.
        assertEquals(9103, number(CommonUtils.reduce(array, context, args, true)), 0);
        // An empty array with no initial value throws IllegalStateException. A first argument that
        // is not a function throws IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> CommonUtils.reduce(new ArrayValue(), context, new ArrayList<>(Arrays.asList(digits)), true));
        ArrayList<Value> notFunction = new ArrayList<>(Arrays.asList(new NumberValue(1)));
        assertThrows(IllegalArgumentException.class, () -> CommonUtils.reduce(array, context, notFunction, true));
    }

    @Test
    public void providesConfigFlags() {
        // The flags hold 0x100000005. CommonUtils.INSTANCE yields 5, the low 32 bits, while
        // ValueProvider returns the whole long.
        ConfigFlagHolder.INSTANCE.supplier = () -> new ConfigFlagHolder.Flags(0x100000005L);
        FeatureFlagHolder.INSTANCE.supplier = () -> new FeatureFlags(Boolean.TRUE);
        assertEquals(5, CommonUtils.INSTANCE.provide());
        assertEquals(0x100000005L, ValueProvider.INSTANCE.provide());
        // SettingsProvider and UPDATE_FLAG both give TRUE, matching the feature flags supplier set
        // above. The registry holds three flags.
        assertEquals(Boolean.TRUE, SettingsProvider.INSTANCE.provide());
        assertEquals(Boolean.TRUE, FlagRegistry.UPDATE_FLAG.get());
        assertEquals(3, FlagRegistry.ALL.size());
    }
}
