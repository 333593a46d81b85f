/*
 * Lazily creates and returns one shared SceneManager, which holds no other state.
 */
package com.melvemex.RenZhe.ShouHuZhan.Manager;

public class SceneManager {
	private static SceneManager sm;
	public static SceneManager getInstance(){
		if(sm==null){
			sm=new SceneManager();
		}
		return sm;
	}
}
