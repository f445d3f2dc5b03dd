/*
 * Receives volume updates through the a(double) callback of d_2.b. When the container's A reports
 * MRAID, it forwards the value to the H5 end card view of the container's f, and logs failures
 * rather than throwing them.
 */
package com.mbridge.msdk.video.bt.module;

import com.mbridge.msdk.foundation.tools.s;
import com.mbridge.msdk.mbjscommon.mraid.d_2;
import com.mbridge.msdk.video.module.MBridgeContainerView;

/**
 * 音量监听
 */
final class MBTempContainerVolumeListener implements d_2.b {
    final MBTempContainer container;

    MBTempContainerVolumeListener(MBTempContainer container) {
        this.container = container;
    }

    @Override
    public final void a(double v) {
        s.d(MBTempContainer.y, "volume is : " + v);
        // Any exception, such as A being null, is caught here and only its message logged, so the
        // caller never sees it.
        try {
            if (this.container.A.isMraid()) {
                MBridgeContainerView f = this.container.f;
                if (f != null) {
                    if (f.getH5EndCardView() != null) {
                        this.container.f.getH5EndCardView().volumeChange(v);
                    }
                }
            }
        } catch (Exception e) {
            s.d(MBTempContainer.y, e.getMessage());
        }
    }
}
