/*
 * Gathers unrelated static helpers: byte and string formatting, list and array utilities,
 * progression and binary-search arithmetic, split APK name mapping, URL building for a picture
 * API, and operations over a script array value model. The methods share no state beyond the
 * constants built once in the static block. Each result depends only on the arguments and those
 * constants. The INSTANCE object acts only as a ValueSupplier, returning a config flag narrowed to
 * int.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import builders.ListBuilder;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.internal.Symbol;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.Intrinsics;
import measurement.ArgChecks;
import measurement.ArrayValue;
import measurement.BaseFunction;
import com.google.protobuf.ByteString;
import measurement.ConfigFlagHolder;
import measurement.ControlValue;
import measurement.FunctionValue;
import measurement.NumberValue;
import measurement.Value;
import kotlin.internal.PlatformImplementationsKt;
import script.ScriptContext;
import search.Search;
import sync.Empty;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import onlymash.flexbooru.ap.data.SearchType;

public class CommonUtils implements ValueSupplier {
    public static final CommonUtils INSTANCE;
    /**
     * Entry order is fixed, and any index used against this array or against values read with it
     * depends on that order.
     */
    public static final int[] CARD_VIEW_ATTRS;
    public static final int[] EMPTY_INTS;
    public static final Object[] EMPTY_OBJECTS;
    public static final int[] ELEVATION_ATTRS;
    /**
     * Each lock state is a single Symbol instance, so states can be told apart by reference.
     */
    public static final Symbol STATE_UNLOCK_FAIL;
    public static final Symbol STATE_LOCKED;
    public static final Symbol STATE_UNLOCKED;
    public static final Empty LOCKED_RESULT;
    public static final Empty UNLOCKED_RESULT;

    static {
        INSTANCE = new CommonUtils();
        CARD_VIEW_ATTRS = new int[]{
                android.R.attr.minWidth,
                android.R.attr.minHeight,
                onlymash.flexbooru.ap.R.attr.cardBackgroundColor,
                onlymash.flexbooru.ap.R.attr.cardCornerRadius,
                onlymash.flexbooru.ap.R.attr.cardElevation,
                onlymash.flexbooru.ap.R.attr.cardMaxElevation,
                onlymash.flexbooru.ap.R.attr.cardPreventCornerOverlap,
                onlymash.flexbooru.ap.R.attr.cardUseCompatPadding,
                onlymash.flexbooru.ap.R.attr.contentPadding,
                onlymash.flexbooru.ap.R.attr.contentPaddingBottom,
                onlymash.flexbooru.ap.R.attr.contentPaddingLeft,
                onlymash.flexbooru.ap.R.attr.contentPaddingRight,
                onlymash.flexbooru.ap.R.attr.contentPaddingTop};
        EMPTY_INTS = new int[0];
        EMPTY_OBJECTS = new Object[0];
        ELEVATION_ATTRS = new int[]{onlymash.flexbooru.ap.R.attr.elevation};
        STATE_UNLOCK_FAIL = new Symbol("UNLOCK_FAIL");
        STATE_LOCKED = new Symbol("LOCKED");
        STATE_UNLOCKED = new Symbol("UNLOCKED");
        LOCKED_RESULT = new Empty(STATE_LOCKED);
        UNLOCKED_RESULT = new Empty(STATE_UNLOCKED);
    }

    public CommonUtils() {
    }

    @Override
    public Object provide() {
        // reading the registry makes sure its flags are initialized
        List flags = FlagRegistry.ALL;
        // The long is narrowed to int, which keeps its low 32 bits, and is returned boxed as an
        // Integer.
        return (int) ConfigFlagHolder.INSTANCE.get().getLong();
    }

    /**
     * Returns false only for signed bytes -128 through -65 (0x80 to 0xBF), the UTF-8 continuation
     * range. ASCII and lead bytes return true.
     */
    public static boolean isNotContinuationByte(byte value) {
        return value > -65;
    }

    public static void checkProvidesNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Calls predicate on each present element with (element, index, array), skipping holes. It
     * stops and returns the partial result as soon as a result equals stopValue. When keepValue is
     * non-null, results that differ from it are dropped. What gets stored, at the element's own
     * index, is the predicate's result, not the element.
     */
    public static ArrayValue filterByPredicate(ArrayValue array, ScriptContext context, BaseFunction predicate, Boolean stopValue, Boolean keepValue) {
        ArrayValue result = new ArrayValue();
        Iterator iterator = array.indexIterator();

        while(iterator.hasNext()) {
            int index = (Integer)iterator.next();
            if (array.has(index)) {
                Value outcome = predicate.call(context, Arrays.asList(new Value[]{array.get(index), new NumberValue((double)index), array}));
                if (outcome.asBoolean().equals(stopValue)) {
                    return result;
                }

                if (keepValue != null && !outcome.asBoolean().equals(keepValue)) {
                    continue;
                }

                result.set(index, outcome);
            }
        }

        return result;
    }

    /**
     * The capacity is only a sizing hint. A null second or third is appended as the text null, but
     * a null first throws on length().
     */
    public static String joinWithColons(String first, String second, String third) {
        return (new StringBuilder(first.length() + 2 + String.valueOf(second).length() + String.valueOf(third).length())).append(first).append(":").append(second).append(":").append(third).toString();
    }

    public static String toColonPair(String first, String second) {
        return (new StringBuilder(first.length() + 1 + String.valueOf(second).length())).append(first).append(":").append(second).toString();
    }

    /**
     * Escapes bytes C-style: named escapes for control characters, quotes and backslash; printable
     * ASCII as itself; a three-digit octal escape for everything else.
     */
    public static String escapeByteString(ByteString bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());

        for(int i = 0; i < bytes.size(); ++i) {
            byte value = bytes.byteAt(i);
            switch(value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (value >= 32 && value <= 126) {
                        builder.append((char)value);
                    } else {
                        // octal escape
                        builder.append('\\');
                        // The byte is sign-extended, so the masks keep only its 8 bits: -1 (0xFF)
                        // gives digits 3, 7, 7, written as \377, and 0 gives \000. Adding 48 maps
                        // 0 to 7 onto the characters '0' to '7'.
                        builder.append((char)((value >>> 6 & 3) + 48));
                        builder.append((char)((value >>> 3 & 7) + 48));
                        builder.append((char)((value & 7) + 48));
                    }
            }
        }

        return builder.toString();
    }

    /**
     * Marks builder read-only and returns the same object. A builder whose backing is non-null is
     * refused with IllegalStateException.
     */
    public static final ListBuilder seal(ListBuilder builder) {
        if (builder.backing != null) {
            throw new IllegalStateException();
        } else {
            builder.checkIsMutable();
            builder.isReadOnly = true;
            return builder;
        }
    }

    public static final void addSuppressed(Throwable error, Throwable exception) {
        Intrinsics.checkNotNullParameter(error, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects a throwable suppressing itself, so that case is ignored
        // here.
        if (error != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(error, exception);
        }
    }

    /**
     * Reads an unsigned little-endian 16-bit value at offset, so bytes 0x34, 0x12 give 0x1234. The
     * 255 masks stop sign extension, and offset + 1 must be in range.
     */
    public static int readLittleEndianShort(int offset, byte[] bytes) {
        int low = bytes[offset] & 255;
        return (bytes[offset + 1] & 255) << 8 | low;
    }

    /**
     * Strips an optional _digits suffix and the .apk extension. base-master and base-main map to
     * the empty string, and base-X becomes config.X. Other names turn each hyphen into .config.,
     * then remove .config.master and .config.main. Examples: base-xhdpi.apk gives config.xhdpi,
     * feature-master_2.apk gives feature, and feature-xhdpi.apk gives feature.config.xhdpi.
     */
    public static String getSplitName(File file) {
        if (!file.getName().endsWith(".apk")) {
            throw new IllegalArgumentException("Non-apk found in splits directory.");
        } else {
            String name = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (!name.equals("base-master") && !name.equals("base-main")) {
                return name.startsWith("base-")
                        ? name.replace("base-", "config.")
                        : name.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
            } else {
                return "";
            }
        }
    }

    public static final List singletonList2(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    public static final List listOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // A call with no elements returns the shared EmptyList instead of wrapping the array.
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    /**
     * Canonicalizes by size: empty becomes EmptyList, one element becomes an immutable singleton,
     * and longer lists are returned as the same object.
     */
    public static final List normalizeList(List list) {
        List result;
        switch(list.size()) {
            case 0:
                result = EmptyList.INSTANCE;
                break;
            case 1:
                result = singletonList2(list.get(0));
                break;
            default:
                result = list;
        }

        return result;
    }

    /**
     * Nulls slots from fromIndex up to but not including toIndex. Nothing happens when toIndex <=
     * fromIndex.
     */
    public static final void fill(int fromIndex, int toIndex, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");

        for(int i = fromIndex; i < toIndex; ++i) {
            array[i] = null;
        }

    }

    public static final Object[] createArray(int capacity) {
        boolean valid;
        if (capacity >= 0) {
            valid = true;
        } else {
            valid = false;
        }

        if (!valid) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        } else {
            return new Object[capacity];
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Returns -1 for an empty list.
     */
    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    // Last value reached when stepping from start towards end by step.
    public static final int getProgressionLastElement(int start, int end, int step) {
        // For a positive step, the result is the largest value not above end that is congruent to
        // start modulo step. Each % result is shifted into 0..step-1 because Java's % keeps the
        // dividend's sign. Example: start 0, end 10, step 3 gives endMod 1, startMod 0, diff 1, so
        // the result is 9 (0, 3, 6, 9).
        if (step > 0) {
            if (start >= end) {
                return end;
            } else {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }

                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }

                int diff = (endMod - startMod) % step;
                if (diff < 0) {
                    diff += step;
                }

                return end - diff;
            }
        } else if (step < 0) {
            if (start <= end) {
                return end;
            } else {
                // Mirror case: the smallest value not below end that is congruent to start.
                // Example: start 10, end 0, step -3 gives diff 1, so the result is 1 (10, 7, 4,
                // 1).
                int absStep = -step;
                int startMod = start % absStep;
                if (startMod < 0) {
                    startMod += absStep;
                }

                int endMod = end % absStep;
                if (endMod < 0) {
                    endMod += absStep;
                }

                int diff = (startMod - endMod) % absStep;
                if (diff < 0) {
                    diff += absStep;
                }

                return end + diff;
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    /**
     * The page goes in the page_number query parameter, while the post request below puts its id
     * in the path.
     */
    public static final HttpUrl buildCommentsRequest(String token, int page) {
        Intrinsics.checkNotNullParameter(token, "token");
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host("anime-pictures.net");
        builder.addPathSegments("api/v2/comments");
        builder.addQueryParameter("page_number", String.valueOf(page));
        builder.addQueryParameter("lang", "en");
        builder.addQueryParameter("token", token);
        return builder.build();
    }

    public static final HttpUrl buildPictureRequest(String token, int postId) {
        Intrinsics.checkNotNullParameter(token, "token");
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host("anime-pictures.net");
        builder.addPathSegments("pictures/view_post/" + postId);
        builder.addQueryParameter("lang", "en");
        builder.addQueryParameter("type", "json");
        builder.addQueryParameter("token", token);
        return builder.build();
    }

    /**
     * Puts page in the path and adds the fixed parameters, then the optional filters only when
     * they are set. HttpUrl.Builder percent-encodes each value.
     */
    public static final HttpUrl buildPicturesRequest(Search search, int page) {
        Intrinsics.checkNotNullParameter(search, "<this>");
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host("anime-pictures.net");
        builder.addPathSegments("pictures/view_posts/" + page);
        builder.addQueryParameter("lang", "en");
        builder.addQueryParameter("type", "json");
        builder.addQueryParameter("posts_per_page", String.valueOf(search.limit));
        builder.addQueryParameter("order_by", search.order);
        builder.addQueryParameter("ldate", String.valueOf(search.date));
        builder.addQueryParameter("aspect", search.aspect);
        builder.addQueryParameter("token", search.token);
        if (search.deniedTags.length() > 0) {
            builder.addQueryParameter("denied_tags", search.deniedTags);
        }

        // color takes precedence: when it is set, search_tag is left out even for a NORMAL search
        // with a query.
        if (search.color.length() > 0) {
            builder.addQueryParameter("color", search.color);
        } else if (search.query.length() > 0 && search.type == SearchType.NORMAL) {
            builder.addQueryParameter("search_tag", search.query);
        }

        // Keyed on declaration order: ordinal 1 adds stars_by and ordinal 2 adds user, so
        // reordering SearchType constants changes which parameter is sent. Other types add
        // neither.
        switch(search.type.ordinal()) {
            case 1:
                builder.addQueryParameter("stars_by", String.valueOf(search.starsBy));
                break;
            case 2:
                builder.addQueryParameter("user", String.valueOf(search.userId));
        }

        if (search.jpg) {
            builder.addQueryParameter("ext_jpg", "jpg");
        }

        if (search.png) {
            builder.addQueryParameter("ext_png", "png");
        }

        if (search.gif) {
            builder.addQueryParameter("ext_gif", "gif");
        }

        return builder.build();
    }

    /**
     * Folds the array with a script callback, upward from index 0 when forward is true or downward
     * from the end otherwise. It takes the callback, which must evaluate to a FunctionValue, plus
     * an optional initial value. Without an initial value, the first present element seeds the
     * fold and an empty array throws. Each call gets (accumulator, element, index, array), holes
     * are skipped, and a ControlValue result throws.
     */
    public static Value reduce(ArrayValue array, ScriptContext context, ArrayList<Value> args, boolean forward) {
        ArgChecks.requireMinArgs("reduce", 1, args);
        ArgChecks.requireMaxArgs("reduce", 2, args);
        Value callback = context.evaluate(args.get(0));
        if (!(callback instanceof FunctionValue)) {
            throw new IllegalArgumentException("Callback should be a method");
        } else {
            Value accumulator;
            if (args.size() == 2) {
                accumulator = context.evaluate(args.get(1));
                if (accumulator instanceof ControlValue) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
            } else {
                if (array.length() == 0) {
                    throw new IllegalStateException("Empty array with no initial value error");
                }

                accumulator = null;
            }

            FunctionValue function = (FunctionValue)callback;
            int length = array.length();
            int index;
            if (forward) {
                index = 0;
            } else {
                index = length - 1;
            }

            // With length 4, forward gives index 0, last 3, step 1, and backward gives index 3,
            // last 0, step -1. (last - index) * step stays non-negative only while index has not
            // passed last.
            int step = -1;
            int last = forward ? length - 1 : 0;
            if (true == forward) {
                step = 1;
            }

            if (accumulator == null) {
                // Skips holes without passing last, then seeds from the element reached and starts
                // folding one step after it.
                while ((last - index) * step > 0 && !array.has(index)) {
                    index += step;
                }
                accumulator = array.get(index);
                index += step;
            }

            for(; (last - index) * step >= 0; index += step) {
                if (array.has(index)) {
                    accumulator = function.call(context, Arrays.asList(new Value[]{accumulator, array.get(index), new NumberValue((double)index), array}));
                    if (accumulator instanceof ControlValue) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                }
            }

            return accumulator;
        }
    }

    /**
     * Searches the first size entries of an ascending array. Returns the match index, or
     * ~insertionPoint (always negative) when absent. Example: [1, 3, 5] with value 4: mid 1 holds
     * 3, so low becomes 2; mid 2 holds 5, so high becomes 1; the result is ~2, which is -3.
     */
    public static int binarySearchInts(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift keeps
            // the midpoint correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Same search as binarySearchInts, for long values.
     */
    public static int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    // Adds a no-op animator spanning the longest child so the set lasts that long.
    public static void playTogetherWithDuration(AnimatorSet set, ArrayList list) {
        // Example: animators with delay 100 and duration 200, and with delay 0 and duration 250,
        // give total 300. The caller's list is modified, since the no-op animator is inserted at
        // its front.
        int size = list.size();
        long total = 0L;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            total = Math.max(total, animator.getDuration() + startDelay);
        }
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(total);
        list.add(0, spacer);
        set.playTogether(list);
    }

    /**
     * Maps index 0, 1 and 2 to 1, 2 and 3, and any other index to 1. Example: index 1 matches
     * value 2, whose position is 1.
     */
    public static int valueForIndex(int index) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int value = values[i];
            int position = value - 1;
            if (value == 0) {
                throw null;
            }
            if (position == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * True when both are the same reference, including both null, or when text.equals(other).
     * False when only text is null.
     */
    public static boolean areEqual(String text, Object other) {
        boolean result = false;
        if (text != other) {
            if (text == null) {
                return result;
            }
            if (!text.equals(other)) {
                return false;
            }
        }
        return true;
    }
}
