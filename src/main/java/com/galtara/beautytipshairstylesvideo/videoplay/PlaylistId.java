package com.galtara.beautytipshairstylesvideo.videoplay;

/**
 * Represents a playlist identifier.
 */
public class PlaylistId extends YouTubeId {

    /**
     * Adds no state or checks beyond the YouTubeId constructor.
     */
    public PlaylistId(final String pId) {
        super(pId);
    }
}
