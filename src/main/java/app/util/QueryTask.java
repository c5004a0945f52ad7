/*
 * Runs one three-argument database query on the owner's service as a Callable, so it can go to an
 * executor. The service must be ready and the database initialized, in that order, before
 * querying.
 */
package app.util;

import java.util.concurrent.Callable;

public final class QueryTask implements Callable {

    public final QueryHandler owner;
    public final String firstArg;
    public final String secondArg;
    public final String thirdArg;

    public QueryTask(QueryHandler owner, String firstArg, String secondArg, String thirdArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object call() throws Exception {
        this.owner.service.checkReady();
        Database database = this.owner.service.database;
        ComponentChecks.checkInitialized(database);
        return database.query(this.firstArg, this.secondArg, this.thirdArg);
    }
}
