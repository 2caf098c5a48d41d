/*
 * Groups the image and video lists that Gson reads from the pics and videos keys. Each list is
 * stored and returned as the same reference. A list stays null rather than empty when its key is
 * absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 灵感图像和视频
 */
public class Inspiration implements Serializable {

    @SerializedName("pics")
    private List<ImageInfo> inspirationImages;

    @SerializedName("videos")
    private List<VideoInfo> inspirationVideos;

    public List<ImageInfo> getInspirationImages() {
        return inspirationImages;
    }

    public List<VideoInfo> getInspirationVideos() {
        return inspirationVideos;
    }

    public void setInspirationImages(List<ImageInfo> inspirationImages) {
        this.inspirationImages = inspirationImages;
    }

    public void setInspirationVideos(List<VideoInfo> inspirationVideos) {
        this.inspirationVideos = inspirationVideos;
    }
}
