package records;

/** A record app.sort.RecordComparator compares. */
public class Record {
}
