package com.melraria.core.base;

/**
 * pay here takes an amount and a pay type; it is separate from IPay.pay, which takes PayParams.
 */
public interface IAnalytics {

    /**
     * 登录事件
     *
     * @param type 账户类型
     */
    void login(String type);

    /**
     * 角色桥段事件
     *
     * @param taskName 关卡名
     */
    void startTask(String orderId, String taskName);

    /**
     * 角色桥段事件
     */
    void finishTask(String orderId);

    /**
     * 角色桥段事件
     */
    void failTask(String orderId);

    /**
     * 进入关卡，用于从登录界面进入游戏
     *
     * @param levelName 关卡名
     */
    void startLevel(String levelName);

    /**
     * 退出关卡
     *
     * @param levelName 关卡名
     */
    void finishLevel(String levelName);

    /**
     * 关卡失败
     *
     * @param levelName 关卡名
     */
    void failLevel(String levelName);

    /**
     * 角色升级
     *
     * @param level  角色等级
     */
    void levelup( int level);

    /**
     * 当前的货币消费情况，当付费方式为虚拟币购买时调用   消耗虚拟币
     *
     * @param item   商品Id
     * @param types  商品类型
     * @param number 金额
     */
    void buy(String item, int types, double number);

    /**
     * 成功支付相关
     *
     * @param amount  订单金额
     * @param payType 充值方式
     */
    void pay(double amount, int payType);

    /**
     * 赠送虚拟币，用于游戏奖励
     *
     * @param item   商品
     * @param amount 数量
     * @param bonus  金额
     * @param reason 原因
     */
    void bonus(String item, int amount, double bonus, int reason);

    void logout();


    /**
     * Same shape as buy, but the int here is a count (num) rather than a type.
     */
    public void use(String type, int num, double price);
}
