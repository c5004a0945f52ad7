package app.util;

/** Runs queries through a service once it is ready. */
public class QueryHandler {
    public final Service service;

    public QueryHandler(Service service) {
        this.service = service;
    }

    public static class Service {
        public Database database;
        public boolean ready;

        public void checkReady() {
            if (!ready) {
                throw new IllegalStateException("Service is not ready");
            }
        }
    }
}
