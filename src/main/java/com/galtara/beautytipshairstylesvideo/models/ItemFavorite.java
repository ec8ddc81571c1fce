package com.galtara.beautytipshairstylesvideo.models;

/**
 * A saved video: the video's fields, with vId holding the saved video's id.
 */
public class ItemFavorite extends ItemVideo {

    private String vId;

    public String getVId() {
        return vId;
    }

    public void setVId(String vid) {
        vId = vid;
    }
}
