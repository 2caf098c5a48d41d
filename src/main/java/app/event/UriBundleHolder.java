/*
 * Holds an Android Uri and Bundle from the constructor, plus a loaded flag and a tag that start as
 * false and null.
 */
package app.event;

import android.net.Uri;
import android.os.Bundle;

public class UriBundleHolder {

    public Bundle bundle;
    public Uri uri;
    public boolean loaded;
    public String tag;

    public UriBundleHolder(Uri uri, Bundle bundle) {
        this.uri = uri;
        this.bundle = bundle;
    }
}
