/*
 * Developer screen with buttons that flip the video-ad debug flag, open the permission and
 * floating-window settings through the helper from PermissionHelperFactory, and open
 * GravityPreviewActivity with one of four fixed wallpapers. Each wallpaper is a JSON literal that
 * JsonUtils.fromJson3 turns into a GravityWallpaper before it is passed to the preview. The ad
 * button takes its label from AppConfig.isVideoAdAllowed and writes its new choice through
 * AppConfig.setDebugShowAd.
 */
package com.quarolor.mvshow.video.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.quarolor.mvshow.video.base.BaseActivity;
import com.quarolor.mvshow.video.databinding.ActivityDebugBinding;
import com.quarolor.mvshow.video.gravity.GravityPreviewActivity;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.show.model.PermissionHelperFactory;
import com.quarolor.mvshow.video.utils.JsonUtils;

public class DebugActivity extends BaseActivity {
    private ActivityDebugBinding mBinding;

    public static void start(Context context) {
        Intent starter = new Intent(context, DebugActivity.class);
        context.startActivity(starter);
    }

    private void onPermSettingClick(View view) {
        // Passes this activity to canOpenSettings on the helper from PermissionHelperFactory, so
        // the helper has a context from which to start its settings screen.
        PermissionHelperFactory.getHelper().canOpenSettings(this);
    }

    private void onFloatSettingClick(View view) {
        PermissionHelperFactory.getHelper().openFloatWindowSetting(this);
    }

    private void onD3PageClick(View view) {
        // Sample with five layers, index 0 to 4, each with an image and an x,y offset; depth is 5,
        // matching the layer count. xList and yList repeat the per-layer x and y values in index
        // order, here both [0, -0.75, -0.25, 0.25, 0.5]. The keys, including auhor as spelled,
        // must match what GravityWallpaper maps.
        final String json = " {\n" +
                "\t\t\"auhor\": \"Nora\",\n" +
                "\t\t\"depth\": 5,\n" +
                "\t\t\"downloadCount\": 90,\n" +
                "\t\t\"id\": 520,\n" +
                "\t\t\"imageGroup\": [{\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1429/1429_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 0,\n" +
                "\t\t\t\"x\": 0,\n" +
                "\t\t\t\"y\": 0\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1429/1429_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 1,\n" +
                "\t\t\t\"x\": -0.75,\n" +
                "\t\t\t\"y\": -0.75\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1429/1429_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 2,\n" +
                "\t\t\t\"x\": -0.25,\n" +
                "\t\t\t\"y\": -0.25\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1429/1429_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 3,\n" +
                "\t\t\t\"x\": 0.25,\n" +
                "\t\t\t\"y\": 0.25\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1429/1429_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 4,\n" +
                "\t\t\t\"x\": 0.5,\n" +
                "\t\t\t\"y\": 0.5\n" +
                "\t\t}],\n" +
                "\t\t\"likeCount\": 90,\n" +
                "\t\t\"previewImage\": \"https://images.example/image/20220801/1429/thumbnail.jpg\",\n" +
                "\t\t\"size\": 12616704,\n" +
                "\t\t\"wallpaperName\": \"4D壁纸-1429\",\n" +
                "\t\t\"xList\": [0, -0.75, -0.25, 0.25, 0.5],\n" +
                "\t\t\"yList\": [0, -0.75, -0.25, 0.25, 0.5]\n" +
                "}";
        // The parsed object goes straight to GravityPreviewActivity.start, which receives the
        // whole wallpaper, layers included.
        GravityWallpaper gravityWallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
        GravityPreviewActivity.start(this, gravityWallpaper);
    }

