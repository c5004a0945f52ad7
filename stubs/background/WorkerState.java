package background;

/**
 * Stand-in for a library's worker state object, which the codec's factory only creates; no member
 * of it is used.
 */
public class WorkerState {
}
