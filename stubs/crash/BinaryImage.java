// Stand-in for crashlytics' CrashlyticsReport...Execution.BinaryImage and its Builder (AutoValue
// there, with setters): one loaded binary of a crash report.
package crash;

public final class BinaryImage {
    public final String name;
    public final long size;
    public final String uuid;
    public final long baseAddress;

    private BinaryImage(Builder builder) {
        this.name = builder.name;
        this.size = builder.size;
        this.uuid = builder.uuid;
        this.baseAddress = builder.baseAddress;
    }

    public static final class Builder {
        public String name;
        public long size;
        public String uuid;
        public long baseAddress;

        public Object build() {
            return new BinaryImage(this);
        }
    }
}
