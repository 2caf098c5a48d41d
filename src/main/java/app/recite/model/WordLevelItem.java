/*
 * Public word, level and creation timestamp, all kept as strings.
 */
package app.recite.model;

import java.io.Serializable;

public class WordLevelItem implements Serializable {

    public String word;
    public String level;
    public String create_timestamp;
}
