/*
 * Serializable holder for one dubbing line: its script, Chinese text, speaking role and start
 * time. With no SerializedName annotations, Gson matches keys such as "sentence_cn" to the field
 * names exactly. The start time is kept as a raw string and is not parsed here.
 */
package app.model2;

import java.io.Serializable;

public class DubbingSentence  implements Serializable {

    private String sentence_cn;
    private String sentence_role_name;

    private String sentence_script;
    /**
     * A plain string, so any numeric comparison needs parsing by the caller.
     */
    private String sentence_starting_time;

    public String getSentence_cn() {
        return sentence_cn;
    }

    public String getSentence_role_name() {
        return sentence_role_name;
    }

    public String getSentence_script() {
        return sentence_script;
    }

    public String getSentence_starting_time() {
        return sentence_starting_time;
    }

    public void setSentence_cn(String sentence_cn) {
        this.sentence_cn = sentence_cn;
    }

    public void setSentence_role_name(String sentence_role_name) {
        this.sentence_role_name = sentence_role_name;
    }

    public void setSentence_script(String sentence_script) {
        this.sentence_script = sentence_script;
    }

    public void setSentence_starting_time(String sentence_starting_time) {
        this.sentence_starting_time = sentence_starting_time;
    }
}
