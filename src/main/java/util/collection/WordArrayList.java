/*
 * ArrayList that blocks removal of elements. The remove-by-index, remove-by-object, removeIf,
 * removeAll and removeRange methods all throw UnsupportedOperationException. Adding and setting
 * elements work as in ArrayList.
 */
package util.collection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

public class WordArrayList<E> extends ArrayList<E> {

    @Override
    public E remove(int index) {
        // Throws before any change, so the list stays as it was.
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    @Override
    public boolean removeIf(@NonNull Predicate<? super E> filter) {
        // Throws even when no element would match the filter.
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    @Override
    public boolean remove(@Nullable Object o) {
        // Throws even when the object is not in the list.
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        // Throws even for an empty collection argument.
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        // Throws even for an empty range where fromIndex equals toIndex.
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }
}
