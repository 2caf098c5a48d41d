/*
 * Serializable bag of public feedback fields: uid, versions, advice text and type, contact
 * details, error-word details with position and owning type and id, an image list and a list of
 * error ids.
 */
package app.recite.model;

import java.io.Serializable;
import java.util.List;

public final class FeedbackRequest implements Serializable {


    private static final long serialVersionUID = -3094411120882075549L;
    public String uid;
    public String current_version;
    public String advice_version;
    public String advice_contents;
    public String contact_info;
    public String error_word;
    public int error_position;
    public int error_belong_type;
    public List<String> img;
    public String error_belong_id;
    public String create_time;
    public String model_name;
    public String appellation;
    public String advice_type;
    public List<Integer> error_id;
}
