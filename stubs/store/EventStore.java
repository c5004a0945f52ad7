// Stand-in for datatransport's SQLiteEventStore (its Function and Metadata are private
// there): keeps the count of dropped events per log source and reason.
package store;

import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;

public class EventStore {
    /** Dropped-event counts, keyed by log source, then by reason. */
    public final Map<String, Map<DroppedEvent.Reason, Long>> droppedEvents = new HashMap<>();

    public synchronized void recordDroppedEvent(int count, DroppedEvent.Reason reason, String source) {
        Map<DroppedEvent.Reason, Long> counts = droppedEvents.computeIfAbsent(source, s -> new HashMap<>());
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
