package com.melraria.core.base;

import com.melraria.core.data.UserParams;

/**************************************************************************************
 * 推送接口，SDK需要实现
 *
 **************************************************************************************/

public interface IPush extends IComponent{
	
	/**
	 * 提交数据，SDK实现则实现，否则可不实现此接口
	 * @param type	类型
	 * @param data	上传数据
	 */
	void onEventData(int type, UserParams data);
	
	/**
	 * 额外接口
	 * @param extFuncType 功能类型
	 * @param data	信息
	 */
	void extFunc(int extFuncType, String data);
}
