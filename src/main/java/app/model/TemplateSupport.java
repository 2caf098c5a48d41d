/*
 * Request that holds only the supported template ids under the support_template key. The array is
 * stored and returned by reference and stays null until it is set.
 */
package app.model;

import app.base2.ApiRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 模板支持
public class TemplateSupport extends ApiRequest implements Serializable {

    @SerializedName("support_template")
    private int[] support_template;

    public int[] getSupport_template() {
        return support_template;
    }

    public void setSupport_template(int[] support_template) {
        this.support_template = support_template;
    }
}
