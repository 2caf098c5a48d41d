package phrase;

import java.io.Serializable;

/**
 * One phrase of a word: the phrase itself, its English text with the word labelled and its
 * Chinese meaning.
 */
public class PhraseItem implements Serializable {

    public String phrase;
    public String enLabel;
    public String meanCn;

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getEnLabel() {
        return enLabel;
    }

    public void setEnLabel(String enLabel) {
        this.enLabel = enLabel;
    }

    public String getMeanCn() {
        return meanCn;
    }

    public void setMeanCn(String meanCn) {
        this.meanCn = meanCn;
    }
}
