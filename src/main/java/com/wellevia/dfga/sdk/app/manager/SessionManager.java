/*
 * Tracks an in-memory session id that is created lazily and replaced after one hour without
 * activity, plus the background start time and resume flags. getSessionId both reads and renews
 * the session: it checks lastActiveTime, which only renewSession and touch update, so activity
 * must be reported through touch to keep a session alive.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.text.TextUtils;

import java.util.UUID;

public class SessionManager {
    private String sessionId;

    private SessionManager() {

    }

    private static volatile SessionManager instance = null;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private boolean isResumeFromBackground = true;

    private boolean firstCheck = true;

    private long backgroundStartTime;

    private boolean newSession;

    private long lastActiveTime;

    /**
     * 60 × 1000 × 60 = 3,600,000 ms, which is one hour.
     */
    private static final long SESSION_TIMEOUT = 60 * 1000L * 60;

    private boolean isSessionExpired() {
        // The comparison is strictly greater, so exactly one hour of inactivity still counts as a
        // live session.
        return System.currentTimeMillis() - lastActiveTime > SESSION_TIMEOUT;
    }

    private void renewSession() {
        sessionId = UUID.randomUUID().toString();
        lastActiveTime = System.currentTimeMillis();
    }

    public void setFirstCheck(boolean v) {
        firstCheck = v;
    }

    public synchronized String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            // newSession is set only when no id existed yet; a renewal after expiry leaves the
            // flag unchanged.
            newSession = true;
            renewSession();
        } else if (isSessionExpired()) {
            renewSession();
        }
        return sessionId;
    }

    public void setNewSession(boolean newSession) {
        this.newSession = newSession;
    }

    public synchronized void touch() {
        lastActiveTime = System.currentTimeMillis();
    }

    public synchronized void markBackgrounded() {
        backgroundStartTime = System.currentTimeMillis();
    }

    public synchronized float getSecondsSinceBackground() {
        float result = 0;
        if (backgroundStartTime > 0) {
            // Long division gives whole seconds before the conversion to float, so 2,900 ms yields
            // 2.0. The method returns 0 until markBackgrounded has run.
            result = (System.currentTimeMillis() - backgroundStartTime) / 1000;
        }
        return result;
    }

    public boolean isResumeFlagSet() {
        return isResumeFromBackground;
    }

    public void checkResumeState() {
        if (firstCheck) {
            // On the first check, a resume is reported only if a session id already exists;
            // setFirstCheck(true) allows one more evaluation.
            isResumeFromBackground = !TextUtils.isEmpty(sessionId);
            firstCheck = false;
        }
    }

    public boolean isNewSession() {
        return newSession;
    }
}
