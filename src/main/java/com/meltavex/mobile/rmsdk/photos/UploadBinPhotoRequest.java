/*
 * Describes the "photos.uploadbin" call, which needs a session key. It has a required File sent
 * under "upload" and an optional caption. Builder takes the file in its constructor, setCaption
 * adds the caption, and create returns the same instance.
 */
package com.meltavex.mobile.rmsdk.photos;

import java.io.File;

import com.meltavex.mobile.rmsdk.core.annotations.NeedSessionKey;
import com.meltavex.mobile.rmsdk.core.annotations.OptionalParam;
import com.meltavex.mobile.rmsdk.core.annotations.RequiredParam;
import com.meltavex.mobile.rmsdk.core.annotations.RestMethodName;
import com.meltavex.mobile.rmsdk.core.base.RequestBase;

/**
 * 上传照片：照片文件作为上传的文件部分发送，描述可选
 */
@NeedSessionKey
@RestMethodName("photos.uploadbin")
public class UploadBinPhotoRequest extends RequestBase<UploadBinPhotoResponse> {

	@RequiredParam("upload")
	private File file;
	@OptionalParam("caption")
	private String caption;

	/**
	 * The file is stored as given; nothing here checks that it is non-null or that it exists.
	 */
	protected UploadBinPhotoRequest(File file) {
		this.file = file;
	}

	public static class Builder {

		private UploadBinPhotoRequest request = null;

		public Builder(File file) {
			request = new UploadBinPhotoRequest(file);
		}

		/**
		 * If this is not called, caption stays null.
		 */
		public Builder setCaption(String caption) {
			request.caption = caption;
			return this;
		}

		public UploadBinPhotoRequest create() {
			return request;
		}
	}
}
