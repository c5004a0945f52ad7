package m1;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for the database library's runtime: the observable query result. A LiveData of the
 * list: it runs its callable off the main thread when observed, and again after a write to one of
 * its tables. K is unused (the code names the key type of the list).
 */
public class u_2<K, V> extends LiveData<List<V>> {
    private final n.InvalidationTracker tracker;
    private final String[] tables;
    private final Callable<? extends List<V>> callable;
    private final Runnable refresh = () -> ArchTaskExecutor.getIOThreadExecutor().execute(this::compute);

    u_2(n.InvalidationTracker tracker, String[] tables, Callable<? extends List<V>> callable) {
        this.tracker = tracker;
        this.tables = tables;
        this.callable = callable;
    }

    @Override
    protected void onActive() {
        tracker.addObserver(tables, refresh);
        refresh.run();
    }

    @Override
    protected void onInactive() {
        tracker.removeObserver(refresh);
    }

    // One run at a time, so a later run's list is posted last.
    private synchronized void compute() {
        try {
            postValue(callable.call());
        } catch (Exception e) {
            throw new RuntimeException("Exception while computing database live data.", e);
        }
    }
}
