package com.galtara.beautytipshairstylesvideo.videoplay;

/**
 * Represents a file identifier.
 */
public class FileId extends YouTubeId{
    /**
     * Adds no state or checks beyond the YouTubeId constructor.
     */
    public FileId(String pId) {
        super(pId);
    }
}
