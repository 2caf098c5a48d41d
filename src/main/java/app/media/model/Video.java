/*
 * Media2 record for a video with a cover picture, duration and resolution.
 */
package app.media.model;

public class Video extends Media2 {

    public Picture2 coverImage;

    public long duration;

    /**视频分辨率*/
    public int width;

    /**视频分辨率*/
    public int height;
}
