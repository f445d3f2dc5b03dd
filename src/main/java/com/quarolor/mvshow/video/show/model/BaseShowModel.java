/*
 * Default base for show models: each instance draws a random offset from 0 to 2999 once, at
 * construction, and keeps it for its whole life. Every lifecycle and click hook is an empty no-op,
 * so subclasses override only the hooks they need.
 */
package com.quarolor.mvshow.video.show.model;

import java.util.Random;

public abstract class BaseShowModel implements ShowModel {
    int randomOffset;

    public BaseShowModel() {
        randomOffset = new Random().nextInt(3000);
    }

    @Override
    public int getRandomOffset() {
        return randomOffset;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onClick() {

    }
}
