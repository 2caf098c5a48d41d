/*
 * Gson model of the media attached to an inspiration. It holds a picture list under "pics" and a
 * video list under "videos", and either may be null if its key is absent.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InspirationMedia implements Serializable {
    @SerializedName("pics")
    public List<InspirationImage> inspirationImages;

    @SerializedName("videos")
    public List<InspirationVideo> inspirationVideos;
}
