/*
 * Feeds a RecyclerView with a mixed list: IBasicCPUData entries render as news items, and any
 * other object renders as a rotating native-ad slot. When loop mode is on, a shared Handler
 * reposts each ad holder's runnable every configured interval. It is paused while the list scrolls
 * or the activity pauses, and restarted for the visible ad holders when scrolling stops or the
 * activity resumes. Loop mode must be set before the adapter is attached, because the scroll and
 * lifecycle hooks are only installed in onAttachedToRecyclerView.
 */
package com.milavia.app.common.baidu;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.NativeAdLoader;
import com.milavia.app.ad.view.NativeAdView;
import com.milavia.app.common.CommonManager;
import com.milavia.app.common.R;
import com.milavia.app.common.utils.DisplayUtils;
import com.milavia.app.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class BaiduNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LifecycleEventObserver {

    private final int ITEM_TYPE_NEWS = 10;
    private final int ITEM_TYPE_AD = 20;

    /**
     * Holds both news data and placeholder objects; any object that is not an IBasicCPUData
     * becomes an ad item.
     */
    private List<Object> mData = new ArrayList<>();
    /**
     * One Handler serves every ad holder, so removeCallbacksAndMessages(null) stops rotation for
     * all of them at once.
     */
    private Handler mHandler = new Handler();
    private Context mContext;
    private boolean mLoopAdEnable = false;
    private RecyclerView mRecyclerView;

    public BaiduNewsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Visits positions first through last. An empty list reports -1 for both, so nothing is
     * scheduled.
     */
    private void startLoop() {
        if (mRecyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // first is clamped to 0. When last is -1 the loop body never runs.
            for (int i = Math.max(first, 0); i <= last; i++) {
                RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
                if (holder instanceof NewsAdHolder) {
                    ((NewsAdHolder) holder).startLoop();
                }
            }
        }
    }

    public void addData(List<Object> data) {
        if (data != null) {
            int originalSize = mData.size();
            mData.addAll(data);
            // Inserts at the old end. Adding 11 items to a list of 11 notifies positions 11 to 21.
            notifyItemRangeInserted(originalSize, data.size());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object data = mData.get(position);
        if (data instanceof IBasicCPUData) {
            return ITEM_TYPE_NEWS;
        } else {
            return ITEM_TYPE_AD;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Kept so startLoop can look up the visible view holders.
        mRecyclerView = recyclerView;

        // With rotation off, neither the scroll listener nor the lifecycle observer is registered.
        if (!mLoopAdEnable) {
            return;
        }

        // Pause ad rotation while scrolling and restart it once the list settles
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startLoop();
                } else {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });
        if (mContext instanceof FragmentActivity) {
            Lifecycle lifecycle = ((FragmentActivity) mContext).getLifecycle();
            // Removing first keeps a second attach from registering the adapter twice.
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsHolder) {
            ((NewsHolder) holder).bind((IBasicCPUData) mData.get(position));
        } else if (holder instanceof NewsAdHolder) {
            ((NewsAdHolder) holder).bind();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is chosen by getItemViewType, so placeholder objects always get the ad
        // layout.
        if (viewType == ITEM_TYPE_AD) {
            return new NewsAdHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.baidu_news_ad_item, parent, false));
        } else {
            return new NewsHolder(new BaiduNativeCpuView(mContext));
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Clearing first keeps rotations from doubling up before restarting the visible ad
            // holders.
            if (mLoopAdEnable) {
                mHandler.removeCallbacksAndMessages(null);
                startLoop();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (mLoopAdEnable) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Cancels only this holder's pending rotation, so a recycled holder does not swap ads
        // while off screen.
        if (holder instanceof NewsAdHolder) {
            ((NewsAdHolder) holder).reset();
        }
    }

    public void setData(List<Object> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Replaces everything, so all holders rebind, and each ad holder loads a fresh ad.
        notifyDataSetChanged();
    }

    public void setLoopAdEnable(boolean loopAdEnable) {
        mLoopAdEnable = loopAdEnable;
    }

    public class NewsAdHolder extends RecyclerView.ViewHolder {

        private FrameLayout adRoot;

        private NativeAdView oldAdView;
        private NativeAdView adView;

        /**
         * Loads an ad synchronously for the configured slot. With rotation on, it then reschedules
         * itself through startLoop. A null ad binds nothing and does not reschedule, so the slot
         * stays as it was until the next bind or adapter-level restart.
         */
        private Runnable adRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtils.info("loop ad");
                FunNativeAd ad = NativeAdLoader.get(CommonManager.getInstance().getConfig().
                        getNativeAdSlotId()).loadAd(mContext, CommonManager.getInstance().getConfig().getAppKey());
                if (ad != null) {
                    if (mLoopAdEnable) {
                        if (adView != null) {
                            // Slide the current ad out while the new one slides in
                            oldAdView = adView;
                            // Clearing adView makes bindNewAd create a second NativeAdView, so the
                            // old and new views overlap during the 500 ms transition.
                            adView = null;
                            // The old view moves left by half the screen width while fading, and
                            // is removed from adRoot when the animation ends.
                            oldAdView.animate().translationX(-DisplayUtils.getScreenWidth(mContext) / 2.0f)
                                    .alpha(0)
                                    .setDuration(500)
                                    .setInterpolator(new LinearInterpolator())
                                    .withEndAction(() -> removeOldAdView())
                                    .start();
                            bindNewAd(ad, true);
                        } else {
                            bindNewAd(ad, false);
                        }
                        // Schedules the next rotation only if the activity is still resumed.
                        startLoop();
                    } else {
                        // With rotation off, the existing view is reused and rebound in place,
                        // without animation.
                        bindNewAd(ad, false);
                    }
                }
            }

            private void removeOldAdView() {
                adRoot.removeView(oldAdView);
                oldAdView = null;
            }
        };

        public NewsAdHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.ad_root);
        }

        public void bind() {
            // Drops any pending rotation, then loads and shows an ad at once, instead of waiting
            // an interval after binding.
            mHandler.removeCallbacks(adRunnable);
            adRunnable.run();
        }

        void bindNewAd(FunNativeAd nativeAd, boolean animate) {
            // Creates the view only when none is current: on first bind, or after the runnable has
            // handed the current view off as oldAdView.
            if (adView == null) {
                adView = new NativeAdView(mContext);
                adRoot.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            adView.bindAd(nativeAd, null);
            if (animate) {
                // Starts one screen width to the right and slides to 0 over 500 ms, in step with
                // the outgoing view.
                adView.setTranslationX(DisplayUtils.getScreenWidth(mContext));
                adView.animate().translationX(0).setDuration(500).start();
            }
        }

        public void reset() {
            mHandler.removeCallbacks(adRunnable);
        }

        public void startLoop() {
            mHandler.removeCallbacks(adRunnable);
            // Rotation is only scheduled when the context is an AppCompatActivity that is RESUMED,
            // and the interval is positive.
            if (mContext instanceof AppCompatActivity) {
                int interval = CommonManager.getInstance().getConfig().getLoopIntervalSeconds();
                if (((AppCompatActivity) mContext).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    if (interval > 0) {
                        // The long literal makes the product a long; an interval of 30 posts after
                        // 30000 ms.
                        mHandler.postDelayed(adRunnable, interval * 1000L);
                    }
                }
            }
        }
    }

    public class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public NewsHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(IBasicCPUData itemData) {
            BaiduNativeCpuView itemView = (BaiduNativeCpuView) this.itemView;
            itemView.setItemData(itemData);
            // Reports an impression on every bind, including rebinds after setData or
            // notifyDataSetChanged.
            itemData.onImpression(itemView);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition returns -1 while the item is being removed or laid out, so such
            // clicks are ignored.
            if (adapterPosition > -1) {
                Object obj = mData.get(adapterPosition);
                if (obj instanceof IBasicCPUData) {
                    ((IBasicCPUData) obj).handleClick(v);
                }
            }
        }
    }

}
