/*
 * Ignores its argument and returns a new ReentrantReadWriteLock on every call.
 */
package app.locks;

import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

public final class LockCreator implements Function {
    @Override
    public final Object apply(Object obj) {
        return new ReentrantReadWriteLock();
    }
}
