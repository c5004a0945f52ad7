package app.util;

/** Supplies the current value of a config flag. */
public interface ValueSupplier {
    Object provide();
}
