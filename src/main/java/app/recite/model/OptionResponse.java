package app.recite.model;

import java.io.Serializable;

/**
 * Answer of the option-patch version request: the md5 of the current patch file.
 */
public class OptionResponse implements Serializable {
    private String md5;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
