package com.quarolor.mvshow.video.event;

/**
 * Posted on the EventBus once the FunAdSdk has initialised; it carries nothing.
 */
public class FunAdSdkInitEvent {
}
