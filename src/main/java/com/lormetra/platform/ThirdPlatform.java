/*
 * Bridges the game's TFSDK layer to ChannelInterface, the channel API: lifecycle events, login,
 * logout, exit, payment, role-data upload and a player-info query are all passed to
 * ChannelInterface on the UI thread of TFSDK's activity. Login runs in two stages: a channel
 * login, then a server login through SdkToServerService, whose reply goes both back to the channel
 * and to the game. Payment first places an order with the game's server through TFSDK, then starts
 * the channel purchase with the returned bill number. Login, exit and logout report to the game
 * only through the static callback set by setCallBack, while doSpecial uses the callback it is
 * given. Role fields and the cached child-channel ID live in instance fields of the shared
 * singleton.
 */
package com.lormetra.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.gztfgame.sdk.model.TFPayInfo;
import com.gztfgame.sdk.service.SdkToServerService;
import com.gztfgame.sdk.utils.AndroidTools;
import com.gztfgame.sdk.utils.LogUtil;
import com.ijunhai.sdk.common.util.SdkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.ChannelInterface;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.cbinding.AccountActionListener;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.permission.api.Action;
import prj.chameleon.permission.entity.PermissionParam;
import prj.chameleon.util.PermissionUtil;

/**
 * [渠道接口]: junhai(聚合)  
 */
public class ThirdPlatform {

	/**
	 * Lazily creates the single shared instance on the first call and returns that same object
	 * afterwards; the fields that subData and getChildChannel fill are therefore shared by every
	 * caller.
	 */
	public static ThirdPlatform getInstance() {
		if (instance == null) {
			instance = new ThirdPlatform();
		}
		return instance;
	}

	String TAG = "TFSDK";
	private static ThirdPlatform instance = null;

	/*
	 * 渠道生命周期 初始化 Activity context
	 */
	private Activity context;

	public Activity getContext() {
		return context;
	}

	/**
	 * Stores the activity that getContext returns, which login passes to
	 * SdkToServerService.ThirdLogin, so init must run before login. The lifecycle forwards use
	 * TFSDK's activity rather than this field.
	 */
	public void init(Activity context) {
		Log.d("TFSDK", "渠道类init");
		this.context = context;
	}

	/**
	 * Keeps the Application in mApplication; the channel-side application hook is not called here.
	 */
	public void appOnCreate(Application application) {
		Log.d("TFSDK", "渠道类APPonCreate");
		mApplication = application;
	}

