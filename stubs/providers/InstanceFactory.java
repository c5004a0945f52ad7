package providers;

/**
 * Stand-in for an injection provider (javax.inject.Provider's get, renamed): makes an instance.
 */
public interface InstanceFactory {
    Object create();
}
