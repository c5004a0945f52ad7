package measurement;

/** Stand-in for play-services-measurement's update flag check: tells whether updates are on. */
public final class UpdateFlags {
    public static volatile boolean enabled = true;

    private UpdateFlags() {
    }

    public static boolean check() {
        return enabled;
    }
}
