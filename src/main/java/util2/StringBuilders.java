/*
 * Supplies a new empty StringBuilder with default capacity on each call.
 */
package util2;

public final class StringBuilders {

    public static StringBuilder newBuilder() {
        StringBuilder sb = new StringBuilder();
        return sb;
    }

}
