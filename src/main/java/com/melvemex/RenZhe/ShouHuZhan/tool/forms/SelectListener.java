package com.melvemex.RenZhe.ShouHuZhan.tool.forms;

/** 列表或组中选中第 select 个元素 */
public interface SelectListener {
	void getSelectListener(int select);
}
