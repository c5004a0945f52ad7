package builders;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kotlin stdlib's kotlin.collections.builders.ListBuilder, whose members are
 * private: a growable list that can be made read-only; a sub-list view keeps its parent in backing.
 */
public final class ListBuilder<E> extends AbstractList<E> {
    public ListBuilder<E> backing;
    public boolean isReadOnly;
    private final List<E> items;

    public ListBuilder() {
        this.items = new ArrayList<>();
    }

    private ListBuilder(ListBuilder<E> backing, int fromIndex, int toIndex) {
        this.backing = backing;
        this.items = backing.items.subList(fromIndex, toIndex);
    }

    public void checkIsMutable() {
        // Checks only this list and its direct parent; the stdlib checks the root, so there nested
        // sub-lists of a read-only list also refuse changes.
        if (isReadOnly || backing != null && backing.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        checkIsMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkIsMutable();
        items.add(index, element);
    }

    @Override
    public E remove(int index) {
        checkIsMutable();
        return items.remove(index);
    }

    @Override
    public ListBuilder<E> subList(int fromIndex, int toIndex) {
        return new ListBuilder<>(this, fromIndex, toIndex);
    }
}
