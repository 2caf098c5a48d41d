/*
 * Keeps an ordered list of ticker columns and drives them as one unit. setCharacterLists must run
 * first, because it builds the character lists and the set of supported characters. setText then
 * diffs the characters currently shown against the new text, and each action either retargets,
 * blanks or inserts a column. Drawing, width and animation calls all walk the columns from left to
 * right.
 */
package ticker;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.robinhood.ticker.TickerCharacterList;
import com.robinhood.ticker.TickerColumn;
import com.robinhood.ticker.TickerDrawMetrics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import text.TextBuilder2;

public class TickerDrawer {

    /**
     * Passed to each column that setText creates.
     */
    public final TickerDrawMetrics tickerView;

    /**
     * List order is display order from left to right, and draw, getCharacters and setText all rely
     * on it.
     */
    public final ArrayList<TickerColumn> columns = new ArrayList<TickerColumn>();
    public TickerCharacterList[] characterLists;
    /**
     * Union of the characters the lists support. setText passes it to TextDiff.diff as the set
     * whose runs are aligned by edit distance.
     */
    public Set<Character> characterSet;

    public TickerDrawer(TickerDrawMetrics tickerView) {
        this.tickerView = tickerView;
    }

    /**
     * Draw the ticker.
     */
    public void draw(Canvas canvas, Paint paint) {
        // Each column draws at the current origin, then the canvas shifts right by that column's
        // current width, so afterwards the canvas stays translated by the total width.
        final int numOfColumns = columns.size();
        for (int i = 0; i < numOfColumns; i++) {
            TickerColumn firstColumn = columns.get(i);
            firstColumn.draw(canvas, paint);
            canvas.translate(firstColumn.getCurrentWidth(), 0);
        }
    }

    /**
     * Get the current characters that are showing.
     */
    public char[] getCharacters() {
        // Entry i belongs to column i, and setText depends on that when it diffs these characters.
        char[] chars = new char[columns.size()];
        for (int i = 0, size = columns.size(); i < size; i++) {
            chars[i] = columns.get(i).getCurrentChar();
        }
        return chars;
    }

    /**
     * Get the width of the ticker at the current time.
     */
    public float getWidth() {
        float width = 0;
        for (int i = 0, size = columns.size(); i < size; i++) {
            width += columns.get(i).getCurrentWidth();
        }
        return width;
    }

    /**
     * Get the target width of when the animations will be complete.
     */
    public float getTargetWidth() {
        float width = 0;
        for (int i = 0, size = columns.size(); i < size; i++) {
            width += columns.get(i).getMinimumRequiredWidth();
        }
        return width;
    }

    public void stopAnimations() {
        for (int i = 0, size = columns.size(); i < size; i++) {
            columns.get(i).onAnimationEnd();
        }
    }

    /**
     * Pushes one shared progress value to every column so they all animate in step.
     */
    public void setAnimationProgress(float progress) {
        for (int i = 0, size = columns.size(); i < size; i++) {
            columns.get(i).setAnimationProgress(progress);
        }
    }

    public void setCharacterLists(String... characterLists) {
        // Replaces any earlier lists, and the set below is built new, so characters from older
        // lists do not linger.
        this.characterLists = new TickerCharacterList[characterLists.length];
        for (int i = 0; i < characterLists.length; i++) {
            this.characterLists[i] = new TickerCharacterList(characterLists[i]);
        }

        characterSet = new HashSet<>();
        for (int i = 0, l = characterLists.length; i < l; i++) {
            characterSet.addAll(this.characterLists[i].getSupportedCharacters());
        }
    }

    public void setText(char[] characters) {
        // Columns need the character lists and the set, so setCharacterLists must have been called
        // first.
        if (characterLists == null) {
            throw new IllegalStateException("Need to call #setCharacterLists first.");
        }

        // Iterate through and remove columns that are invisible.
        for (int i = 0; i < columns.size();) {
            // Columns whose current width is not positive are dropped before the diff, NaN
            // included because the test is negated. This way the old text read below covers only
            // columns that still take space.
            if (!(columns.get(i).getCurrentWidth() > 0)) {
                columns.remove(i);
                continue;
            }

            i++;
        }

        // column walks the column list, which grows with each insertion, and charIndex walks the
        // new text. KEEP advances both, DELETE advances only column, and INSERT advances both
        // after adding a column. Example "12" to "123": KEEP, KEEP, INSERT retarget columns 0 and
        // 1 to '1' and '2' and add column 2 that targets '3'.
        int[] actions = TextDiff.diff(getCharacters(), characters, characterSet);
        int column = 0;
        int charIndex = 0;

        for (int i = 0; i < actions.length; i++) {
            switch (actions[i]) {
                case TextDiff.ACTION_KEEP:
                    columns.get(column).setTargetChar(characters[charIndex]);
                    column++;
                    charIndex++;
                    break;
                case TextDiff.ACTION_DELETE:
                    // A deleted column stays in the list, targeting the placeholder, rather than
                    // being removed here.
                    columns.get(column).setTargetChar(CharacterSets.PLACEHOLDER_CHAR);
                    column++;
                    break;
                case TextDiff.ACTION_INSERT:
                    // Inserting at the current index shifts later columns right, so column still
                    // points at the next old character after the increment.
                    columns.add(column, new TickerColumn(characterLists, tickerView));
                    columns.get(column).setTargetChar(characters[charIndex]);
                    column++;
                    charIndex++;
                    break;
                default:
                    throw new IllegalArgumentException(TextBuilder2.newBuilder("Unknown action: ").append(actions[i]).toString());
            }
        }
    }

    public TickerCharacterList[] getCharacterLists() {
        return characterLists;
    }
}
