/*
 * Serializable pair of an example sentence in English and Chinese, matched by field name to the
 * "example_en" and "example_cn" keys.
 */
package app.model2;

import java.io.Serializable;

public class ExampleSentence implements Serializable {

    private String example_cn;
    private String example_en;

    public String getExample_cn() {
        return example_cn;
    }

    public String getExample_en() {
        return example_en;
    }

    public void setExample_cn(String example_cn) {
        this.example_cn = example_cn;
    }

    public void setExample_en(String example_en) {
        this.example_en = example_en;
    }
}
