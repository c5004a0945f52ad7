package measurement;

/** Stand-in for play-services-measurement's feature flags object: one feature value. */
public final class FeatureFlags {
    private final Object value;

    public FeatureFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
