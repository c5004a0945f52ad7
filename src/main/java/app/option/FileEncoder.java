/*
 * Writes data to a file and reports whether the write succeeded.
 */
package app.option;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, Options options);
}
