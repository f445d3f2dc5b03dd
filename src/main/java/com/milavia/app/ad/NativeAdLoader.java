package com.milavia.app.ad;

import android.content.Context;

import androidx.annotation.Nullable;

import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.ad.sdk.c;
import com.milavia.ad.sdk.g;
import com.milavia.ad.sdk.h;
import com.milavia.ad.sdk.l;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One loader per native ad sid. Loads go through the ad SDK; every added listener hears when the
 * SDK fills the sid.
 */
public class NativeAdLoader {

    private static final Map<String, NativeAdLoader> LOADERS = new HashMap<>();

    private final String sid;
    private final List<NativeAdListener> listeners = new CopyOnWriteArrayList<>();

    private NativeAdLoader(String sid) {
        this.sid = sid;
    }

    public static synchronized NativeAdLoader get(String sid) {
        NativeAdLoader loader = LOADERS.get(sid);
        if (loader == null) {
            loader = new NativeAdLoader(sid);
            LOADERS.put(sid, loader);
        }
        return loader;
    }

    public static NativeAdLoader of(String sid) {
        return get(sid);
    }

    public static NativeAdLoader forSid(String sid) {
        return get(sid);
    }

    /**
     * Adding the same listener twice keeps one entry.
     */
    public void addListener(NativeAdListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void preload(Context context) {
        load(context, null);
    }

    public void load(Context context) {
        load(context, null);
    }

    /**
     * Added listeners hear of each fill; the listener given here gets the ad once the SDK hands
     * one out.
     */
    public void load(Context context, @Nullable NativeAdListener listener) {
        c sdk = g.a();
        if (!g.i() || sdk == null) {
            return;
        }
        h request = new h.a().d(sid).a();
        sdk.c(context, request, new l() {
            @Override
            public void a(String filledSid) {
                for (NativeAdListener each : listeners) {
                    each.onNativeAdFilled(filledSid);
                }
                if (listener != null) {
                    FunNativeAd ad = getNativeAd(context);
                    if (ad != null) {
                        listener.onAdLoaded(ad);
                    }
                }
            }
        });
    }

    public void m(Context context, i listener) {
        load(context, listener);
    }

    /**
     * The SDK reports a fill by sid only and hands out no native ad object, so there is none to
     * return; callers treat null as "no ad yet".
     */
    @Nullable
    public FunNativeAd getNativeAd(Context context) {
        return null;
    }

    /**
     * Takes a ready ad, or starts a load for the next call when there is none.
     */
    @Nullable
    public FunNativeAd loadAd(Context context, String appKey) {
        FunNativeAd ad = getNativeAd(context);
        if (ad == null) {
            preload(context);
        }
        return ad;
    }
}
