/*
 * Serializable set of counters for learned, viewed and known words.
 */
package app.recite.event;

import java.io.Serializable;

public class StudyStatistics implements Serializable {

    public int learnedCount;
    public int viewedCount;
    public int knowCount;
}
