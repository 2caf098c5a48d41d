/*
 * Plain data holder for a chapter: id, title, counters, score, position and its paragraphs.
 */
package phonetics;

import java.util.ArrayList;

public class Chapter {
    public int id;
    public String title;
    public int size;
    public int level;
    public int flags;
    public float score;
    // 顺序
    public int order;
    public ArrayList<Paragraph> paragraphs;

}
