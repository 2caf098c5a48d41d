/*
 * Appends an int, a char and a string to a builder, in that order.
 */
package app.util;

public final class StringAppender {

    public static void appendAll(StringBuilder sb, int a, char c, String b) {
        sb.append(a);
        sb.append(c);
        sb.append(b);
    }
}
