/*
 * Declares the generic Room insert, delete and update operations that entity DAOs extend, so each
 * concrete DAO inherits them for its own entity type.
 */
package app.base;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BaseDao<T> {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  Long insert(T ds);

  /**
   * Rows that conflict are skipped, and Room reports -1 for each skipped row in the returned list.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  List<Long> insertIgnoreAll(List<T> ds);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  List<Long> insertAll(List<T> ds);

  @Delete
  int delete(T ds);

  @Delete
  int deleteAll(List<T> ds);

  @Update(onConflict = OnConflictStrategy.REPLACE)
  int update(T ds);
}
