package com.melraria.core.base;

import com.melraria.core.data.UserParams;

/**************************************************************************************
 * 用户信息接口
 * 
 *
 **************************************************************************************/

public interface IUser extends IComponent{

	/**
	 * 登录接口
	 */

	void login(int eventType);
	
	/**
	 * 切换登录接口
	 */
	void switchLogin();
	
	/**
	 * 登出接口
	 */

	void logout(int eventType);
	
	/**
	 * 退出游戏接口
	 */
	void onExitGame();

	/**
	 * 提交数据
	 * @param dataType	类型
	 * @param userParams	上传数据
	 */
	void onEventData(int dataType, UserParams userParams);
	
	/**
	 * 额外接口
	 * @param extFuncType 功能类型
	 * @param data	信息
	 */
	void extFunc(int extFuncType, String data);
	
	/**
	 * 用户中心接口，需要SDK实现
	 */
	public void showUserCenter();
}
