/*
 * Pairs a cached LImage with a scene tag string, which ImageManager sets from the current game
 * object's class and compares to decide which cached entries to evict.
 */
package com.melvemex.RenZhe.ShouHuZhan.Manager;

import org.loon.framework.android.game.core.graphics.LImage;

public class BufferImage {
	private LImage image;
	private String scene;
	public BufferImage(String name,String name2){
		this.image=LImage.createImage(name);
		this.scene=name2;
	}
	public BufferImage(LImage image,String scene){
		this.image=image;
		this.scene=scene;
	}
	public LImage getImage() {
		return image;
	}
	public void setImage(LImage image) {
		this.image = image;
	}
	public String getScene() {
		return scene;
	}
	public void setScene(String scene) {
		this.scene = scene;
	}
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

}
