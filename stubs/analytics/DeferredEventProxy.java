// Stand-in for crashlytics' AnalyticsDeferredProxy (its fields are private there): the current
// event source and the listeners queued while it is disabled.
package analytics;

import events.EventListener;
import events.EventSource;

import java.util.ArrayList;
import java.util.List;

public final class DeferredEventProxy {
    public EventSource source;
    public final List<EventListener> pendingListeners = new ArrayList<>();

    public DeferredEventProxy(EventSource source) {
        this.source = source;
    }
}