    private void onD3Page1Click(View view) {
        // Same shape as the first sample, but x and y differ within a layer. Layer 0 sits at (-1,
        // -1), and the other four have x between 0.4 and 0.5 and y between 0.7 and 0.9. xList [-1,
        // 0.5, 0.4, 0.5, 0.4] and yList [-1, 0.7, 0.9, 0.9, 0.9] again copy the imageGroup values
        // in index order.
        final String json = "{\n" +
                "\t\t\"auhor\": \"Nora\",\n" +
                "\t\t\"depth\": 5,\n" +
                "\t\t\"downloadCount\": 106,\n" +
                "\t\t\"id\": 541,\n" +
                "\t\t\"imageGroup\": [{\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/799/799_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 0,\n" +
                "\t\t\t\"x\": -1,\n" +
                "\t\t\t\"y\": -1\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/799/799_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 1,\n" +
                "\t\t\t\"x\": 0.5,\n" +
                "\t\t\t\"y\": 0.7\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/799/799_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 2,\n" +
                "\t\t\t\"x\": 0.4,\n" +
                "\t\t\t\"y\": 0.9\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/799/799_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 3,\n" +
                "\t\t\t\"x\": 0.5,\n" +
                "\t\t\t\"y\": 0.9\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/799/799_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 4,\n" +
                "\t\t\t\"x\": 0.4,\n" +
                "\t\t\t\"y\": 0.9\n" +
                "\t\t}],\n" +
                "\t\t\"likeCount\": 106,\n" +
                "\t\t\"previewImage\": \"https://images.example/image/20220801/799/thumbnail.jpg\",\n" +
                "\t\t\"size\": 12616704,\n" +
                "\t\t\"wallpaperName\": \"4D壁纸-799\",\n" +
                "\t\t\"xList\": [-1, 0.5, 0.4, 0.5, 0.4],\n" +
                "\t\t\"yList\": [-1, 0.7, 0.9, 0.9, 0.9]\n" +
                "}";
        // Parsed and opened the same way as the first sample.
        GravityWallpaper gravityWallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
        GravityPreviewActivity.start(this, gravityWallpaper);
    }

    private void onD3Page2Click(View view) {
        // Here x and y run in opposite directions across the layers: x climbs from -1 at layer 0
        // to 0.3 at layer 4, while y drops from 1 to -1. For example, layer 3 is (-0.55, 0.3). The
        // lists mirror those pairs in index order.
        final String json = " {\n" +
                "\t\t\"auhor\": \"Nora\",\n" +
                "\t\t\"depth\": 5,\n" +
                "\t\t\"downloadCount\": 106,\n" +
                "\t\t\"id\": 537,\n" +
                "\t\t\"imageGroup\": [{\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1792/1792_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 0,\n" +
                "\t\t\t\"x\": -1,\n" +
                "\t\t\t\"y\": 1\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1792/1792_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 1,\n" +
                "\t\t\t\"x\": -0.95,\n" +
                "\t\t\t\"y\": 0.95\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1792/1792_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 2,\n" +
                "\t\t\t\"x\": -0.8,\n" +
                "\t\t\t\"y\": 0.75\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1792/1792_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 3,\n" +
                "\t\t\t\"x\": -0.55,\n" +
                "\t\t\t\"y\": 0.3\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1792/1792_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 4,\n" +
                "\t\t\t\"x\": 0.3,\n" +
                "\t\t\t\"y\": -1\n" +
                "\t\t}],\n" +
                "\t\t\"likeCount\": 106,\n" +
                "\t\t\"previewImage\": \"https://images.example/image/20220801/1792/thumbnail.jpg\",\n" +
                "\t\t\"size\": 12616704,\n" +
                "\t\t\"wallpaperName\": \"4D壁纸-1792\",\n" +
                "\t\t\"xList\": [-1, -0.95, -0.8, -0.55, 0.3],\n" +
                "\t\t\"yList\": [1, 0.95, 0.75, 0.3, -1]\n" +
                "}";
        // Parsed and opened the same way as the other samples.
        GravityWallpaper gravityWallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
        GravityPreviewActivity.start(this, gravityWallpaper);
    }


