/*
 * Plain holder for one word's total score, its spelling, meaning and pronunciation sub-scores, and
 * its English and Chinese text.
 */
package app.review.model;

public class WordScore {

    /**
     * Kept apart from the three sub-scores below; nothing in this class derives it from them.
     */
    public int score;
    /**
     * 拼写分
     */
    public int pinxieSocre;
    /**
     * 辞义分
     */
    public int ciyiScore;
    /**
     * 发音分
     */
    public int fayinSocre;
    public String word;
    public String wordChinese;

}
