// Stand-in for FunAdSdk's load request (obfuscated `h`) and its builder `h.a`.
package com.milavia.ad.sdk;

public class h {
    public final String sid;
    public final int widthDp;
    public final int heightDp;

    h(String sid, int widthDp, int heightDp) {
        this.sid = sid;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public static class a {
        private String sid;
        private int widthDp;
        private int heightDp;

        public a d(String sid) {
            this.sid = sid;
            return this;
        }

        public a c(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        public a b(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public h a() {
            return new h(sid, widthDp, heightDp);
        }
    }
}
