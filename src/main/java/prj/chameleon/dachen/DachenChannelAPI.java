/*
 * Bridges a third-party game SDK (DCPlatform for actions, DCSDK for activity events) to the
 * SingleSDK interface. init registers the one listener that receives init, login, payment,
 * account-switch and logout results, and routes each one to a callback saved earlier by init,
 * login or buy. Shared fields carry data between calls: login stores the user id and real-name
 * info from the token, uploadUserData stores server name and role level, and buy and getPlayerInfo
 * read them later. exit shows a confirmation dialog once the SDK allows exit, and every lifecycle
 * hook forwards to DCSDK after the base class.
 */
package prj.chameleon.dachen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;

import com.dc.sdk.DCSDK;
import com.dc.sdk.PayParams;
import com.dc.sdk.UserExtraData;
import com.dc.sdk.platform.DCExitListener;
import com.dc.sdk.platform.DCInitListener;
import com.dc.sdk.platform.DCPlatform;
import com.dc.sdk.verify.DCToken;
import com.ijunhai.sdk.common.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import prj.chameleon.channelapi.IAccountActionListener;
import prj.chameleon.channelapi.IDispatcherCb;
import prj.chameleon.channelapi.SingleSDK;
import prj.chameleon.entity.PayParam;
import prj.chameleon.entity.UserInfo;
import prj.chameleon.entity.UserUploadParam;
import prj.chameleon.util.JsonMaker;

public class DachenChannelAPI extends SingleSDK {
    private String TAG = "大臣 - ";
    /**
     * Set only by a successful login, on the UI thread. userId goes into every payment and
     * realNameInfo is parsed by getPlayerInfo, so both stay null until the first login succeeds.
     */
    private String userId;
    private String realNameInfo;
    /**
     * Written only by uploadUserData, so a buy before any upload sends level 0 and a null server
     * name.
     */
    private int roleLevel;
    private String serverName;
    private boolean isLogout = false;
    private IDispatcherCb initCb;
    /**
     * The init listener reads these fields when an event arrives, so the most recent login or buy
     * callback gets the result, and an event that comes before its method has run finds the field
     * still null.
     */
    private IDispatcherCb loginCb;
    private IDispatcherCb logoutCb;
    private IDispatcherCb payCb;
    private IDispatcherCb exitCb;

