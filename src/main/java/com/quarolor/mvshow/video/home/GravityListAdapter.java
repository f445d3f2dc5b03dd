/*
 * Backs a three-column wallpaper grid in which, once at least three wallpapers are loaded,
 * position 0 is a full-row header showing the first three and each later position shows one of the
 * rest. Data arrives through setData or addData, which notify the RecyclerView, while clearData
 * empties the list without notifying. getItemCount, getItemViewType and getItem all derive the
 * layout from hasHeader, so they must agree on the same offset. Both holder types load previews
 * with the shared corner radius and open GravityPreviewActivity on tap.
 */
package com.quarolor.mvshow.video.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.databinding.ItemGravityHeaderBinding;
import com.quarolor.mvshow.video.gravity.GravityPreviewActivity;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.utils.FrescoUtils;
import com.quarolor.mvshow.video.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GravityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Full wallpaper list in load order, including the three the header shows; adapter positions
     * are computed from it, not stored.
     */
    private ArrayList<GravityWallpaper> mData = new ArrayList<>();
    private Context mContext;

    private final int ITEM_TYPE_HEADER = 1;

    private final int ITEM_TYPE_WALLPAPER = 2;

    /**
     * Corner radius in pixels, read once from R.dimen.image_radius and shared by both holders'
     * image loads.
     */
    int roundRadius;


    public GravityListAdapter(Context context) {
        mContext = context;
        roundRadius = mContext.getResources().getDimensionPixelOffset(R.dimen.image_radius);
    }

    public void addData(List<GravityWallpaper> list) {
        if (list == null) {
            return;
        }
        mData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Does not notify the RecyclerView; the fragment follows it with addData, which does.
     */
    public void clearData() {
        mData.clear();
    }

    public GravityWallpaper getItem(int index) {
        // The header shows the first three wallpapers as a single row
        if (hasHeader()) {
            // Position p after the header maps to list index p + 2, so position 1 gives index 3.
            // Position 0 would give index 2, but it is always bound as the header.
            return mData.get(index + 2);
        }
        return mData.get(index);
    }

    @Override
    public int getItemCount() {
        if (hasHeader()) {
            // Three wallpapers collapse into one header row: with 7 wallpapers the count is 7 - 3
            // + 1 = 5, the header plus indexes 3 to 6.
            return mData.size() - 3 + 1;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasHeader() && position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_WALLPAPER;
    }

    public boolean hasHeader() {
        // Below three wallpapers every row is a plain cell; the fragment's span lookup also calls
        // this to give position 0 the full row.
        return mData.size() >= 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header holder always gets the first three wallpapers, a plain cell the item getItem
        // derives from the position.
        if (holder instanceof GravityItemHolder) {
            ((GravityItemHolder) holder).bind(getItem(position));
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(mData.subList(0, 3));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderHolder(ItemGravityHeaderBinding.inflate(LayoutInflater.from(mContext)));
        }
        return new GravityItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gravity, parent, false));
    }

    public void setData(List<GravityWallpaper> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemGravityHeaderBinding mBinding;

        public HeaderHolder(@NonNull ItemGravityHeaderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        List<GravityWallpaper> mList;
        GravityWallpaper gw0;
        GravityWallpaper gw1;
        GravityWallpaper gw2;

        public void bind(List<GravityWallpaper> wallpaperList) {
            // Guards get(0) to get(2) against a short list; onBindViewHolder passes exactly three.
            if (wallpaperList.size() < 3) {
                return;
            }
            // Kept in fields so onClick can open the wallpaper matching the tapped thumbnail.
            gw0 = wallpaperList.get(0);
            gw1 = wallpaperList.get(1);
            gw2 = wallpaperList.get(2);
            mList = wallpaperList;
            // A third of the screen width is passed, the width of one of the grid's three columns.
            FrescoUtils.loadImage(
                    mContext,
                    mBinding.thumb1,
                    wallpaperList.get(0).previewImage,
                    roundRadius,
                    ScreenUtils.getScreenWidthPx() / 3,
                    R.drawable.bg_image_loading_holder
            );

            FrescoUtils.loadImage(
                    mContext,
                    mBinding.thumb2,
                    wallpaperList.get(1).previewImage,
                    roundRadius,
                    ScreenUtils.getScreenWidthPx() / 3,
                    R.drawable.bg_image_loading_holder
            );

            FrescoUtils.loadImage(
                    mContext,
                    mBinding.thumb3,
                    wallpaperList.get(2).previewImage,
                    roundRadius,
                    ScreenUtils.getScreenWidthPx() / 3,
                    R.drawable.bg_image_loading_holder
            );

            // The holder itself is the listener; onClick tells the three thumbnails apart by view
            // identity.
            mBinding.thumb1.setOnClickListener(this);
            mBinding.thumb2.setOnClickListener(this);
            mBinding.thumb3.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == mBinding.thumb1) {
                GravityPreviewActivity.start(mContext, gw0);
            } else if (v == mBinding.thumb2) {
                GravityPreviewActivity.start(mContext, gw1);
            } else if (v == mBinding.thumb3) {
                GravityPreviewActivity.start(mContext, gw2);
            }
        }
    }

    public class GravityItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public GravityItemHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.thumb);
            itemView.setOnClickListener(this);
        }

        public SimpleDraweeView cover;

        /**
         * Wallpaper last bound to this recycled holder, shadowing the adapter's list of the same
         * name, so a tap opens the current item.
         */
        GravityWallpaper mData;

        public void bind(GravityWallpaper wallpaper) {
            mData = wallpaper;
            FrescoUtils.loadImage(
                    mContext,
                    cover,
                    wallpaper.previewImage,
                    roundRadius,
                    ScreenUtils.getScreenWidthPx() / 3,
                    R.drawable.bg_image_loading_holder
            );
        }

        @Override
        public void onClick(View view) {
            GravityPreviewActivity.start(mContext, mData);
        }
    }

}
