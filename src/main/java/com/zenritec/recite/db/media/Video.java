/*
 * Video adds a cover picture, duration and pixel size to Media.
 */
package com.zenritec.recite.db.media;

public class Video extends Media{
    public Picture coverImage;
    public long duration;
    public int width;
    public int height;
}
