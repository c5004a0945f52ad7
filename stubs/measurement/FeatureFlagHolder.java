package measurement;

import java.util.function.Supplier;

/** Stand-in for play-services-measurement's feature flag holder: a replaceable supplier. */
public final class FeatureFlagHolder {
    public static final FeatureFlagHolder INSTANCE = new FeatureFlagHolder();

    public volatile Supplier<Object> supplier = () -> new FeatureFlags(Boolean.FALSE);
}
