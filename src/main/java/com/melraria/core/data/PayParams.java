/*
 * Holds one payment order. The game sets role, server, product and price fields, mostly through
 * create, which parses a JSON string. accessKey, callBackUrl, transNo and submit_time are filled
 * through setters for the SDK side. create never fails outright: parse errors are printed and
 * whatever was set before the error is returned. MelraRiaParams.getU7OrderUrl reads the role id,
 * server fields, amount and product name to build the order request.
 */
package com.melraria.core.data;

import org.json.JSONException;
import org.json.JSONObject;

/**************************************************************************************
 * 支付参数
 *
 **************************************************************************************/

public class PayParams {
    /**
     * 游戏给SDK的参数
     */
    private String roleId; //角色id
    private String roleName; //角色名
    private int roleLevel; //角色等级
    private float roleLeftMoney; //角色剩余元宝
    private int roleVip; //角色VIP
    private String roleGuild; //角色帮派
    /**
     * A string here, whereas UserParams holds serverId as an int.
     */
    private String serverId; //区号
    private String serverName; //游戏自定义区服
    /**
     * Kept as text and placed in the order URL as it is, with no encoding.
     */
    private String serverIp; // x.x.x.x这样
    /**
     * A string, so any JSON value is kept as optString returns it.
     */
    private String serverPort;
    private String productName; //商品名称
    private String productDesc; //商品描述
    /**
     * Filled by create from the JSON key "money", not "amount".
     */
    private float amount; //价格
    private String orderId; //游戏订单号
    /**
     * Filled by create from the JSON key "waresid"; nothing else here reads it.
     */
    private String waresid;
    private String areaId; //大区信息


    /**
     * SDK给游戏的参数
     */

    private String accessKey; //验证sign成功后获得的
    private String callBackUrl; //游戏服的充值回调
    private String transNo; //发货后的服务端订单号
    /**
     * Reached through getSubmitTime/setSubmitTime despite its underscore name.
     */
    private String submit_time;

    private String customInfo; //游戏服传入的参数

    /**
     * Stays null until setSdkId is called; create never sets it.
     */
    private String sdkId = null;
    /**
     * 创建PayParams 的JSON数据
     *
     * @param strJson PayParams 的JSON格式数据
     */
    public static PayParams create(String strJson) {
        // Built before parsing, so a PayParams is always returned, even for malformed JSON.
        PayParams payParams = new PayParams();
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            // optString gives "" and optInt 0 for a missing key, so most fields never fail the
            // parse.
            payParams.setRoleId(jsonObject.optString("roleId"));  //角色id
            payParams.setRoleName(jsonObject.optString("roleName")); //角色名
            payParams.setRoleLevel(jsonObject.optInt("roleLevel")); //角色等级
            payParams.setServerId(jsonObject.optString("serverId")); //区号
            payParams.setServerIp(jsonObject.optString("serverIp")); //GAMESERVER原样
            payParams.setServerPort(jsonObject.optString("serverPort")); //GAMESERVER原样
            payParams.setProductName(jsonObject.optString("productName"));
            payParams.setProductDesc(jsonObject.optString("productDesc"));
            // optDouble gives NaN when "money" is absent, so amount becomes NaN rather than 0;
            // "money": 6 gives 6.0f.
            payParams.setAmount((float) jsonObject.optDouble("money"));
            payParams.setRoleLeftMoney((float) jsonObject.optDouble("roleLeftMoney"));
            // Read as a double and cut to int: 3.7 becomes 3, and a missing key gives NaN, which
            // casts to 0.
            payParams.setRoleVip((int) jsonObject.optDouble("roleVip"));
            payParams.setRoleGuild(jsonObject.optString("roleGuild"));
            payParams.setWaresid(jsonObject.optString("waresid"));
            // Unlike the other fields, getString throws when serverName is absent. That jumps to
            // the catch and skips areaId, which then stays null.
            payParams.setServerName(jsonObject.getString("serverName"));
            payParams.setAreaId(jsonObject.optString("areaId"));
        } catch (JSONException e) {
            // The error is only printed; fields set before it keep their values, and later ones
            // keep their defaults.
            e.printStackTrace();

        }
        return payParams;
    }

    public float getAmount() {
        return amount;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getCallBackUrl() {
        return callBackUrl;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setCallBackUrl(String callBackUrl) {
        this.callBackUrl = callBackUrl;
    }

    public String getWaresid() {
        return waresid;
    }

    public void setWaresid(String waresid) {
        this.waresid = waresid;
    }

    public float getRoleLeftMoney() {
        return roleLeftMoney;
    }

    public void setRoleLeftMoney(float roleLeftMoney) {
        this.roleLeftMoney = roleLeftMoney;
    }

    public int getRoleVip() {
        return roleVip;
    }

    public void setRoleVip(int roleVip) {
        this.roleVip = roleVip;
    }

    public String getRoleGuild() {
        return roleGuild;
    }

    public void setRoleGuild(String roleGuild) {
        this.roleGuild = roleGuild;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getSubmitTime() {
        return submit_time;
    }

    public void setSubmitTime(String submit_time) {
        this.submit_time = submit_time;
    }
}
