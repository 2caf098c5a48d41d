/*
 * Turns an old and a new character array into a list of column actions: keep, insert or delete.
 * diff walks both arrays together. Runs of characters in the given set are aligned by diffRange
 * with an edit-distance table, and other positions are matched, inserted or deleted one character
 * at a time. Each KEEP consumes one old and one new character, each INSERT one new and each DELETE
 * one old, so KEEP plus DELETE equals the old length and KEEP plus INSERT equals the new length.
 */
package ticker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TextDiff {
    /**
     * 保留的元素就是相同的列
     */
    public static final int ACTION_KEEP = 0;
    /**
     * 插入的元素是画布中没有的列，此时画布将其插入
     */
    public static final int ACTION_INSERT = 1;
    /**
     * 删除的元素说明要更新的列坐标中没有此步骤的列，便隐藏
     */
    public static final int ACTION_DELETE = 2;

    /**
     * Appends the actions that align old[oldStart, oldEnd) with new[newStart, newEnd). When the
     * lengths are equal it returns early with all KEEP, so a changed character at the same
     * position stays in its column instead of being deleted and inserted again.
     */
    public static void diffRange(List<Integer> values, char[] oldText, char[] newText, int oldStart, int oldEnd,
                                 int newStart, int newEnd) {
        int oldLength = oldEnd - oldStart;
        int newLength = newEnd - newStart;
        int trimmedLength = Math.max(oldLength, newLength);

        if (oldLength == newLength) {
            addActions(values, trimmedLength, 0);
            return;
        }

        // Levenshtein edit-distance table between the two ranges
        int[][] dpTable = new int[oldLength + 1][newLength + 1];

        // Row 0 and column 0 hold the cost of building each prefix from the empty string.
        for (int i = 0; i < dpTable.length; i++) {
            dpTable[i][0] = i;
        }
        for (int i = 0; i < dpTable[0].length; i++) {
            dpTable[0][i] = i;
        }
        for (int i = 1; i < dpTable.length; i++) {
            for (int j = 1; j < dpTable[i].length; j++) {
                // Table index i maps to text index i - 1 + start, because row and column 0 stand
                // for the empty prefix.
                int cost = oldText[i - 1 + oldStart] == newText[j - 1 + newStart] ? 0 : 1;

                dpTable[i][j] = minOfThree(dpTable[i - 1][j] + 1, dpTable[i][j - 1] + 1, dpTable[i - 1][j - 1] + cost);
            }
        }

        // A path back from the bottom-right corner has at most oldLength + newLength steps, which
        // never exceeds twice the longer length.
        List<Integer> backtrace = new ArrayList<>(trimmedLength * 2);
        int i = dpTable.length - 1;
        int j = dpTable[0].length - 1;
        // Walks from the full ranges back to the empty ones, so actions come out last-first and
        // are reversed at the end.
        while (i > 0 || j > 0) {
            // Once old is used up only insertions remain, and the shared j-- below consumes each
            // new character.
            if (i == 0) {
                backtrace.add(ACTION_INSERT);
            } else if (j == 0) {
                backtrace.add(ACTION_DELETE);
                i--;
                // Skips the shared j-- because a delete consumes only an old character.
                continue;
            } else {
                int left = dpTable[i][j - 1];
                int top = dpTable[i - 1][j];
                int topLeft = dpTable[i - 1][j - 1];
                // INSERT is chosen only when left is strictly the smallest, then DELETE when top
                // beats the diagonal, and ties or substitutions fall through to KEEP. Example with
                // old "12" and new "123": at (2,3), left 0 beats top 2 and diagonal 1, giving
                // INSERT. The two diagonal steps after it give KEEP, so the reversed result is
                // KEEP, KEEP, INSERT.
                if (left < top && left < topLeft) {
                    backtrace.add(ACTION_INSERT);
                } else if (top < topLeft) {
                    backtrace.add(ACTION_DELETE);
                    i--;
                    continue;
                } else {
                    backtrace.add(ACTION_KEEP);

                    //两个相同列，因此略过
                    i--;
                }
            }

            j--;
        }

        // Reverses the backtrace so the actions run from the start of both ranges.
        for(int action = backtrace.size() - 1; action >= 0; action--) {
            values.add(backtrace.get(action));
        }
    }

    /**
     * Scans both arrays in step, and each branch advances only the indices whose characters it
     * consumed, so the loop ends once both reach their lengths. Example with a digit set: old
     * "1,5" and new "12,5" give KEEP and INSERT for the digit runs, KEEP for the comma and KEEP
     * for the 5.
     */
    public static int[] diff(char[] oldText, char[] newText, Set<Character> charactersToIgnore) {
        List<Integer> actions = new ArrayList<>();
        int oldIndex = 0;
        int newIndex = 0;
        while (true) {
            // 是否走完旧字符的长度
            // 假如是则尾部添加插入（新字符插入到画布尾部）的任务
            boolean oldAtEnd = oldIndex == oldText.length;
            // 是否走完新字符的长度
            // 假如是则尾部添加删除（字符从画布尾部删除）的任务
            boolean newAtEnd = newIndex == newText.length;

            if (oldAtEnd && newAtEnd) {
                break;
            } else if (oldAtEnd) {
                // 第二个参数是剩余新字符的长度，全部作为插入任务
                addActions(actions, newText.length - newIndex, ACTION_INSERT);
                break;
            } else if (newAtEnd) {
                // 第二个参数是剩余旧字符的长度，全部作为删除任务
                addActions(actions, oldText.length - oldIndex, ACTION_DELETE);
                break;
            }

            // 忽略字符集处理
            boolean oldIgnored = charactersToIgnore.contains(oldText[oldIndex]);
            boolean newIgnored = charactersToIgnore.contains(newText[newIndex]);

            // Both sides start a run of set characters. Each run is extended to its first
            // character outside the set, or to the array end, and the two runs go to diffRange.
            if (oldIgnored && newIgnored) {
                int newOldIndex = skipIgnored(oldText, oldIndex + 1, charactersToIgnore);
                int newNewIndex = skipIgnored(newText, newIndex + 1, charactersToIgnore);

                int oldEndIndex = newOldIndex;
                int newEndIndex = newNewIndex;

                // Diff everything in between.
                diffRange(actions, oldText, newText, oldIndex, oldEndIndex, newIndex, newEndIndex);

                oldIndex = newOldIndex;
                newIndex = newNewIndex;
                continue;
            }

            if (oldIgnored) {
                // 旧字符串有被忽略的，画布在该位置缺少字符，因此在画布中需要添加对应的空占位，增加新字符的空间
                actions.add(ACTION_INSERT);
                newIndex++;
                continue;
            } else if (newIgnored) {
                // 新字符串有被忽略的，画布缺少需要去掉该位置的旧字符，以便后续的字符补充；
                // 从画布中抹除字符只需要使该字符隐藏即可
                // 画布中的字符在布局是字符容器，因此可以随时隐藏或显示实体字符
                actions.add(ACTION_DELETE);
                oldIndex++;
                continue;
            } else {
                // 旧字符和新字符都没有被忽略，则保留该列
                actions.add(ACTION_KEEP);
            }

            // Reached only from the KEEP branch, because the other branches continue before this
            // point.
            oldIndex++;
            newIndex++;
        }

        int[] result = new int[actions.size()];
        for (int i = 0; i < result.length; i++) {
          result[i] = actions.get(i);
        }
        return result;
    }

    /**
     * Returns the first index at or after index whose character is not in the set, or text.length
     * if there is none. An index already at the end is returned unchanged.
     */
    public static int skipIgnored(char[] text, int index, Set<Character> charactersToIgnore) {
        while (index < text.length) {
            if (!charactersToIgnore.contains(text[index])) {
                break;
            }
            index++;
        }

        return index;
    }

    /**
     * Appends action numOfValues times; a count of zero or below appends nothing.
     */
    public static void addActions(List<Integer> values, int numOfValues, int action) {
        for(int i = 0; i < numOfValues; i++) {
            values.add(action);
        }
    }

    public static int minOfThree(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }
}
