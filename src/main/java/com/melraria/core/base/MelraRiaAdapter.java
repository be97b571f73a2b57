package com.melraria.core.base;

import com.melraria.core.U7Code;

/**************************************************************************************
 * SDK回调接口的实现Adapter，相对于直接实现接口，更方便。
 *
 **************************************************************************************/

public abstract class MelraRiaAdapter implements MelraRiaListener {

	/**
	 * onResultToken is left abstract here, so every subclass must still implement it.
	 */
	@Override
	public void onResult(int code, String msg) {
		// Status 1 and 2 go to the init handlers and 11 to switch-login. 3 and 9 are dropped.
		// Every other status reaches onOtherResult.
		if(code == U7Code.SDK_INIT_SUCCESS){
			onSdkInitSuccess(code, msg);
		}else if(code == U7Code.SDK_INIT_FAIL){
			onSdkInitFail(code, msg);
		}else if(code == U7Code.SDK_SWITCHLOGIN_SUC){
			onSdkSwitchLoginSuccess(code, msg);
		}else if(code == U7Code.SDK_LOGIN_SUCCESS || code == U7Code.SDK_LOGIN_OUT){
			// 这两种结果不分发
		}else{
			onOtherResult(code, msg);
		}
	}
	
	/**
	 * SDK初始化成功的回调，此回调在SDK初始化成功后回调
	 * @param msg
	 */
	protected abstract void onSdkInitSuccess(int code, String msg);
	
	/**
	 * SDK初始化失败的回调，每当初始化失败，则会有此回调，可以多次回调
	 * 必须在此提示用户
	 * @param msg
	 */
	protected abstract void onSdkInitFail(int code, String msg);
	
	/**
	 * SDK切换账号成功的回调，用于在游戏内切换账号或者登录失败后，游戏退回到登录界面
	 * @param msg
	 */
	protected abstract void onSdkSwitchLoginSuccess(int code, String msg);
	
	/**
	 * 其他回调
	 * @param msg
	 */
	protected abstract void onOtherResult(int code, String msg);


}
