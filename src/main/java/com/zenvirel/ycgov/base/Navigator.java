/*
 * Starts screens through ARouter so callers name a destination by method instead of by path
 * string. Each method builds one route path, attaches named extras and calls navigation; the extra
 * keys here must match the keys the target screen reads. navigateToDrugMenu is the only method
 * that passes an activity and request code, so its result comes back to that activity's
 * onActivityResult.
 */
package com.zenvirel.ycgov.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvirel.ycgov.home.model.DailyForecastBean;
import com.zenvirel.ycgov.home.model.ExpressInfo;
import com.zenvirel.ycgov.home.model.HourlyForecastBean;
import com.zenvirel.ycgov.home.model.LifestyleBean;
import com.zenvirel.ycgov.home.model.NowBean;
import com.zenvirel.ycgov.home.model.WeatherInfo;
import com.zenvirel.ycgov.my.model.PapersInfo;
import com.zenvirel.ycgov.widget.image.Image;

import java.util.ArrayList;

/**
 * Navigates where to go.
 */

public class Navigator {

	/**
	 * Created eagerly at class load, and with the constructor private, getInstance always returns
	 * this one object.
	 */
	private final static Navigator instance = new Navigator();

	public static Navigator getInstance() {
		return instance;
	}

	private Navigator() {
	}

	/**
	 * Uses 0 as the default loginPage extra.
	 */
	public final void navigateToLogin() {
		navigateToLoginPage(0);
	}

	/**
	 * navigateToLoginPage, navigateToLoginForHome and navigateToLoginRedirect share the
	 * /user/login route and differ only in which extras they set: loginPage, homePage, or redirect
	 * with a data bundle.
	 */
	public final void navigateToLoginPage(int loginPage) {
		ARouter.getInstance().build("/user/login")
				.withInt("loginPage", loginPage).navigation();
	}

	public final void navigateToLoginForHome(int homePage) {
		ARouter.getInstance().build("/user/login")
				.withInt("homePage", homePage).navigation();
	}

	public final void navigateToLoginRedirect(String redirect, Bundle bundle) {
		ARouter.getInstance().build("/user/login")
				.withString("redirect", redirect).withBundle("data", bundle).navigation();
	}

	public final void navigateToModifyPwd() {
		ARouter.getInstance().build("/app/modify_pwd").navigation();
	}

	public final void navigateToHome() {
		ARouter.getInstance().build("/home/main").navigation();
	}


	public final void navigateToGuide() {
		ARouter.getInstance().build("/base/guide").navigation();
	}

	/**
	 * title and url go under the keys title and url; url is marked NonNull so the browser screen
	 * always gets an address.
	 */
	public final void navigateToBrowser(String title, @NonNull String url) {
		ARouter.getInstance().build("/app/browser")
				.withString("title", title)
				.withString("url", url).navigation();
	}

	/**
	 * The which argument travels under the key locateGroup, not under its own name.
	 */
	public void navigateToMore(int which) {
		ARouter.getInstance().build("/home/more")
				.withInt("locateGroup", which).navigation();
	}

	/**
	 * Same route and locateGroup extra as navigateToMore, plus the weather objects; the lists must
	 * be ArrayList because withParcelableArrayList accepts only that type, and every item must be
	 * Parcelable.
	 */
	public void navigateToMoreWithWeather(int which, @NonNull WeatherInfo weatherInfo, @NonNull NowBean nowBean,
	                                      @NonNull ArrayList<DailyForecastBean> dailyForecastBeans,
	                                      @NonNull ArrayList<HourlyForecastBean> hourlyForecastBeans,
	                                      @NonNull ArrayList<LifestyleBean> lifestyleBeans) {
		ARouter.getInstance().build("/home/more")
				.withInt("locateGroup", which)
				.withParcelable("weatherInfo", weatherInfo)
				.withParcelable("nowBean", nowBean)
				.withParcelableArrayList("dailyForecastBeans", dailyForecastBeans)
				.withParcelableArrayList("hourlyForecastBeans", hourlyForecastBeans)
				.withParcelableArrayList("lifestyleBeans", lifestyleBeans)
				.navigation();
	}

	public void navigateToRegister() {
		ARouter.getInstance().build("/app/register").navigation();
	}

	/**
	 * Sends the same five weather extras under the same keys as navigateToMoreWithWeather but to
	 * the details route and without locateGroup.
	 */
	public void navigateToWeatherDetails(@NonNull WeatherInfo weatherInfo, @NonNull NowBean nowBean,
	                                     @NonNull ArrayList<DailyForecastBean> dailyForecastBeans,
	                                     @NonNull ArrayList<HourlyForecastBean> hourlyForecastBeans,
	                                     @NonNull ArrayList<LifestyleBean> lifestyleBeans) {
		ARouter.getInstance().build("/home/weather_details")
				.withParcelable("weatherInfo", weatherInfo)
				.withParcelable("nowBean", nowBean)
				.withParcelableArrayList("dailyForecastBeans", dailyForecastBeans)
				.withParcelableArrayList("hourlyForecastBeans", hourlyForecastBeans)
				.withParcelableArrayList("lifestyleBeans", lifestyleBeans)
				.navigation();
	}

	/**
	 * The search text is sent under the key itemName.
	 */
	public void navigateToSearch(String name) {
		ARouter.getInstance().build("/dis/search_content")
				.withString("itemName", name).navigation();
	}

	public void navigateToPersonData() {
		ARouter.getInstance().build("/my/person_data").navigation();
	}

	public void navigateToEntData() {
		ARouter.getInstance().build("/my/ent_data").navigation();
	}

	/**
	 * sign is sent under the key fast, and navigation(activity, requestCode) starts the screen for
	 * a result tagged with requestCode.
	 */
	public void navigateToDrugMenu(Activity activity, String sign, String materialID, String materialName,
	                               int requestCode) {
		ARouter.getInstance().build("/line/menu_drug")
				.withString("fast", sign)
				.withString("materialID", materialID)
				.withString("materialName", materialName)
				.navigation(activity, requestCode);
	}

	public void navigateToExpressList() {
		ARouter.getInstance().build("/home/express_list").navigation();
	}

	public void navigateToExpressDetail(ExpressInfo expressInfo) {
		ARouter.getInstance().build("/home/express_detail")
				.withParcelable("expressInfo", expressInfo).navigation();
	}

	public void navigateToPapersList() {
		ARouter.getInstance().build("/my/papers_list").navigation();
	}

	public void navigateToPapersDetails(PapersInfo info) {
		ARouter.getInstance().build("/my/papers_details").withParcelable("info", info).navigation();
	}

	/**
	 * The image list goes under images and the index under position.
	 */
	public void navigateToImagePreview(ArrayList<Image> list, int position) {
		ARouter.getInstance().build("/img/preview")
				.withParcelableArrayList("images", list)
				.withInt("position", position).navigation();
	}

	public void navigateToRealName() {
		ARouter.getInstance().build("/my/real_name").navigation();
	}

	public void navigateToCreditList() {
		ARouter.getInstance().build("/home/credit_list").navigation();
	}

	public void navigateToFundDetails() {
		ARouter.getInstance().build("/home/fund_details").navigation();
	}

	public void navigateToMy() {
		ARouter.getInstance().build("/my/main").navigation();
	}

	public void navigateToDiscover() {
		ARouter.getInstance().build("/discover/main").navigation();
	}
}
