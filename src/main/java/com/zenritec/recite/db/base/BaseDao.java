/*
 * Generic Room DAO that each table's DAO extends, so it gets insert, update and delete for its own
 * entity type.
 */
package com.zenritec.recite.db.base;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

/**
 * 数据库通用操作支持
 * 本类抽象Dao的公共API，提供常用的增、删、改操作
 */
@Dao
public interface BaseDao<T> {
    /**
     * REPLACE deletes any row with the same primary key before inserting, and the returned Long is
     * the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(T obj);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<T> objList);
    
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(T obj);
    
    @Delete
    int delete(T obj);
    
    @Delete
    int deleteAll(List<T> objList);
}
