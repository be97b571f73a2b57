/*
 * Adapts the game's IUserPay interface to two platform SDKs, TFSDK and ThirdPlatform. u7Init must
 * run first: it keeps the activity that later calls use, registers one shared callback with both
 * SDKs, hooks lifecycle forwarding and starts TFSDK initialisation. Outgoing calls build JSON
 * requests. Every reply comes back through that one callback, which branches on the reply's "type"
 * field. From there it reports init, login tokens, account switches, anti-addiction data and exit
 * to MelraRiaProxy.
 */
package com.mivetro.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.gztfgame.sdk.TFSDK;
import com.gztfgame.sdk.callback.TFHttpCallBack;
import com.gztfgame.sdk.model.TFAppInfo;
import com.lormetra.platform.ThirdPlatform;
import com.melraria.core.MelraRiaProxy;
import com.melraria.core.U7Code;
import com.melraria.core.base.IActivityListener;
import com.melraria.core.base.IUserPay;
import com.melraria.core.data.PayParams;
import com.melraria.core.data.UserParams;
import com.melraria.util.MelraRiaLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LormeTraSDK implements IUserPay{
    /**
     * Activity passed to u7Init; it stays null until then, so login, pay, the exit dialog and
     * SDK_EXIT all rely on u7Init having run first.
     */
    private Activity context;
    
    @Override
    public void login(int eventType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("app_id", TFAppInfo.CP_APPID);
            jsonObject.put("loginType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TFSDK.getInstance().login(context, jsonObject, callBack);
        
    }
    
    @Override
    public void showUserCenter() {
    }
    
    @Override
    public void logout(int eventType) {
        MelraRiaLog.i("logout:", "logout");
        ThirdPlatform.getInstance().logout(callBack);
    }
    
    @Override
    public void switchLogin() {
        ThirdPlatform.getInstance().logout(callBack);
    }
    
    @Override
    public void onEventData(int eventType, UserParams userParams) {
        // map the event code to the platform's data type
        int type = 0;
        // Server selection maps to 1, role creation to 2, login to 3 and level-up to 4. Any other
        // event code leaves type at 0, and the data is still submitted.
        if (eventType == U7Code.SUBMIT_TYPE_CREATE) {
            type = 2;
        } else if (eventType == U7Code.SUBMIT_TYPE_LOGIN) {
            type = 3;
        } else if (eventType == U7Code.SUBMIT_TYPE_LEVELUP) {
            type = 4;
        } else if (eventType == U7Code.SUBMIT_TYPE_SERVER) {
            type = 1;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("dataType", type);
            json.put("serverID", userParams.areaId);
            json.put("CP_ServerName", userParams.serverName);
            json.put("CP_ServerID", userParams.serverId);
            json.put("roleID", userParams.roleId);
            // Appending "" turns each value into a string, so a null roleName is sent as the text
            // "null" and a level of 12 as "12". The ids and roleLevelUpTime are put as their own
            // types.
            json.put("roleName", userParams.roleName + "");
            json.put("roleLevel", userParams.roleLevel + "");
            json.put("moneyNum", userParams.money + "");
            json.put("roleCreateTime", userParams.createTime + "");
            json.put("roleLevelUpTime", userParams.upLevelTime);
            json.put("vip", userParams.vip + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSONException catch only logs the exception, so the object is submitted even if a
        // put failed.
        ThirdPlatform.getInstance().subData(json);
    
        MelraRiaLog.i("onEventData","提交数据" + userParams.toString());
    
    }
    
    @Override
    public void pay(PayParams payParams) {
        JSONObject json = new JSONObject();
        JSONObject order = new JSONObject();
        try {
            json.put("app_id", TFAppInfo.CP_APPID);
            json.put("platform", "lormetra");
            json.put("time", System.currentTimeMillis() / 1000);
            
            
            // This is the channel id that callBack stores from tf_channel_id when the type 1 init
            // reply arrives.
            String channelID = "" + MelraRiaProxy.getSdkParams().getChannelId();

            // extra joins order id, server id and channel id with underscores: order A1, server 7
            // and channel 3 give "A1_7_3".
            order.put("extra", String.format("%s_%s_%s", payParams.getOrderId(), payParams.getServerId(), channelID));
            order.put("notify_url", MelraRiaProxy.getSdkParams().getU7NotifyUrl(null));
            // The cast applies to getAmount() before the multiplication, and the product is sent
            // as a string, so an amount of 6 becomes "600".
            order.put("total_fee", (int) payParams.getAmount() * 100 + "");
            order.put("serverName", payParams.getServerName());
            order.put("server_id", payParams.getServerId());
            order.put("role_name", payParams.getRoleName());
            order.put("cp_trade_id", payParams.getOrderId());
            order.put("role_id", payParams.getRoleId());
            order.put("ProductId", payParams.getWaresid());
            order.put("ProductName", payParams.getProductName());
            order.put("roleLevel", "" + payParams.getRoleLevel());
            order.put("vip", "" + payParams.getRoleVip());
            order.put("money_type", "1");
            json.put("pay_type", "4");
            json.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TFSDK.getInstance().orderinfo(context, json, callBack);
    }
    
    @Override
    public void extFunc(int funcEvent, final String jsonParams) {
        if (funcEvent == U7Code.SDK_EXIT) {
            context.finish();
            System.exit(0);
        } else if (funcEvent == U7Code.SDK_FANGCHENMI_INFO) {//防沉迷信息
            MelraRiaLog.i("extFunc:" , "请求获取防沉迷信息");
            JSONObject json = new JSONObject();
            try {
                // The reply comes back as type 110 and is passed on to
                // MelraRiaProxy.onFangChenMiSuccess.
                json.put("type", 110);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ThirdPlatform.getInstance().doSpecial(json, callBack);
        }
    }
    
    @Override
    public void onExitGame() {
        MelraRiaLog.e("onExitGame","准备退出游戏");    //退出游戏
        JSONObject json = new JSONObject();
        try {
            json.put("type", "18");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ThirdPlatform.getInstance().exit(json, callBack);
    
    }
    
    @Override
    public void u7Init(Activity activity) {
        this.context = activity;
        TFSDK.setCallBack(callBack);
        ThirdPlatform.setCallBack(callBack);
        MelraRiaProxy.addActivityListener(activityListener);
        TFSDK.getInstance().init(context, callBack);
        TFSDK.getInstance().setTestMode(false);
    }
    
    /**
     * Passes each main-activity lifecycle event to TFSDK first and then to ThirdPlatform;
     * onConfigurationChanged passes on nothing.
     */
    private final IActivityListener activityListener = new IActivityListener() {
        
        @Override
        public void onRestart() {
            Log.d("TFSDK", "主activity==>onRestart");
            TFSDK.getInstance().onRestart();
            ThirdPlatform.getInstance().onRestart();
        }
        
        @Override
        public void onStop() {
            Log.d("TFSDK", "主activity==>onStop");
            TFSDK.getInstance().onStop();
            ThirdPlatform.getInstance().onStop();
        }
        
        @Override
        public void onCreate(Bundle savedInstanceState) {
            Log.d("TFSDK", "主activity==>onCreate");
            TFSDK.getInstance().onCreate();
            ThirdPlatform.getInstance().onCreate(savedInstanceState);
        }
        
        @Override
        public void onDestroy() {
            Log.d("TFSDK", "主activity==>onDestroy");
            TFSDK.getInstance().onDestroy();
            ThirdPlatform.getInstance().onDestroy();
        }
        
        @Override
        public void onNewIntent(Intent intent) {
            Log.d("TFSDK", "主activity==>onNewIntent");
            TFSDK.getInstance().onNewIntent(intent);
            ThirdPlatform.getInstance().onNewIntent(intent);
        }
        
        @Override
        public void onPause() {
            Log.d("TFSDK", "主activity==>onPause");
            TFSDK.getInstance().onPause();
            ThirdPlatform.getInstance().onPause();
        }
        
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
    
        }
        
        @Override
        public void onStart() {
            Log.d("TFSDK", "主activity==>onStart");
            TFSDK.getInstance().onStart();
            ThirdPlatform.getInstance().onStart();
        }
        
        @Override
        public void onResume() {
            Log.d("TFSDK", "主activity==>onResume");
            TFSDK.getInstance().onResume();
            ThirdPlatform.getInstance().onResume();
        }
        
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Log.d("TFSDK", "主activity==>onRequestPermissionsResult");
            TFSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            ThirdPlatform.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        
        @Override
        public void onBackPressed() {
            Log.d("TFSDK", "主activity==>onBackPressed");
            TFSDK.getInstance().onBackPressed();
            ThirdPlatform.getInstance().onBackPressed();
        }
        
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Log.d("TFSDK", "主activity==>onActivityResult");
            TFSDK.getInstance().onActivityResult(requestCode, resultCode, data);
            ThirdPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    };
    
    
    /**
     * One callback serves every TFSDK and ThirdPlatform request and tells replies apart only by
     * the integer "type" field. A reply without that field reads as 0 and falls to default.
     */
    private final TFHttpCallBack callBack = new TFHttpCallBack() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            switch (jsonObject.optInt("type")) {
                case 1:
                    // 初始化
                    int channelId = 0;
                    try {
                        // optInt yields 0 when tf_channel_id is missing or not a number, and that
                        // 0 is stored as the channel id.
                        channelId = jsonObject.optInt("tf_channel_id");
                        MelraRiaProxy.getSdkParams().setChannelId(channelId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    MelraRiaProxy.onInitSuccess("初始化成功");
                    break;
                
                case 2:
                    // 登录
                    String token = "&token=" + jsonObject.optString("token");
                
                    String gameId = jsonObject.optString("game_id");
                
                    String downloadNumber = jsonObject.optString("channel_id");
                    String downloadId = jsonObject.optString("game_channel_id");

                    // Stores the game id, channel id and game channel id from the login reply
                    // before the token is passed on.
                    MelraRiaProxy.getSdkParams().setLianYunInfo(gameId, downloadNumber, downloadId);
                    MelraRiaProxy.onResultToken(token);
                    break;
                
                case 5:
                    // 切换账号
                    MelraRiaProxy.onSwitchLoginSuccess("");
                    break;
                
                case 18:
                    // 退出游戏
                    System.exit(0);
                    break;
                
                case 19:
                    // 退出自定义弹框
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("退出确认");
                    builder.setMessage("您确定要退出吗？");
                    builder.setCancelable(true);
                    builder.setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                
                                }
                            });
                    builder.setNeutralButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    System.exit(0);
                                }
                            });
                    builder.show();
                    break;
                case 110:
                    //通知游戏方防沉迷信息
                    MelraRiaProxy.onFangChenMiSuccess(jsonObject.toString());
                    break;
                default:
                    break;
            }
            // Logged after the switch, so a type 18 reply exits before it gets here.
            MelraRiaLog.i("TFSDK", "=================主activity获取SDK成功回调" + jsonObject.toString());
        }
        
        // Only a failed login reaches onFailure; the game gets it as SDK_LOGIN_FAIL.
        @Override
        public void onFailure(JSONObject jsonObject) {
            MelraRiaLog.i("TFSDK", "=================主activity获取SDK失败回调" + jsonObject.toString());
            MelraRiaProxy.onResult(U7Code.SDK_LOGIN_FAIL, jsonObject.toString());
        }
    };
}
