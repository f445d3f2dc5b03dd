/*
 * Full-screen host for TinyVideoFragment, playing one video within a list that the caller
 * supplies. Four static starters put different sets of extras into the intent. onCreate reads
 * these extras and picks a fragment variant: paged by channel, paged by search word, or a plain
 * list. The screen also handles request code 3002, the return from setting a live wallpaper, by
 * recording the wallpaper service's current video.
 */
package com.quarolor.mvshow.video.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.milavia.app.ad.NativeAdLoader;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.show.model.PermissionHelperFactory;
import com.quarolor.mvshow.video.show.service.VideoLiveWallpaperService;
import com.quarolor.mvshow.video.tiny.TinyVideoFragment;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.wallpaper.WallpaperHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoDetailActivity extends BaseActivity {
  /**
   * Video read from "extra"; when it is missing or cannot be read, the activity finishes.
   */
  Video mVideo;

  /**
   * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, because starting an
   * activity from any other context requires it.
   */
  public static void start(Context context, Video video){
    Intent intent = new Intent(context, VideoDetailActivity.class);
    intent.putExtra("extra",(Serializable) video);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Sends no channel id, so onCreate uses its default of -1 and chooses the plain list fragment.
   */
  public static void startListPage(Context context,Video video,ArrayList<Video> videos,int verticalIndex){
    Intent intent = new Intent(context, VideoDetailActivity.class);
    intent.putExtra("extra",(Serializable) video);
    intent.putExtra("ex_vd_list",videos);
    intent.putExtra("ex_video_index",verticalIndex);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * A channel id of 0 or more selects the paged channel fragment; ResourceListFragment's header
   * channel passes -1 and so ends up with the plain list.
   */
  public static void startPagedVideos(Context context, Video video, ArrayList<Video> videos, int verticalIndex, int nextPage, long channelId){
    Intent intent = new Intent(context, VideoDetailActivity.class);
    intent.putExtra("extra",(Serializable) video);
    intent.putExtra("ex_vd_list",videos);
    intent.putExtra("ex_video_index",verticalIndex);
    intent.putExtra("ex_next_page_index",nextPage);
    intent.putExtra("ex_channel_id",channelId);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * Sends no channel id; a non-empty word selects the search-paging fragment.
   */
  public static void startSearchPage(Context context, String word, Video video, ArrayList<Video> videos, int verticalIndex, int nextPage){
    Intent intent = new Intent(context, VideoDetailActivity.class);
    intent.putExtra("ex_word",word);
    intent.putExtra("ex_next_page_index",nextPage);
    intent.putExtra("extra",(Serializable) video);
    intent.putExtra("ex_vd_list",videos);
    intent.putExtra("ex_video_index",verticalIndex);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 3002) {
      Logger.printVerbose("VideoLiveWallpaper", "resultcode:" + resultCode);
      // Only after a video wallpaper is actually set is the service's current video saved through
      // AppConfig.saveResource.
      if (WallpaperHelper.getInstance().isVideoWallpaperSet(this)){
        AppConfig.saveResource(2, VideoLiveWallpaperService.getCurrentVideo());
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Requested before setContentView, as window features must be.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_portrait_video_detail);
    View back = findViewById(R.id.back);
    back.setOnClickListener(v -> {
      onBackPressed();
    });
    ArrayList<Video> videoList = new ArrayList<>();
    int verticalIndex = 0;
    // If the extras are absent, these defaults lead to the plain list branch with page 1.
    long channelId = -1;
    int nextPage = 1;
    String word = null;
    // Any exception while reading the extras, such as a failed cast, sets mVideo to null and so
    // closes the screen.
    try {
      mVideo = (Video) getIntent().getSerializableExtra("extra");
      channelId = getIntent().getLongExtra("ex_channel_id",-1);
      videoList = getIntent().getParcelableArrayListExtra("ex_vd_list");
      verticalIndex = getIntent().getIntExtra("ex_video_index",0);
      nextPage = getIntent().getIntExtra("ex_next_page_index", 1);
      word = getIntent().getStringExtra("ex_word");
    } catch (Exception e) {
      mVideo = null;
    }
    if (mVideo == null) {
      finish();
      return;
    }
    final Fragment fragment;
    // Example: channel 5 with no word gives the paged channel list, a word gives the search list
    // whatever the channel id, and -1 with no word gives the plain list.
    if (channelId >= 0 || !TextUtils.isEmpty(word)) {
      if (TextUtils.isEmpty(word)) {
        fragment = TinyVideoFragment.pagedListInstance(channelId, mVideo, videoList, verticalIndex, nextPage);
      } else {
        fragment = TinyVideoFragment.newSearchResultInstance(word, mVideo, videoList, verticalIndex, nextPage);
      }
    } else {
      fragment = TinyVideoFragment.listInstance(mVideo, videoList, verticalIndex);
    }
    // Adds the fragment synchronously and does not throw if the state has already been saved.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fragment_container, fragment)
        .commitNowAllowingStateLoss();
    NativeAdLoader.get(getString(R.string.native_sid)).preload(this);
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) back.getLayoutParams();
    int top = PermissionHelperFactory.getHelper().getStatusBarHeight(this);
    // The back button's top margin is set to the status bar height only when that height is
    // positive.
    if (top > 0) {
      layoutParams.topMargin = top;
    }
  }
}
