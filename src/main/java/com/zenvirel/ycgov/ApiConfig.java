/*
 * Holds the app's endpoint addresses and request conventions as compile-time constants. REST
 * endpoints are built from API_BASE_URL, in-app H5 pages from WEB_BASE_URL, and the remaining
 * values are fixed external pages. A caller builds a request by joining an endpoint with the
 * '&'-prefixed parameter fragments and their values. For example, REPORT_LIST_URL +
 * USER_TYPE_PARAM + PERSON_USER_TYPE gives ".../getReportList?&userType=2". The H5 page URLs
 * already end in "&token=", so only the token string is appended. There is no mutable state and no
 * call order; every value is fixed once the class initialises.
 */
package com.zenvirel.ycgov;

/**
 * Every member is static, so the class is used through its name and never needs an instance.
 */
public class ApiConfig {

    /**
     * Set by hand and not tied to BuildConfig.DEBUG, which is false in this build; changing one
     * leaves the other as it is.
     */
    public static final boolean IS_DEBUG = true;

    //公众修改个人信息接口
    public static final String EDIT_PERSON_INFO_URL = ApiConfig.API_BASE_URL + "/editPersonInfo";
    //企业修改个人信息接口
    public static final String EDIT_ENT_INFO_URL = ApiConfig.API_BASE_URL + "/editEntInfo";
    //公众端找回密码接口
    public static final String FORGET_PERSON_PWD_URL = ApiConfig.API_BASE_URL + "/forgetPersonPwd";
    //企业端找回密码接口
    public static final String FORGET_ENT_PWD_URL = ApiConfig.API_BASE_URL + "/forgetEntPwd";
    //app版本更新检测接口
    public static final String CHECK_UPDATE_URL = ApiConfig.API_BASE_URL + "/checkUpdate";
    //我的报件列表
    public static final String REPORT_LIST_URL = ApiConfig.API_BASE_URL + "/getReportList?";
    //企业常办接口
    public static final String GOV_ITEM_LIST_URL = ApiConfig.API_BASE_URL + "/getGovItemList";
    //最新动态接口
    public static final String NEWS_LIST_URL = ApiConfig.API_BASE_URL + "/getNewsList?";
    //查询公积金信息接口
    public static final String HOUSING_FUND_URL = ApiConfig.API_BASE_URL + "/getHousingFund";
    //查询信用报告接口
    public static final String CREDIT_REPORT_URL = ApiConfig.API_BASE_URL + "/findCreditReport";
    //查询信用信息黑名单接口
    public static final String BLACK_LIST_URL = ApiConfig.API_BASE_URL + "/queryBlackList";
    //MD5加密接口
    public static final String MD5_URL = ApiConfig.API_BASE_URL + "/getMD5";
    /**
     * Each doSave endpoint in this group has a matching find...ById endpoint with the same suffix
     * (YP, WS, SPZF, SP), written in lower case in the find path.
     */
    public static final String SAVE_YP_URL = ApiConfig.API_BASE_URL + "/doSaveYP";
    public static final String FIND_YP_BY_ID_URL = ApiConfig.API_BASE_URL + "/findypById";
    public static final String SAVE_WS_URL = ApiConfig.API_BASE_URL + "/doSaveWS";
    public static final String FIND_WS_BY_ID_URL = ApiConfig.API_BASE_URL + "/findwsById";
    public static final String SAVE_SPZF_URL = ApiConfig.API_BASE_URL + "/doSaveSPZF";
    public static final String FIND_SPZF_BY_ID_URL = ApiConfig.API_BASE_URL + "/findspzfById";
    public static final String SAVE_SP_URL = ApiConfig.API_BASE_URL + "/doSaveSP";
    public static final String FIND_SP_BY_ID_URL = ApiConfig.API_BASE_URL + "/findspById";
    //获取物流信息接口
    public static final String USER_EXPRESS_URL = ApiConfig.API_BASE_URL + "/getUserExpress";
    /**
     * Unlike REPORT_LIST_URL and NEWS_LIST_URL, it has no trailing '?', so a caller that appends
     * the '&'-prefixed parameter fragments must add the '?' itself.
     */
    public static final String EXPRESS_TRAIL_URL = ApiConfig.API_BASE_URL + "/getExpressTrail";

