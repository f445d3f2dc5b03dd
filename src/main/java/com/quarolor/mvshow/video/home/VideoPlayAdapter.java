/*
 * Binds a list of Video items, plus an optional leading header row, to RecyclerView rows of three
 * types: header, video and native ad. Whether a row is a video or an ad comes from each Video's
 * isAd flag. Ad rows take native ads from NativeAdLoader for the native_sid slot and cache each
 * shown ad by adapter position, reusing it for up to one minute and holding at most 100 entries.
 * When no ad is available, the row is hidden, a preload is scheduled and the adapter registers as
 * listener, so onNativeAdFilled can rebind everything. Video rows show title, cover and one status
 * tag, and clicks go to the registered listener or otherwise open a preview or detail screen with
 * the backing list and index.
 */
package com.quarolor.mvshow.video.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.ad.sdk.FunNativeAd;
import com.milavia.app.ad.NativeAdListener;
import com.milavia.app.ad.NativeAdLoader;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.ad.PortraitAdView;
import com.quarolor.mvshow.video.databinding.LayoutHomeHeaderBinding;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityPreviewActivity;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.show.model.ItemStyle;
import com.quarolor.mvshow.video.show.model.ItemStyleFactory;
import com.quarolor.mvshow.video.utils.FrescoUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.ScreenUtils;
import com.quarolor.mvshow.video.utils.ThreadUtils;
import com.quarolor.mvshow.video.check.VideoChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdListener
{
    /**
     * Returned by getItemViewType and matched in onCreateViewHolder to pick the holder class.
     */
    private final int ITEM_TYPE_VIDEO = 0;
    private final int ITEM_TYPE_AD = 1;
    private final int ITEM_TYPE_HEADER = 2;

    private static final int MAX_NATIVE_AD_CACHE_SIZE = 100;
    /**
     * Milliseconds, so a cached ad older than one minute is not reused.
     */
    private static final int NATIVE_AD_LIFE = 60000;

    public interface OnVideoClickListener
    {
        void onVideoClicked(Video video, ArrayList<Video> videos, int index);
    }

    private ArrayList<Video> mData = new ArrayList<>();

    /**
     * Shifts every adapter position by one relative to mData when true.
     */
    private boolean mHasHeader = false;

    private OnVideoClickListener mListener;

    private Context mContext;

    /**
     * Built from fragType; supplies the video row layout and the play-count icon.
     */
    ItemStyle mResourceModel;

    /**
     * Keyed by adapter position, which includes the header offset, not by index into mData.
     */
    private HashMap<Integer, NativeAdEntry> mNativeAdMap = new HashMap<>();

    /**
     * Corner radius in pixels from the image_radius dimension, used for cover images.
     */
    int roundRadius;

    public VideoPlayAdapter(Context context, int fragType)
    {
        mContext = context;
        mResourceModel = ItemStyleFactory.create(fragType);
        roundRadius = mContext.getResources().getDimensionPixelOffset(R.dimen.image_radius);
    }

    /**
     * The entry is inserted first, then the oldest one is evicted. If position was already cached,
     * put replaces it and the size does not grow. Only a strictly smaller timestamp wins the scan,
     * so when no other entry is older than the new one, the new entry itself is removed.
     */
    private void addToAdMap(int position, NativeAdEntry newEntry) {
        mNativeAdMap.put(position, newEntry);
        // When the cache is full, evict the entry with the oldest timestamp
        if (mNativeAdMap.size() > MAX_NATIVE_AD_CACHE_SIZE) {
            int removePosition = position;
            long oldest = newEntry.timestamp;
            for (Map.Entry<Integer, NativeAdEntry> entry : mNativeAdMap.entrySet()) {
                if (entry.getValue().timestamp < oldest) {
                    oldest = entry.getValue().timestamp;
                    removePosition = entry.getKey();
                }
            }
            mNativeAdMap.remove(removePosition);
            Logger.logVerbose("mNativeAdMap remove position:" + removePosition);
        }
        Logger.logVerbose("native map size:" + mNativeAdMap.size());
    }

    private class NativeAdEntry {
        long timestamp;
        FunNativeAd ad;

        public NativeAdEntry(long timestamp, FunNativeAd ad) {
            this.timestamp = timestamp;
            this.ad = ad;
        }

        /**
         * An entry stamped at time t is valid up to t+59999 ms and invalid from t+60000 ms.
         */
        public boolean isValid() {
            return (System.currentTimeMillis() - timestamp) < NATIVE_AD_LIFE;
        }
    }

    /**
     * Replaces everything and treats null as an empty list. Unlike clearData, it leaves the ad
     * cache in place.
     */
    public void setData(List<Video> datas)
    {
        mData.clear();
        if (datas != null)
        {
            mData.addAll(datas);
        }

        notifyDataSetChanged();
    }

    public void addData(List<Video> datas)
    {
        if (datas != null)
        {
            // First adapter position of the new rows. With a header and 4 existing videos, rows
            // are inserted starting at 5.
            int newPos = mData.size() + (mHasHeader ? 1 : 0);
            mData.addAll(datas);
            notifyItemRangeInserted(newPos, datas.size());
        }
    }

    /**
     * Notifies the whole list, so a later addData reports its rows as inserted into an empty list.
     */
    public void clearData()
    {
        mNativeAdMap.clear();
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null for the header row. Otherwise it maps to an mData index, for example position 3
     * with a header reads mData[2]. An out-of-range position throws IndexOutOfBoundsException.
     */
    public Video getItem(int position) {
        int offset = mHasHeader ? 1 : 0;
        if (hasHeader() && position == 0) {
            return null;
        }
        position -= offset;
        return mData.get(position);
    }

    @Override
    public int getItemCount()
    {
        return mData.size() + (mHasHeader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHasHeader && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        // Every non-header row is typed by its Video's isAd flag.
        return  getItem(position).isAd() ? ITEM_TYPE_AD : ITEM_TYPE_VIDEO;
    }

    public boolean hasHeader() {
        return mHasHeader;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Dispatch goes by holder class. Ad holders get the raw adapter position because the ad
        // cache is keyed by it; video holders get the index into mData, which is the list clicks
        // hand on.
        if (holder instanceof VideoAdHolder) {
            VideoAdHolder adHolder = (VideoAdHolder) holder;
            adHolder.bind(position);
        } else if (holder instanceof VideoPlayHolder) {
            VideoPlayHolder playHolder = (VideoPlayHolder) holder;
            playHolder.bind(getItem(position));
            // The stored index excludes the header, so it points into the same mData list that
            // clicks pass on.
            playHolder.setIndex(position - (mHasHeader ? 1 : 0));
        } else if (holder instanceof HomeHeaderAdapter.HeaderHolder) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The header binding is inflated without a parent.
        if (viewType == ITEM_TYPE_HEADER) {
            LayoutHomeHeaderBinding binding = LayoutHomeHeaderBinding.inflate(LayoutInflater.from(mContext));
            return new HeaderItemHolder(binding);
        } else if (viewType == ITEM_TYPE_AD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_play_ad, parent, false);
            return new VideoAdHolder(view);
        } else {
            // Video rows use the style's layout, while ad rows always use item_video_play_ad.
            View view = LayoutInflater.from(mContext).inflate(mResourceModel.getLayoutRes(), parent, false);
            return new VideoPlayHolder(view);
        }
    }

    /**
     * Rebinds everything only for the native sid and only when ads are enabled, so empty
     * ad slots retry with the filled ad.
     */
    @Override
    public void onNativeAdFilled(String sid) {
        if (AppConfig.isAdEnabled()) {
            if (mContext.getString(R.string.native_sid).equals(sid)) {
                Logger.logVerbose("SID_NATIVE filled");
                notifyDataSetChanged();
            }
        }
    }

    public void setOnVideoClickedListener(OnVideoClickListener listener)
    {
        mListener = listener;
    }

    /**
     * The ad container stays hidden until bind finds an ad to show.
     */
    public class VideoAdHolder extends RecyclerView.ViewHolder {
        private PortraitAdView adView;
        private CardView adRoot;

        public VideoAdHolder(@NonNull View itemView) {
            super(itemView);
            adRoot = itemView.findViewById(R.id.ad_root);
            adRoot.setVisibility(View.GONE);
        }

        /**
         * Registers the whole adapter as listener, so a later fill triggers onNativeAdFilled.
         */
        private void preloadNativeAd(int position) {
            Logger.logVerbose(position + " null native ad, call sidNaive preload");
            NativeAdLoader.forSid(mContext.getString(R.string.native_sid)).preload(mContext);
            NativeAdLoader.forSid(mContext.getString(R.string.native_sid)).addListener(VideoPlayAdapter.this);
        }

        /**
         * Reuses a still-valid cached ad for this position, or else asks the loader for one. Every
         * shown ad is re-stamped with the current time. For example, an ad cached at t and rebound
         * at t+50 s is reused and stays valid until t+110 s.
         */
        public void bind(int position) {
            FunNativeAd ad = null;
            NativeAdEntry entry = mNativeAdMap.get(position);
            if (entry != null && entry.isValid()) {
                ad = entry.ad;
            } else {
                ad = NativeAdLoader.forSid(mContext.getString(R.string.native_sid)).getNativeAd(mContext);
            }
            if (ad != null) {
                Logger.logVerbose(position + " show native ad ");
                if (adView == null) {
                    adView = new PortraitAdView(mContext);
                    adRoot.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                adRoot.setVisibility(View.VISIBLE);
                adView.showAd(ad, null);
                entry = new NativeAdEntry(System.currentTimeMillis(), ad);
                addToAdMap(position, entry);
            } else {
                adRoot.setVisibility(View.GONE);
                // The stale entry is dropped before the delay is chosen. The preload is posted
                // after 500 ms when the cache is then empty, and with no delay otherwise.
                mNativeAdMap.remove(position);
                // No ad available: request a preload, delayed when nothing is cached yet
                ThreadUtils.postMainDelayed(() -> preloadNativeAd(position), mNativeAdMap.isEmpty() ? 500 : 0);
            }
        }
    }

    /**
     * Holds the bound Video and its index into mData, which onBindViewHolder sets.
     */
    public class VideoPlayHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public SimpleDraweeView cover;

        public TextView playNum;

        public TextView title;

        public TextView tag1;
        public TextView tag2;

        Video mVideo;
        int index;

        public VideoPlayHolder(@NonNull View itemView)
        {
            super(itemView);
            cover = (SimpleDraweeView) itemView.findViewById(R.id.thumb_img);

            playNum = (TextView) itemView.findViewById(R.id.wateches);
            title = (TextView) itemView.findViewById(R.id.title);

            tag1 = itemView.findViewById(R.id.tag1);
            tag2 = itemView.findViewById(R.id.tag2);
            // The play-count icon is fixed per holder from the style and drawn at the start side.
            playNum.setCompoundDrawablesRelativeWithIntrinsicBounds(mResourceModel.getIconRes(), 0, 0, 0);
            itemView.setTag(this);

            itemView.setOnClickListener(this);
        }

        /**
         * Shows at most one tag, and tag2 is always hidden. A video that is both recommended and
         * featured gets the combined string. A recommended-only video gets video_wallpaper_set,
         * and one with neither flag shows no tag.
         */
        private void updateTags() {
            boolean recommended = VideoChecker.isRecommendedVideo(mVideo.videoId);
            boolean featured = VideoChecker.isFeaturedVideo(mVideo.videoId);
            List<Integer> tags = new ArrayList<>();
            if (recommended && featured) {
                tags.add(R.string.video_lock_and_wallpaper_set);
            } else if (recommended) {
                tags.add(R.string.video_wallpaper_set);
            } else if (featured) {
                tags.add(R.string.video_lock_set);
            }
            if (tags.size() == 1) {
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.GONE);
                tag1.setText(tags.get(0));
            } else {
                tag1.setVisibility(View.GONE);
                tag2.setVisibility(View.GONE);
            }
        }

        public void bind(Video video)
        {
            mVideo = video;
            title.setText(video.title);

            FrescoUtils.loadImage(mContext, cover, video.cover, roundRadius,
                    ScreenUtils.getScreenWidthPx() / 3, R.drawable.bg_image_loading_holder);

            updateTags();
        }

        /**
         * A registered listener takes precedence. Without one, type 2 opens the gravity preview
         * only when the repository finds that wallpaper, and does nothing otherwise. Every other
         * type opens the detail list page with mData and the index.
         */
        @Override
        public void onClick(View v)
        {
            Logger.logVerbose("showDetail:" + mVideo);

            if (mListener != null) {
                mListener.onVideoClicked(mVideo, mData, index);
            } else if (mVideo.type == 2) {
                GravityWallpaper wallpaper = WallpaperRepository.getGravityWallpaper(mVideo.videoId);
                if (wallpaper != null) {
                    GravityPreviewActivity.start(mContext, wallpaper);
                }
            } else {
                VideoDetailActivity.startListPage(mContext, mVideo, mData, index);
            }
        }

        void setIndex(int index) {
            this.index = index;
        }

    }

    public class HeaderItemHolder extends RecyclerView.ViewHolder {
        public HeaderItemHolder(@NonNull LayoutHomeHeaderBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Only stores the flag and notifies nothing, so rows keep their old positions until the next
     * data change is notified.
     */
    public void setHasHeader(boolean hasHeader) {
        this.mHasHeader = hasHeader;
    }

}
