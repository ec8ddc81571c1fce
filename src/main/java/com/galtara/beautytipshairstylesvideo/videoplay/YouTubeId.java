package com.galtara.beautytipshairstylesvideo.videoplay;

/**
 * The base of the identifiers: holds the id given to its constructor.
 */
public class YouTubeId {

    protected String mId;

    public YouTubeId(String pId) {
        mId = pId;
    }

    /**
     * @return the id.
     */
    public String getId() {
        return mId;
    }
}
