/*
 * Builds hard-coded lists of menu rows. Each static method returns a fresh ArrayList of
 * HomeFunctionItem in display order, mixing section headers with entries that carry an icon
 * resource, a title, a subtitle, two booleans and a target string. In every entry here the
 * booleans match the kind of target: true,false goes with an in-app route path starting with /,
 * false,true with a URL ending in token=, and false,false with a plain external URL. The nested
 * FunctionCallback is a router callback that opens a local 404 page in the browser for any path it
 * cannot resolve.
 */
package com.zenvirel.ycgov.home.model;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.base.Navigator;
import com.zenvirel.ycgov.utils.CommonUtils;

import java.util.ArrayList;

public class DefaultFunctionConfig {

    /**
     * These are view-type codes passed as the first constructor argument. ITEM_TITLE appears only
     * in getHomeMoreLifeData, while getHomeRecyclerData builds its headers with the four-argument
     * constructor.
     */
    private static final int ITEM_TITLE = 0;
    private static final int ITEM_CONTENT = 1;
    private static final int ITEM_GOV = 2;
    public static ArrayList<HomeFunctionItem> list = new ArrayList<>();



    /**
     * Returns one flat list of seventeen rows in display order: a header and six entries, a header
     * and four entries, then a header and four entries. Headers pass zeros where entries pass an
     * icon. A new list is built on every call, so changing the returned list does not affect the
     * next call.
     */
    public static ArrayList<HomeFunctionItem> getHomeRecyclerData() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        list.add(new HomeFunctionItem(ITEM_CONTENT, 0, 0, "政务服务"));
        // A false,true entry: its URL ends in token= and no value is appended in this method.
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_gov10,
                "银e通", "证件快速办理", false, true, "https://citizens-hall.example/YC_citizensHall/views/service/declaration/appTheMatters.html?accessType=6&token="));

        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_gov1,
                "网上申报", "在线申报事宜", false, true, "https://citizens-hall.example/YC_citizensHall/views/service/declaration/declare_home_wx.html?accessType=6&token="));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_gov2,
                "我要预约", "在线预约办理", false, true, "https://citizens-hall.example/YC_citizensHall/views/service/myReservation/Reservation_home3.html?accessType=6&token="));



        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_gov3,
                "办件查询", "我的申报", false, true, "https://citizens-hall.example/YC_citizensHall/views/service/runQuery/queryList.html?accessType=6&token="));

        // A true,false entry: the target is an in-app route path, not a web address.
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_gov6,
                "证照寄递", "免费送达", true, false, "/home/express_list"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_gov5,
                "点赞倾诉", "在线市民互动", false, true, "https://citizens-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token="));
        //公众服务
        list.add(new HomeFunctionItem(ITEM_GOV, 0, 0, "公共服务"));
        // A false,false entry: a complete external URL with no token parameter.
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_com1, "银川发布", "获取官方最近动态", false, false, "https://m.weibo.cn/p/1005051885504473"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_com3, "违章查询", "在线查询信息", false, false, "https://m2.weizhang8.cn"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_com4, "12345", "政务服务平台", false, false, "http://service-hotline.example/?m=app_citizen&c=index&welcom"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_com5, "失信查询", "失信信息查询", true, false, "/home/break_faith"));
        //便民服务
        list.add(new HomeFunctionItem(3, 0, 0, "便民服务"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_life1, "天气预报", "出行预防准备", true, false, "/home/weather_details"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_life2, "地图导航", "查询当前位置", false, false, "https://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_life3, "快递查询", "信息快速搜索", false, false, "http://www.kuaidi100.com/"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_function_life4, "火车票", "订购火车票", false, false, "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=d99f6f56"));

        return list;
    }

    /**
     * Returns the same six targets as the first section of getHomeRecyclerData, but uses ITEM_GOV
     * on every row, has no header row and uses the gov icons. When a target changes, both copies
     * must be changed together.
     */
    public static ArrayList<HomeFunctionItem> getHomeMoreGovData() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();

        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov1, "银e通", "证件快速办理", false, true,
                "https://citizens-hall.example/YC_citizensHall/views/service/declaration/appTheMatters.html?accessType=6&token="));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov2, "网上申报", "在线申报事宜", false, true,
                "https://citizens-hall.example/YC_citizensHall/views/service/declaration/declare_home_wx.html?accessType=6&token="));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov3, "我要预约", "在线预约办理", false, true, "https://citizens-hall.example/YC_citizensHall/views/service/myReservation/Reservation_home3.html?accessType=6&token="));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov4, "办件查询", "我的申报", false, true,
                "https://citizens-hall.example/YC_citizensHall/views/service/runQuery/queryList.html?accessType=6&token="));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov5, "证照寄递", "免费送达", true, false, "/home/express_list"));
        list.add(new HomeFunctionItem(ITEM_GOV, R.mipmap.gov6, "点赞倾诉", "在线市民互动", false, true, "https://citizens-hall.example/YC_citizensHall/views/interactive/myConsult.html?accessType=6&token="));


        return list;
    }

    /**
     * Returns eight rows, all with empty subtitles. The three information-list URLs differ only in
     * type=1, 2 or 3. Unlike the other lists, they append CommonUtils.getToken() while the list is
     * built, so the token is fixed at that moment. Call again after the token changes to get URLs
     * carrying the new one.
     */
    public static ArrayList<HomeFunctionItem> getHomeMoreComData() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life1, "银川新闻", "", false, false, "http://www.ycen.com.cn/2017mobile"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life2, "银川发布", "", false, false, "https://m.weibo.cn/p/1005051885504473"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life3, "问政银川", "", false, false, "https://m.weibo.cn/p/1005052239586647"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life4, "12345", "", false, false, "http://service-hotline.example/?m=app_citizen&c=index&welcom"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life5, "大厅动态", "", false, false, "https://citizens-hall.example/YC_citizensHall/views/information/informationList.html?accessType=6&token=" + CommonUtils.getToken()+"&type=1"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life6, "公示公告", "", false, false,"https://citizens-hall.example/YC_citizensHall/views/information/informationList.html?accessType=6&token=" + CommonUtils.getToken()+"&type=2" ));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life7, "通知公告", "", false, false, "https://citizens-hall.example/YC_citizensHall/views/information/informationList.html?accessType=6&token="+CommonUtils.getToken()+"&type=3"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_life8, "失信查询", "", true, false, "/home/break_faith"));
        return list;
    }

    /**
     * Returns ten rows: an ITEM_TITLE header built with the three-argument constructor, three
     * entries, a second header, then five entries. Every entry is false,false except the first,
     * which is a true,false route path.
     */
    public static ArrayList<HomeFunctionItem> getHomeMoreLifeData() {
        ArrayList<HomeFunctionItem> list = new ArrayList<>();
        //便民生活
        list.add(new HomeFunctionItem(ITEM_TITLE, 0, "便民生活"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov1, "天气预报", "", true, false, "/home/weather_details"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov2, "违章查询", "", false, false, "https://m2.weizhang8.cn"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_gov3, "快递查询", "", false, false, "http://www.kuaidi100.com/"));

        list.add(new HomeFunctionItem(ITEM_TITLE, 0, "出行必备"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com1, "地图导航", "", false, false, "https://map.baidu.com/mobile/webapp/index/index/foo=bar/vt=map"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com2, "机票查询", "", false, false, "https://m.ctrip.com/html5/flight/swift/index?allianceid=108336&amp%3Bsid=552138&amp%3Btradeid=225&amp%3Bpopup=close&amp%3Bautoawaken=close&amp%3Bsourceid=2189&amp%3Bouid=v1c0a5s6_0"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com3, "火车票", "", false, false, "https://m.ctrip.com/webapp/train/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F#/index?VNK=d99f6f56"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com4, "热门电影", "", false, false, "http://m.maoyan.com/imeituan/?_v_=yes&my_traffic_sources=group&ci=382&stid_b=1&cevent=imt%2Fhomepage%2Fcategory1%2F99#movie"));
        list.add(new HomeFunctionItem(ITEM_CONTENT, R.mipmap.home_more_com5, "酒店查询", "", false, false, "https://m.ctrip.com/webapp/hotel/?secondwakeup=true&dpclickjump=true&from=http%3A%2F%2Fm.ctrip.com%2Fhtml5%2F"));

        return list;
    }

    /**
     * Router callback in which only onLost does any work.
     */
    public static class FunctionCallback extends NavCallback {
        @Override
        public void onLost(Postcard postcard) {
            // Unmatched routes fall back to the bundled 404 page
            switch (postcard.getPath()) {
                // The switch has only a default branch, so every unmatched path, whatever its
                // value, opens the asset page. Switching on a String throws NullPointerException
                // if getPath() returns null.
                default:
                    Navigator.getInstance().navigateToBrowser(null, "file:///android_asset/404.html");
            }
        }

        /**
         * The empty body means a successful navigation triggers nothing more here.
         */
        @Override
        public void onArrival(Postcard postcard) {

        }
    }

}
