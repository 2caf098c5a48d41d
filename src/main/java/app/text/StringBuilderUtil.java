/*
 * Appends a boolean as true or false, then two strings in order; for example, (true, "a", "b")
 * adds "trueab".
 */
package app.text;

public final class StringBuilderUtil {

    /**
     * 拼接boolean， String， String
     */
    public static void appendAll(StringBuilder builder, boolean start, String part2, String part3) {
        builder.append(start);
        builder.append(part2);
        builder.append(part3);
    }
}
