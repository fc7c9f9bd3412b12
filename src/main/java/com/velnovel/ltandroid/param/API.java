package com.velnovel.ltandroid.param;

/**
 * 请求URL
 */
public class API {

    /**
     * Every URL below is built from HOST once, when the class initializes, so reassigning HOST
     * afterwards leaves the existing URLs pointing at the old host. The system property api.host
     * points it at the API stand-in on this machine.
     */
    public static String HOST = System.getProperty("api.host", "https://api.answers.example");

    //登录模块
    public static String URL_LOGIN = HOST + "/login/login/index.do";//登录
    /**
     * Each constant is the server path for one endpoint and must match the server exactly.
     */
    public static String URL_REGISTER = HOST + "/login/register/index.do";//   注册新用户
    public static String URL_FORGET = HOST + "/login/login/forget.do";//忘记密码
    /**
     * Sends an SMS code, used by the login, register and forgot-password flows above.
     */
    public static String URL_SEND_SMS = HOST + "/common/sendSms/index.do";
    public static String URL_INDEX = HOST + "/index.do";//app首页
    public static String URL_INDEX_LIST = HOST + "/news/news/list.do";//资讯列表
    public static String URL_USER_HOME = HOST + "/user/user/home.do";//用户个人中心
    public static String URL_PRODUCT_HOME = HOST + "/product/category/home.do";//获取所有分类商品
    public static String URL_PRODUCT_LIST = HOST + "/product/product/list.do";//  商品列表
    public static String URL_NEWS_SHOW = HOST + "/news/news/show.do";//获取资讯详情
    public static String URL_NEWS_FAVORITE_ADD = HOST + "/news/favorite/add.do";//添加资讯收藏
    public static String URL_SEARCH_HOME = HOST + "/search/search/home.do";//首页搜索
    public static String URL_SEARCH_HOTWORD = HOST + "/search/hotWord/list.do";//搜索热词
    public static String URL_CATEGORY_LIST = HOST + "/product/category/list.do";//获取分类集合
    public static String URL_TRADEMARK_LIST = HOST + "/product/trademark/list.do";//品牌列表
    public static String URL_PRODUCT_SHOW = HOST + "/product/product/show.do";//产品详情
    public static String URL_PRICE_LIST = HOST + "/product/price/list.do";//价格列表
    public static String URL_FAVORITE_ADD = HOST + "/product/favorite/add.do";//商品收藏
    public static String URL_PRICE_ADD = HOST + "/product/price/add.do";//添加降价提醒
    public static String URL_REGISTER_PROFILE = HOST + "/login/register/profile.do";//注册资料
    public static String URL_SEARCH_NEWS = HOST + "/search/search/news.do";//搜索资讯
    public static String URL_SEARCH_PRODUCT = HOST + "/search/search/product.do";//搜索商品
    public static String URL_SEARCH_PROMOTE = HOST + "/search/search/promote.do";//搜索活动
    public static String URL_SEARCH_QUESTION = HOST + "/search/search/question.do";//搜索问答
    public static String URL_QUESTION_USER = HOST + "/question/question/user.do";//用户问答
    public static String URL_PROMOTE_LIST = HOST + "/promote/promote/list.do";//活动列表
    public static String URL_FRIEND_LIST = HOST + "/common/friend/friend.do";//友情屋列表
    public static String URL_FRIEND_ADD = HOST + "/common/friend/add.do";//添加用户至友情屋
    public static String URL_FRIEND_DESTROY = HOST + "/common/friend/destroy.do";//删除友情人
    /**
     * Login through a third-party account rather than a password.
     */
    public static String URL_THIRDPARTY_INDEX = HOST + "/login/thirdParty/index.do";//三方登录
    /**
     * These names are spelled QUESTIOON as written, and callers must use the same spelling.
     */
    public static String URL_QUESTIOON_CATEGORY_LIST = HOST + "/question/category/list.do";//问答分类列表
    public static String URL_QUESTIOON_LIST = HOST + "/question/question/list.do";//问答列表
    public static String URL_QUESTIOON_ADD = HOST + "/question/question/add.do";//添加问题
    public static String URL_ANSWER_ADD = HOST + "/question/answer/add.do";//添加回答
    public static String URL_ANSWER_LIST = HOST + "/question/answer/list.do";//回答列表
    /**
     * Posted by AnswersAnswersActivity with questionId and anwserId.
     */
    public static String URL_ANSWER_PRAISE = HOST + "/question/answer/praise.do";//点赞
    public static String URL_PROMOTE_HOME = HOST + "/promote/promote/home.do";//活动首页
    public static String URL_PROMOTE_SHOW = HOST + "/promote/promote/show.do";//活动详情
    public static String URL_PROMOTE_FAVORITE_ADD = HOST + "/promote/favorite/add.do";//活动详情_收藏
    public static String URL_USER_EDIT = HOST + "/user/user/edit.do";//修改个人资料
    public static String URL_NEWS_FAVORITE_LIST = HOST + "/news/favorite/list.do";//资讯—收藏
    public static String URL_PRODUCT_FAVORITE_LIST = HOST + "/product/favorite/list.do";//商品收藏列表
    public static String URL_EVENT_FAVORITE_LIST = HOST + "/promote/favorite/list.do";//活动收藏列表
}
