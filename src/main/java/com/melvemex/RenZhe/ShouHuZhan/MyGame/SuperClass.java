/*
 * Declares the per-frame logic and paint calls, init and gc, and the pointer press, release and
 * move handlers an implementer must provide.
 */
package com.melvemex.RenZhe.ShouHuZhan.MyGame;

import org.loon.framework.android.game.core.graphics.device.LGraphics;

public interface SuperClass {

    public void logic();

    public void paint(LGraphics g);

    public void init();

    public void gc();

    public void pointerPressed(int x, int y);

    public void pointerReleased(int x, int y);

    public void pointerMove(int x, int y);

}
