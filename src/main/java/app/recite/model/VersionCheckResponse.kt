/*
 * Version check response: a device count plus an Int status per module, and versionResults stays
 * null until it is filled.
 */
package app.recite.model

import app.base2.BaseModel
import java.io.Serializable
import java.util.ArrayList

class VersionCheckResponse : BaseModel() {

    //版本校验请求设备数
    var deviceCount:Int = 0

    var versionResults: ArrayList<ModuleVersionResult>? = null

    class ModuleVersionResult: Serializable {

        //模块id
        var module:Int = 0

        //模块校验结果
        var status:Int = 0
    }


}
