package com.galtara.beautytipshairstylesvideo.videoplay;

/**
 * Represents a file identifier.
 */
public class FIleId extends YouTubeId{
    /**
     * Adds no state or checks beyond the YouTubeId constructor.
     */
    public FIleId(String pId) {
        super(pId);
    }
}
