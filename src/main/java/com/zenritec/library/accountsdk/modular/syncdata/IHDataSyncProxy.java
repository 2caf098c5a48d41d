/*
 * Synchronizes schema-described app data with a server. Changes recorded in DBDataSyncManager are
 * pushed as JSON operation arrays through DataSyncTask, reads are fetched from the server, and a
 * forced flush replaces server values with a given map. The static isPush and mergeLock flags,
 * together with initForceFreshDBVersionLock, gate sending: startSyncData drops non-fetch work
 * while a merge or version refresh runs. While a full push is running, single-key requests wait in
 * mDataSyncQueues and are drained one at a time after it. Server result codes drive recovery: 501
 * starts a merge fetch, and 252 reports an expired token to the observer once per token.
 */
package com.zenritec.library.accountsdk.modular.syncdata;

import android.text.TextUtils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.BaseProxy;
import com.zenritec.library.accountsdk.ainterface.INativeCallback;
import com.zenritec.library.accountsdk.ainterface.datasync.ZenriTecSyncCallback;
import com.zenritec.library.accountsdk.ainterface.datasync.ZenritecDataMergeCallback;
import com.zenritec.library.accountsdk.ainterface.datasync.ZenritecTokenExpiredCallback;
import com.zenritec.library.accountsdk.ainterface.datasync.PublicDataSyncInterface;
import com.zenritec.library.accountsdk.bean.ErrorCode;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.datasync.DataSyncDBbean;
import com.zenritec.library.accountsdk.bean.datasync.DataSyncQueue;
import com.zenritec.library.accountsdk.bean.datasync.DataSyncTaskbean;
import com.zenritec.library.accountsdk.db.DBDataSyncManager;
import com.zenritec.library.accountsdk.net.HttpTask;
import com.zenritec.library.accountsdk.task.syncdata.DataSyncTask;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IHDataSyncProxy extends BaseProxy implements PublicDataSyncInterface {
    public static final String TAG = "data_sync";

    /**
     * True while flushAllDataWithBlock is pushing local changes. It is static, so every instance
     * sees it; flushDataAndExecute queues requests and updateVersionIfPossible does nothing while
     * it is set.
     */
    public static AtomicBoolean isPush = new AtomicBoolean(false);
    /**
     * Set by handleMergeDataWithFlushData(true). It is released when forceFlushData succeeds or
     * fails, when the merge fetch fails, or when no merge observer is registered. While set,
     * startSyncData drops pushes that are neither fetches nor merges.
     */
    public static AtomicBoolean mergeLock = new AtomicBoolean(false);
    private ZenritecDataMergeCallback mZenritecDataMergeCallback;
    private ZenritecTokenExpiredCallback mZenritecTokenExpiredCallback;
    private DataSyncTask mDataSyncTask;
    /**
     * True when the last count of local change rows exceeded 1000, so a successful push calls
     * flushAllDataWithBlock again to recount and push once more.
     */
    private AtomicBoolean isMore = new AtomicBoolean(false);

    /**
     * Requests made during a push, kept in arrival order; loopFetchQueue takes them from the head.
     */
    private Vector<DataSyncQueue> mDataSyncQueues = new Vector<>();

    /**
     * Held while the empty version-check request from updateVersionIfPossible is in flight;
     * startSyncData drops every non-fetch request until it clears.
     */
    private AtomicBoolean initForceFreshDBVersionLock = new AtomicBoolean(false);
    /**
     * App token whose expiry has already been reported; an empty string means no report has been
     * made for the current token.
     */
    private String inVailedToken = "";

    @Override
    public void setAppTokenAndRoleIdAndRoleToken(@NonNull String appToken, String roleId, String roleToken) {
        IHDataManager.setAppToken(appToken);
        resetVailedToken();
        if (TextUtils.isEmpty(appToken) || TextUtils.isEmpty(roleId) || TextUtils.isEmpty(roleToken)) {
            roleId = "";
            roleToken = "";
        }
        IHDataManager.setRoleId(roleId);
        IHDataManager.setRoleToken(roleToken);
        if (!TextUtils.isEmpty(appToken)) {
            updateVersionIfPossible();
        }
    }

    @Override
    public void registerWithSchema(String schema) {
        if (TextUtils.isEmpty(schema)) {
            L.v("data sync register schema is null");
            return;
        }
        IHDataManager.getInstance().setSchema(schema);
    }

    @Override
    public void fetchAllDataWithBlock(final ZenriTecSyncCallback callback) {
        // When the user is not logged in or there is no app token, nothing is sent and the
        // callback is never called.
        if (AccountHelp.getInstance().isLogin() && !TextUtils.isEmpty(IHDataManager.AppToken)) {
            // A fetch request with one get or getall operation per schema field; on success the
            // callback receives a map of field name to server value.
            startSyncData(true, fetchAllDataRequests(), false, new ZenriTecSyncCallback() {
                @Override
                public void onSuccess(Map data, String info, int doModel) {
                    if (callback != null) {
                        callback.onSuccess(data, info, doModel);
                    }
                }

                @Override
                public void onFailure(FailMessage error) {
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        }
    }

    @Override
    public void flushAllDataWithBlock(final ZenriTecSyncCallback callback) {
        L.v(TAG, "flushAllDataWithBlock");
        if (AccountHelp.getInstance().isLogin() && !TextUtils.isEmpty(IHDataManager.AppToken)) {
            isPush.set(true);
            // The count is read again on every recursive call, so a push of a batch above 1000
            // rows is followed by another pass until the count is 1000 or less.
            int count = DBDataSyncManager.getInstance().queryDataCount();
            if (count > 1000) {
                isMore.set(true);
            } else {
                isMore.set(false);
            }
            // With nothing to push, success is reported at once and the requests queued behind the
            // push are drained.
            if (count == 0) {
                isPush.set(false);
                if (callback != null) {
                    callback.onSuccess(null, "success", 0);
                }
                startDelayFetch();
                return;
            }
            // A running merge or version refresh would make startSyncData drop this push, so the
            // flags are cleared and the method returns without calling the callback.
            if (mergeLock.get() || initForceFreshDBVersionLock.get()) {
                isMore.set(false);
                isPush.set(false);
                return;
            }
            DataSyncDBbean[] daChangeDBbeans = DBDataSyncManager.getInstance().fetchAllData();
            if (!Utils.isEmptyArr(daChangeDBbeans)) {
                startSyncData(false, Utils.formatDataSyncDB(daChangeDBbeans), false, new ZenriTecSyncCallback() {
                    @Override
                    public void onSuccess(Map data, String info, int doModel) {
                        // More rows remained, so a new pass starts while isPush stays set and
                        // queued requests keep waiting.
                        if (isMore.get()) {
                            flushAllDataWithBlock(callback);
                        } else {
                            isPush.set(false);
                            if (callback != null) {
                                callback.onSuccess(data, "success", 0);
                            }
                            startDelayFetch();
                        }
                    }

                    @Override
                    public void onFailure(FailMessage error) {
                        // On failure isPush is cleared but the queue is not drained; queued
                        // requests wait for a later startDelayFetch.
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                        isPush.set(false);
                    }
                });
            } else {
                // The count was non-zero but no rows came back, so the flags are cleared without
                // calling the callback.
                isMore.set(false);
                isPush.set(false);
            }
        }
    }

    @Override
    public void flushDataWithName(String key, final ZenriTecSyncCallback callback) {
        // Pushes pending local changes for the key only; isFetch is false, so no value is read
        // back and the callback gets the push result.
        flushDataAndExecute(key, "get", "", false, callback);
    }

    /**
     * 刷新数据并获取其中的某个值
     */
    public void flushDataWithNameAndFetch(String key, final ZenriTecSyncCallback callback) {
        // Same as flushDataForKey with an empty toKey: push the key's changes, then read it with
        // the get operator.
        flushDataForKey(key, "", callback);
    }

    protected void flushDataAndLength(String key, final ZenriTecSyncCallback callback) {
        // Each helper here passes one server operator ("length", "mget", "get", "contains" or
        // "getall") with isFetch true, so the key's pending changes are pushed first and the
        // result is then read from the server.
        flushDataAndExecute(key, "length", "", true, callback);
    }

    protected void flushDataForKeys(String key, String toKey, final ZenriTecSyncCallback callback) {
        flushDataAndExecute(key, "mget", toKey, true, callback);
    }

    protected void flushDataForKey(String key, String toKey, final ZenriTecSyncCallback callback) {
        flushDataAndExecute(key, "get", toKey, true, callback);
    }

    protected void flushDataAndContains(String key, String toKey, final ZenriTecSyncCallback callback) {
        flushDataAndExecute(key, "contains", toKey, true, callback);
    }

    protected void flushDataAndGetAll(String key, final ZenriTecSyncCallback callback) {
        flushDataAndExecute(key, "getall", "", true, callback);
    }

    /**
     * 对于读数据 优先考虑本地数据
     */
    @CheckResult
    @Override
    public IHDMap mapWithName(String key) {
        // The object comes from IHDataManager's local data; null is returned when the key is
        // unknown or holds a different type.
        IHDataBase hDataBase = IHDataManager.getInstance().getIHDataBaseForKey(key);
        if (hDataBase != null && hDataBase instanceof IHDMap) {
            return (IHDMap) hDataBase;
        }
        return null;
    }

    @CheckResult
    @Override
    public IHDString stringWithName(String key) {
        // Returns null when the local object under the key is missing or is not a string.
        IHDataBase hDataBase = IHDataManager.getInstance().getIHDataBaseForKey(key);
        if (hDataBase != null && hDataBase instanceof IHDString) {
            return (IHDString) hDataBase;
        }
        return null;
    }

    @CheckResult
    @Override
    public IHDNumber numberWithName(String key) {
        // Returns null when the local object under the key is missing or is not a number.
        IHDataBase hDataBase = IHDataManager.getInstance().getIHDataBaseForKey(key);
        if (hDataBase != null && hDataBase instanceof IHDNumber) {
            return (IHDNumber) hDataBase;
        }
        return null;
    }

    @CheckResult
    @Override
    public IHDSet setWithName(String key) {
        // Returns null when the local object under the key is missing or is not a set.
        IHDataBase hDataBase = IHDataManager.getInstance().getIHDataBaseForKey(key);
        if (hDataBase != null && hDataBase instanceof IHDSet) {
            return (IHDSet) hDataBase;
        }
        return null;
    }

    @Override
    public void addTokenExpiredObserver(ZenritecTokenExpiredCallback zenritecTokenExpiredCallback) {
        this.mZenritecTokenExpiredCallback = zenritecTokenExpiredCallback;
    }

    @Override
    public void forceFlushData(String data, final ZenriTecSyncCallback callback) {
        // The JSON text is turned into a map by Utils.jsonToMap and then handled by the map
        // overload.
        forceFlushData(Utils.jsonToMap(data), callback);
    }

    @Override
    public void forceFlushData(Map data, final ZenriTecSyncCallback callback) {
        // Builds one operation per schema field present in data and sends them as a merge; on
        // success startSyncData clears the local change table and releases mergeLock.
        Hashtable<String, IHDataBase> filedNames = getParseSchemaData();
        JSONArray jsonArray = new JSONArray();
        // Operation ids run from 1 in the Hashtable's iteration order; skipped number fields do
        // not use an id.
        int index = 0;
        // Doubles are written as JSON strings formatted by a NumberFormat without
        // grouping. A set [3.0, 1234.5] becomes ["3","1234.5"]. The decimal separator is always a
        // dot, and all fraction digits are kept.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
                        NumberFormat format = NumberFormat.getInstance(Locale.ROOT);
                        format.setGroupingUsed(false);
                        format.setMaximumFractionDigits(Integer.MAX_VALUE);
                        return new JsonPrimitive(format.format(src));
                    }
                })
                .create();
        try {
            for (Map.Entry<String, IHDataBase> stringIHDataBaseEntry : filedNames.entrySet()) {
                String key = stringIHDataBaseEntry.getKey();
                // Only schema fields are sent; keys in data that are not in the schema are
                // ignored.
                if (data.containsKey(key)) {
                    IHDataBase value = stringIHDataBaseEntry.getValue();
                    if ("map".equals(value.getType())) {
                        Object data1 = data.get(key);
                        if (data1 instanceof Map) {
                            JSONObject jsonObjectSource = new JSONObject();
                            Map dataSub = (Map) data1;
                            // Nested maps are flattened into dotted keys. For example
                            // {"m_a":{"n_b":1}} becomes {"m_a.n_b":1}; the operation is added only
                            // if at least one key passes the checks.
                            parseIHDMap(jsonObjectSource,"",dataSub, value);
                            if (jsonObjectSource.length() > 0) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", String.valueOf(++index));
                                jsonObject.put("name", key);
                                jsonObject.put("operator", "replace");
                                jsonObject.put("value",Utils.jSONObject2String(jsonObjectSource));

                                jsonArray.put(jsonObject);
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("id", String.valueOf(++index));
                            jsonObject.put("name", key);
                            jsonObject.put("operator", "replace");
                            // A non-map value is sent as its string form, and null or "" becomes
                            // "{}".
                            jsonObject.put("value", data1 == null || "".equals(data1) ? "{}" : String.valueOf(data1));

                            jsonArray.put(jsonObject);
                        }

                    } else if ("set".equals(value.getType())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", String.valueOf(++index));
                        jsonObject.put("name", key);
                        jsonObject.put("operator", "replace");
                        // A set is serialized with the Double-aware Gson; null or "" becomes "[]".
                        jsonObject.put("value", (data.get(key) == null || "".equals(data.get(key)) ? "[]" : String.valueOf(gson.toJson(data.get(key)))));

                        jsonArray.put(jsonObject);
                    } else if ("number".equals(value.getType())) {
                        // An empty number is skipped, so no operation is sent and the server value
                        // stays unchanged.
                        if (data.get(key) == null || "".equals(data.get(key))) {
                            continue;
                        }
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", String.valueOf(++index));
                        jsonObject.put("name", key);
                        jsonObject.put("operator", "set");
                        jsonObject.put("value", data.get(key));

                        jsonArray.put(jsonObject);
                    } else {
                        // Any other type is sent with the set operator and its raw value.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("id", String.valueOf(++index));
                        jsonObject.put("name", key);
                        jsonObject.put("operator", "set");
                        jsonObject.put("value", data.get(key));

                        jsonArray.put(jsonObject);
                    }
                }
            }
        } catch (Exception e) {
            // An exception stops building, but the operations built so far are still sent below.
            e.printStackTrace();
        }
        // isMerge is true, so this passes the mergeLock gate in startSyncData; a running version
        // refresh still drops it without calling the callback.
        startSyncData(false, jsonArray.toString(), true, new ZenriTecSyncCallback() {
            @Override
            public void onSuccess(Map data, String info, int doModel) {
                if (callback != null) {
                    callback.onSuccess(data, info, doModel);
                }

            }

            @Override
            public void onFailure(FailMessage error) {
                //强制上传失败时释放合并锁
                mergeLock.set(false);
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    @Override
    public void addDataMergeObserver(ZenritecDataMergeCallback dataMergeCallback) {
        this.mZenritecDataMergeCallback = dataMergeCallback;
    }

    @Override
    public Hashtable<String, IHDataBase> getParseSchemaData() {
        // Map of schema field name to its typed local object, as loaded by IHDataManager.
        return IHDataManager.getInstance().getLoadedIhDataClass();
    }

    @Override
    public void testInvalidDataVersion() {
        //清理本地数据信息库
        DBDataSyncManager.getInstance().cleanDataInfoDB();
    }

    @Override
    public String getSchema() {
        return IHDataManager.getInstance().getSchema();
    }

    public void updateVersionIfPossible() {
        // A version check runs only when no local change rows are pending and no push is running.
        int count = DBDataSyncManager.getInstance().queryDataCount();
        if (count > 0) {
            return;
        }
        if (isPush.get()) {
            return;
        }
        initForceFreshDBVersionLock.set(true);
        // Built directly rather than through startSyncData, so it skips that method's lock and
        // login checks; "[]" with isMerge true carries no operations and only reads the server
        // version.
        DataSyncTask task = new DataSyncTask(false, "[]", true, new INativeCallback() {
            @Override
            public void onFailure(FailMessage failMessage) {
                initForceFreshDBVersionLock.set(false);
            }

            @Override
            public void onSuccess(HttpTask httpTask) {
                DataSyncTask dataSyncTask = (DataSyncTask) httpTask;
                DataSyncTaskbean taskbean = dataSyncTask.getModel();

                if (taskbean != null && taskbean.isSuccess() && taskbean.getResult() != null) {
                    int serverVersion = taskbean.getResult().getServer_version();
                    // For example, local "3" and server 5: the local version becomes 5 and a merge
                    // fetch starts without a forced flush. An equal or lower server version
                    // changes nothing.
                    int localVersion = Integer.valueOf(DBDataSyncManager.getInstance().getDataVersion());
                    if (localVersion < serverVersion) {
                        DBDataSyncManager.getInstance().updateDataVersion(serverVersion);
                        handleMergeDataWithFlushData(false);
                    }
                } else {
                    // Code 252 reports the expired token and clears the app token, so later
                    // startSyncData calls return before executing.
                    if (taskbean != null && taskbean.getCode() == 252) {
                        notifyTokenInVaild();
                        IHDataManager.setAppToken("");
                    }
                }
                // Released on every reply that reaches onSuccess, whether or not the versions
                // differed.
                initForceFreshDBVersionLock.set(false);
            }
        });
        task.executeAsyPost();

    }

    public void startSyncData(boolean isFetch, final String requests, final boolean isMerge, final ZenriTecSyncCallback callback) {
        // Pushes that are neither fetches nor merges are dropped while a merge runs; the callback
        // is not called.
        if (!isMerge && mergeLock.get() && !isFetch) {
            return;
        }
        // While a version check is in flight, every non-fetch request is dropped, merges included;
        // the callback is not called.
        if (initForceFreshDBVersionLock.get() && !isFetch) {
            return;
        }
        // The field only holds the most recent task; each call replaces it.
        mDataSyncTask = new DataSyncTask(isFetch, requests, isMerge, new INativeCallback() {
            @Override
            public void onFailure(FailMessage failMessage) {
                if (callback != null) {
                    callback.onFailure(failMessage);
                }
            }

            @Override
            public void onSuccess(HttpTask httpTask) {
                // A null task ends here without calling the callback.
                if (httpTask == null) {
                    L.v("http task is null");
                    return;
                }
                DataSyncTask dataSyncTask = (DataSyncTask) httpTask;
                DataSyncTaskbean taskbean = dataSyncTask.getModel();
                // A reply with no parsed model is reported as code 301 with its standard message.
                if (taskbean == null) {
                    if (callback != null) {
                        FailMessage failMessage = new FailMessage();
                        failMessage.setCode(301);
                        failMessage.setMessage(ErrorCode.getErrorMsg(301));
                        callback.onFailure(failMessage);
                        L.v("on data is null :" + failMessage.getMessage());
                    }

                    return;
                }

                if (taskbean.isSuccess() && taskbean.getResult() != null) {
                    L.v("fetch data is success");
                    List<DataSyncTaskbean.Data> beans = taskbean.getResult().getData();
                    Map<String, Object> data = new HashMap<>();
                    // A fetch returns a name-to-value map with null values left out, plus that map
                    // as JSON text; the stored data version is not changed.
                    if (isFetch) {
                        if (callback != null) {
                            for (DataSyncTaskbean.Data bean : beans) {
                                if (bean.getValue() != null) {
                                    Object affectedData = bean.getValue();
                                    data.put(bean.getName(), affectedData);

                                }
                            }
                            callback.onSuccess(data, Utils.mapToJson(data), 0);
                        }
                        return;
                    }
                    // Any successful push or merge stores the server's data version.
                    DBDataSyncManager.getInstance().updateDataVersion(taskbean.getResult().getServer_version());
                    // A successful merge clears the local change table; mergeLock is released
                    // after the callback runs.
                    if (isMerge) {
                        DBDataSyncManager.getInstance().cleanDataDB();
                        if (callback != null) {
                            callback.onSuccess(null, "", 0);
                        }
                        mergeLock.set(false);
                        return;
                    }
                    StringBuffer deleteIds = new StringBuffer();
                    StringBuffer operatorIds = new StringBuffer();
                    boolean isAllSuccess = false;
                    int splitArraySize = beans.size();
                    int isAllSuccessCount = 0;
                    for (DataSyncTaskbean.Data bean : beans) {
                        // Op codes 0 and 102 delete the sent rows, 301 and 254 pass them to
                        // reSetOperatorForIds, and other codes leave them unchanged. Ids are
                        // joined with a leading comma that substring(1) strips.
                        if (bean.getOp_code() == 0 || bean.getOp_code() == 102) {//OK
                            deleteIds.append(",");
                            deleteIds.append(bean.getId());
                        } else if (bean.getOp_code() == 301 || bean.getOp_code() == 254) {
                            operatorIds.append(",");
                            operatorIds.append(bean.getId());
                            isAllSuccessCount++;
                        }
                    }
                    if (deleteIds.length() > 1) {
                        DBDataSyncManager.getInstance().deleteOperatorForIds(deleteIds.substring(1));
                    }

                    if (operatorIds.length() > 1) {
                        DBDataSyncManager.getInstance().reSetOperatorForIds(operatorIds.substring(1));
                    }

                    // Failure is reported only when every returned operation got 301 or 254. For
                    // example, three operations with two failures and one success count as
                    // success; an empty result list also counts as success.
                    if (splitArraySize != 0 && splitArraySize == isAllSuccessCount) {
                        isAllSuccess = true;
                    } else {
                        isAllSuccess = false;
                    }
                    if (isAllSuccess) {
                        if (callback != null) {
                            FailMessage failMessage = new FailMessage();
                            failMessage.setCode(taskbean.getCode());
                            failMessage.setMessage(taskbean.getMessage());
                            callback.onFailure(failMessage);
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(null, "", 0);
                    }
                    return;
                } else {
                    // Code 501 starts a merge with a forced flush: mergeLock is set, local changes
                    // are cleared and everything is fetched again for the merge observer.
                    if (taskbean.getCode() == 501) {
                        handleMergeDataWithFlushData(true);
                        if (callback != null) {
                            FailMessage failMessage = new FailMessage();
                            failMessage.setCode(taskbean.getCode());
                            failMessage.setMessage(taskbean.getMessage());
                            callback.onFailure(failMessage);
                        }
                    } else if (taskbean.getCode() == 252) {
                        // The ids are taken from the request JSON, so the rows sent in this
                        // request go to reSetOperatorForIds before the expiry is reported.
                        String ids = Utils.getIdsForRequest(requests);
                        if (!TextUtils.isEmpty(ids)) {
                            DBDataSyncManager.getInstance().reSetOperatorForIds(ids);
                        }
                        if (callback != null) {
                            FailMessage failMessage = new FailMessage();
                            failMessage.setCode(taskbean.getCode());
                            failMessage.setMessage("Token失效");
                            callback.onFailure(failMessage);
                        }
                        notifyTokenInVaild();//通知游戏刷新token
                    } else {
                        if (callback != null) {
                            FailMessage failMessage = new FailMessage();
                            failMessage.setCode(taskbean.getCode());
                            failMessage.setMessage(taskbean.getMessage());
                            callback.onFailure(failMessage);
                        }
                    }
                    return;
                }

            }
        });
        // The task is built before this check, so when logged out it is never executed and the
        // callback is never called.
        if (!AccountHelp.getInstance().isLogin() || TextUtils.isEmpty(IHDataManager.AppToken)) {
            return;
        }
        mDataSyncTask.executeAsyPost();
    }

    private void notifyTokenInVaild() {
        // The app token is remembered, so repeated 252 replies for it do not call the observer
        // again; setAppTokenAndRoleIdAndRoleToken clears it.
        if (TextUtils.isEmpty(inVailedToken) && !TextUtils.isEmpty(IHDataManager.AppToken)) {//同一token只通知一次
            inVailedToken = IHDataManager.AppToken;
            if (mZenritecTokenExpiredCallback != null) {
                mZenritecTokenExpiredCallback.tokenExpried();
            }
        }
    }

    /**
     * @param needForceFlush 是否强刷
     */
    private void handleMergeDataWithFlushData(final boolean needForceFlush) {
        // The lock is held only for a forced flush. The merge observer is expected to answer
        // through forceFlushData, whose success or failure releases it.
        mergeLock.set(needForceFlush);
        // Local changes are dropped before the server data is fetched, so the merge starts from
        // server state.
        DBDataSyncManager.getInstance().cleanDataDB();
        fetchAllDataWithBlock(new ZenriTecSyncCallback() {
            @Override
            public void onSuccess(Map data, String info, int doModel) {
                if (mZenritecDataMergeCallback != null) {
                    mZenritecDataMergeCallback.mergeWithData(data, info, needForceFlush);
                } else {
                    // With no merge observer nothing would call forceFlushData, so the lock is
                    // released here.
                    mergeLock.set(false);
                }
            }

            @Override
            public void onFailure(FailMessage error) {
                mergeLock.set(false);
            }
        });
    }

    /**
     * Synchronized with loopFetchQueue and cleanTask, so a request is either queued or submitted
     * and never lost between the two. Submitted requests run on the single-thread executor in
     * submission order.
     */
    private synchronized void flushDataAndExecute(String key, String model, String value, boolean isFetch, final ZenriTecSyncCallback callback) {
        if (isPush.get()) {
            DataSyncQueue dataSyncQueue = new DataSyncQueue(key, model, value, isFetch, callback);
            mDataSyncQueues.add(dataSyncQueue);
        } else {
            AccountHelp.getInstance().getSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    realSync(key, model, value, isFetch, callback);
                }
            });
        }
    }


    private void realSync(String key, String model, String value, final boolean isFetch, final ZenriTecSyncCallback callback) {
        // Only the change rows stored under this key are pushed.
        DataSyncDBbean[] daChangeDBbeans = DBDataSyncManager.getInstance().fetchDataForName(key);
        if (!Utils.isEmptyArr(daChangeDBbeans)) {
            startSyncData(false, Utils.formatDataSyncDB(daChangeDBbeans), false, new ZenriTecSyncCallback() {
                @Override
                public void onSuccess(Map data, String info, int doModel) {
                    // The read starts only after the push succeeded, so it returns the server
                    // value including these changes.
                    if (isFetch) {
                        getFlushDataForName(key, model, value, callback);
                    } else {
                        if (callback != null) {
                            callback.onSuccess(data, info, doModel);
                        }
                    }

                }

                @Override
                public void onFailure(FailMessage error) {
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        } else {//代表没有数据需要刷新
            // With no pending rows a fetch goes straight to the server; otherwise an empty map is
            // reported as success with a message.
            if (isFetch) {
                getFlushDataForName(key, model, value, callback);
            } else {
                if (callback != null) {
                    callback.onSuccess(new HashMap(), "没有可刷新数据", 0);
                }
            }
        }
    }

    /**
     * 从云端拉取数据
     */
    private void getFlushDataForName(String key, String model, String toKey, final ZenriTecSyncCallback callback) {
        // When logged out, failure code 204 is posted to the Zenritec handler instead of being
        // called on this thread.
        if (!AccountHelp.getInstance().isLogin() || TextUtils.isEmpty(IHDataManager.AppToken)) {
            AccountHelp.getInstance().getZenritecHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        FailMessage messageBack = new FailMessage();
                        messageBack.setCode(204);
                        messageBack.setMessage("请登陆后重试");
                        callback.onFailure(messageBack);
                    }
                }
            });
            return;
        }

        // A single read operation with id "0", built from the key, operator and toKey.
        startSyncData(true, Utils.formatDataSyncDB(new DataSyncDBbean("0", key, model, toKey)), false, new ZenriTecSyncCallback() {
            @Override
            public void onSuccess(Map data, String info, int doModel) {
                if (callback != null) {
                    callback.onSuccess(data, info, doModel);
                }
            }

            @Override
            public void onFailure(FailMessage error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    private synchronized void startDelayFetch() {
        // Queued requests are kept when logged out and wait for a later call.
        if (!AccountHelp.getInstance().isLogin() || TextUtils.isEmpty(IHDataManager.AppToken)) {
            return;
        }
        loopFetchQueue();
    }

    // 每次只处理队首一项，回调结束后再处理下一项
    private synchronized void loopFetchQueue() {
        try {
            if (!Utils.isEmpty(mDataSyncQueues)) {
                // Only the head is taken, so queued requests run one after another and never
                // overlap.
                Iterator<DataSyncQueue> iterable = mDataSyncQueues.iterator();
                if (iterable.hasNext()) {
                    final DataSyncQueue dataSyncQueue = iterable.next();
                    // The head is removed before its sync is started. Its callback then
                    // starts the next item.
                    iterable.remove();
                    if (dataSyncQueue != null) {
                        // realSync runs on the calling thread here, not on the single-thread
                        // executor used by flushDataAndExecute.
                        realSync(dataSyncQueue.getName(), dataSyncQueue.getOperator(), dataSyncQueue.getValue(), dataSyncQueue.isFetch(), new ZenriTecSyncCallback() {
                            @Override
                            public void onSuccess(Map data, String info, int doModel) {
                                if (dataSyncQueue.getCallback() != null) {
                                    dataSyncQueue.getCallback().onSuccess(data, info, doModel);
                                }
                                // Each completion, success or failure, takes the next queued
                                // request.
                                loopFetchQueue();
                            }

                            @Override
                            public void onFailure(FailMessage error) {
                                if (dataSyncQueue.getCallback() != null) {
                                    dataSyncQueue.getCallback().onFailure(error);
                                }
                                loopFetchQueue();
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            // An exception empties the whole queue and calls none of the dropped callbacks.
            if (mDataSyncQueues != null) {
                mDataSyncQueues.clear();
            }

        }
    }

    /**
     * Drops the requests queued behind a running push (at logout); their callbacks are not called.
     */
    public synchronized void cleanTask() {
        mDataSyncQueues.clear();
    }

    private String fetchAllDataRequests() {
        try {
            JSONArray jsonArray = new JSONArray();
            // One operation per schema field with id "0" and an empty value: map fields use
            // "getall", and every other type uses "get".
            Iterator iter = getParseSchemaData().entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, IHDataBase> entry = (Map.Entry<String, IHDataBase>) iter.next();
                String fieldName = entry.getKey();
                IHDataBase fieldType = entry.getValue();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", "0");
                jsonObject.put("name", fieldName);
                jsonObject.put("value", "");
                jsonObject.put("operator", "map".equals(fieldType.getType()) ? "getall" : "get");
                jsonArray.put(jsonObject);
            }
            return jsonArray.toString();
        } catch (Exception e) {
            // Any exception returns "", which is then sent as the request body.
            return "";
        }
    }

    private void resetVailedToken() {
        inVailedToken = "";
    }


    /**
     * Writes each leaf of params into jSONObject under its dotted path. Keys are checked against
     * objModel, and for nested maps the child model is looked up in the parent IHDMap's current
     * map. An empty nested map is written as {}, and a failed check skips the key and its whole
     * subtree.
     */
    private void parseIHDMap(JSONObject jSONObject, String parentKey, Map<String, Object> params, IHDataBase objModel) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object objNew = entry.getValue();
            String key = "";
            if (TextUtils.isEmpty(parentKey)) {
                key = entry.getKey();
            } else {
                key = String.format("%s.%s", parentKey, entry.getKey());
            }

            // The key is checked by its own name, not its dotted path.
            if (!checkKeyinvaild(objModel, entry.getKey())) {
                continue;
            }

            if (objNew instanceof Map) {
                Map<String, Object> mapNew = (Map<String, Object>) objNew;
                if (mapNew==null || mapNew.size() == 0) {
                    try {
                        jSONObject.put(key,new JSONObject());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    //取出子节点的定义，用于校验下一层的key
                    IHDataBase subIhBase=null;
                    if (objModel!=null && objModel instanceof IHDMap){
                        IHDMap parentModel=(IHDMap)objModel;
                        if (parentModel.getCurrentMap()!=null){
                            subIhBase=(IHDataBase) parentModel.getCurrentMap().get(entry.getKey());
                        }
                    }
                    parseIHDMap(jSONObject,key,mapNew,subIhBase);
                }
            } else {
                try {
                    jSONObject.put(key,objNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Returns true when the key is accepted. Keys starting with n_, s_ or m_ always pass. Other
     * keys pass only if the IHDMap model's current map contains them, or if a non-map model's key
     * name equals them. Empty keys, a null model and an IHDMap with no current map are rejected;
     * for example "level" under a model without that key returns false.
     */
    private boolean checkKeyinvaild(IHDataBase parentIhDataBase,String subKey){
        if (TextUtils.isEmpty(subKey)){
            return false;
        }
        if (!subKey.startsWith("n_") && !subKey.startsWith("s_") && !subKey.startsWith("m_")) {
            if (parentIhDataBase!=null){
                if (parentIhDataBase instanceof IHDMap){
                    IHDMap ihdMap=(IHDMap)parentIhDataBase;
                    if (ihdMap.getCurrentMap()!=null){
                        return ihdMap.getCurrentMap().containsKey(subKey);
                    }
                }else{
                    if (subKey.equals(parentIhDataBase.getKeyName())){
                        return true;
                    }
                }
            }
        }else {
            return true;
        }
        return false;
    }

}
