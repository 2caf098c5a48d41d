/*
 * Content observer that, on each change notification, asks its stored IdentifierClient to refresh
 * the identifier for its stored id and key. It logs an error instead when no client was supplied.
 */
package app.identifier;

import android.database.ContentObserver;
import android.util.Log;

/**
 * 观察者
 */
public class IdentifierObserver extends ContentObserver {
    public static final String TAG = "VMS_IDLG_SDK_Observer";
    public IdentifierClient mIdentifierIdClient;
    public int mIdentifierId;
    public String mIdentifierKey;

    public IdentifierObserver(IdentifierClient identifierClient, int identifierId, String identifierKey) {
        // No Handler is passed here, so onChange is not posted to any looper and runs on the
        // thread that delivers the notification.
        super(null);
        this.mIdentifierIdClient = identifierClient;
        this.mIdentifierId = identifierId;
        this.mIdentifierKey = identifierKey;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (this.mIdentifierIdClient != null) {
            this.mIdentifierIdClient.updateIdentifier(this.mIdentifierId, this.mIdentifierKey);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
