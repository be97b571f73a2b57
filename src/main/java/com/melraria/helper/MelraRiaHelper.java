/*
 * Serves as the singleton entry point that the game activity calls. It installs a listener on the
 * MelraRia core, tracks SDK init state and the current login token, and forwards requests to the
 * photo, push, speech and user/pay singletons. Results go back as JSON of the form {"code":…,
 * "data":…}, sent to the "XGame" object's "JavaCallBack" method when the activity implements
 * IUnityPlayer. Login is a two-step flow: login returns a token through onResultToken, then
 * cpLogin exchanges that token with the server. u7Init must run first, because it sets the
 * context, player and asset manager that almost every method uses.
 */
package com.melraria.helper;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.melraria.core.MelraRia;
import com.melraria.core.U7Code;
import com.melraria.core.base.IUnityPlayer;
import com.melraria.core.base.MelraRiaAdapter;
import com.melraria.core.data.PayParams;
import com.melraria.core.data.UserParams;
import com.melraria.core.impl.MelraRiaPhoto;
import com.melraria.core.impl.MelraRiaPush;
import com.melraria.core.impl.MelraRiaSpeech;
import com.melraria.core.impl.MelraRiaUserPay;
import com.melraria.network.HttpHelper;
import com.melraria.util.DeviceUtils;
import com.melraria.util.PermissionListener;
import com.melraria.util.PermissionUtil;
import com.melraria.util.MelraRiaLog;
import com.melraria.util.Utils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class MelraRiaHelper {
	private static MelraRiaHelper _instance = null;

	public static MelraRiaHelper getInstance() {
		if (_instance == null) {
			_instance = new MelraRiaHelper();
		}
		return _instance;
	}

	private IUnityPlayer unityPlayer;

	private Activity context;
	private SdkState sdkState;
	private AssetManager mAssetManager;
	private String loginResult = null;
	/**
	 * Set when login is requested before init has settled; the init-success callback then replays
	 * login.
	 */
	private Boolean isWaitLogin = false;
	/**
	 * Guards cpLogin against re-entry while a token exchange is in progress.
	 */
	private Boolean isCpLogin = false;

	enum SdkState {
		StateDefault, StateIniting, StateInitSucc, StateInitFial, StateLoginSucc, StateLogoutSucc
	}

	/**
	 * A null data leaves out the "data" key. For example, code 3 with {"state":1} produces
	 * {"code":3,"data":{"state":1}}. The JSON is always logged, even when no Unity player is
	 * present.
	 */
	private void callbackToUnity(int code, Object data) {
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			if (data != null) {
				json.put("data", data);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String result = json.toString();
		if (unityPlayer != null) {
			unityPlayer.UnitySendMessage("XGame", "JavaCallBack", result);
		}
		MelraRiaLog.i("callbackToUnity:", result);
	}

	/**
	 * The listener is installed and the state reset before MelraRia.u7Init. This way an init callback
	 * fired during that call is neither missed nor overwritten by StateDefault.
	 */
	public void u7Init(Activity activity) {
		context = activity;
		if (activity instanceof IUnityPlayer) {
			unityPlayer = (IUnityPlayer) activity;
		}
		mAssetManager = activity.getAssets();
		// The extension helper gets the same activity, so restart and clipboard codes routed to it
		// can work.
		ExtFuncHelper.getInstance().u7Init(activity);
		MelraRia.getInstance().setSdkListener(new MelraRiaAdapter() {

			@Override
			protected void onSdkInitSuccess(int code, String msg) {
				sdkState = SdkState.StateInitSucc;
				if (isWaitLogin) {
					login();
				}
			}

			protected void onOtherResult(int code, String msg) {
				JSONObject data = null;
				// Speech and photo results arrive as JSON text and are nested as objects. If
				// parsing fails, data stays null and only the code is sent. Any other code is
				// wrapped as {"code","msg"}.
				if (code == U7Code.SDK_XFYUN_SPEECH) {
					try {
						data = new JSONObject(msg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callbackToUnity(code, data);
				} else if (code == U7Code.SDK_PHOTO_SUC) {
					try {
						data = new JSONObject(msg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callbackToUnity(code, data);
				} else {
					try {
						data = new JSONObject();
						data.put("code", code);
						data.put("msg", msg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callbackToUnity(code, data);
				}
			}

			@Override
			protected void onSdkInitFail(int code, String msg) {
				// A failed init still counts as settled, so login goes ahead instead of waiting.
				sdkState = SdkState.StateInitFial;
			}

			@Override
			public void onResultToken(String result) {
				// Only the code reaches Unity here; the token is kept for cpLogin, which must be
				// called next to complete the login.
				loginResult = result;
				callbackToUnity(U7Code.SDK_LOGIN_TOKEN, null);
			}

			@Override
			protected void onSdkSwitchLoginSuccess(int code, String msg) {
				// Clearing the token makes the next cpLogin begin with a fresh SDK login. Unity
				// receives {"state":1} under the code from the callback.
				loginResult = null;
				JSONObject data = null;
				try {
					data = new JSONObject();
					data.put("state", 1);
				} catch (JSONException e) {
				}
				callbackToUnity(code, data);
			}
		});
		sdkState = SdkState.StateDefault;
		MelraRia.getInstance().u7Init(activity);
	}

	public String getSdkConfig() {
		return MelraRia.getInstance().getSdkParams().getSdkParamJson();
	}

	public String getGameVersion() {

		// Returned when the package lookup fails.
		String verName = "99.99.99";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		}

		catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return verName;
	}
	
	public void login() {

		// StateDefault, which is also set just before core init starts, is the only case that
		// defers the login.
		if(sdkState==SdkState.StateInitSucc||sdkState==SdkState.StateInitFial){
			MelraRiaUserPay.getInstance().login(0);
			MelraRiaLog.i("login", "login");
		}
		else{
			// SDK not initialized yet; login runs once init succeeds
			isWaitLogin = true;
		}
	}

	public void cpLogin() {
		// With no token yet, this starts the SDK login; the token then arrives through
		// onResultToken, and cpLogin must be called again.
		if (loginResult == null) {
			login();
		} else {
			if (isCpLogin) {
				return;
			}
			isCpLogin = true;
			String loginUrl = MelraRia.getInstance().getSdkParams()
					.getU7LoginUrl(loginResult);
			// The caller waits for the returned response body, so the exchange completes before
			// this method continues.
			String httpstr = HttpHelper.httpPost(loginUrl, true);
			MelraRiaLog.i("cplogin:", loginUrl);
			MelraRiaLog.i("httpresult:", httpstr);
			if (httpstr != null) {
				try {
					JSONObject ret = new JSONObject(httpstr);
					// On ret == 1, the account is stored, and the server's msg object is extended
					// with the channel ids, device id and OS release before being sent as
					// SDK_LOGIN_RESULT.
					if (ret.getInt("ret") == 1) {
						JSONObject jObj = ret.getJSONObject("msg");
						MelraRia.getInstance().getSdkParams()
								.setAccount(jObj.optString("account"));
						jObj.put("channel",
								MelraRia.getInstance().getSdkParams()
										.getChannelId());
						jObj.put("tpid", MelraRia.getInstance().getSdkParams()
								.getTpId());
						jObj.put("areaId", MelraRia.getInstance().getSdkParams()
								.getAreaId());
						jObj.put("device", getDeivceId());
						jObj.put("ly_game_id", MelraRia.getInstance()
								.getSdkParams().getLyGameId());
						jObj.put("ly_channel_id", MelraRia.getInstance()
								.getSdkParams().getLyChannelId());
						jObj.put("ly_game_channel_id", MelraRia.getInstance()
								.getSdkParams().getLyGameChannelId());
						jObj.put("version", Build.VERSION.RELEASE);
						callbackToUnity(U7Code.SDK_LOGIN_RESULT, jObj);
					} else {
						// Clearing the token on rejection or on unparseable JSON forces the next
						// cpLogin to log in with the SDK again.
						loginResult = null;
						callbackToUnity(U7Code.SDK_CPLOGIN_FAIL, null);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					loginResult = null;
					callbackToUnity(U7Code.SDK_CPLOGIN_FAIL, null);
				}
			} else {
				// When no body comes back, the token is dropped and an SDK login is started at
				// once, with no failure callback to Unity.
				loginResult = null;
				login();
			}
			// Released once the attempt has finished, so a later cpLogin can run.
			isCpLogin = false;
		}
	}

	public void showUserCenter() {
		MelraRiaUserPay.getInstance().showUserCenter();
		MelraRiaLog.i("showUserCenter", "showUserCenter");
	}

	public void switchAccount() {
		MelraRiaUserPay.getInstance().switchLogin();
		MelraRiaLog.i("switchAccount", "switchAccount");
	}

	/**
	 * The server creates the order first; only when it answers with ret == 1 are the params filled
	 * in and handed to the pay plugin. A null response, another ret value or bad JSON ends the
	 * method with no callback to Unity.
	 */
	public void pay(String jsonData) {
		PayParams payParams = PayParams.create(jsonData);

		String payUrl = MelraRia.getInstance().getSdkParams()
				.getU7OrderUrl(payParams);
		String resultStr = HttpHelper.httpGet(payUrl);
		MelraRiaLog.i("jsonData:", jsonData);
		MelraRiaLog.i("payUrl:", payUrl);
		MelraRiaLog.i("resultStr:", resultStr);
		if (resultStr != null) {
			try {
				JSONObject ret = new JSONObject(resultStr);
				if (ret.getInt("ret") == 1) {
					String orderId = ret.getString("msg");
					String channelStr = MelraRia.getInstance().getSdkParams()
							.getChannelId()
							+ "";
					// For example, order "A1", server 3 and channel 12 give
					// "orderId=A1#serverId=3#channelId=12".
					payParams.setCustomInfo(String.format(
							"orderId=%s#serverId=%s#channelId=%s", orderId,
							payParams.getServerId(), channelStr));
					payParams.setOrderId(orderId);

					// The optional fields are copied only when the server includes them, so absent
					// keys leave the params unchanged.
					if (ret.has("accessKey")) {
						payParams.setAccessKey(ret.getString("accessKey"));
					}
					if (ret.has("orderNumber")) {
						payParams.setTransNo(ret.getString("orderNumber"));
					}
					if (ret.has("submit_time")) {
						payParams.setSubmitTime(ret.getString("submit_time"));
					}

					MelraRiaUserPay.getInstance().pay(payParams);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	public void doEventData(int code, String jsonData) {
		MelraRiaLog.i("code:" + code + ",jsonData", jsonData);
		UserParams data = UserParams.valueOf(jsonData);
		// Both the user/pay plugin and the push plugin receive the same parsed event.
		MelraRiaUserPay.getInstance().onEventData(code, data);
		MelraRiaPush.getInstance().onEventData(code, data);
	}

	public void downloadApk(String apkUrl) {
		MelraRiaUserPay.getInstance().downloadApk(apkUrl);
	}

	public String getDeivceId() {
		return DeviceUtils.getDeviceID(context);
	}

	public void toastText(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public int getBatteryLevel() {
		return MelraRiaUserPay.getInstance().getBatteryLevel();
	}

	/**
	 * Returns null before u7Init has stored the asset manager, and also when opening or reading
	 * fails. The buffer size comes from available(), and one read fills it; try-with-resources
	 * closes the stream on every path.
	 */
	public byte[] getAssetsFileBytes(String fileName) {
		AssetManager am = mAssetManager;
		if (am == null) {
			return null;
		}
		try (InputStream is = am.open(fileName)) {
			byte[] ret = new byte[is.available()];
			is.read(ret);
			return ret;

		} catch (IOException e) {
			return null;
		}
	}

	public void takePhoto(int type, String data) {
		MelraRiaPhoto.getInstance().takePhoto(type, data);
	}

	public void downPhoto(String name) {
		MelraRiaPhoto.getInstance().downPhoto(name);
	}

	public long getFreeSpace() {
		return DeviceUtils.getFreeSpace();
	}

	public void logout() {
		// Clearing the token means the next cpLogin starts a new SDK login rather than reusing the
		// old token.
		loginResult = null;
		MelraRiaUserPay.getInstance().logout(0);
	}

	public void playAudio(String path) {
		MelraRiaLog.i("playAudio:", "playAudio");
		MelraRiaSpeech.getInstance().playWav(path);
	}

	public void speech(int type, String audioPath) {
		MelraRiaLog.i("speech:", "speech" + type);
		// Type 1 passes audioPath as start's single argument, type 2 stops, and any other value
		// cancels.
		if (type == 1) {
			MelraRiaSpeech.getInstance().start(audioPath);
		} else if (type == 2) {
			MelraRiaSpeech.getInstance().stop();
		} else {
			MelraRiaSpeech.getInstance().cancel();
		}

	}
	
	public void extFunc(int code, String param) {
		// The bounds are exclusive, so PUSH_BEGIN and PUSH_END themselves fall through to the
		// later branches.
		if (code > U7Code.PUSH_BEGIN && code < U7Code.PUSH_END) {
			MelraRiaPush.getInstance().extFunc(code, param);
		} else if(code == U7Code.SDK_DEVICE_ADAPTERH){
			// intentionally ignored
		} else if(code == U7Code.SDK_SAVE_PNG){
			Utils.savePath2Gallery(context, param);
		} else if(code == U7Code.SDK_DEVICE_INFO){
			// The reply is {"emulator": true|false} under the same code.
			boolean isEmulator = DeviceUtils.isEmulator(context);
			JSONObject data = new JSONObject();
			try {
				data.put("emulator", isEmulator);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callbackToUnity(code, data);
		} else if(code == U7Code.GME_SDK_HASPERMISSION){
			JSONObject data = new JSONObject();
			try {
				// Reports 1 when RECORD_AUDIO is already granted and -1 otherwise, without
				// prompting the user.
				if(PermissionUtil.isHasPermission(context, "android.permission.RECORD_AUDIO")){
					data.put("permission", 1);
				} else {
					data.put("permission", -1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			callbackToUnity(code, data);
		} else if(code == U7Code.GME_SDK_PERMISSION){
			// The answer comes asynchronously through the listener: 1 when granted; on denial, -2
			// when a rationale should be shown and -1 otherwise, each sent under the same code.
			PermissionUtil.checkPermission(context, "android.permission.RECORD_AUDIO", new PermissionListener() {
				
				@Override
				public void permissionGranted(String permission) {
					JSONObject data = new JSONObject();
					try {
						data.put("permission", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callbackToUnity(code, data);
				}
				
				@Override
				public void onDeny(String permission) {					
					JSONObject data = new JSONObject();
					try {
						if(PermissionUtil.shouldShowRequestPermissionRationale(context, permission)){
							data.put("permission", -2);
						}else {
							data.put("permission", -1);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					callbackToUnity(code, data);
				}
			});
		} else {
			// Unmatched codes go to both the extension helper and the login/pay plugin, so a code
			// either of them handles reaches both.
			ExtFuncHelper.getInstance().extFunc(code, param);
			MelraRiaUserPay.getInstance().extFunc(code, param);
		}
	}

}
