/*
 * Serializable holder for a phonetic text together with an id and a type code.
 */
package app.question;

import java.io.Serializable;

/**
 * 音标对象
 */
public class PhoneticInfo implements Serializable {

    private String phonetic;      //音标文本
    private int id;
    private int type;//类型，取值 1 或 2

    public int getId() {
        return id;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public int getType() {
        return type;
    }

    /**
     * Any type other than 1 or 2, including the default 0, makes both isTypeOne and isTypeTwo
     * return false.
     */
    public boolean isTypeOne() {
        return type == 1;
    }

    public boolean isTypeTwo() {
        return type == 2;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setType(int type) {
        this.type = type;
    }
}
