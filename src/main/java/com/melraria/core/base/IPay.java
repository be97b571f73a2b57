package com.melraria.core.base;

import com.melraria.core.data.PayParams;

/**************************************************************************************
 * 支付接口
 *
 **************************************************************************************/

public interface IPay extends IComponent{
	/**
	 * 支付接口
	 * @param payData	支付相关数据
	 */
	void pay(PayParams payData);
}
