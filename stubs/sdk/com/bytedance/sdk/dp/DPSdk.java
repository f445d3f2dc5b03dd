// Stand-in for the Pangle content (DP) SDK: the content service is not here, so the factory makes
// no widget (it answers null).
package com.bytedance.sdk.dp;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return null;
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return null;
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return null;
        }
    };

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
