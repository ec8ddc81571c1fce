package com.galtara.beautytipshairstylesvideo.videoplay;

/**
 * Represents a video identifier.
 */
public class VideoId extends YouTubeId {

    /**
     * Adds no state or checks beyond the YouTubeId constructor.
     */
    public VideoId(final String pId) {
        super(pId);
    }
}
