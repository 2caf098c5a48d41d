/*
 * Room entity holding one version number per plan ID.
 */
package app.review

import androidx.room.Entity
import java.io.Serializable

@Entity(tableName = "plan_version", primaryKeys = ["planId"])
class PlanVersion : Serializable {
    var planId: String = ""

    var version: Long = 0
}
