package app.sort;

import records.Record;

import items.Item;

/**
 * Interface defining how type record is compared.
 *
 */
public interface RecordComparator {


    /**
     * Function to compare 2 records.
     * @param o1 -- type record.
     * @param o2 -- type record.
     * @return comparison judgement expressed as a number.
     */
    int compare(Record o1, Record o2);

    /**
     * Function to move an item from one record to another.
     * @param src -- record containing item to be moved.
     * @param dest -- record item is to be moved to.
     * @param startPointer -- current position in src.
     */
    void moveItem(Item src, Item dest, int startPointer);

    /**
     * Function to return count of items.
     * @return number of items in record.
     */
    int getCount();

    /**
     * Function to return character delimiting items in record.
     * @return character delimiting items in record.
     */
    char getSeparator();

    /**
     * Function returning character used to terminate items in record.
     * @return character delimiting end of record in record.
     */
    char getTerminator();
}
