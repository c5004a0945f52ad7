package measurement;

import java.util.function.Supplier;

/** Stand-in for play-services-measurement's config flag holder: a replaceable supplier of flags. */
public final class ConfigFlagHolder {
    public static final ConfigFlagHolder INSTANCE = new ConfigFlagHolder();

    public volatile Supplier<Flags> supplier = () -> new Flags(0L);

    public Flags get() {
        return supplier.get();
    }

    /** One numeric config value. */
    public static final class Flags {
        private final Number value;

        public Flags(Number value) {
            this.value = value;
        }

        public long getLong() {
            return value.longValue();
        }

        public Object getValue() {
            return value;
        }
    }
}
