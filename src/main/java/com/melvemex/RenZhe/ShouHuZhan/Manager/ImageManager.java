/*
 * Keeps a process-wide cache of LImage objects, each tagged with the class of MyCanvas.gm when it
 * was last requested, or "null" when gm is null. getImage(String) reuses a cached image only while
 * its bitmap still exists, and otherwise loads and stores a new one. getImage(LImage) registers an
 * existing image. get9Image builds a resized panel from a source image. removeSceneImage evicts by
 * tag in two passes, with deleteVectorKey carrying pending keys from one call to the next.
 */
package com.melvemex.RenZhe.ShouHuZhan.Manager;

import com.melvemex.RenZhe.ShouHuZhan.MyCanvas;
import com.melvemex.RenZhe.ShouHuZhan.tool.Util;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.loon.framework.android.game.core.graphics.LImage;

public class ImageManager {
	/**
	 * Keys are "/assets/" plus the name for getImage entries and the bare name for get9Image
	 * entries. The check-then-put in getImage depends on the synchronized(Images) block.
	 */
	private static Map<String, BufferImage> Images = new Hashtable<String, BufferImage>();
	/**
	 * Pending removal keys. This vector is shared across removeSceneImage calls and is emptied by
	 * each call's delete pass.
	 */
	private static Vector<String> deleteVectorKey=new Vector<String>();
	public static LImage getImage(String name){
		synchronized(Images){
		LImage image;
		// Callers pass a relative asset name. For example, "ui/a.png" is looked up as
		// "/assets/ui/a.png".
		name="/assets/"+name;
		// A hit needs a non-null entry, image and bitmap. If any of these is missing, the image is
		// reloaded and put() overwrites the stale entry.
		if(Images.containsKey(name)&&Images.get(name)!=null&&Images.get(name).getImage()!=null&&Images.get(name).getImage().getBitmap()!=null){
			Util.println("load Image:" + name + " |Manager Images count:"+Images.size());
			if (MyCanvas.gm != null) {
				// Retagging on every hit moves a shared image to the current scene, so removing
				// the previous scene keeps it.
				Images.get(name).setScene("" + MyCanvas.gm.getClass());
			} else {
				Images.get(name).setScene("null");
			}
			image=Images.get(name).getImage();
		}else{
			BufferImage ii;
			if (MyCanvas.gm != null) {
				ii=new BufferImage(LImage.createImage(name),""+MyCanvas.gm.getClass());
			}else{
				ii=new BufferImage(LImage.createImage(name),"null");
			}
			Images.put(name,ii);
			Util.println("Create Image:" + name + " |Manager Images count:"+Images.size());
			image=ii.getImage();
		}
		return image;
		}
	}
	public static LImage getImage(LImage image){
		LImage image2;
		// The key comes from image.toString(). When that key is already cached, the cached image
		// is returned instead of the argument, and its bitmap is not checked.
		String string="/assets/"+image.toString();
		if(Images.containsKey(string)){
			if (MyCanvas.gm != null) {
				Images.get(string).setScene(""+MyCanvas.gm.getClass());
			} else {
				Images.get(string).setScene("null");
			}
			image2=Images.get(string).getImage();
		}else{
			BufferImage ii;
			if (MyCanvas.gm != null) {
				ii=new BufferImage(image,""+MyCanvas.gm.getClass());
			}else{
				ii=new BufferImage(image,"null");
			}
			Images.put(string, ii);
			image2=ii.getImage();
		}
		return image2;
	}
	// Builds a nine-slice image of the given size from the source image and caches it under the given name
	public static LImage get9Image(String name,int width,int height){
		LImage image2,image,image3[];
		// A cached entry is reused only at exactly the requested size; any other size rebuilds and
		// replaces it. This key has no "/assets/" prefix, so it is separate from the source
		// image's entry.
		if(Images.containsKey(name)&&Images.get(name).getImage().getWidth()==width&&Images.get(name).getImage().getHeight()==height){
			image2=Images.get(name).getImage();
		}else{
			image=getImage(name);
			image3=new LImage[9];
			// Cuts the source into a 3x3 grid of width/3 by height/3 tiles using integer division,
			// indexed row by row. For example, a 30x30 source gives 10x10 tiles, with corners at
			// indexes 0, 2, 6 and 8.
			image3[0]=LImage.createImage(image, 0, 0, image.getWidth()/3, image.getHeight()/3, 0);
			image3[1]=LImage.createImage(image, image.getWidth()/3, 0, image.getWidth()/3, image.getHeight()/3, 0);
			image3[2]=LImage.createImage(image, image.getWidth()/3*2, 0, image.getWidth()/3, image.getHeight()/3, 0);
			image3[3]=LImage.createImage(image, 0, image.getHeight()/3, image.getWidth()/3, image.getHeight()/3, 0);
			image3[4]=LImage.createImage(image, image.getWidth()/3, image.getHeight()/3, image.getWidth()/3, image.getHeight()/3, 0);
			image3[5]=LImage.createImage(image, image.getWidth()/3*2, image.getHeight()/3, image.getWidth()/3, image.getHeight()/3, 0);
			image3[6]=LImage.createImage(image, 0, image.getHeight()/3*2, image.getWidth()/3, image.getHeight()/3, 0);
			image3[7]=LImage.createImage(image, image.getWidth()/3, image.getHeight()/3*2, image.getWidth()/3, image.getHeight()/3, 0);
			image3[8]=LImage.createImage(image, image.getWidth()/3*2, image.getHeight()/3*2, image.getWidth()/3, image.getHeight()/3, 0);
			// Example: width 100 and height 60 with 10x10 tiles give an 80-wide top and bottom
			// strip, 40-tall side strips and an 80x40 centre.
			image2=new LImage(width,height,true);
			LImage image4=new LImage(width-image3[0].getWidth()-image3[2].getWidth(), image3[0].getHeight(), true);
			// The tile repeats until the strip is covered, and the last copy may extend past the
			// strip's edge.
			for(int i=0;i<width-image3[0].getWidth()-image3[2].getWidth();i+=image3[1].getWidth()){
				image4.getLGraphics().drawImage(image3[1], i, 0);
			}
			LImage image5=new LImage(width-image3[6].getWidth()-image3[8].getWidth(), image3[6].getHeight(), true);
			for(int i=0;i<width-image3[6].getWidth()-image3[8].getWidth();i+=image3[6].getWidth()){
				image5.getLGraphics().drawImage(image3[7], i, 0);
			}
			LImage image6=new LImage(image3[3].getWidth(), height-image3[0].getHeight()-image3[6].getHeight(), true);
			for(int i=0;i<image6.getHeight();i+=image3[3].getHeight()){
				image6.getLGraphics().drawImage(image3[3], 0, i);
			}
			LImage image7=new LImage(image3[5].getWidth(), height-image3[2].getHeight()-image3[8].getHeight(), true);
			for(int i=0;i<image7.getHeight();i+=image3[5].getHeight()){
				image7.getLGraphics().drawImage(image3[5], 0, i);
			}
			LImage image8=new LImage(width-image3[0].getWidth()-image3[2].getWidth(), height-image3[0].getHeight()-image3[6].getHeight(), true);
			for(int i=0;i<image8.getWidth();i+=image3[4].getWidth()){
				for(int ii=0;ii<image8.getHeight();ii+=image3[4].getHeight()){
					image8.getLGraphics().drawImage(image3[4], i, ii);
				}
			}
			// The centre is offset by the top-left corner's size. Right and bottom pieces are
			// anchored at width or height minus their tile size.
			image2.getLGraphics().drawImage(image8, image3[0].getWidth(), image3[0].getHeight());
			image2.getLGraphics().drawImage(image3[0], 0, 0);
			image2.getLGraphics().drawImage(image4, image3[0].getWidth(), 0);
			image2.getLGraphics().drawImage(image3[2], width-image3[2].getWidth(), 0);
			image2.getLGraphics().drawImage(image3[6], 0, height-image3[6].getHeight());
			image2.getLGraphics().drawImage(image5, image3[6].getWidth(), height-image3[6].getHeight());
			image2.getLGraphics().drawImage(image3[8], width-image3[2].getWidth(), height-image3[6].getHeight());
			image2.getLGraphics().drawImage(image6, 0, image3[3].getHeight());
			image2.getLGraphics().drawImage(image7, width-image3[5].getWidth(), image3[5].getHeight());
			BufferImage ii;
			if (MyCanvas.gm != null) {
				ii=new BufferImage(image2,""+MyCanvas.gm.getClass());
			}else{
				ii=new BufferImage(image2,"null");
			}
			// Storing the result under the bare name lets a later call with the same size return
			// it without rebuilding.
			Images.put(name, ii);
		}
		return image2;
	}
	public static void removeSceneImage(String scene){
		synchronized(Images){
		// When there is no current game object, nothing is deleted and no keys are queued.
		if (Images == null||MyCanvas.gm==null) {
			return;
		}
		if (Images.size() >= 1) {
			String key;
			Set<String> keys = Images.keySet();
			Iterator<String> intKeyIt=keys.iterator();
			while(intKeyIt.hasNext()){
				key=intKeyIt.next();
				// Queues every key whose tag equals the requested scene.
				if(Images.get(key).getScene().equals(scene)&&!Images.get(key).getScene().equals(MyCanvas.mc.getClass())){
					deleteVectorKey.add(key);
				}
			}
		}
		if (deleteVectorKey.size() >= 1) {
			for (int i = 0; i < deleteVectorKey.size(); i++) {
				Util.println("删 Manager Image remove:" + deleteVectorKey.get(i));
				// removeElementAt(i) followed by i-- keeps the index at 0, so the vector drains
				// front to back and ends empty.
				Images.remove(deleteVectorKey.get(i));
				deleteVectorKey.removeElementAt(i);
				i--;
				}
			}
				// Mark images not belonging to the current canvas for removal on the next call
				if (Images.size() >= 1) {
					Set<String> key2 = Images.keySet();
					Iterator<String> intKeyIt2 = key2.iterator();
					while (intKeyIt2.hasNext()) {
						String key92 = intKeyIt2.next();
						// Keys queued here remain until the next call, where the delete pass above
						// removes them.
						if (!Images.get(key92).getScene().equals(MyCanvas.mc.getClass())) {
							Util.println("预 Manager Image remove:" + key92);
							deleteVectorKey.add(key92);
						}
					}
				}
			}
		}
}
