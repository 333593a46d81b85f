/*
 * Subclasses build controls in init and register them through addUI. theOneUI compares by
 * reference, so only the very same instance is skipped.
 */
package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

import java.util.Vector;

/**
 * 界面部件集合：init 建立或重置控件，addUI 把控件加入场景列表。
 */
public abstract class UI_class {
	public abstract void init();

	public abstract void addUI(Vector<UI_super_forms> v);

	/** 同一个控件实例只加入列表一次，重复 init 不会重复绘制或响应 */
	public void theOneUI(Vector<UI_super_forms> v, UI_super_forms f) {
		for (int i = 0; i < v.size(); i++) {
			if (v.elementAt(i) == f) {
				return;
			}
		}
		v.add(f);
	}
}
