/*
 * Guards against using a component before setup: checkInitialized returns a non-null value
 * unchanged and throws IllegalStateException for null.
 */
package app.util;

public final class ComponentChecks {
    private ComponentChecks() {
    }

    public static <T> T checkInitialized(T component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
        return component;
    }
}
