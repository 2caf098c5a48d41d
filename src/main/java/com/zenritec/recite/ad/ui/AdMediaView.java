package com.zenritec.recite.ad.ui;

/**
 * A view that shows one ad media file (HugeImageView, NormalImageView, AdVideoView): loadSource
 * starts showing the file at url; notifyError reports that url as failed to the view's listener.
 */
public interface AdMediaView {

    void loadSource(String url);

    void notifyError(String url);
}
