// Stand-in for the FunAdSdk instance (obfuscated `c`): it fills no ad. A load answers onError at once,
// a show answers "closed" at once, and nothing is ever cached.
package com.milavia.ad.sdk;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class c {
    /** The loaded ads for sid: none. */
    public List<a> a(String sid) {
        return Collections.emptyList();
    }

    public void b(Context context, ViewGroup container, String sid, k listener) {
        listener.a(sid);
    }

    public void c(Context context, h request, e_2 listener) {
        listener.onError("no ad");
    }

    /** Whether an ad for sid is loaded and ready to show. */
    public boolean d(String sid) {
        return false;
    }
}
