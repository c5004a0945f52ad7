/*
 * Singleton ValueSupplier that touches FlagRegistry.ALL, then returns getValue of
 * ConfigFlagHolder's current flag.
 */
package app.util;

import java.util.List;

import measurement.ConfigFlagHolder;

public final class ValueProvider implements ValueSupplier {
    public static final ValueProvider INSTANCE;

    static {
        INSTANCE = new ValueProvider();
    }

    public ValueProvider() {
    }

    @Override
    public final Object provide() {
        // reading the registry makes sure its flags are initialized
        List flags = FlagRegistry.ALL;
        // The value is returned as is, unlike the int narrowing in CommonUtils.provide.
        return ConfigFlagHolder.INSTANCE.get().getValue();
    }
}
