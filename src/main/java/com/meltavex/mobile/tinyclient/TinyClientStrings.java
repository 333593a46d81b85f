package com.meltavex.mobile.tinyclient;

/**
 * 字符串ID
 */
public interface TinyClientStrings {

	/**
	 * 网络出错，请重试<br/>
	 * i18n(en)="Cant detect network"
	 */
	String CANT_DETECT_NETWORK_STRING = "cant_detect_network_string";

	/**
	 * 网络出错，请重试<br/>
	 * i18n(en)="Error : Cant detect network. Please retry."
	 */
	String CANT_DETECT_NETWORK_ERROR = "cant_detect_network_error";

	/**
	 * i18n(en)="request timeout ! Check the network connect"
	 */
	String LONG_TIME_NOT_RESPONSE_STRING = "long_time_not_response_string";

	/**
	 * 连接失败，请重试<br/>
	 * i18n(en)="Error : Request timeout. You can retry Or change the network."
	 */
	String LONG_TIME_NOT_RESPONSE_ERROR = "long_time_not_response_error";

	/**
	 * 加载标题<br/>
	 * i18n(en)="Loading"
	 */
	String LOAD_HUD_STRING = "load_hud_string";

	/**
	 * 空数据<br/>
	 * i18n(en)=""
	 */
	String STATUS_DEFAULT_LABEL_TEXT = "status_default_label_text";

	/**
	 * 刷新标题<br/>
	 * i18n(en)="Refresh"
	 */
	String INDEX_TOP_BAR_BUTTON_TITLE = "index_top_bar_button_title";

	/**
	 * 提示标题<br/>
	 * i18n(en)="Attention"
	 */
	String PUBLISH_ALERT_TITLE = "publish_alert_title";

	/** 
	 * 发布<br/>
	 * i18n(en)="Post"
	 */
	String PUBLISH_STATUS_BUTTON_TITLE = "publish_status_button_title";

	/**
	 * 取消<br/>
	 * i18n(en)="Cancel"
	 */
	String PUBLISH_STATUS_BUTTON_CANCEL_BUTTON = "publish_status_button_cancel_button";

	/**
	 * 输入过长<br/>
	 * i18n(en)="The text is out of 150 words"
	 */
	String PUBLISH_ALERT_TOO_LARGE_MESSAGE = "publish_alert_too_large_message";

	/**
	 * 输入不能为空<br/>
	 * i18n(en)="The text can not be empty"
	 */
	String PUBLISH_ALERT_NULL_MESSAGE = "publish_alert_null_message";

	/**
	 * 发布中<br/>
	 * i18n(en)="Loading"
	 */
	String PUBLISH_STATUS_PUBLISHING = "publish_status_publishing";

	/**
	 * 修改失败<br/>
	 * 
	 * i18n(en)="Fail to set status"
	 */
	String REQUEST_MANAGER_FAIL_SET_STATUS_ALERT_TITLE = "request_manager_fail_set_status_alert_title";

	/**
	 * 取消<br/>
	 * i18n(en)="Cancel"
	 */
	String REQUEST_MANAGER_FAIL_SET_STATUS_ALFFERT_CANCEL_BUTTON_TITLE = "request_manager_fail_set_status_alffert_cancel_button_title";

	/**
	 * 修改成功<br/>
	 * 
	 * i18n(en)="Set status successfully"
	 */
	String REQUEST_MANAGER_SET_STATUS_ALERT_TITLE = "request_manager_set_status_alert_title";

	/**
	 * 确定<br/>
	 * i18n(en)="OK"
	 */
	String REQUEST_MANAGER_SET_STATUS_ALERT_CANCEL_BUTTON_TITLETRING = "request_manager_set_status_alert_cancel_button_titletring";

	/**
	 * 输入过短<br/>
	 * i18n(en)="The text is less than 1 words"
	 */
	String PUBLISH_ALERT_TOO_SMALL_MESSAGE = "publish_alert_too_small_message";

	/**
	 * 网络异常，请检查<br/>
	 * i18n(en)="Cant connect.Please check the network settings."
	 */
	String NETWORK_ERROR_CHECK = "network_error_check";

	/**
	 * 再次操作<br/>
	 * i18n(en)="Reload"
	 */
	String NETWORK_CHECKED_RETRY = "network_checked_retry";

	/**
	 * 受欢迎程度<br/>
	 * i18n(en)="Popularity"
	 */
	String INFO_TOP_BAR_BUTTON_TITLE = "info_top_bar_button_title";

	/**
	 * 站内消息<br/>
	 * i18n(en)="Files"
	 */
	String FEED_TOP_BAR_BUTTON_TITLE = "feed_top_bar_button_title";

	/**
	 * 退出登录提示语 <br/>
	 * i18n(en)="Sure to sign out?"
	 */
	String LOGOUT_MESSAGE = "logout_message";

	/**
	 * 退出<br/>
	 * i18n(en)="Logout"
	 */
	String LOGO_SHEET_LOGOUT_BUTTON_TITLE = "logo_sheet_logout_button_title";

	/**
	 * 取消<br/>
	 * i18n(en)="Cancel"
	 */
	String LOGO_SHEET_CANCEL_BUTTON_TITLE = "logo_sheet_cancel_button_title";

	/**
	 * 登录 <br/>
	 * i18n(en)="Login"
	 */
	String LOGIN_SHEET_LOGIN_BUTTON_TITLE = "login_sheet_login_button_title";

	/**
	 * 注册 <br/>
	 * i18n(en)="Register"
	 */
	String LOGIN_SHEET_REGISTER_BUTTON_TITLE = "login_sheet_register_button_title";

	/**
	 * 取消 <br/>
	 * i18n(en)="Cancel"
	 */
	String LOGIN_SHEET_CANCEL_BUTTON_TITLE = "login_sheet_cancel_button_title";

	/**
	 * 人人帐号 <br/>
	 * i18n(en)="Renren Account"
	 */
	String LOGIN_SHEET_TITLE = "login_sheet_title";
}
