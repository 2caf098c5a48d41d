package com.zenritec.recite.course.extensions;

import checks.NullChecks;
import func.UnaryFunction;

import java.util.Iterator;

public final class IterableKt2 {


    /**
     * 为空判断
     */
    public static Iterator checkedIterator(Iterable iterable, String extraDes, UnaryFunction predicate, String predicateSize) {
        NullChecks.checkParameterNotNull(iterable, extraDes);
        NullChecks.checkParameterNotNull(predicate, predicateSize);
        return iterable.iterator();
    }
}