    private void onD3Page3Click(View view) {
        // x equals y in every layer again, as in the first sample, but the spread runs from -1 at
        // layer 0 to 0.75 at layer 4: -1, -0.65, -0.25, 0.35, 0.75. The lists copy these values in
        // index order, and depth 5 again matches the five layers.
        final String json = " {\n" +
                "\t\t\"auhor\": \"1577\",\n" +
                "\t\t\"depth\": 5,\n" +
                "\t\t\"downloadCount\": 83,\n" +
                "\t\t\"id\": 545,\n" +
                "\t\t\"imageGroup\": [{\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1577/1577_layer_1.jpg?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 0,\n" +
                "\t\t\t\"x\": -1,\n" +
                "\t\t\t\"y\": -1\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1577/1577_layer_2.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 1,\n" +
                "\t\t\t\"x\": -0.65,\n" +
                "\t\t\t\"y\": -0.65\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1577/1577_layer_3.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 2,\n" +
                "\t\t\t\"x\": -0.25,\n" +
                "\t\t\t\"y\": -0.25\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1577/1577_layer_4.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 3,\n" +
                "\t\t\t\"x\": 0.35,\n" +
                "\t\t\t\"y\": 0.35\n" +
                "\t\t}, {\n" +
                "\t\t\t\"imgUrl\": \"https://images.example/image/20220801/1577/1577_layer_5.png?x-oss-process=image/resize,p_50\",\n" +
                "\t\t\t\"index\": 4,\n" +
                "\t\t\t\"x\": 0.75,\n" +
                "\t\t\t\"y\": 0.75\n" +
                "\t\t}],\n" +
                "\t\t\"likeCount\": 83,\n" +
                "\t\t\"previewImage\": \"https://images.example/image/20220801/1577/thumbnail.jpg\",\n" +
                "\t\t\"size\": 12616704,\n" +
                "\t\t\"wallpaperName\": \"4D壁纸-1577\",\n" +
                "\t\t\"xList\": [-1, -0.65, -0.25, 0.35, 0.75],\n" +
                "\t\t\"yList\": [-1, -0.65, -0.25, 0.35, 0.75]\n" +
                "}";
        // Parsed and opened the same way as the other samples.
        GravityWallpaper gravityWallpaper = JsonUtils.fromJson3(json, GravityWallpaper.class);
        GravityPreviewActivity.start(this, gravityWallpaper);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The label shows the value of isVideoAdAllowed at creation time, before any click.
        if (AppConfig.isVideoAdAllowed()) {
            mBinding.adSwitch.setText("show ad");
        } else {
            mBinding.adSwitch.setText("skip ad");
        }
        mBinding.adSwitch.setOnClickListener(view -> {
            // The new value is the negation of what AppConfig reports at click time, and the label
            // follows that new value. For example, if ads are allowed, showAd is false,
            // setDebugShowAd(false) is called and the label becomes "skip ad".
            boolean showAd = !AppConfig.isVideoAdAllowed();
            AppConfig.setDebugShowAd(showAd);
            if (showAd) {
                mBinding.adSwitch.setText("show ad");
            } else {
                mBinding.adSwitch.setText("skip ad");
            }
        });

        // The remaining buttons bind to the private handlers above; each of the four d3 buttons
        // opens a different fixed wallpaper.
        mBinding.permSetting.setOnClickListener(this::onPermSettingClick);
        mBinding.floatSetting.setOnClickListener(this::onFloatSettingClick);
        mBinding.d3Page.setOnClickListener(this::onD3PageClick);
        mBinding.d3Page1.setOnClickListener(this::onD3Page1Click);
        mBinding.d3Page2.setOnClickListener(this::onD3Page2Click);
        mBinding.d3Page3.setOnClickListener(this::onD3Page3Click);
    }

    /**
     * These lifecycle overrides do nothing beyond calling the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
