package typeinfo;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Stand-in for the Kotlin stdlib's KTypeProjection with its companion (Factory); initToken is the
 * static the code reads only to load this class first.
 */
public final class TypeProjection {
    public static int initToken;

    public static final class Factory {
        public static KTypeProjection invariant(KType type) {
            return KTypeProjection.Companion.invariant(type);
        }
    }
}
