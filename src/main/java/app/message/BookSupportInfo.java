/*
 * Request body that lists the support_template codes and the os value, optionally for a single
 * book. support_template is sent as a JSON array of ints. book_id carries the project's Exclude
 * annotation with includeIfNotEmpty set to 2, whereas MessageStatusRequest uses 1.
 */
package app.message;

import com.google.gson.annotations.SerializedName;
import com.zenritec.recite.net.helper.Exclude;

import app.base2.ApiRequest;

import java.io.Serializable;

public class BookSupportInfo extends ApiRequest implements Serializable {
    @SerializedName("support_template")
    private int[] support_template;
    @SerializedName("os")
    private int os;
    @Exclude(includeIfNotEmpty = 2)
    private String book_id;

    public String getBook_id() {
        return book_id;
    }

    public int getOs() {
        return os;
    }

    public int[] getSupport_template() {
        return support_template;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setSupport_template(int[] support_template) {
        this.support_template = support_template;
    }
}
