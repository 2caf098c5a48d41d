package com.zenritec.library.accountsdk.ainterface.datasync;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.zenritec.library.accountsdk.modular.syncdata.IHDMap;
import com.zenritec.library.accountsdk.modular.syncdata.IHDNumber;
import com.zenritec.library.accountsdk.modular.syncdata.IHDSet;
import com.zenritec.library.accountsdk.modular.syncdata.IHDString;
import com.zenritec.library.accountsdk.modular.syncdata.IHDataBase;

import java.util.Hashtable;
import java.util.Map;

public interface PublicDataSyncInterface {
    /**
     * @param schema
     * @function 注册schema
     */
    void registerWithSchema(@NonNull String schema);

    /**
     * 获取schema数据
     */
    String getSchema();

    /**
     * 获取map类型
     *
     * @param name
     * @return IHDMap
     */
    @CheckResult
    IHDMap mapWithName(@NonNull String name);

    /**
     * 获取number类型
     *
     * @param name
     */
    @CheckResult
    IHDNumber numberWithName(@NonNull String name);

    /**
     * 获取set类型
     *
     * @param name
     */
    @CheckResult
    IHDSet setWithName(@NonNull String name);

    /**
     * 获取string类型
     *
     * @param name
     */
    @CheckResult
    IHDString stringWithName(@NonNull String name);

    /**
     * Deprecated. Returns the parsed schema as a table from name to IHDataBase.
     */
    @Deprecated
    Hashtable<String, IHDataBase> getParseSchemaData();

    /**
     * 设置应用Token
     */
    void setAppTokenAndRoleIdAndRoleToken(@NonNull String appToken, String roleId, String roleToken);

    /**
     * 同步服务器数据
     *
     * @param zenritecSyncCallback 批量同步
     */
    void fetchAllDataWithBlock(ZenriTecSyncCallback zenritecSyncCallback);

    /**
     * 上传所有数据
     *
     * @param zenritecSyncCallback 批量同步
     */
    void flushAllDataWithBlock(ZenriTecSyncCallback zenritecSyncCallback);

    /**
     * 根据schema name 上传数据
     *
     * @param schemaName
     * @param zenritecSyncCallback 成功时候的回调
     */
    void flushDataWithName(@NonNull String schemaName, ZenriTecSyncCallback zenritecSyncCallback);

    /**
     * 强制上传数据
     *
     * @param httpMap
     * @param zenritecSyncCallback 成功时候的回调
     */
    void forceFlushData(Map httpMap, ZenriTecSyncCallback zenritecSyncCallback);

    /**
     * Overload that takes a URL string instead of a request map, and reports through the same sync
     * callback.
     */
    void forceFlushData(String url, ZenriTecSyncCallback zenritecSyncCallback);

    /**
     * token过期回调
     *
     * @param zenritecTokenExpiredCallback 注册token过期回调
     */
    void addTokenExpiredObserver(ZenritecTokenExpiredCallback zenritecTokenExpiredCallback);

    /**
     * 数据合并回调
     *
     * @param zenritecDataMergeCallback 注册合并数据回调
     */
    void addDataMergeObserver(ZenritecDataMergeCallback zenritecDataMergeCallback);

    /**
     * 测试无效的数据版本
     */
    void testInvalidDataVersion();
}
