package engine;

/**
 * Stand-in for Glide's load.engine.Resource: a handle to a loaded resource.
 */
public interface ResourceHandle<T> {
    T get();
}
