package com.quarolor.mvshow.video.event;

/**
 * Posted on the EventBus once the ad module has initialised; it carries nothing.
 */
public class AdInitEvent {
}
