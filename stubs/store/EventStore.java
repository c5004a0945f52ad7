// Stand-in for datatransport's SQLiteEventStore (its Function and Metadata are private
// there): keeps the count of dropped events per log source and reason.
package store;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.HashMap;
import java.util.Map;

public class EventStore {
    /** Dropped-event counts, keyed by log source, then by reason. */
    public final Map<String, Map<LogEventDropped.Reason, Long>> droppedEvents = new HashMap<>();

    public synchronized void recordLogEventDropped(int count, LogEventDropped.Reason reason, String source) {
        Map<LogEventDropped.Reason, Long> counts = droppedEvents.computeIfAbsent(source, s -> new HashMap<>());
        counts.merge(reason, (long) count, Long::sum);
    }

    public interface Function {
        Object apply(Object input);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
