/*
 * One selectable classification entry with an id, a label and a hot value, compared by value.
 */
package app.article;

import java.io.Serializable;
import java.util.Objects;

public class ClassifyItem implements Serializable {
    public int id;
    public String classifyLabel;
    public int hot;
    public boolean selected;

    /**
     * Compares id, classifyLabel and hot; selected is left out of both equals and hashCode, so
     * toggling it keeps set and map lookups working.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ClassifyItem that = (ClassifyItem) o;
        return id == that.id && hot == that.hot && Objects.equals(classifyLabel, that.classifyLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, classifyLabel, hot);
    }
}
