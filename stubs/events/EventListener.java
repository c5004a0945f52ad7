// Stand-in for crashlytics' BreadcrumbHandler: what an event source hands its events to.
package events;

public interface EventListener {
}