    @Override
    public void init(final Activity activity, boolean isDebug, final IDispatcherCb callback) {
        Log.d("大臣初始化 appkey = " + config.appKey);
        this.initCb = callback;

        // The listener is registered only here, so init has to run before login, buy and logout if
        // their results are to reach a callback.
        DCPlatform.getInstance().init(activity, new DCInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                // Code 1 maps to 0 and code 2 to 4. Any other code is ignored, so the init
                // callback does not fire for it.
                switch (code) {
                    case 1:
                        Log.d(TAG + "初始化成功");
                        callback.onFinished(0, null);
                        break;
                    case 2:
                        Log.d(TAG + "初始化失败");
                        callback.onFinished(4, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoginResult(int code, final DCToken dcToken) {
                // Code 5 reports failure on the SDK's thread. Code 4 posts the success work to the
                // UI thread, so the field writes and loginCb run there. Other codes are dropped.
                switch (code) {
                    case 5: {
                        Log.d(TAG + "登录失败");
                        loginCb.onFinished(4, null);
                        break;
                    }
                    case 4: {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d(TAG + "SDK 登录成功");
                                Log.d(TAG + "用户id:" + dcToken.getUserID() + "-实名认证信息" + dcToken.getRealNameInfo());
                                userId = dcToken.getUserID();
                                realNameInfo = dcToken.getRealNameInfo();
                                UserInfo userInfo = new UserInfo();
                                userInfo.uid = dcToken.getUserID();
                                // The display name is a fixed literal, and the token's sign
                                // becomes the session id in the login response.
                                userInfo.name = "uname";
                                userInfo.sessionID = dcToken.getSign();

                                JSONObject jo = JsonMaker.makeLoginResponse(userInfo.uid, userInfo.name,
                                        userInfo.sessionID, mChannelId, false, "");
                                loginCb.onFinished(0, jo);
                            }
                        });
                        break;
                    }
                }
            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.d("DCSDK", "pay result. code:" + code + ";msg:" + msg);
                // Codes 10→0 and 11, 33, 34→11, so the caller cannot tell a cancel from a failure.
                // Any other code leaves payCb uncalled.
                switch (code) {
                    // 支付成功
                    case 10:
                        Log.d(TAG + "支付成功");
                        payCb.onFinished(0, null);
                        break;
                    // 支付失败
                    case 11:
                        Log.d(TAG + "支付失败");
                        payCb.onFinished(11, null);
                        break;
                    // 支付取消
                    case 33:
                        Log.d(TAG + "支付取消");
                        payCb.onFinished(11, null);
                        break;
                    // 未知错误
                    case 34:
                        Log.d(TAG + "未知错误");
                        payCb.onFinished(11, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSwitchAccount(DCToken dcToken) {
                // The new token is ignored. An account switch is reported to the inherited account
                // listener as a logout, the same as onLogout.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG + "SDK 切换账号且登录成功");
                        accountActionListener.onAccountLogout();
                    }
                });
            }

            @Override
            public void onLogout() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG + "个人中心退出帐号成功");
                        accountActionListener.onAccountLogout();
                    }
                });
            }
        });
    }

    @Override
    public void login(Activity activity, IDispatcherCb callback, IAccountActionListener listener) {
        Log.d("大臣 login");
        super.login(activity, callback, listener);
        loginCb = callback;
        DCPlatform.getInstance().login(activity);
    }

    @Override
    public void buy(Activity activity, PayParam param, IDispatcherCb callback) {
        super.buy(activity, param, callback);
        Log.d("大臣开始支付" + config.appID);
        payCb = callback;
        // The amount from PayParam is passed unchanged as the SDK price.
        int price = param.getRealPayMoney();
        // The coin count is sent as 0 and the quantity as 1, whatever the order contains.
        int rate = 0; // 兑换比例
        int quantity = 1; // 数量，默认为1
        String outTradeNo = param.getOrderId();
        // The order id serves as both the CP order id and the extension field.
        String extension = param.getOrderId();
        String serverId = param.getServerId();
        String roleId = param.getRoleId();
        String roleName = param.getRoleName();
        String productDesc = param.getPayInfo();
        String productId = param.getProductID();
        String productName = param.getProductName();
        String callbackUrl = param.getNotifyUrl();

        PayParams params = new PayParams();
        params.setCpOrderId(outTradeNo);
        params.setBuyNum(quantity);
        params.setCoinNum(rate);
        params.setExtension(extension);
        params.setPrice(price);
        params.setProductId(productId);
        params.setProductName(productName);
        params.setProductDesc(productDesc);
        params.setRoleId(roleId);
        // Role level and server name come from the last uploadUserData call, not from this order.
        params.setRoleLevel(roleLevel);
        params.setRoleName(roleName);
        params.setServerId(serverId);
        params.setServerName(serverName);
        // VIP is always sent as "0" with an MD5 sign type, whatever the player's real VIP level
        // is.
        params.setVip("0");
        params.setSignType("MD5");
        params.setUserId(userId);
        params.setPayNotifyUrl(callbackUrl);
        DCPlatform.getInstance().pay(activity, params);
    }

    @Override
    public void uploadUserData(Activity activity, UserUploadParam param) {
        super.uploadUserData(activity, param);
        Log.d("大臣 uploadUserData");
        int eventType = param.getActionType();
        String serverId = param.getServerId();
        // Saving these to fields lets later buy calls reuse them.
        serverName = param.getServerName();
        String roleId = param.getRoleId();
        String roleName = param.getRoleName();
        roleLevel = param.getRoleLevel();
        String partyName = param.getPartyName();
        String roleBalance = param.getBalance() + "";
        int vip = param.getVipLevel();
        long roleCTime = param.getRoleCreateTime();
        long roleLevelMTime = param.getRoleUpdateTime();
        // Integer.parseInt on the server id throws NumberFormatException for a null or non-numeric
        // id, so nothing is submitted then. Money, gender and the profession, power and
        // party-master fields are fixed values. Only partyName comes from the caller.
        UserExtraData data = new UserExtraData();
        // 当前登录的玩家角色ID
        data.setRoleID(roleId);
        // 当前登录的玩家角色名
        data.setRoleName(roleName);
        // 当前登录的玩家角色等级
        data.setRoleLevel(roleLevel + "");
        // 当前登录的游戏区服ID
        data.setServerID(Integer.parseInt(serverId));
        // 当前登录的游戏区服名称
        data.setServerName(serverName);
        // 当前玩家游戏货币
        data.setMoneyNum(0);
        // 玩家创建角色的时间
        data.setRoleCreateTime(roleCTime);
        // 玩家升级时间
        data.setRoleLevelUpTime(roleLevelMTime);
        // VIP等级
        data.setVip(vip + "");
        // 游戏角色性别
        data.setRoleGender(1);
        // 游戏角色职业ID
        data.setProfessionID("职业ID");
        // 游戏角色职业名称
        data.setProfessionName("职业名称");
        // 游戏角色战力
        data.setPower("战力");
        // 游戏帮会ID
        data.setPartyID("帮会，公会ID");
        // 游戏帮会名称
        data.setPartyName(partyName);
        // 游戏帮会，公会会长ID
        data.setPartyMasterID("帮会，公会会长ID");
        // 游戏帮会，公会会长名称
        data.setPartyMasterName("帮会，公会会长名称");

        // The action type picks the SDK data type: 1→1, 2→2, 3→4. For example, action 3 submits
        // with type 4. Any other action builds the data but submits nothing.
        switch (eventType) {
            case 1:
                data.setDataType(1);
                DCPlatform.getInstance().submitExtraData(data);
                break;
            case 2:
                data.setDataType(2);
                DCPlatform.getInstance().submitExtraData(data);
                break;
            case 3:
                data.setDataType(4);
                DCPlatform.getInstance().submitExtraData(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void exit(final Activity activity, IDispatcherCb callback) {
        Log.d("大臣 exit");
        this.exitCb = callback;
        // The SDK calls onGameExit when exiting is allowed, and the game shows its own
        // confirmation.
        DCPlatform.getInstance().exitSDK(new DCExitListener() {
            @Override
            public void onGameExit() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("退出确认");
                builder.setMessage("主公，现在还早，要不要再玩一会？");
                builder.setCancelable(true);
                // The positive button only closes the dialog, so play goes on and exitCb is not
                // called.
                builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Only this button reports the exit, with code 25 and a JSON body whose content is
                // 32. The dialog is cancelable, so dismissing it with back leaves exitCb uncalled
                // too.
                builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject jo = null;
                        try {
                            jo = new JSONObject();
                            jo.put("msg", "退出游戏");
                            jo.put("content", 32);
                            jo.put("extra", "");
                            exitCb.onFinished(25, jo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public void logout(Activity activity, IDispatcherCb callback) {
        Log.d("大臣 logout");
        // The callback is not kept. The result comes back through onLogout in the init listener
        // and reaches the account listener.
        DCPlatform.getInstance().logout();
    }

    @Override
    public void getPlayerInfo(Activity activity, IDispatcherCb callback) {
        Log.d("大臣 getPlayerInfo");
        JSONObject jo = new JSONObject();
        // With no real-name info, for example before login, the base class answers. Otherwise the
        // token's info is parsed.
        if (realNameInfo == null || realNameInfo.equals("")) {
            super.getPlayerInfo(activity, callback);
        } else {
            try {
                // If realNameInfo is not valid JSON, the exception is printed and the callback is
                // never called. A missing or null key keeps its default. For example,
                // {"isEighteen":"1","isRealUser":"0","age":"20"} gives age "20", is_adult "true"
                // and real_name_authentication "false".
                JSONObject jsonObject = new JSONObject(realNameInfo);
                String adult = "false";
                if (!jsonObject.isNull("isEighteen")) {
                    // Only the string "1" counts as true. Any other value gives "false".
                    adult = "1".equals(jsonObject.getString("isEighteen")) ? "true" : "false";
                }

                String realAuth = "false";
                if (!jsonObject.isNull("isRealUser")) {
                    realAuth = "1".equals(jsonObject.getString("isRealUser")) ? "true" : "false";
                }

                String age = "0";
                if (!jsonObject.isNull("age")) {
                    age = jsonObject.getString("age");
                }
                // Mobile, real name and id card are always empty strings. Only age and the two
                // flags come from the SDK.
                jo.put("mobile", "");
                jo.put("real_name", "");
                jo.put("id_card", "");
                jo.put("age", age);
                jo.put("is_adult", adult);
                jo.put("real_name_authentication", realAuth);
                // The result is returned with code 41.
                callback.onFinished(41, jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Activity results, permissions, configuration changes and new intents are passed on to
        // DCSDK after the base class handles them.
        DCSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        DCSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        super.onConfigurationChanged(activity, newConfig);
        DCSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Activity activity) {
        // Each lifecycle hook below calls the SingleSDK base first and then the DCSDK method of
        // the same name.
        super.onCreate(activity);
        Log.d("大臣 onCreate");
        DCSDK.getInstance().onCreate();
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        Log.d("大臣 onStart");
        DCSDK.getInstance().onStart();
    }

    @Override
    public void onResume(Activity activity) {
        // Here the log call comes before super. That does not change the order in which the base
        // and the SDK are called.
        Log.d("大臣 onResume");
        super.onResume(activity);
        DCSDK.getInstance().onResume();
    }

    @Override
    public void onPause(Activity activity) {
        Log.d("大臣 onPause");
        super.onPause(activity);
        DCSDK.getInstance().onPause();
    }

    @Override
    public void onStop(Activity activity) {
        Log.d("大臣 onStop");
        super.onStop(activity);
        DCSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d("大臣 onDestroy");
        super.onDestroy(activity);
        DCSDK.getInstance().onDestroy();
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d("大臣 onRestart");
        super.onRestart(activity);
        DCSDK.getInstance().onRestart();
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        super.onNewIntent(activity, newIntent);
        DCSDK.getInstance().onNewIntent(newIntent);
    }

}
