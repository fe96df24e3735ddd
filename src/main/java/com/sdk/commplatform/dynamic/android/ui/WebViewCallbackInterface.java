package com.sdk.commplatform.dynamic.android.ui;

import android.webkit.JavascriptInterface;

public interface WebViewCallbackInterface {
	/**
	 * 默认的扩展SDK供应商ID
	 */
	public final static String EXTSDK_MM = "100000";
	
	/**
	 * 扩展SDK供应商ID
	 */
	public final static String EXTSDK_WO = "wo";

	/**
	 * 网页回传请求结果
	 * @param requestCode
	 * @param resultCode
	 * @param exCode
	 * @param sdkOrderId
	 * @param exOrderId
	 */
    @JavascriptInterface
	public void onResult(int requestCode, int resultCode, String exCode, String sdkOrderId, String exOrderId);

    /**
     * 网页回传支付结果
     * @param result
     */
    @JavascriptInterface
    public void payResult(String result);
    
    /**
     * 网页回传带订单号的支付结果
     * @param exOrderId    第三方订单号
     * @param result
     */
    @JavascriptInterface
    public void payResultEx(String exOrderId, String result);
    
    /**
     * 打开指定的界面
     * @param url
     */
    @JavascriptInterface
    public void showActivity(int url);
    
    /**
     * 打开指定的界面并附带用户信息
     * @param url
     * @param exSdkId
     * @param userId
     * @param userName
     */
    @JavascriptInterface
    public void showActivityEx(int url, String exSdkId, String userId, String userName);
    
    /**
     * 通知WebView返回SDK界面
     */
    @JavascriptInterface
    public void backToSdk();
    
    /**
     * 自定义错误提示
     */
    @JavascriptInterface
    public void jsReport(String code,String result, String data);

    /**
     * 关闭网页
     */
    @JavascriptInterface
    public void closeWeb();
    
    /**
     * inputOnFocus
     * @param id
     * @param type
     * @param result
     */
    @JavascriptInterface
    public void inputOnFocus(String id, int type, String result);

    /**
     * 提交类型与输入框类型
     */
    public final static int PHONE_SUBMIT = 1;//手机号提交
    public final static int VERIFICATION_SUBMIT = 2;//验证码提交
    /**
     * Input-field types run from 100 to 104, kept apart from the submit codes 1 and 2, so a value
     * from one group never equals one from the other.
     */
    public final static int PHONENUMBER_TYPE = 100;//在输入焦点下是手机号输入框
    public final static int VERIFICATIONCODE_TYPE = 101;//在输入焦点下是验证码输入框
    public final static int PASSWORD_TYPE = 102;//在输入焦点下是密码输入框
    public final static int GUAGUAKA_TYPE = 103;//在输入焦点下是刮刮卡卡号输入框
    public final static int GUAGUAKA_PASSWORD_TYPE = 104;//在输入焦点下是刮刮卡密码输入框

    /**
     * 登录成功
     * user_id, nick_name, sp_id, sp_name, extension
     */
    @JavascriptInterface
    public void loginSuccess(String user_id, String nick_name, String sp_id, String sp_name, String extension);
    
    /**
     * 短信监听
     * @param json
     * @param jsonExternal
     */
    @JavascriptInterface
    public void monitorSMS(String json, String jsonExternal);
    
    /**
     * 通知支付状态
     * @param sdkId
     * @param result
     */
    @JavascriptInterface
    public void notifyPayStatus(String sdkId, String result);
}
