/*
 * Maps Chinese weather description strings to mipmap resource ids for two icon sets, a small icon
 * and a details image. Both methods sort the same descriptions into eight groups: clear, overcast,
 * cloudy, wind, rain, snow, fog or haze, and dust. Any unlisted text falls back to the clear
 * image.
 */
package com.zenvirel.ycgov.utils;

import com.zenvirel.ycgov.R;

public class WeatherUtils {

  /**
   * 匹配天气对应的图标
   *
   * @return 对应的图标资源id
   */
  public static int getWeatherIcon(String weatherString) {
    // A String switch throws NullPointerException on null input. Matching is exact, so extra
    // spaces or other wording fall through to default.
    switch (weatherString) {
      case "晴":
        return R.mipmap.icon_clear;
      case "阴":
        return R.mipmap.icon_yin;
      case "晴间多云":
      case "多云":
      case "少云":
        return R.mipmap.icon_duoyun;
      // Calm and light-wind descriptions share the wind icon with storms and tropical storms.
      case "有风":
      case "平静":
      case "微风":
      case "和风":
      case "清风":
      case "强风/劲风":
      case "疾风":
      case "大风":
      case "烈风":
      case "风暴":
      case "狂爆风":
      case "飓风":
      case "龙卷风":
      case "热带风暴":
        return R.mipmap.icon_feng;
      // Freezing rain and hail showers count as rain, while mixed rain and snow fall under snow.
      case "阵雨":
      case "强阵雨":
      case "雷阵雨":
      case "强雷阵雨":
      case "雷阵雨伴有冰雹":
      case "小雨":
      case "中雨":
      case "大雨":
      case "极端降雨":
      case "毛毛雨/细雨":
      case "暴雨":
      case "大暴雨":
      case "特大暴雨":
      case "冻雨":
        return R.mipmap.icon_yu;
      case "小雪":
      case "中雪":
      case "大雪":
      case "暴雪":
      case "雨夹雪":
      case "雨雪天气":
      case "阵雨夹雪":
      case "阵雪":
        return R.mipmap.icon_xue;
      case "薄雾":
      case "雾":
      case "霾":
        return R.mipmap.icon_wu;
      case "扬沙":
      case "浮尘":
      case "沙尘暴":
      case "强沙尘暴":
        return R.mipmap.icon_sha;
      // Unmatched text, including an empty string, gets the clear icon.
      default:
        return R.mipmap.icon_clear;

    }
  }
  /**
   * Same grouping and fallback as getWeatherIcon but with the details images, so a new description
   * has to be added to both switches to map consistently.
   */
  public static int getWeatherDetailsIcon(String weatherString) {
    switch (weatherString) {
      case "晴":
        return R.mipmap.qing_details;
      case "阴":
        return R.mipmap.yin_details;
      case "晴间多云":
      case "多云":
      case "少云":
        return R.mipmap.duoyun_details;
      case "有风":
      case "平静":
      case "微风":
      case "和风":
      case "清风":
      case "强风/劲风":
      case "疾风":
      case "大风":
      case "烈风":
      case "风暴":
      case "狂爆风":
      case "飓风":
      case "龙卷风":
      case "热带风暴":
        return R.mipmap.feng_details;
      case "阵雨":
      case "强阵雨":
      case "雷阵雨":
      case "强雷阵雨":
      case "雷阵雨伴有冰雹":
      case "小雨":
      case "中雨":
      case "大雨":
      case "极端降雨":
      case "毛毛雨/细雨":
      case "暴雨":
      case "大暴雨":
      case "特大暴雨":
      case "冻雨":
        return R.mipmap.yu_details;
      case "小雪":
      case "中雪":
      case "大雪":
      case "暴雪":
      case "雨夹雪":
      case "雨雪天气":
      case "阵雨夹雪":
      case "阵雪":
        return R.mipmap.xue_details;
      case "薄雾":
      case "雾":
      case "霾":
        return R.mipmap.wu_details;
      case "扬沙":
      case "浮尘":
      case "沙尘暴":
      case "强沙尘暴":
        return R.mipmap.sha_details;
      default:
        return R.mipmap.qing_details;

    }
  }
}
