package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

/**
 * Stand-in for the Kotlin stdlib's kotlin.jvm.internal.Reflection.typeOf (what typeOf<T>() compiles
 * to): builds the KType of a class, with or without one type argument.
 */
public final class TypeTokens {
    public static KType simpleType(Class<?> klass) {
        return Reflection.typeOf(klass);
    }

    public static KType genericType(Class<?> klass, KTypeProjection argument) {
        return Reflection.typeOf(klass, argument);
    }
}
