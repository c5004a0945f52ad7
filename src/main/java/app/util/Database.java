package app.util;

/** What QueryTask queries, by three string arguments. */
public interface Database {
    Object query(String first, String second, String third);
}
