// Stand-in for datatransport's LogEventDropped: the reason an event was dropped.
package metrics;

public final class DroppedEvent {
    private DroppedEvent() {}

    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
