/*
 * Plain public fields for one word in an add request, filled in by WordRequests.requestAdd.
 */
package app.recite.model;

import java.io.Serializable;

public class AddWordItem implements Serializable {
    public String origin_id;
    public String word_context;
    public String word;
    public String create_time;
    public int origin_type;
    public int ab_model;
}
