package app.util;

/** A record UpdateManager updates. */
public class Record {
}
