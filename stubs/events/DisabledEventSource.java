// Stand-in for crashlytics' DisabledBreadcrumbSource: the source used while events are off; it
// keeps no listener.
package events;

public final class DisabledEventSource implements EventSource {
    @Override
    public void addListener(EventListener listener) {
    }
}
