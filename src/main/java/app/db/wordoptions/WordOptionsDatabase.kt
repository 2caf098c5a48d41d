package app.db.wordoptions

import com.zenritec.recite.LearnApp
import com.zenritec.recite.db.learn.AbstractWordDatabase

/**
 * The word options table of the signed-in user's word database.
 */
object WordOptionsDatabase {

    /** Null when the user's database can't be opened. */
    @JvmStatic
    fun getDao(): WordOptionsDao? = AbstractWordDatabase.getInstance(LearnApp.getContext())?.wordDao()
}
