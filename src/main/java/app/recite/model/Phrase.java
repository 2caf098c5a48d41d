/*
 * One phrase with its example items and a type. The two constants give names to types 1 and 2 for
 * comparing with getType. Nothing here checks the stored int, so any value from the data passes
 * through unchanged.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

/**
 * 词组数据
 */
public class Phrase implements Serializable {

    public static final int PHRASE_TYPE_EXAM = 1;//考试高频词组

    public static final int PHRASE_TYPE_COMMON = 2;//日常词组
    // 词组例句
    private List<ExampleItem> items;

    // 词组
    private String name;

    // 0：未过滤，1：考试高频词组，2：日常词组
    private int type;

    public List<ExampleItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<ExampleItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
