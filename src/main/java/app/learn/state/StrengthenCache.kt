/*
 * Persists a UserInfo snapshot to user.txt in the app cache directory with Java object
 * serialization, and reads it back. saveUser copies the four fields into a fresh UserInfo before
 * writing. Neither method throws: failures are printed and dropped.
 */
package app.learn.state

import android.content.Context
import com.zenritec.recite.net.bean.primary.Strengthen
import com.zenritec.recite.net.bean.primary.WordInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object StrengthenCache : Serializable {

    fun loadUser(context: Context): UserInfo? {
        var userInfo: UserInfo? = null
        try {
            // A missing file, a stream error or an object that is not a UserInfo all land in the
            // catch and yield null.
            ObjectInputStream(FileInputStream(context.cacheDir.absolutePath + "/user.txt")).use { oi ->
                userInfo = oi.readObject() as UserInfo
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return userInfo
    }

    fun saveUser(context: Context, user: UserInfo) {
        try {
            val up = UserInfo()
            up.strengthen = user.strengthen
            up.planId = user.planId
            up.unitId = user.unitId
            up.wordInfos = user.wordInfos

            val folder = File(context.cacheDir.absolutePath)
            folder.mkdirs()
            // The Strengthen and WordInfo contents must be serializable, or writeObject throws and
            // the save is skipped.
            ObjectOutputStream(FileOutputStream(context.cacheDir.absolutePath + "/user.txt")).use { oo ->
                oo.writeObject(up)
                oo.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class UserInfo : Serializable {
        var strengthen: Strengthen? = null
        var planId: String = ""
        var unitId: Long = 0
        var wordInfos: List<WordInfo>? = null
    }
}
