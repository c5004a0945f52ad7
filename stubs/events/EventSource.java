// Stand-in for crashlytics' BreadcrumbSource (registerBreadcrumbHandler named addListener here).
package events;

public interface EventSource {
    void addListener(EventListener listener);
}
