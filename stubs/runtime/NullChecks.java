package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for the Kotlin stdlib's Intrinsics.checkNotNullParameter: a null parameter throws a
 * NullPointerException naming it.
 */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
