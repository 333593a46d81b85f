package com.meltavex.mobile.rmsdk.status;

import com.meltavex.mobile.rmsdk.core.base.ResponseBase;
import com.meltavex.mobile.rmsdk.core.json.JsonCreator;
import com.meltavex.mobile.rmsdk.core.json.JsonProperty;

/**
 * 设置状态接口返回结果
 */
public class SetStatusResponse extends ResponseBase {

	/**
	 * Result codes the server may send back; compare getResult() against these rather than
	 * assuming any non-zero value means success.
	 */
	public static final int RESULT_FAILURE = 0;
	public static final int RESULT_SUCCESS = 1;

	private int result;

	@JsonCreator
	public SetStatusResponse(@JsonProperty("result") int result) {
		this.result = result;
	}

	/**
	 * 获得结果<br/>
	 * 成功：{@link #RESULT_SUCCESS}<br/>
	 * 失败：{@link #RESULT_FAILURE}
	 * 
	 * @return 结果码
	 */
	public int getResult() {
		return this.result;
	}

}
