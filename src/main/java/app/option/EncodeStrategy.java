package app.option;

/**
 * How an encoder writes a resource to the disk cache: SOURCE writes the original data.
 */
public enum EncodeStrategy {
    SOURCE
}
