// Stand-in for the Xiaohongshu share SDK (not served by the registry): only what this app calls.
package com.xingin.xhssharesdk.model.sharedata;

import android.net.Uri;

import java.io.File;

/** One image of a note: a content Uri, a file, or a URL. */
public class XhsImageResourceBean {
    private final Uri uri;
    private final File file;
    private final String url;

    private XhsImageResourceBean(Uri uri, File file, String url) {
        this.uri = uri;
        this.file = file;
        this.url = url;
    }

    public XhsImageResourceBean(Uri uri) {
        this(uri, null, null);
    }

    public XhsImageResourceBean(File file) {
        this(null, file, null);
    }

    public static XhsImageResourceBean fromUrl(String url) {
        return new XhsImageResourceBean(null, null, url);
    }
}
