package com.zenritec.recite.net.requestcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileWriter;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.db.requestcache.RequestCacheBean;
import com.zenritec.recite.db.requestcache.RequestCacheDaoProxy;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.bean.BaseHeader;
import app.recite.model.UserInfo;
import com.zenritec.recite.utils.UserSession;

/**
 * The request cache: a report that failed is saved per user, replayed when signed in, dropped when
 * it cannot be sent, and replayed with the user's current token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class RequestCacheProxyTest {

    /** One worker thread stands for io (Room refuses the main thread); its queue tells when saves are done. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /** Signed in as user "42" (the store is per user); main-thread work runs where it is posted from. */
    @Before
    public void signedIn() {
        RxJavaPlugins.setErrorHandler(e -> { });
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        signIn("42", "token-old");
    }

    /** Leaves a fresh install's signed-out session. */
    @After
    public void signedOutAgain() {
        AbstractWordDatabase.destroyInstance();
        UserSession.getInstance().userInfo = new UserInfo();
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        io.shutdown();
    }

    @Test
    public void aSavedRequestWaitsWhileSignedOut() throws Exception {
        RequestCacheProxy.saveRequest(ReciteApi.class, "reportLearnReview", Observable.class, fields("sig", "token-old"));
        UserSession.getInstance().userInfo.sig = null;

        assertFalse(RequestCacheProxy.flushPendingRequests().blockingGet());
        List<RequestCacheBean> rows = onIo(() -> RequestCacheDaoProxy.getUnFinishedRequests().blockingGet());
        assertEquals(1, rows.size());
        assertEquals(ReciteApi.class.getName(), rows.get(0).apiInterfaceName);
        assertEquals("reportLearnReview", rows.get(0).methodName);
    }

    /** A call the API no longer has fails each pass; after the third failure the row is dropped. */
    @Test
    public void aRequestThatKeepsFailingIsDroppedAndTheFlushEnds() throws Exception {
        RequestCacheProxy.saveRequest(ReciteApi.class, "noLongerThere", Observable.class, fields("sig", "token-old"));
        assertEquals(1, (int) onIo(RequestCacheDaoProxy::getRequestCount2));

        assertTrue(RequestCacheProxy.flushPendingRequests().blockingGet());
        assertEquals(0, (int) onIo(RequestCacheDaoProxy::getRequestCount2));
    }

    /** A cache file left for this user is moved into the store, and the file is removed. */
    @Test
    public void aLeftCacheFileIsImportedOnce() throws Exception {
        File file = new File(String.format(RequestCacheProxy.cacheFilePathFormat, "42"));
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write("[{\"returnClassName\":\"io.reactivex.Observable\",\"apiInterfaceName\":\""
                    + ReciteApi.class.getName() + "\",\"methodName\":\"reportLearnReview\",\"createTime\":1}]");
        }

        RequestCacheProxy.restoreCache();
        assertEquals(1, (int) onIo(RequestCacheDaoProxy::getRequestCount2));
        assertFalse(file.exists());
    }

    /** Token-expired: a body saved with the old sig is replayed with the current one. */
    @Test
    public void aReplayedBodyCarriesTheCurrentSig() {
        RequestCacheBean row = new RequestCacheBean(ReciteApi.class, "reportLearnReview",
                fields("sig", "token-old"), Observable.class);
        signIn("42", "token-new");

        row.setApiInterfaceAndReturnClassWithName(row);
        assertEquals("token-new", row.param[0].get("sig"));
    }

    /** ... and a saved auth header gets the current token, the rest of it unchanged. */
    @Test
    public void aReplayedHeaderCarriesTheCurrentToken() throws Exception {
        Map<String, Object> header = new BaseHeader(1).build();
        RequestCacheBean row = new RequestCacheBean(ReciteApi.class, "reportLearnReview",
                new Map[]{header}, Observable.class);
        signIn("42", "token-new");

        row.setApiInterfaceAndReturnClassWithName(row);
        String auth = URLDecoder.decode((String) row.param[0].get("X-Eng-Auth"), "UTF-8");
        assertTrue(auth, auth.contains("&u=42&"));
        assertTrue(auth, auth.contains("&token=token-new&sign="));
        assertFalse(auth, auth.contains("token-old"));
    }

    /** Runs on the io thread after everything queued there before, and gives its result. */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }

    private static void signIn(String uuid, String sig) {
        UserSession.getInstance().userInfo.uuid = uuid;
        UserSession.getInstance().userInfo.sig = sig;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object>[] fields(String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return new Map[]{map};
    }
}
