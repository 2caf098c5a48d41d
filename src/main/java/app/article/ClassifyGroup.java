/*
 * Splits ClassifyItem entries into hot and normal lists, exposed as public fields.
 */
package app.article;

import java.io.Serializable;
import java.util.List;

public class ClassifyGroup implements Serializable {
    public List<ClassifyItem> hot;
    public List<ClassifyItem> normal;
}
