package app.util;

/**
 * Updates records in steps: a record is prepared, then updated, then finished together with an
 * extra record. A step out of order is refused.
 */
public class UpdateManager {
    public final Host host = new Host();
    public Record pending;
    public Record current;
    public int index;
    public long delay;
    public boolean immediate;
    public boolean flag;
    public Record finished;
    public Record extra;

    public void prepare(Record record) {
        pending = record;
    }

    public static void update(UpdateManager manager, Record record, int index, long delay, boolean immediate, boolean flag) {
        if (manager.pending != record) {
            throw new IllegalStateException("Record was not prepared");
        }
        manager.pending = null;
        manager.current = record;
        manager.index = index;
        manager.delay = delay;
        manager.immediate = immediate;
        manager.flag = flag;
    }

    public static void finishUpdate(UpdateManager manager, Record record, Record extra) {
        if (manager.current != record) {
            throw new IllegalStateException("Record was not updated");
        }
        manager.current = null;
        manager.finished = record;
        manager.extra = extra;
    }

    public static final class Host {
        public final Config config = new Config();
    }

    public static final class Config {
        /** Whether the flag is on; a null app id reads the flag's own value. */
        public boolean isEnabled(String appId, FlagRegistry.Flag flag) {
            return Boolean.TRUE.equals(flag.get());
        }
    }
}