    //根据身份证号获取已办证照
    public static final String CERTS_BY_ID_CARD_URL = ApiConfig.API_BASE_URL + "/getCertsByIdCard";
    //上传图片
    public static final String UPLOAD_IMAGE_URL = ApiConfig.API_BASE_URL + "/uploadImage";
    //查询认证信息
    public static final String ENT_AUTH_INFO_URL = ApiConfig.API_BASE_URL + "/getEntAuthInfo";
    /**
     * Personal-user counterpart of ENT_AUTH_INFO_URL and covered by the same comment above it.
     */
    public static final String PERSON_AUTH_INFO_URL = ApiConfig.API_BASE_URL + "/getPersonAuthInfo";

    /**
     * Fields declared above this line read it as ApiConfig.API_BASE_URL, because a simple-name use
     * before the declaration would not compile. It is a final String set from a literal, so it is
     * a constant variable, and its value is folded into those fields at compile time. If it were
     * ever set from a method call or another non-constant expression, every field above would
     * initialise as "null/..." instead.
     */
    private static final String API_BASE_URL = "https://gov-portal.example/YCCitizensHall-web/app";

    /**
     * Base for the H5 page URLs below. Like API_BASE_URL it is private, so outside code sees only
     * the finished URLs, each ending in "?accessType=6&token=" and ready for a token to be
     * appended.
     */
    private static final String WEB_BASE_URL = "https://gov-portal.example/YC_citizensHall";

    /**
     * Not built from API_BASE_URL and separate from CHECK_UPDATE_URL, so changing the base URL
     * leaves this value unchanged.
     */
    public static final String TEST_CHECK_UPDATE_URL = "http://192.168.100.102:8088/web/app/checkUpdate";

    //启动图接口
    public static final String LAUNCH_IMAGE_URL = API_BASE_URL + "/getLaunchImage";
    //YC Portal
    public static final String CITY_PORTAL_URL = "http://www.ycen.com.cn/2017mobile";
    /**
     * The two page URLs here are fixed external addresses and depend on neither base URL.
     */
    public static final String WEIBO_PAGE_ONE_URL = "https://m.weibo.cn/p/1005051885504473";
    public static final String WEIBO_PAGE_TWO_URL = "https://m.weibo.cn/p/1005052239586647";
    /** 官方首页*/
    public static final String GOV_HOME_URL = "http://hotline.example/?m=app_citizen&c=index&welcom";
    /**携程*/
    public static final String CTRIP_HOTEL_URL = "https://m.ctrip.com/webapp/hotel/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F";
    /**猫眼*/
    public static final String MAOYAN_URL = "http://m.maoyan.com/imeituan/?_v_=yes&my_traffic_sources=group&ci=382&stid_b=1&cevent=imt%2Fhomepage%2Fcategory1%2F99#movie";
    /**携程火车*/
    public static final String CTRIP_TRAIN_URL = "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=d99f6f56";
    /**携程机票*/
    public static final String CTRIP_FLIGHT_URL = "https://m.ctrip.com/html5/flight/swift/index?allianceid=108336&amp%3Bsid=552138&amp%3Btradeid=225&amp%3Bpopup=close&amp%3Bautoawaken=close&amp%3Bsourceid=2189&amp%3Bouid=v1c0a5s6_0";
    /**百度地图*/
    public static final String BAIDU_MAP_URL = "https://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map";
    /**违章查询*/
    public static final String WEIZHANG_URL = "https://m2.weizhang8.cn";
    /**快递查询*/
    public static final String KUAIDI_URL = "http://www.kuaidi100.com/";
    /**下载地址*/
    public static final String PGYER_URL = "https://www.pgyer.com/J8cO";
    //<editor-fold desc="跳转H5页面的URL">
    /**申报审批*/
    public static final String DECLARE_HOME_URL = WEB_BASE_URL + "/views/service/declaration/declare_home_wx.html?accessType=6"+ "&token=";
    /**预约查询*/
    public static final String RESERVATION_HOME_URL = WEB_BASE_URL + "/views/service/myReservation/Reservation_home.html?accessType=6"+ "&token=";
    /** 预约查询3.0*/
    public static final String RESERVATION_HOME3_URL = WEB_BASE_URL + "/views/service/myReservation/Reservation_home3.html?accessType=6"+ "&token=";
    /**办理流程查询*/
    public static final String RUN_QUERY_LIST_URL = WEB_BASE_URL + "/views/service/runQuery/queryList.html?accessType=6"+ "&token=";
    /**在线咨询*/
    public static final String CONSULTING_LIST_URL = WEB_BASE_URL + "/views/interactive/consultingList.html?accessType=6"+ "&token=";
    /**我的咨询*/
    public static final String MY_CONSULT_URL = WEB_BASE_URL + "/views/interactive/myConsult.html?accessType=6"+ "&token=";
    /** 资讯列表 */
    public static final String INFORMATION_LIST_URL = WEB_BASE_URL + "/views/information/informationList.html?accessType=6"+ "&token=";
    /** 咨询详情 */
    public static final String CONSULTING_INFO_URL = WEB_BASE_URL + "/views/interactive/consultingInfo.html?accessType=6"+ "&token=";
    /**申办事项*/
    public static final String APP_MATTERS_URL = WEB_BASE_URL + "/views/service/declaration/appTheMatters.html?accessType=6"+ "&token=";
    /**办理指南*/
    public static final String HANDLE_GUIDE_URL = WEB_BASE_URL + "/views/service/declaration/handleGuide.html?accessType=6" + "&token=";
    /**个人认证*/
    public static final String PERSONAL_CERTIFICATION_URL = WEB_BASE_URL + "/views/interactive/personalCertification.html?accessType=6" + "&token=";
    /**企业认证*/
    public static final String ENTERPRISE_CERTIFICATION_URL = WEB_BASE_URL + "/views/interactive/enterpriseCertification.html?accessType=6" + "&token=";
    //</editor-fold>

