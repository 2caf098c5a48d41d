/*
 * Serializable holder of one token string.
 */
package app.word;

import java.io.Serializable;

public class WordListResponse implements Serializable {
    private String tokenText;

    @Override
    public String toString() {
        // Wraps the value in quotes, e.g. WordListResponse{tokenText='abc'}; a null token prints
        // as 'null'.
        return "WordListResponse{" +
                "tokenText='" + tokenText + '\'' +
                '}';
    }

    public String getTokenText() {
        return tokenText;
    }

    public void setTokenText(String tokenText) {
        this.tokenText = tokenText;
    }
}
