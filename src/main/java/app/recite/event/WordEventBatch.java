/*
 * Wraps a list of WordEvent records as one serializable unit.
 */
package app.recite.event;

import java.io.Serializable;
import java.util.List;

/**
 * 知识点动作记录列表
 */

public class WordEventBatch implements Serializable {
    public List<WordEvent> events;
}
