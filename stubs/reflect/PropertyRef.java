// Stand-in for Kotlin's kotlin.reflect.KProperty: a reference to a delegated property.
package reflect;

public interface PropertyRef<T> {
}
