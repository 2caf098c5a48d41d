/*
 * Appends one placeholder per list element and then the suffix to the caller's builder, which is
 * modified, and returns the builder's whole text.
 */
package app.wordbook;

import androidx.room.util.StringUtil;

import java.util.List;

/**
 * Shared helper for building SQL IN clauses.
 */
public final class SqlPlaceholders {

    public static String buildInClause(List<?> list, StringBuilder builder, String suffix) {
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(suffix);
        return builder.toString();
    }
}
