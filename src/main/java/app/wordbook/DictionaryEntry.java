/*
 * Room entity for a dictionary_base row, keyed by id, that inherits its mapped fields from Word
 * minus the ignored columns and adds three loosely typed fields, smart_root, derivative and
 * phrase, read and written through getters and setters.
 */
package app.wordbook;

import androidx.room.Entity;

import java.io.Serializable;

import question.Word;

@Entity(tableName = "dictionary_base",
        ignoredColumns = {"order", "source", "origin_id", "origin_type", "tag_id", "version"},
        primaryKeys = {"id"})
public class DictionaryEntry extends Word implements Serializable {

    // Fixed so serialized instances stay readable while the field layout stays compatible.
    private static final long serialVersionUID = -1789683344249608331L;
    private Object smart_root;
    private Object derivative;
    private Object phrase;

    public DictionaryEntry() {
    }

    public Object getDerivative() {
        return derivative;
    }

    public Object getPhrase() {
        return phrase;
    }

    public Object getSmart_root() {
        return smart_root;
    }

    public void setDerivative(Object derivative) {
        this.derivative = derivative;
    }

    public void setPhrase(Object phrase) {
        this.phrase = phrase;
    }

    public void setSmart_root(Object smart_root) {
        this.smart_root = smart_root;
    }
}
