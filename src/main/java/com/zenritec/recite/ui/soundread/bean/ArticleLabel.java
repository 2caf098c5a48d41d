/*
 * Serializable classification label with a numeric id, a text label, a hot value and a selected
 * flag. equals and hashCode use id, classifyLabel and hot but not selected, so a selected and an
 * unselected copy compare equal and collide in sets.
 */
package com.zenritec.recite.ui.soundread.bean;

import java.io.Serializable;
import java.util.Objects;

public class ArticleLabel implements Serializable {

    /**
     * id : 数字标签id
     * classifyLabel : 字符型标签
     * hot: 热门程度
     * selected: 是否被选中
     */
    public int id;
    public String classifyLabel;
    public int hot;

    public boolean selected;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class match means an instance of a subclass never equals an ArticleLabel.
        if (o == null || ArticleLabel.class != o.getClass()) return false;
        ArticleLabel that = (ArticleLabel) o;
        return id == that.id &&
                hot == that.hot &&
                Objects.equals(classifyLabel, that.classifyLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, classifyLabel, hot);
    }

}
