/*
 * Request carrying only the supported editor template types under "support_template". Other
 * request fields come from NewBaseRequest.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;
import com.torlalin.netlib.bean.NewBaseRequest;

import java.io.Serializable;

public class NewInspirationCountReq extends NewBaseRequest implements Serializable {
    /**
     * 需要支持的编辑器模板类型
     */
    @SerializedName("support_template")
    public int[] support_template;

}
