package androidx.activity;

/**
 * Stand-in for an R8-outlined helper of the app's build: a(s) is new StringBuilder(s).
 */
public final class g_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
