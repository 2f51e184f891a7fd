/*
 * Constants for the server base URL and the relative endpoint paths for account, membership and
 * config calls.
 */
package com.lorrabex.bridge.entity;

public class ApiConfig {


    /**
     * Ends with a slash and no endpoint path starts with one, so joining them gives baseUrl plus
     * "api/dologin" with a single separator.
     */
    public static final String baseUrl = "http://203.0.113.10/m/";

    /**
     * 注册
     */
    public static final String register = "api/doRegister";
    /**
     * 登录
     */
    public static final String login = "api/dologin";
    /**
     * 注销用户
     */
    public static final String delAccount = "api/delAccount";

    /**
     *修改用户密码
     */
    public static final String modifyPw = "api/updatePsw";

    /**
     * 修改用户会员状态
     */
    public static final String modifyVip = "api/updateVip";

    /**
     * 根据key查询配置信息
     */
    public static final String queryConfigByKey = "api/queryConfigByKey";

    /**
     * 根据key查询会员价格
     */
    public static final String queryVipPriceByKey = "api/queryVipPriceByKey";

}
