/*
 * Serializable pair of a context string and a suffix string, filled by matching JSON keys to the
 * field names exactly.
 */
package app.model2;

import java.io.Serializable;

public class OriginalSentence implements Serializable {

    private String original_context;
    private String original_suffix;

    public String getOriginal_context() {
        return original_context;
    }

    public String getOriginal_suffix() {
        return original_suffix;
    }

    public void setOriginal_context(String original_context) {
        this.original_context = original_context;
    }

    public void setOriginal_suffix(String original_suffix) {
        this.original_suffix = original_suffix;
    }
}
