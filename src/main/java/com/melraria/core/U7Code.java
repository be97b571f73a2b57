/*
 * Integer constants, several of which MelraRiaProxy passes as the code argument of onResult. They
 * are grouped by range: 1 to 16 with every value used, submit types 3001 to 3005, 4001 to 4004
 * plus 4102, extension codes 5001 to 5003, 8000, and push codes between PUSH_BEGIN and PUSH_END.
 */
package com.melraria.core;

public class U7Code {

	/**
	 * Every value in the class is distinct, so a received code maps back to one constant name.
	 */
	public static final int SDK_DEVICE_INFO = 4003;
	
	public static final int SDK_FANGCHENMI_INFO = 4004;
	
	public static final int SDK_DEVICE_ADAPTERH = 4001;
	public static final int SDK_SAVE_PNG = 4002;
	public static final int GME_SDK_PERMISSION = 4102;

	public static final int SDK_EXIT = 12;
	public static final int SDK_INIT_FAIL = 2;
	public static final int SDK_INIT_SUCCESS = 1;
	public static final int SDK_LOGIN_FAIL = 5;
	public static final int SDK_LOGIN_OUT = 9;
	public static final int SDK_LOGIN_SUCCESS = 3;
	public static final int SDK_LOGIN_TOKEN = 13;
	public static final int SDK_LOGIN_RESULT = 4;
	public static final int SDK_PAY_FAIL = 7;
	public static final int SDK_PAY_SUCCESS = 6;
	
	public static final int SDK_PHOTO_SUC = 15; //拍照成功
	public static final int SDK_PHOTO_DOWN_SUC = 16; //下载小游戏图片完成
	
	public static final int SDK_PAY_USER_EXIT = 8;
	public static final int GME_SDK_HASPERMISSION = 8000;
	// 扩展常量
	public static final int EXT_RESTART = 5001; // 退出游戏重启
	public static final int SUBMIT_TYPE_LOGIN = 3001; // 登入游戏到服务器
	public static final int SUBMIT_TYPE_CREATE = 3002; // 游戏中角色创建完成
	public static final int SUBMIT_TYPE_LEVELUP = 3003; // 角色升级上报
	public static final int SUBMIT_TYPE_EXIT = 3004;
	public static final int SUBMIT_TYPE_SERVER = 3005;
	public static final int SDK_CPLOGIN_FAIL = 14; // 生命周期登录失败
	public static final int SDK_SWITCHLOGIN_SUC = 11; //切换账号成功
	public static final int SDK_XFYUN_SPEECH = 10;
	
	public static final int EXT_GET_CLIPBOARD = 5002; // get剪切板
	public static final int EXT_SET_CLIPBOARD = 5003; // set剪切板
	
	/**
	 * The push result codes 9001 to 9005 lie strictly between this bound and PUSH_END, 9999.
	 */
	public static final int PUSH_BEGIN = 9000;
	public static final int PUSH_BIND_ACCOUNT = 9001; // 绑定账号返回
	public static final int PUSH_UNREGISTER = 9002; // 注销账号返回
	public static final int PUSH_GET_TOKEN = 9003; // 获取Token
	public static final int PUSH_BIND_ACCOUNT_SUC = 9004; // 绑定账号成功返回
	public static final int PUSH_BIND_ACCOUNT_FAIL = 9005; // 绑定账号失败返回
	public static final int PUSH_END = 9999;

}
