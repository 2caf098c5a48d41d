/*
 * Serializable entry that pairs a word with a count and a list of WordMeaningGroup data.
 */
package app.review.model;

import java.io.Serializable;
import java.util.List;

import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;

public class SmartRoot implements Serializable {

    public String word;
    public int count;
    public List<WordMeaningGroup> data;
}
