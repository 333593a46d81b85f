/*
 * Holds the result of a binary photo upload: the photo, album and uploader ids, the caption and
 * three image addresses. The annotated constructor receives every value at once. Unlike the place
 * responses, each field also has a setter, so callers can change values after the object is built.
 */
package com.meltavex.mobile.rmsdk.photos;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * @getPhotoId:照片id
 * @getAlbumId:所属相册的id
 * @getUserId:上传者id
 * @getCaption:照片描述
 * @getImgHead:头图地址
 * @getImgLarge:大图地址
 * @getImgMain:主图地址
 */
public class UploadBinPhotoResponse extends ResponseBase {

	 private long photoId;
	    private long albumId;

	    private long userId;
	    private String imgHead;
	    private String imgMain;
	    private String imgLarge;

	    private String caption;

	    /**
	     * Each argument is tagged with its response key: photo_id, album_id, user_id, img_head,
	     * img_main, img_large and caption. The tag, not the parameter name, names the key, so
	     * editing a key string changes which response value reaches the field.
	     */
	    @JsonCreator
	    public UploadBinPhotoResponse(@JsonProperty("photo_id") long photoId,
	                         @JsonProperty("album_id") long albumId,
	                         @JsonProperty("user_id") long userId,
	                         @JsonProperty("img_head")String imgHead,
	                         @JsonProperty("img_main")String imgMain,
	                         @JsonProperty("img_large")String imgLarge,
	                         @JsonProperty("caption")String caption) {
	        this.photoId = photoId;
	        this.albumId = albumId;
	        this.userId = userId;
	        this.imgHead = imgHead;
	        this.imgMain = imgMain;
	        this.imgLarge = imgLarge;
	        this.caption = caption;
	    }

	
	public long getPhotoId() {
        return photoId;
    }

    /**
     * The setters overwrite stored values in place and check nothing, so a later setPhotoId
     * changes what every holder of this object sees.
     */
    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getImgHead() {
        return imgHead;
    }

    public void setImgHead(String imgHead) {
        this.imgHead = imgHead;
    }

    public String getImgMain() {
        return imgMain;
    }

    public void setImgMain(String imgMain) {
        this.imgMain = imgMain;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
	
}
