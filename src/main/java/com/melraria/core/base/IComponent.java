package com.melraria.core.base;

import android.app.Activity;

/**************************************************************************************
 * 组件基本接口
 * 所有SDK具体实现的第一个调用接口
 *
 **************************************************************************************/
public interface IComponent {
    /**
     * SDK具体调用的初始化接口
     *
     * @param activity activity
     */
    void u7Init(Activity activity);
}
