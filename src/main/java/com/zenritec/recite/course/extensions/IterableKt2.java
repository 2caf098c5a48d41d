/*
 * Checks that iterable and predicate are non-null, passing the two strings to the Kotlin
 * null-checks as parameter names. It then returns a plain iterator over iterable.
 */
package com.zenritec.recite.course.extensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class IterableKt2 {


    /**
     * 为空判断
     */
    public static Iterator checkedIterator(Iterable iterable, String extraDes, Function1 predicate, String predicateSize) {
        Intrinsics.checkNotNullParameter(iterable, extraDes);
        Intrinsics.checkNotNullParameter(predicate, predicateSize);
        return iterable.iterator();
    }
}