	/**
	 * Posts two runnables in turn. runOnUiThread runs at once when called on the UI thread and
	 * otherwise queues in order, so ChannelInterface.onCreate always reaches the channel before
	 * ChannelInterface.init.
	 */
	public void onCreate(Bundle savedInstanceState) {
		Log.d("TFSDK", "渠道类onCreate");

		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onCreate(TFSDK.getInstance().getContext());
			}
		});

		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Fixed at true, so the channel is always initialised for landscape.
				boolean isLandscape = true;
				// 初始化回调
				ChannelInterface.init(TFSDK.getInstance().getContext(), isLandscape, new IDispatcherCb() {
					@Override
					public void onFinished(int retCode, JSONObject json) {
						// retCode: 回调状态
						// json: 返回数据
						Log.d(TAG, "init retCode:" + retCode);
						Log.d(TAG, "init json: " + json);
						Log.i(TAG, "after init, channel_id: " + ChannelInterface.getChannelID());
						Log.i(TAG, "after init, game_channel_id: " + ChannelInterface.getGameChannelId());

						// The init result is only logged: a failure does not stop later calls or
						// reach the game.
						if (retCode == 0) {
							Log.i(TAG, "init ok");
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								Log.i("TFSDK", "系统版本23或以上:" + Build.VERSION.SDK_INT);
							} else {
								Log.i("TFSDK", "系统版本23或以下:" + Build.VERSION.SDK_INT);
							}
						} else {
							Log.w(TAG, "init fail");
						}
					}
				});
			}
		});

	}

	/**
	 * Like the other lifecycle methods below, this only logs and forwards the event to
	 * ChannelInterface on the UI thread of TFSDK's activity, not of the stored context.
	 */
	public void onStart() {
		Log.d("TFSDK", "渠道类onStart");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onStart(TFSDK.getInstance().getContext());
			}
		});
	}

	public void onPause() {
		Log.d("TFSDK", "渠道类onPause");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onPause(TFSDK.getInstance().getContext());
			}
		});
	}

	public void onResume() {
		Log.d("TFSDK", "渠道类onResume");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onResume(TFSDK.getInstance().getContext());
			}
		});
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Log.d("TFSDK", "渠道类onConfigurationChanged");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onConfigurationChanged(TFSDK.getInstance().getContext(), newConfig);
			}
		});
	}

	public void onNewIntent(Intent intent) {
		Log.d("TFSDK", "渠道类onNewIntent");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onNewIntent(TFSDK.getInstance().getContext(), intent);
			}
		});
	}

	public void onDestroy() {
		Log.d("TFSDK", "渠道类onDestroy");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onDestroy(TFSDK.getInstance().getContext());
			}
		});
	}

	public void onRestart() {
		Log.d("TFSDK", "渠道类onRestart");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onRestart(TFSDK.getInstance().getContext());
			}
		});
	}

	public void onStop() {
		Log.d("TFSDK", "渠道类onStop");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onStop(TFSDK.getInstance().getContext());
			}
		});
	}

	/**
	 * Back presses are logged and not forwarded to the channel.
	 */
	public void onBackPressed() {
		Log.d("TFSDK", "渠道类onBackPressed");
	}

	/**
	 * The permission result arrays are final so the runnable can capture them and hand them to the
	 * channel unchanged.
	 */
	public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
		Log.d("TFSDK", "渠道类onRequestPermissionsResult");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onRequestPermissionsResult(TFSDK.getInstance().getContext(), requestCode, permissions,
						grantResults);
			}
		});
	}

	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		Log.d("TFSDK", "渠道类onActivityResult");
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.onActivityResult(TFSDK.getInstance().getContext(), requestCode, resultCode, data);
			}
		});
	}

	Application mApplication;

	/*
	 * 登陆注销
	 **/
	public final void login(JSONObject json, TFHttpCallBack tfHttpCallBack) {

		// Only the UI-thread runnable touches the channel, so the method returns before any login
		// result. The game learns the outcome later through tfsdkCallBack.
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.login(TFSDK.getInstance().getContext(), new IDispatcherCb() {
					@Override
					public void onFinished(int retCode, final JSONObject json) {

						Log.d(TAG, "login finished, retCode=" + retCode);
						Log.d(TAG, "login finished, json: " + json);

						// Only retCode 0 continues to server login. Other codes go to
						// tfsdkCallBack as a failure.
						if (retCode == 0) {
							Log.d(TAG, "login SUCCESS");

							// Payload for the server login: app and channel IDs, os "2", the
							// channel's game IDs, and the uid and session_id from the channel's
							// reply.
							JSONObject jsonObject = new JSONObject();
							try {
								jsonObject.put("app_id", TFAppInfo.CP_APPID);
								jsonObject.put("channelId", TFAppInfo.CHANNEL_ID);
								jsonObject.put("os", "2");
								jsonObject.put("channel_id", ChannelInterface.getChannelID());
								jsonObject.put("game_id", SdkInfo.getInstance().getGameId());
								jsonObject.put("game_channel_id", ChannelInterface.getGameChannelId());
								// json.get throws JSONException if the key is absent; the catch
								// below only prints it, so the request is still sent with whatever
								// keys were added before the failure.
								jsonObject.put("uid", (String) json.get("uid"));
								jsonObject.put("session_id", (String) json.get("session_id"));

							} catch (JSONException e) {
								e.printStackTrace();
							}

							// Server-side login check; its callbacks decide what the channel and
							// the game are told.
							SdkToServerService.ThirdLogin(getContext(), jsonObject, new TFHttpCallBack() {

								@Override
								public void onSuccess(JSONObject json_back) {

									JSONObject json_jh = new JSONObject();
									JSONObject loginInfo = new JSONObject();
									JSONObject json_js = new JSONObject();

									// The server reply carries its data in a "msg" object. Its
									// "token" is kept in TFAppInfo.token for later use and is also
									// copied into the game payload.
									JSONObject jsonObject = json_back.optJSONObject("msg");
									TFAppInfo.token = jsonObject.optString("token");

									try {
										loginInfo.put("uid", jsonObject.optString("uid"));
										loginInfo.put("token", jsonObject.optString("access_token"));
										json_jh.put("code", 0);
										json_jh.put("loginInfo", loginInfo);

										Log.d(TAG, "junhai:" + json_jh.toString());
										// The channel is told of the login (code 0, uid and
										// access_token) before the game callback fires. A
										// JSONException in any later put skips the rest of the
										// game payload, but it is still delivered.
										ChannelInterface.onLoginRsp(json_jh.toString());

										// Game payload type "2" marks a finished login and carries
										// nick name, time, token and the IDs.
										json_js.put("type", "2");
										json_js.put("nick_name", jsonObject.optString("nick_name"));
										json_js.put("time", jsonObject.optString("time"));
										json_js.put("token", TFAppInfo.token);
										json_js.put("game_id", SdkInfo.getInstance().getGameId());
										json_js.put("channel_id", ChannelInterface.getChannelID());
										json_js.put("game_channel_id", ChannelInterface.getGameChannelId());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									tfsdkCallBack.onSuccess(json_js);
								}

								@Override
								public void onFailure(JSONObject json_error) {
									// The server's error object is passed on unchanged.
									tfsdkCallBack.onFailure(json_error);
								}
							});

						} else {
							// A channel login failure gives the game an empty JSON object, with no
							// code.
							tfsdkCallBack.onFailure(new JSONObject());
						}

					}

				}, new AccountActionListener() {
					@Override
					public void onAccountLogout() {
						// A logout started by the channel sends the game type 5 with result
						// "true", the same payload that logout sends when it succeeds.
						Log.d(TAG, "onAccountLogout");
						JSONObject json = new JSONObject();
						try {
							json.put("type", 5);
							json.put("result", "true");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						tfsdkCallBack.onSuccess(json);
					}
				});
			}
		});
	}

	/* 渠道退出SDK */
	public void exit(final JSONObject json, final TFHttpCallBack tfHttpCallBack) {
		// The channel shows its own exit flow. The game hears only about the codes handled in the
		// switch.
		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ChannelInterface.exit(TFSDK.getInstance().getContext(), new IDispatcherCb() {
					@Override
					public void onFinished(int retCode, final JSONObject json_back) {
						switch (retCode) {
						case 25:
							Log.d(TAG, "channel has exit ui");
							// A missing "content" defaults to 33, the continue-playing value, so
							// the game is told about exit code 25 only when content holds some
							// other value. For example content 33 or no content sends nothing,
							// while content 34 sends type "18".
							int ret = json_back.optInt("content", 33);
							if (ret != 33) { // 当玩家选择继续游戏时，json有content字段，值为33
								JSONObject exit_js = new JSONObject();
								try {
									exit_js.put("type", "18");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								tfsdkCallBack.onSuccess(exit_js);
							}
							break;

						case 26:
							// Code 26 always sends type "19" to the game, whatever json_back
							// holds.
							JSONObject tf_json = new JSONObject();
							try {
								tf_json.put("type", "19");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							tfsdkCallBack.onSuccess(tf_json);

							break;
						// Any other exit code is ignored and sends no callback.
						default:
							break;
						}
					}
				});
			}
		});
	}

	/*
	 * 注销登陆
	 */
	public void logout(TFHttpCallBack tfHttpCallBack) {

		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 调用渠道注销接口
				ChannelInterface.logout(TFSDK.getInstance().getContext(), new IDispatcherCb() {
					@Override
					public void onFinished(int supportLogout, JSONObject content) {

						// Only code 22 counts as a successful logout and sends type 5 with result
						// "true".
						if (22 == supportLogout) {
							Log.d(TAG, "SDK logout success");
							JSONObject logout_js = new JSONObject();
							try {
								logout_js.put("type", 5);
								logout_js.put("result", "true");
							} catch (JSONException e) {
								e.printStackTrace();
							}
							tfsdkCallBack.onSuccess(logout_js);
						} else {
							// On any other code nothing is sent to the game.
							Log.d(TAG, "SDK logout fail");

						}
					}

				});
			}
		});

	}

	/*
	 * 使用渠道支付功能 预留
	 */
	public void wPay(JSONObject json) {
	}

	/*
	 * 下单并调用渠道支付
	 */
	public void pay() {

		// The pay type is set from the channel ID before being read back into the request below.
		TFPayInfo.getInstance().setPay_type(TFAppInfo.CHANNEL_ID);

		JSONObject json = new JSONObject();
		JSONObject order = new JSONObject();
		JSONObject deviceInfo = new JSONObject();
		try {
			json.put("app_id", TFAppInfo.CP_APPID);
			json.put("platform", TFAppInfo.CHANNEL_ID);
			// Epoch seconds, through integer division of the millisecond clock.
			json.put("time", System.currentTimeMillis() / 1000);

			order.put("extra", TFPayInfo.getInstance().getExtra());
			order.put("notify_url", TFPayInfo.getInstance().getNotify_urla());
			order.put("total_fee", TFPayInfo.getInstance().getTotal_fee());
			order.put("server_id", TFPayInfo.getInstance().getServer_id());

			// 系统版本21或以上时，增加传serverName和role_name
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// serverName and role_name go into the order only on API 21 or above; older
				// devices send the order without them.
				Log.i("TFSDK", "系统版本21或以上:" + Build.VERSION.SDK_INT);
				order.put("serverName", TFPayInfo.getInstance().getServerName());	
				order.put("role_name", TFPayInfo.getInstance().getRole_name());
			} else {
				Log.i("TFSDK", "系统版本20或以下:" + Build.VERSION.SDK_INT);
			}
			order.put("cp_trade_id", TFPayInfo.getInstance().getCp_trade_id());
			order.put("role_id", TFPayInfo.getInstance().getRole_id());
			order.put("money_type", TFPayInfo.getInstance().getMoney_type());
			json.put("pay_type", TFPayInfo.getInstance().getPay_type());

			// Device block, sent under "extra" at the top level, apart from the order's own
			// "extra" field.
			deviceInfo.put("system", AndroidTools.getAndroidSDKVersion());
			deviceInfo.put("os", "2");
			deviceInfo.put("device_id", AndroidTools.getAndroidID(TFSDK.getInstance().getContext()));
			deviceInfo.put("version", "1");

			json.put("extra", deviceInfo);
			json.put("order", order);
			// 调用CP服务器聚合下单接口

			TFSDK.getInstance().getPayOrder(TFSDK.getInstance().getContext(), json, new TFHttpCallBack() {

				@Override
				public void onSuccess(JSONObject json) {
					// The server's "msg" holds the bill number, and it replaces the global
					// TFAppInfo.BILL_NO used in the order ID.
					Log.i("TFSDK", "下单成功" + json.toString());

					TFAppInfo.BILL_NO = json.optString("msg");
					Log.i("TFSDK", "订单号：" + TFAppInfo.BILL_NO);

					// Order ID format: with app ID A and bill B it is "A_B_2". If assets contain
					// tfchildchannel.properties with child channel C, it becomes "A_B_2_C".
					String orderIDpost = TFAppInfo.CP_APPID + "_" + TFAppInfo.BILL_NO + "_" + "2";

					// 发送聚合渠道订单，有子渠道配置时附加子渠道ID
					if (isFileExists("tfchildchannel.properties")) {
						orderIDpost = TFAppInfo.CP_APPID + "_" + TFAppInfo.BILL_NO + "_" + "2" + "_"
								+ getChildChannel();
					}

					// 道具数量为总金额的十分之一
					int realPayMoney = Integer.parseInt(TFPayInfo.getInstance().getTotal_fee()) / 10;

					// total_fee must be a decimal integer string, or parseInt throws inside this
					// callback. The full fee is sent as the real pay money, while the product
					// count is a tenth of it with integer division: a fee of 685 gives a count of
					// 68 and the description "68元宝".
					final PayParam payParam = new PayParam();
					// 真实支付金额
					payParam.setRealPayMoney(Integer.parseInt(TFPayInfo.getInstance().getTotal_fee()));
					// 自定义订单号
					payParam.setOrderId(orderIDpost);
					// 玩家角色ID
					payParam.setRoleId(TFPayInfo.getInstance().getRole_id());
					// 玩家角色名称
					payParam.setRoleName(TFPayInfo.getInstance().getRole_name());
					// 游戏服ID
					payParam.setServerId(TFPayInfo.getInstance().getServer_id());
					// 道具ID
					payParam.setProductID(TFPayInfo.getInstance().getProductId());
					// 购买道具数量
					payParam.setProductCount(realPayMoney);
					// 购买道具的名称
					payParam.setProductName("元宝");
					// 支付描述
					payParam.setPayInfo(realPayMoney + "元宝");
					payParam.setNotifyUrl("http://sdk-pay.example/ChannelJunHai");

					// The purchase is started on the UI thread because this server callback may
					// run elsewhere.
					TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ChannelInterface.buy(TFSDK.getInstance().getContext(), payParam, new IDispatcherCb() {
								@Override
								public void onFinished(int retCode, JSONObject json) {
									// The channel's purchase result is only logged; the game gets
									// no callback from this method.
									if (retCode == 0) {
										Log.i(TAG, "sdk返回支付成功");
									} else {
										Log.i(TAG, "sdk返回支付失败");
									}
								}
							});
						}
					});

				}

				// A failed order sends the game no callback and starts no purchase.
				@Override
				public void onFailure(JSONObject json_error) {

				}
			});

		} catch (JSONException e) {
			// A JSONException while building the request stops before the order call, so no order
			// is placed.
			e.printStackTrace();
		}

	}

	/* 用户中心 */
	public void userCenter(JSONObject json) {
	}

	/* 上传用户数据 */
	public void subData(JSONObject json) {
		// The values read here are kept in instance fields of the singleton and so outlast this
		// call.
		int subDataType = json.optInt("dataType");
		CP_ServerID = json.optString("CP_ServerID"); // 区服ID
		CP_ServerName = json.optString("CP_ServerName"); // 区服名称
		RoleID = json.optString("roleID"); // 角色id
		RoleName = json.optString("roleName"); // 角色名称
		Level = json.optString("roleLevel"); // 玩家等级
		serverID = json.optString("serverID");
		areaId = json.optString("areaId"); // 区服id
		String moneyNum = json.optString("moneyNum"); // 角色游戏货币数量
		String RCreateTime = json.optString("roleCreateTime"); // 角色创建时间
		String RUpdateTime = json.optString("roleLevelUpTime"); // 角色等级变化时间
		String VIP = json.optString("vip"); // vip等级
		
		UserUploadParam senddata = new UserUploadParam();
		senddata.setServerId(CP_ServerID);
		senddata.setServerName(CP_ServerName);
		senddata.setRoleId(RoleID);
		senddata.setRoleName(RoleName);
		// roleLevel, vip, roleCreateTime and roleLevelUpTime must be numeric strings: optString
		// gives an empty string for a missing key, and the parse calls throw NumberFormatException
		// on that. They run before the switch, so this applies to every dataType.
		senddata.setRoleLevel(Integer.parseInt(Level));
		senddata.setPartyName("unknown");
		senddata.setVipLevel(Integer.parseInt(VIP));
		senddata.setBalance(0);
		senddata.setCareer_level(0);
		senddata.setRoleCreateTime(Long.parseLong(RCreateTime));
		senddata.setRoleUpdateTime(Long.parseLong(RUpdateTime));
		// Maps the game's dataType to the channel action type: 2 (create role) gives 2, 3 (enter
		// game) gives 1, 4 (level up) gives 3, and 5 (exit) gives 6.
		switch (subDataType) {
		case 2:
			// 调用渠道上传用户数据接口
			Log.i("TFSDK", "渠道上传数据-创建角色" + json);
			senddata.setActionType(2);

			Log.d(TAG, "uploadUserInfoNew params: " + senddata);
			TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChannelInterface.uploadUserData(TFSDK.getInstance().getContext(), senddata);
				}
			});
			break;
		case 3:
			// 调用渠道上传用户数据接口
			senddata.setActionType(1);
			Log.i("TFSDK", "渠道上传数据-进入游戏" + json);

			Log.d(TAG, "uploadUserInfoNew params: " + senddata);
			TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChannelInterface.uploadUserData(TFSDK.getInstance().getContext(), senddata);
				}
			});
			break;
		case 4:
			// 调用渠道上传用户数据接口
			senddata.setActionType(3);
			Log.i("TFSDK", "渠道上传数据-升级" + json);
			Log.d(TAG, "uploadUserInfoNew params: " + senddata);
			TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChannelInterface.uploadUserData(TFSDK.getInstance().getContext(), senddata);
				}
			});
			break;
		case 5:
			// 调用渠道上传用户数据接口
			senddata.setActionType(6);
			Log.i("TFSDK", "渠道上传数据-退出" + json);
			Log.d(TAG, "uploadUserInfoNew params: " + senddata);
			TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChannelInterface.uploadUserData(TFSDK.getInstance().getContext(), senddata);
				}
			});
			break;
		// Other dataType values build the upload object but send nothing.
		default:
			break;
		}
	}

	/* 分享 */
	public void TFShare(JSONObject json, TFHttpCallBack tfHttpCallBack) {
	}

	String CP_ServerID;// 区服ID
	String CP_ServerName;// 区服名称
	String ServerNo;
	String evenType;
	String OutPayNo;
	String RoleName;// 角色名--RoleName
	String RoleID;// 角色id--RoleId
	String Level;// 角色等级--RoleLevel
	String serverID;
	String areaId;// 区服id
	String thirdorder;
	/* 特殊功能预留 */
	public void doSpecial(JSONObject json, final TFHttpCallBack tfHttpCallBack) {
		// Only type 110, the player-info query, is handled; any other type does nothing.
		int specialType = json.optInt("type");
		switch (specialType) {

		case 110:
			TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ChannelInterface.getPlayerInfo(TFSDK.getInstance().getContext(), new IDispatcherCb() {
						@Override
						public void onFinished(int retCode, JSONObject json) {

							// Maps channel codes to the game's retCode: 41 gives 1, 42 gives 2, 40
							// gives 3 and 43 gives 4. Each is sent as type 110 with the channel
							// data attached.
							switch (retCode) {
							case 41:
								Log.d(TAG, "code=AUTHENTICATION_OK" + retCode + "data" + json.toString());
								JSONObject json_ok = new JSONObject();
								try {
									json_ok.put("type", 110);
									json_ok.put("retCode", 1);
									json_ok.put("data", json);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// Unlike login, exit and logout, this reports through the callback
								// passed in, not tfsdkCallBack.
								tfHttpCallBack.onSuccess(json_ok);
								break;
							case 42:
								Log.d(TAG, "code=AUTHENTICATION_NEVER" + retCode + "data" + json.toString());
								JSONObject json_never = new JSONObject();
								try {
									json_never.put("type", 110);
									json_never.put("retCode", 2);
									json_never.put("data", json);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								tfHttpCallBack.onSuccess(json_never);
								break;
							case 40:
								Log.d(TAG, "code=AUTHENTICATION_UNKNOWN" + retCode + "data" + json.toString());
								JSONObject json_unknow = new JSONObject();
								try {
									json_unknow.put("type", 110);
									json_unknow.put("retCode", 3);
									json_unknow.put("data", json);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								tfHttpCallBack.onSuccess(json_unknow);
								break;
							case 43:
								Log.d(TAG, "code=ANTI_INDULGENCE_REALIZED" + retCode + "data" + json.toString());
								JSONObject json_realized = new JSONObject();
								try {
									json_realized.put("type", 110);
									json_realized.put("retCode", 4);
									json_realized.put("data", json);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								tfHttpCallBack.onSuccess(json_realized);
								break;
							// Other channel codes send no callback.
							default:
								break;
							}

						}
					});

				}
			});

			break;
		default:
			break;
		}

	}

	/*
	 * 判断文件是否存在
	 */
	private boolean isFileExists(String fileName) {
		// Checks only the top level of the APK's assets, by exact match against the trimmed name.
		// Each asset name found along the way is logged.
		AssetManager am = TFSDK.getInstance().getContext().getAssets();
		try {

			// list("") lists the asset root; files in subfolders are never matched.
			String[] names = am.list("");
			for (int i = 0; i < names.length; i++) {
				LogUtil.e(names[i]);

				if (names[i].equals(fileName.trim())) {

					LogUtil.d(fileName + "存在");
					return true;

				}
			}
		} catch (IOException e) {
			// An IOException while listing is treated as the file being absent.
			e.printStackTrace();
		}

		LogUtil.d(fileName + "不存在");

		return false;
	}

	/**
	 * Static, so every instance shares it. setCallBack must run before results from login, exit,
	 * logout or a channel-side logout arrive, because they are sent only through this field.
	 */
	static TFHttpCallBack tfsdkCallBack;

	public static void setCallBack(TFHttpCallBack callBack) {
		tfsdkCallBack = callBack;
	}

	/*
	 * 请求权限
	 */

	public void permissionsR() {

		// Requests write-external-storage and read-phone-state together in one call.
		final List<PermissionParam> permissionList = new ArrayList<PermissionParam>();

		// 写外部存储
		PermissionParam params1 = new PermissionParam();
		params1.setPermission("android.permission.WRITE_EXTERNAL_STORAGE");
		// 读取手机信息
		PermissionParam params2 = new PermissionParam();
		params2.setPermission("android.permission.READ_PHONE_STATE");

		permissionList.add(params1);
		permissionList.add(params2);

		TFSDK.getInstance().getContext().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 请求权限
				PermissionUtil.requestPermissions(TFSDK.getInstance().getContext(), permissionList,
						// 可获取对应权限的结果
						new Action() {
							@Override
							public void onAction(int resultCode, List<PermissionParam> permissionGranted,
									List<PermissionParam> permissionDenied) {
								Log.d(TAG, "JunSDK RequestCallback" + " resultCode == " + resultCode);

								// The result is only logged: 0 means all were granted, 1 means
								// none were granted, and 2 means only some were. Nothing is
								// reported to the game.
								switch (resultCode) {
								// 所有权限都给了
								case 0:
									Log.d(TAG, "REQUEST_PERMISSION_BOTH_HAS" + permissionGranted.size());
									break;
								// 没有获得任何权限
								case 1:
									Log.d(TAG, "REQUEST_PERMISSION_BOTH_HAS" + permissionDenied.size());
									break;
								// 获得部分权限
								case 2:
									Log.d(TAG, "REQUEST_PERMISSION_BOTH_HAS" + permissionGranted.size());
									Log.d(TAG, "REQUEST_PERMISSION_BOTH_HAS" + permissionDenied.size());
									break;
								default:
									break;
								}
							}
						});
			}
		});
	}

	// 从tfchildchannel.properties读取集成聚合第三方回调时需要的子渠道ID值
	String childChannel;

	/**
	 * Reads the asset again on each call and caches the value in childChannel.
	 */
	private String getChildChannel() {
		Properties p = new Properties();
		try (InputStream istream = TFSDK.getInstance().getContext().getAssets().open("tfchildchannel.properties")) {
			p.load(istream);
			// Gives null if the file has no "childchannel" key, and the order ID would then end in
			// "_null".
			childChannel = p.getProperty("childchannel");

		} catch (IOException e) {
			// If the file cannot be opened or read, the value cached by an earlier call is
			// returned, or null if there was none.
			e.printStackTrace();
		}
		return childChannel;
	}

}
