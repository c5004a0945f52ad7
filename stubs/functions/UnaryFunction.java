// Stand-in for Kotlin's kotlin.jvm.functions.Function1: a one-argument callback.
package functions;

public interface UnaryFunction {
    Object invoke(Object value);
}
