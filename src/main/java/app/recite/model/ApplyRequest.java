/*
 * Request body for ApiRequest that carries a single ModuleFileType value, set only through
 * setApply.
 */
package app.recite.model;

import app.base2.ApiRequest;

public class ApplyRequest extends ApiRequest {
    private ModuleFileType apply;

    public void setApply(ModuleFileType apply) {
        this.apply = apply;
    }
}
