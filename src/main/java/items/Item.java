package items;

/** An item app.sort.RecordComparator moves between records. */
public class Item {
}
