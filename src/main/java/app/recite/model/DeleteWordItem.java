/*
 * Plain public fields for one word in a delete request, filled in by WordRequests.requestDelete.
 */
package app.recite.model;

import java.io.Serializable;

public class DeleteWordItem implements Serializable {
    public String cn_explains,
            create_time,
            origin_id,
            word_context,
            word;
    public int origin_type;
    public int speak;
    public int ab_model;
    public int know;
    public int listen;
}
