/*
 * Holds static helpers for the video feed: today's date and weekday text, copies of a video list
 * with ad entries mixed in, and detaching a view. The ad inserters read the switch and spacing
 * from AppConfig on every call and hand back the caller's own list when ads are off.
 */
package com.quarolor.mvshow.video.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.App;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.net.AppConfig;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class VideoUtils {
  static {
    new DecimalFormat("0.0");
    new Random();
  }

  /**
   * Uses the default locale and time zone; month and day are two digits each.
   */
  public static String getTodayDate() {
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");
    return dateFormat.format(new Date());
  }

  /**
   * 取得中文星期
   *
   * @return 中文星期
   */
  public static String getWeekDayChinese() {
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so week_chinese needs seven entries
    // starting at Sunday.
    int dayInWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    String[] chineseDays = App.getInstance().getResources().getStringArray(R.array.week_chinese);
    return chineseDays[dayInWeek - 1];
  }

  public static String getVideoSubtitle(Video video) {
    return "";
  }

  public static List<Video> insertAdVideos(List<Video> videos) {
    // Ads are inserted only when isAdEnabled() is true; otherwise the same list instance
    // comes back unchanged.
    if (!AppConfig.isAdEnabled()) {
      return videos;
    }

    List<Video> datas = new ArrayList<>();
    int interval = AppConfig.getDrawAdInterval();
    // With interval 3, ads land before items 1, 4 and 7: v0, ad, v1, v2, v3, ad, v4, v5, v6, ad,
    // v7.
    int next = interval;

    // 在第二项插入广告，之后每隔 interval 项插入一个
    for (int i = 0, size = videos.size(); i < size; i++) {

      if (i == 1) {
        Video adVideo = Video.createAdVideo();
        datas.add(adVideo);
      }
      if (i == next + 1) {
        Video adVideo = Video.createAdVideo();
        datas.add(adVideo);
        next += interval;
      }
      datas.add(videos.get(i));
    }
    return datas;
  }

  public static List<Video> insertAdVideosByType(List<Video> videos, int type) {
    if (!AppConfig.isAdEnabled()) {
      return videos;
    }

    // 只支持类型 0 和 1，其它按 0 处理
    if (type != 0 && type != 1) {
      type = 0;
    }

    List<Video> datas = new ArrayList<>();
    int position = AppConfig.getFeedAdOffset(type);
    int interval = AppConfig.getFeedAdInterval(type);
    int next = interval;

    for (int i = 0, size = videos.size(); i < size; i++) {

      // With offset 2 and interval 4, ads land before items 2, 6 and 10; an offset past the end
      // adds none.
      if (i == position) {
        Video adVideo = Video.createAdVideo();
        datas.add(adVideo);
      }
      if (i == position + next) {
        Video adVideo = Video.createAdVideo();
        datas.add(adVideo);
        next += interval;
      }
      datas.add(videos.get(i));
    }
    return datas;
  }

  /**
   * Null views and views without a ViewGroup parent are ignored.
   */
  public static void removeFromParent(View view) {
    if (view == null) {
      return;
    }
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(view);
    }
  }
}
