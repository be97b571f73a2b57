/*
 * Registers the device with PushClient during u7Init, logging only the token or the failure, and
 * maps three extFunc codes onto PushClient calls. Bind reports success and failure under separate
 * U7Code values. Unbind reports success under PUSH_UNREGISTER itself and only logs a failure, and
 * the token request answers at once. Other extFunc codes and all event data are ignored.
 */
package com.melraria.push;

import android.app.Activity;

import com.melraria.core.MelraRiaProxy;
import com.melraria.core.U7Code;
import com.melraria.core.base.IPush;
import com.melraria.core.data.UserParams;
import com.melraria.util.MelraRiaLog;

import stub.push.PushCallback;
import stub.push.PushClient;

/**
 * Push: registers the device with the push service and binds the game account to it.
 */
public class XgPush implements IPush {

	private static final String sTag = "XgPush";

	private final PushClient pushClient = new PushClient();

	@Override
	public void u7Init(Activity activity) {
		pushClient.register(activity, new PushCallback() {
			@Override
			public void onSuccess(String token) {
				MelraRiaLog.i(sTag, "registered, token " + token);
			}

			@Override
			public void onFailure(String reason) {
				MelraRiaLog.e(sTag, "register failed: " + reason);
			}
		});
	}

	@Override
	public void onEventData(int type, UserParams data) {
	}

	@Override
	public void extFunc(int extFuncType, String data) {
		if (extFuncType == U7Code.PUSH_BIND_ACCOUNT) {
			// data is passed as the account to bind, and the reply arrives later through the
			// callback, not on return.
			pushClient.bindAccount(data, new PushCallback() {
				@Override
				public void onSuccess(String account) {
					MelraRiaProxy.onResult(U7Code.PUSH_BIND_ACCOUNT_SUC, account);
				}

				@Override
				public void onFailure(String reason) {
					MelraRiaProxy.onResult(U7Code.PUSH_BIND_ACCOUNT_FAIL, reason);
				}
			});
		} else if (extFuncType == U7Code.PUSH_UNREGISTER) {
			pushClient.unbindAccount(data, new PushCallback() {
				@Override
				public void onSuccess(String account) {
					MelraRiaProxy.onResult(U7Code.PUSH_UNREGISTER, account);
				}

				@Override
				public void onFailure(String reason) {
					MelraRiaLog.e(sTag, "unbind failed: " + reason);
				}
			});
		} else if (extFuncType == U7Code.PUSH_GET_TOKEN) {
			// The reply is sent synchronously with whatever getToken holds at that moment.
			MelraRiaProxy.onResult(U7Code.PUSH_GET_TOKEN, pushClient.getToken());
		}
	}
}
