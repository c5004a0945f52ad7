package sync;

/**
 * Stand-in for the Empty state object of kotlinx.coroutines' Mutex (private there, and gone from
 * newer versions): holds the lock state it stands for.
 */
public final class Empty {
    public final Object locked;

    public Empty(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
