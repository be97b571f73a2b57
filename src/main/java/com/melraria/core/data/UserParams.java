/*
 * Role and server data with public fields, built from a JSON string by valueOf. Every key except
 * areaId is required: the first missing or mistyped one stops parsing. Fields read before the
 * error keep their values; the rest stay null or 0.
 */
package com.melraria.core.data;

import org.json.JSONException;
import org.json.JSONObject;

/**************************************************************************************
 * 用户信息数据
 *
 **************************************************************************************/

public class UserParams {

	public String roleId;          //角色Id
	public String roleName;        //角色名称
	public int roleLevel;          //角色等级
	public int serverId;           //服务器id
	public String serverName;      //服务器名字
	public String serverIp;        //服务器Ip
	public int serverPort;         //服务器port
	public int money;			   //角色账户金额
	public String guild;           //所属工会
	public String vip;             //vip等级
	public String createTime;      //创建角色时间
	public String upLevelTime;     //提升等级时间
	/**
	 * Kept at 0 when the JSON has no areaId.
	 */
	public int areaId = 0;         // 大区id;

	public static UserParams valueOf(String jsonStr) {
		UserParams res = new UserParams();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// The read order matters: getString and getInt throw on a missing key, so a missing
			// roleLevel leaves every later field unset.
			res.roleId = jsonObject.getString("roleId");
			res.roleName = jsonObject.getString("roleName");
			res.roleLevel = jsonObject.getInt("roleLevel");
			res.serverId = jsonObject.getInt("serverId");
			res.serverIp = jsonObject.getString("serverIp");
			// getInt also accepts numeric strings, so "8080" gives 8080.
			res.serverPort = jsonObject.getInt("serverPort");
			res.serverName = jsonObject.getString("serverName");
			res.money = jsonObject.getInt("money");
			// vip and guild come from the keys "roleVip" and "roleGuild".
			res.vip = jsonObject.getString("roleVip");
			res.guild = jsonObject.getString("roleGuild");
			res.createTime = jsonObject.getString("createTime");
			res.upLevelTime = jsonObject.getString("upLevelTime");
			if (jsonObject.has("areaId"))
				res.areaId = jsonObject.getInt("areaId");
		} catch (JSONException e) {
			// The error is only printed, and the partly filled object is still returned.
			e.printStackTrace();
		}
		return res;
	}
}
