package com.weldanex.plugin.rewardcache;

/**
 * Hook the host sets on RC.callback; every RewardAdLoader is handed it.
 */
public interface RCCallback {
}
