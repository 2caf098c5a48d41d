/*
 * Plain data holder for a paragraph: its text, label, counters, score, position, span and its
 * sentences.
 */
package phonetics;

import java.util.ArrayList;

/**
 * 段落
 */
public class Paragraph {
    public int id;
    public int count;
    public float score;
    public String text;
    // 顺序
    public int order;
    public String label;
    public int level;
    public ArrayList<Sentence> sentences;
    public int index;
    public int length;
}
