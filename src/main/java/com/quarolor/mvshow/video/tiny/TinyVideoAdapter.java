/*
 * Feeds a list of Video items into a RecyclerView, inflating an ad layout for items whose isAd()
 * is true and a detail layout for the rest. Binding fills a TinyHolder with either a cover image
 * or a TinyVideoView, plus title, author, avatar, tags and collect and like state read from
 * WallpaperRepository. Clicks on the wallpaper, lock and download buttons reach the item listener
 * directly when UserManager reports the user as available, otherwise through an AdAlertDialog that
 * offers a reward video or the pay page. Each bound video view is kept in a set so releaseAll can
 * free those players together.
 */
package com.quarolor.mvshow.video.tiny;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.milavia.ad.sdk.e_2;
import com.milavia.ad.sdk.g;
import com.milavia.ad.sdk.h;
import com.milavia.ad.sdk.k;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.check.VideoChecker;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.dialog.AdAlertDialog;
import com.quarolor.mvshow.video.dialog.SuccessDialog;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.listener.Callback2;
import com.quarolor.mvshow.video.listener.ItemClickListener;
import com.quarolor.mvshow.video.pay.PayActivity;
import com.quarolor.mvshow.video.pay.UserManager;
import com.quarolor.mvshow.video.player.custom.ui.TinyVideoView;
import com.quarolor.mvshow.video.reward.DefaultRewardListener;
import com.quarolor.mvshow.video.reward.RewardVideoManager;
import com.quarolor.mvshow.video.show.model.DownloadShowModel;
import com.quarolor.mvshow.video.show.model.LockShowModel;
import com.quarolor.mvshow.video.show.model.ShowModel;
import com.quarolor.mvshow.video.show.model.WallpaperPreviewModel;
import com.quarolor.mvshow.video.utils.FrescoUtils;
import com.quarolor.mvshow.video.utils.Logger;
import com.quarolor.mvshow.video.utils.ScreenUtils;
import com.quarolor.mvshow.video.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class TinyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflation, image loading, dialogs and starting the reward and pay screens.
     */
    private Activity mContext;
    private List<Video> mData = new ArrayList<>();
    /**
     * View type ids returned by getItemViewType and matched again in onCreateViewHolder.
     */
    private final int ITEM_TYPE_NORMAL = 0;
    private final int ITEM_TYPE_AD = 1;

    private Callback2<MotionEvent> mDoubleTap;
    private ItemClickListener<Video> mOnItemViewClick;
    /**
     * A set, so a recycled holder bound many times adds its one TinyVideoView only once; views
     * stay here until releaseAll empties it.
     */
    private Set<TinyVideoView> mVideoViewSet = new HashSet<>();

    /**
     * Random base for the number shown in the ad alert dialog: nextInt(40000) gives 0..39999, so
     * count falls in 10000..49999.
     */
    public int count = new Random().nextInt(20000 * 2) + 10000;

    public TinyVideoAdapter(Activity context, Callback2<MotionEvent> doubleTap) {
        mContext = context;
        mDoubleTap = doubleTap;
    }

    public void setOnItemViewClickListener(ItemClickListener<Video> listener) {
        mOnItemViewClick = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Looks up the item directly, so a position outside mData throws instead of returning a
        // type.
        if (mData.get(position).isAd()) {
            return ITEM_TYPE_AD;
        }
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_AD) {
            return new TinyAdHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tiny_ad, parent, false));
        }
        return new TinyHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_portrait_video_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder types bind from the same list position; the ad holder ignores the item and
        // loads its own ad content.
        Video video = mData.get(position);
        if (holder instanceof TinyHolder) {
            TinyHolder tinyHolder = (TinyHolder) holder;
            tinyHolder.mVideo = video;
            // type 1 is shown as a still image instead of a video
            if (video.type == 1) {
                tinyHolder.imageView.setVisibility(View.VISIBLE);
                tinyHolder.videoView.setVisibility(View.GONE);
                FrescoUtils.loadVideoCover(mContext, tinyHolder.imageView, video);
                tinyHolder.downloadTv.setText(R.string.download);
            } else {
                tinyHolder.imageView.setVisibility(View.GONE);
                tinyHolder.videoView.setVisibility(View.VISIBLE);
                // Releasing before bindVideo drops whatever player state the recycled view kept
                // from its previous item.
                tinyHolder.videoView.release();
                tinyHolder.videoView.bindVideo(video);
                tinyHolder.videoView.setDoubleTapCallback(mDoubleTap);
                if (!TextUtils.isEmpty(video.playUrl)) {
                    tinyHolder.videoView.setUrl(video.playUrl);
                    // The first item is set up without resetPlayer; every later position resets
                    // the player after its URL is set.
                    if (position > 0) {
                        tinyHolder.videoView.resetPlayer();
                    }
                }
                // The position tag is refreshed on every bind, so it always matches the item this
                // view currently shows.
                mVideoViewSet.add(tinyHolder.videoView);
                tinyHolder.videoView.setTag(position);
            }
            tinyHolder.mTitle.setText(video.title);
            tinyHolder.mAuthor.setText(video.author);
            if (TextUtils.isEmpty(video.avatar)) {
                tinyHolder.mAvatar.setActualImageResource(R.drawable.ic_avatar);
            } else {
                // The avatar is requested at a 40dp square converted to pixels, so the decoded
                // image matches the view size.
                int w = ScreenUtils.dpToPx(40.0F);
                int h = w;
                FrescoUtils.loadResizedImage(tinyHolder.mAvatar, video.avatar, w, h);
            }

            // Chooses at most one label: both checks true gives the combined string, otherwise the
            // wallpaper or lock string alone, and neither hides both tag views.
            boolean isRecommended = VideoChecker.isRecommendedVideo(video.videoId);
            boolean isFeatured = VideoChecker.isFeaturedVideo(video.videoId);
            List<Integer> idList = new ArrayList<>();
            if (isRecommended && isFeatured) {
                idList.add(R.string.video_lock_and_wallpaper_set);
            } else if (isRecommended) {
                idList.add(R.string.video_wallpaper_set);
            } else if (isFeatured) {
                idList.add(R.string.video_lock_set);
            }

            if (idList.size() == 2) {
                tinyHolder.tag1.setVisibility(View.VISIBLE);
                tinyHolder.tag2.setVisibility(View.VISIBLE);
                tinyHolder.tag1.setText(idList.get(0));
                tinyHolder.tag2.setText(idList.get(1));
            } else if (idList.size() == 1) {
                tinyHolder.tag1.setVisibility(View.VISIBLE);
                tinyHolder.tag2.setVisibility(View.GONE);
                tinyHolder.tag1.setText(idList.get(0));
            } else {
                tinyHolder.tag1.setVisibility(View.GONE);
                tinyHolder.tag2.setVisibility(View.GONE);
            }

            // Both flags are reread from the repository on each bind, so a change made elsewhere
            // shows up the next time the row is bound.
            video.collect = WallpaperRepository.isCollected(video);
            video.isLike = WallpaperRepository.isVideoCollected(video);
            setCollect(tinyHolder.collect, video.collect);
            setLike(tinyHolder.like, video.isLike);
        } else if (holder instanceof TinyAdHolder) {
            ((TinyAdHolder) holder).bind();
        }
    }

    /**
     * Switches both the text and the top drawable, so the label and icon always agree with the
     * flag.
     */
    private void setCollect(TextView mCollect, boolean isCollect) {
        if (isCollect) {
            mCollect.setText(R.string.common_collected);
            mCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_collected, 0, 0);
        } else {
            mCollect.setText(R.string.common_collect);
            mCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_collect, 0, 0);
        }
    }

    private void setLike(TextView mLike, boolean isLike) {
        if (isLike) {
            mLike.setText(R.string.common_liked);
            mLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_liked, 0, 0);
        } else {
            mLike.setText(R.string.common_like);
            mLike.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_like, 0, 0);
        }
    }

    /**
     * Replaces the whole list and redraws it; a null argument leaves the adapter empty.
     */
    public void setData(List<Video> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike setData this sends no notification, so the caller must notify the adapter itself; a
     * null argument keeps the current items.
     */
    public void setDataOnly(List<Video> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
        }
    }

    /**
     * Appends and announces only the new range, e.g. 10 existing items plus 5 new gives
     * notifyItemRangeInserted(10, 5).
     */
    public void addData(List<Video> data) {
        if (data != null) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    /**
     * Ignores positions outside the list and sends no notification, so the old row stays on screen
     * until it is rebound.
     */
    public void changeDataOnly(int position, Video item) {
        if (position < 0 || position >= mData.size()) return;
        mData.set(position, item);
    }

    /**
     * Returns the live backing list; changes made through it bypass every notify call.
     */
    public List<Video> getData() {
        return mData;
    }

    public Video getItem(int pos) {
        return mData.get(pos);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Linear scan of every position, stopping at the first ad item.
     */
    public boolean hasDrawAdItem() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == ITEM_TYPE_AD) {
                return true;
            }
        }
        return false;
    }

    public void releaseAll() {
        // Removing through the iterator keeps the loop valid while the set shrinks, and leaves the
        // set empty afterwards.
        for (Iterator<TinyVideoView> iterator = mVideoViewSet.iterator(); iterator.hasNext(); ) {
            TinyVideoView next = iterator.next();
            next.release();
            iterator.remove();
        }
    }

    /**
     * Holds one detail row; the wallpaper, lock and download views each carry their own ShowModel
     * tag, created once per holder and reused across binds.
     */
    public class TinyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TinyVideoView videoView;
        public SimpleDraweeView imageView;
        public SimpleDraweeView mAvatar;
        public TextView mTitle;
        public TextView mAuthor;
        public TextView collect, like;
        public TextView wallpaperTv, lockTv;
        public TextView downloadTv;

        public TextView tag1, tag2;
        public TextView more;

        public Video mVideo;

        public TinyHolder(@NonNull View view) {
            super(view);
            tag1 = view.findViewById(R.id.tag1);
            tag2 = view.findViewById(R.id.tag2);
            videoView = view.findViewById(R.id.video_view);
            imageView = view.findViewById(R.id.image_view);
            mAvatar = view.findViewById(R.id.video_avatar);
            mTitle = view.findViewById(R.id.video_title);
            mAuthor = view.findViewById(R.id.video_author);
            collect = view.findViewById(R.id.collect_video);
            like = view.findViewById(R.id.like_video);
            wallpaperTv = view.findViewById(R.id.video_set);
            // The ShowModel tag is what routes this view into the gated branch of onClick.
            wallpaperTv.setTag(new WallpaperPreviewModel());
            lockTv = view.findViewById(R.id.set_lock);
            lockTv.setTag(new LockShowModel());
            more = view.findViewById(R.id.video_more);
            downloadTv = view.findViewById(R.id.download_video);
            downloadTv.setTag(new DownloadShowModel());

            collect.setOnClickListener(this);
            like.setOnClickListener(this);
            wallpaperTv.setOnClickListener(this);
            lockTv.setOnClickListener(this);
            downloadTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
            // detached or being changed, so the click is dropped.
            int position = getAdapterPosition();
            if (position == -1) return;
            if (v == collect) {
                // The dialog or toast below reads mVideo.collect after the repository call, so the
                // message follows whatever value that call leaves in the field.
                WallpaperRepository.collectVideo(mVideo, !mVideo.collect);
                if (mVideo.collect) {
                    SuccessDialog dialog = new SuccessDialog(mContext);
                    dialog.setSuccessTitle(R.string.collect_success);
                    dialog.show();
                } else {
                    ToastUtils.showToastById(R.string.collect_cancel);
                }
                setCollect(collect, mVideo.collect);
            } else if (v == like) {
                // Same pattern as collect: the repository call comes first, then the flag decides
                // between the success dialog and the cancel toast.
                WallpaperRepository.likeVideo(mVideo, !mVideo.isLike);
                if (mVideo.isLike) {
                    SuccessDialog dialog = new SuccessDialog(mContext);
                    dialog.setSuccessTitle(R.string.like_success);
                    dialog.show();
                } else {
                    ToastUtils.showToastById(R.string.like_cancel);
                }
                setLike(like, mVideo.isLike);
            } else if (v.getTag() != null && v.getTag() instanceof ShowModel) {
                ShowModel tag = (ShowModel) v.getTag();
                tag.onRefresh();
                tag.onClick();
                // Users reported as available skip the dialog and go straight to the item
                // listener.
                if (UserManager.INSTANCE.isAvailable()) {
                    mOnItemViewClick.onItemViewClick(v, mVideo, position);
                } else {
                    // The first button runs a reward video before the action; the second opens the
                    // pay screen.
                    AdAlertDialog dialog = new AdAlertDialog(mContext,
                            (dialog1, which) -> checkLoginThenRun(tag, v, position, dialog1, which),
                            (dialog1, which) -> openPayPage(dialog1, which)
                    );
                    // Each model adds its own offset to the adapter-wide count, so the number can
                    // differ per button while count stays fixed for the adapter's lifetime.
                    dialog.bindContent(mContext.getResources().getString(tag.getAdAlertRes()), (count + tag.getRandomOffset()));
                    dialog.setAdCallback(tag);
                    dialog.show();
                }
            }
        }

        /**
         * Despite its name, this shows a reward video, and the click is forwarded only from the
         * reward callback.
         */
        private void checkLoginThenRun(ShowModel model, View v, int position, DialogInterface dialog, int which) {
            RewardVideoManager.INSTANCE.showRewardVideo(mContext, new DefaultRewardListener() {

                @Override
                public void a(String msg) {
                    super.a(msg);
                    // Runs model.onResume after the parent's a(msg) handling.
                    model.onResume();
                }

                @Override
                public void onReward(String msg) {
                    super.onReward(msg);
                    // The captured view and position belong to the original tap, so the listener
                    // receives them even though the reward finishes later.
                    if (v == lockTv || v == wallpaperTv || v == downloadTv) {
                        model.onDestroy();
                        mOnItemViewClick.onItemViewClick(v, mVideo, position);
                    }
                }
            }, true);
        }

        /**
         * Both dialog arguments are unused; this only starts the pay screen.
         */
        private void openPayPage(DialogInterface dialog, int which) {
            PayActivity.Launcher.start(mContext);
        }
    }

    public class TinyAdHolder extends RecyclerView.ViewHolder {
        FrameLayout adContainer;

        public TinyAdHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated root is used as the container, so item_tiny_ad must have a FrameLayout
            // at its root or this cast throws.
            adContainer = (FrameLayout) itemView;
        }

        public void bind() {
            Logger.logVerbose("FunAdSdk drawVideo bind");
            // Recycled ad holders still contain the previous ad's views, so they are cleared
            // before new content is attached.
            adContainer.removeAllViews();
            h.a builder = new h.a();
            builder.d(mContext.getString(R.string.draw_sid));
            // The screen width is passed in dp, taken from ScreenUtils.
            builder.c(ScreenUtils.getScreenWidthDp(mContext));
            h request = builder.a();
            // Wraps the show call so both the ready path and the load callback below run the same
            // code against this holder's container.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    g.a().b(mContext, adContainer, mContext.getString(R.string.draw_sid), new k() {
                    });
                }
            };
            // show right away when the draw ad is ready, otherwise load it first
            if (g.a().d(mContext.getString(R.string.draw_sid))) {
                runnable.run();
            } else {
                g.a().c(mContext, request, new e_2() {
                    @Override
                    public void a(String str) {
                        runnable.run();
                    }

                    @Override
                    public void onError(String str) {
                    }
                });
            }
        }
    }
}
