package measurement;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.stream.IntStream;

/**
 * Stand-in for the measurement script engine's array value: sparse, so an index below length may
 * hold nothing (a hole). Its index iterator visits every index below length, holes included.
 */
public final class ArrayValue extends Value {
    private final TreeMap<Integer, Value> elements = new TreeMap<>();
    private int length;

    public Iterator<Integer> indexIterator() {
        return IntStream.range(0, length).iterator();
    }

    public boolean has(int index) {
        return elements.containsKey(index);
    }

    public Value get(int index) {
        return elements.get(index);
    }

    public void set(int index, Value value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int length() {
        return length;
    }

    @Override
    public Boolean asBoolean() {
        return true;
    }
}
