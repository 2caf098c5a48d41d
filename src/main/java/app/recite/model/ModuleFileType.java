/*
 * Holds a module id and a file type id that Gson writes under module_id and file_type_id. Only
 * setters are offered, so outside code sets the ids but cannot read them back.
 */
package app.recite.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModuleFileType implements Serializable {


    @SerializedName("module_id")
    private int moduleId;

    @SerializedName("file_type_id")
    private int fileTypeId;

    public void setFileTypeId(int fileTypeId) {
        this.fileTypeId = fileTypeId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

}
