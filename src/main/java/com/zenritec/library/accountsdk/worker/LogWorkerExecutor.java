/*
 * Records when pages start and end, on the shared SDK worker thread, and reports each event
 * through AccountHelp.logEvent. Callers send a Message whose what is 1008001 or 1008002 and whose
 * obj is the page name, and the handler routes it to logPageStart or logPageEnd. Open pages sit in
 * a list in start order, and ended page objects go back to a pool for reuse. Both the list and the
 * pool are used only from handler callbacks on the worker thread.
 */
package com.zenritec.library.accountsdk.worker;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.core.util.Pools;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.bean.logevent.IHPage;
import com.zenritec.library.accountsdk.utils.Utils;

import java.util.Iterator;
import java.util.LinkedList;

public class LogWorkerExecutor {

    private static volatile LogWorkerExecutor INSTANCE;

    private LinkedList<IHPage> mPageLinkedList = new LinkedList<>();
    private Pools.Pool<IHPage> mPagePool = new Pools.SimplePool<>(30);

    /**
     * Binds to the worker looper when the singleton is built. Any exception during handling is
     * printed and swallowed, so a bad message, such as one whose obj is not a String, does not
     * stop the thread.
     */
    private Handler mWorkerHandler = new Handler(WorkerExecutor.getInstance().getWorkerLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            try {
                switch (msg.what) {
                    case 1008001: {
                        logPageStart((String) msg.obj);
                        break;
                    }
                    case 1008002: {
                        logPageEnd((String) msg.obj);
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static LogWorkerExecutor getInstance() {
        if (INSTANCE == null) {
            synchronized (LogWorkerExecutor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogWorkerExecutor();
                }
            }
        }
        return INSTANCE;
    }

    private LogWorkerExecutor() {
    }

    @WorkerThread
    private void logPageEnd(String pageName) {
        if (pageName != null) {
            IHPage ihPage = null;
            // Walks from the newest open page, so if the same name was started twice, the most
            // recent start is the one that gets closed.
            Iterator<IHPage> iterator = mPageLinkedList.descendingIterator();
            while (iterator.hasNext()) {
                IHPage tmpPage = iterator.next();
                if (TextUtils.equals(tmpPage.getName(), pageName)) {
                    ihPage = tmpPage;
                }
                if (ihPage != null) {
                    ihPage.setEnd(Utils.getCurrentTimeSecond());
                    iterator.remove();
                    mPagePool.release(ihPage);
                    AccountHelp.getInstance().logEvent("1008002", "", ihPage.toString(), null);
                    break;
                }
            }
        }
    }

    @WorkerThread
    private void logPageStart(String pageName) {
        // Reuses a released object when the pool has one and allocates a new one otherwise. The
        // start time is stamped in seconds, and end is reset to 0 so a reused object carries no
        // old value.
        IHPage ihPage = mPagePool.acquire();
        if (ihPage == null) {
            ihPage = new IHPage(pageName);
        } else {
            ihPage.setName(pageName);
        }
        ihPage.setStart(Utils.getCurrentTimeSecond());
        ihPage.setEnd(0);
        mPageLinkedList.add(ihPage);
        AccountHelp.getInstance().logEvent("1008001", "", ihPage.toString(), null);
    }

    public void postWork(Message message) {
        mWorkerHandler.sendMessage(message);
    }

}
