/*
 * Singleton ValueSupplier that touches FlagRegistry.ALL, then returns the FeatureFlags value from
 * FeatureFlagHolder's supplier.
 */
package app.util;

import java.util.List;

import measurement.FeatureFlagHolder;
import measurement.FeatureFlags;

public final class SettingsProvider implements ValueSupplier {
    public static final SettingsProvider INSTANCE;

    static {
        INSTANCE = new SettingsProvider();
    }

    public SettingsProvider() {
    }

    @Override
    public final Object provide() {
        // reading the registry makes sure its flags are initialized
        List flags = FlagRegistry.ALL;
        // The cast fails if the supplier yields another type.
        return ((FeatureFlags) FeatureFlagHolder.INSTANCE.supplier.get()).value();
    }
}
