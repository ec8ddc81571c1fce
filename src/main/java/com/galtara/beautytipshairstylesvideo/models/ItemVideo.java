/*
 * Holds one video record as a mutable bean of ten string fields, each read and written through a
 * plain getter and setter with no validation or conversion.
 */
package com.galtara.beautytipshairstylesvideo.models;

public class ItemVideo {
    /**
     * Every field is a String, including CategoryId, which ItemCategory keeps as an int. A field
     * stays null until its setter is called.
     */
    private String videoType, CategoryId, CategoryName, VideoUrl, VideoId, VideoName, Duration,
            Description, ImageUrl, id;

    /**
     * The id field is separate from VideoId; each has its own accessors and nothing here links the
     * two.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryid) {
        CategoryId = categoryid;
    }


    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryname) {
        CategoryName = categoryname;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videourl) {
        VideoUrl = videourl;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoid) {
        VideoId = videoid;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoname) {
        VideoName = videoname;
    }

    /**
     * Duration is returned exactly as it was set, with no parsing into a time unit.
     */
    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String desc) {
        Description = desc;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageurl) {
        ImageUrl = imageurl;
    }
}
