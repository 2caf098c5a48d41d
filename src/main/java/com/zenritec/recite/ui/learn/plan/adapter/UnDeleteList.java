/*
 * An ArrayList whose five overridden removal methods each throw UnsupportedOperationException,
 * while adding and replacing elements keep ordinary ArrayList behavior.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;

/**
 * 不可删除的List，所有删除操作都会抛出异常
 */
public class UnDeleteList<E> extends ArrayList<E> {

    @Override
    public E remove(int index) {
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    @Override
    public boolean removeIf(@NonNull Predicate<? super E> filter) {
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }

    /**
     * A boxed Integer argument selects this overload, so list.remove(Integer.valueOf(3)) fails
     * here just as remove(3) does through the index version.
     */
    @Override
    public boolean remove(@Nullable Object o) {
        throw new UnsupportedOperationException("can not delete UnDeleteList exception");
    }
}
