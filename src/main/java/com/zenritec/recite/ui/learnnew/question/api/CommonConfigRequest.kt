package com.zenritec.recite.ui.learnnew.question.api

import androidx.annotation.Keep

@Keep
class CommonConfigRequest(val name: String, val checksum: String? = null,val version: String? = null) {
    companion object {
        fun create(name: String, checksum: String? = null, version: String? = null): CommonConfigRequest {
            return CommonConfigRequest(name, checksum, version)
        }
    }
    /**
     * Value equality over name, checksum and version, so separately built requests for the same
     * config compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CommonConfigRequest &&
            name == other.name &&
            checksum == other.checksum &&
            version == other.version) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null checksum or version contributes 0, which keeps hashCode consistent with equals
        // when those fields are null.
        result = 31 * result + (checksum?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }
}
