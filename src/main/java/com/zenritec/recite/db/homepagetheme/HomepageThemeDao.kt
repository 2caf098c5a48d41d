/*
 * Room DAO for two tables, homepage_theme and specific_theme_info, giving each a read-all query, a
 * bulk insert and a delete-all, all as plain blocking calls.
 */
package com.zenritec.recite.db.homepagetheme

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface  HomepageThemeDao {


    @Query("SELECT * FROM homepage_theme")
    fun getAll(): List<HomepageThemeEntity>



    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHomepageThemes(themes: List<HomepageThemeEntity>)


    @Query("DELETE FROM homepage_theme")
    fun clearHomepageThemes()



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSpecificThemes(themes: List<SpecificThemeEntity>)

    @Query("SELECT * FROM specific_theme_info")
    fun getSpecificThemes(): List<SpecificThemeEntity>

    @Query("DELETE FROM specific_theme_info")
    fun clearSpecificThemes()

}
