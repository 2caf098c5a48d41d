/*
 * Serializable wrapper carrying one WordBox in params, null until setParams is called.
 */
package app.learn.model2;

import java.io.Serializable;

public class WordBoxHolder implements Serializable {
    private WordBox params;

    public WordBox getParams() {
        return this.params;
    }

    public void setParams(WordBox wordBox) {
        this.params = wordBox;
    }
}
