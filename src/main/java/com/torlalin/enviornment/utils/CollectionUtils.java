/*
 * Null-tolerant static helpers that test, filter, search and map collections and arrays with an
 * RxJava Function callback, plus size-and-containment equality and emptiness checks. A null
 * collection or array never throws: the tests and filterList give false or an empty list, while
 * findFirst and the map helpers give null. An exception from a callback is caught for that element
 * alone, so the element counts as not matching or is left out. This includes a
 * NullPointerException from a null Boolean result.
 */
package com.torlalin.enviornment.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

public class CollectionUtils {

    /**
     * Stops at the first element whose callback returns true; an empty collection gives false.
     */
    public static <T> boolean anyMatch(Collection<T> collection, Function<T, Boolean> callback) {
        if (collection == null) {
            return false;
        } else {
            for (T t : collection) {
                try {
                    if (callback.apply(t).booleanValue()) {
                        return true;
                    }
                } catch (Exception ignored) {
                }
            }

            return false;
        }
    }

    /**
     * Keeps matching elements in iteration order in a new list, which is empty rather than null
     * when the input is null.
     */
    public static <T> ArrayList<T> filterList(Collection<T> collection, Function<T, Boolean> callback) {
        ArrayList<T> result = new ArrayList<>();
        if (collection == null) {
            return result;
        } else {
            for (T t : collection) {
                try {
                    if (callback.apply(t).booleanValue()) {
                        result.add(t);
                    }
                } catch (Exception ignored) {
                }
            }

            return result;
        }
    }

    /**
     * A matching null element is returned as null, which looks the same as no match.
     */
    public static <T> T findFirst(Collection<T> collection, Function<T, Boolean> callback) {
        if (collection == null) {
            return null;
        } else {
            for (T t : collection) {
                try {
                    if (callback.apply(t).booleanValue()) {
                        return t;
                    }
                } catch (Exception ignored) {
                }
            }

            return null;
        }
    }

    /**
     * Order is ignored and repeats are not counted: [a, a, b] and [a, b, b] have equal size and
     * each contains all of the other, so they give true. Elements are compared through equals.
     */
    public static boolean isSameElements(List data1, List data2) {
        if (data1 == data2) {
            return true;
        } else if (data1 == null && data2 == null) {
            return true;
        } else if (data1 != null && data2 != null) {
            if (data1.size() != data2.size()) {
                return false;
            } else {
                return data1.containsAll(data2) && data2.containsAll(data1);
            }
        } else {
            return false;
        }
    }

    public static <T, E> ArrayList<E> mapList(Collection<T> collection, Function<T, E> callback2) {
        // Unlike filterList, a null collection gives null, not an empty list.
        if (collection == null) {
            return null;
        } else {
            ArrayList<E> result = new ArrayList<>();
            for (T t : collection) {
                try {
                    // An element whose callback throws is skipped, so the result can be shorter
                    // than the input and indexes stop lining up.
                    result.add(callback2.apply(t));
                } catch (Exception ignored) {
                }
            }

            return result;
        }
    }

    public static <T, E> ArrayList<E> mapArray(T[] array, Function<T, E> callback2) {
        if (array == null) {
            return null;
        } else {
            ArrayList<E> result = new ArrayList<>();
            for (T t : array) {
                try {
                    result.add(callback2.apply(t));
                } catch (Exception ignored) {
                }
            }

            return result;
        }
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }
}
