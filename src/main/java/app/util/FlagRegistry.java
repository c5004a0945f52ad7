/*
 * Registers the app's config flags in ALL when the class loads, each pairing a name and a default
 * with the ValueSupplier that gives its current value. Static initializers run in text order, so
 * UPDATE_FLAG is added first and ALL holds update_enabled, config_int and config_value in that
 * order. get asks the supplier on each call and caches nothing.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/** The app's config flags, each read through its ValueSupplier. */
public final class FlagRegistry {
    public static final List<Flag> ALL = new ArrayList<>();
    public static final Flag UPDATE_FLAG = register("update_enabled", Boolean.FALSE, SettingsProvider.INSTANCE);

    static {
        register("config_int", 0, CommonUtils.INSTANCE);
        register("config_value", 0L, ValueProvider.INSTANCE);
    }

    private FlagRegistry() {
    }

    private static Flag register(String name, Object defaultValue, ValueSupplier supplier) {
        Flag flag = new Flag(name, defaultValue, supplier);
        ALL.add(flag);
        return flag;
    }

    public static final class Flag {
        public final String name;
        public final Object defaultValue;
        private final ValueSupplier supplier;

        Flag(String name, Object defaultValue, ValueSupplier supplier) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.supplier = supplier;
        }

        /** The supplied value, or the default when the supplier gives none. */
        public Object get() {
            Object value = supplier.provide();
            // A supplier that gives null makes update_enabled read FALSE and config_int read 0.
            return value != null ? value : defaultValue;
        }
    }
}