    /** 每页请求的数量 */
    public static final int DEFAULT_PAGE_SIZE = 10;
    //每页请求的数量
    public static final String PAGE_SIZE_KEY = "pageSize";
    //页码
    public static final String PAGE_NUM_KEY = "pageNum";

    //公众用户类型为2
    public static final int PERSON_USER_TYPE = 2;
    //企业用户类型为3
    public static final int ENT_USER_TYPE = 3;
    //公众端请求记录类型
    public static final int PERSON_REPORT_TYPE = 1;
    //企业端请求记录
    public static final int ENT_REPORT_TYPE = 2;

    // Tabs所在的页面序列号
    public static final int FIRST_TAB_INDEX = 3;
    public static final int SECOND_TAB_INDEX = 4;

    //用户类型，公众为2
    public static final String USER_TYPE_PARAM = "&userType=";
    //报件类型，公众为2，企业为3
    public static final String REPORT_TYPE_PARAM = "&reportType=";
    //报件ID
    public static final String REPORT_ID_PARAM = "&reportID=";
    //公众用户ID
    public static final String USER_ID_PARAM = "&userID=";
    //企业用户ID
    public static final String ENT_ID_PARAM = "&entID=";

    /**
     * Like the other parameter fragments, it starts with '&', so it must follow a URL that already
     * has a '?'. For example, NEWS_LIST_URL + TYPE_PARAM + 1 gives ".../getNewsList?&type=1".
     */
    public static final String TYPE_PARAM = "&type=";

    //验证码接口
    public static final String SEND_VER_CODE_URL = API_BASE_URL + "/sendVerCode";
    //公众端登入接口
    public static final String PERSON_LOGIN_URL = API_BASE_URL + "/personLogin";
    //企业端登入接口
    public static final String ENT_LOGIN_URL = API_BASE_URL + "/entLogin";
    //公众端退出登录
    public static final String PERSON_EXIT_URL = API_BASE_URL + "/personExit";
    //企业端退出登录
    public static final String ENT_EXIT_URL = API_BASE_URL + "/entExit";
    //公众注册接口
    public static final String PERSON_REGISTER_URL = API_BASE_URL + "/personRegister";
    //企业注册接口
    public static final String ENT_REGISTER_URL = API_BASE_URL + "/entRegister";
    //首页天气预报接口
    public static final String RECENT_WEATHER_URL = API_BASE_URL + "/getRecentWeather";
    //公众用户信息接口
    public static final String PERSON_INFO_URL = API_BASE_URL + "/getPersonInfo";
    //企业用户信息接口
    public static final String ENT_INFO_URL = API_BASE_URL + "/getEntInfo";
}
