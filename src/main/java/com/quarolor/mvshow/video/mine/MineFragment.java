/*
 * Builds the personal page: a header with avatar, shortcut entries that open the list, settings,
 * about, payment and user screens, mute switches for the wallpaper and the lock screen, and a
 * pager that previews the three latest used items of each type. onViewCreated wires the click
 * handlers and the pager and registers with the default EventBus. onDestroyView unregisters it, so
 * the two calls must stay paired. onResume reads the mute flags back from AppConfig each time the
 * page returns. A Blank event on the bus makes every preview page query the repository again and
 * redraw.
 */
package com.quarolor.mvshow.video.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hnzht.wallpaper.yy.R;
import com.quarolor.mvshow.video.base.BaseFragment;
import com.quarolor.mvshow.video.databinding.FragmentMineBinding;
import com.quarolor.mvshow.video.databinding.LayoutUsedMineBinding;
import com.quarolor.mvshow.video.databinding.LayoutUsedTabBinding;
import com.quarolor.mvshow.video.db.WallpaperRepository;
import com.quarolor.mvshow.video.dialog.TipDialog;
import com.quarolor.mvshow.video.entity.Video;
import com.quarolor.mvshow.video.gravity.GravityWallpaper;
import com.quarolor.mvshow.video.misc.Blank;
import com.quarolor.mvshow.video.net.AppConfig;
import com.quarolor.mvshow.video.pay.PayActivity;
import com.quarolor.mvshow.video.show.model.ListPageDataSource;
import com.quarolor.mvshow.video.wallpaper.WallpaperHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    private FragmentMineBinding mBinding;
    UsedAdapter mUsedAdapter;

    /**
     * Holds one tab label per preview page. Its length also sets the pager's page count, and its
     * order must match tabTypes index for index.
     */
    final int[] tabTitles = new int[]{
        R.string.search_type_video,
        R.string.search_type_image,
        R.string.tab_gravity
    };

    // 0 = video, 1 = image, 2 = gravity wallpaper
    final int[] tabTypes = new int[]{
        0,
        1,
        2
    };

    /**
     * Attaches an empty arguments bundle; the fragment takes no parameters.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because every other method reaches its views through it.
        mBinding = FragmentMineBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onViewCreated. Without it the bus would keep delivering
        // updateUsed to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the mute flag for resource type 2, then asks WallpaperHelper to start the video
     * wallpaper again with the new flag in place.
     */
    private void onWallpaperSoundChanged(CompoundButton button, boolean b) {
        AppConfig.setResourceMuted(2, b);
        WallpaperHelper.getInstance().startVideoWallpaper(requireActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switches are read again on every resume, so a change made on another screen shows up
        // here.
        initSwitcher();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView means events arrive only while the
        // view hierarchy exists.
        EventBus.getDefault().register(this);
        mBinding.avatarArea.setOnClickListener(this);
        mBinding.tvHistory.setOnClickListener(this);
        mBinding.tvCollect.setOnClickListener(this);
        mBinding.about.setOnClickListener(this);
        mBinding.setting.setOnClickListener(this);
        mBinding.tvDownload.setOnClickListener(this);
        mBinding.vipCard.setOnClickListener(this);
        mBinding.pay.setOnClickListener(this);
        mBinding.tvLike.setOnClickListener(this);
        mBinding.clearWallpaper.setOnClickListener(this);
        mBinding.used.setOnClickListener(this);
        // initUsed needs the binding to exist, because it attaches the adapter and the tab
        // mediator to the pager.
        bindUser();
        initUsed();
        mBinding.debug.setVisibility(View.GONE);
        showAvatarArea();
    }

    private void bindUser() {
        // The VIP group is tied to the banner-ad flag. With banner ads off, the whole group is
        // hidden.
        if (!AppConfig.isBannerAdEnabled()) {
            mBinding.vipGroup.setVisibility(View.GONE);
        }
    }

    private void hideAvatarArea() {
        mBinding.avatar.setVisibility(View.GONE);
        mBinding.avatarArea.setVisibility(View.GONE);
        mBinding.name.setVisibility(View.GONE);
        mBinding.sign.setVisibility(View.GONE);
        mBinding.avatarArrow.setVisibility(View.GONE);
    }

    private void showAvatarArea() {
        mBinding.avatar.setVisibility(View.VISIBLE);
        mBinding.avatarArea.setVisibility(View.VISIBLE);
        mBinding.name.setVisibility(View.VISIBLE);
        mBinding.sign.setVisibility(View.VISIBLE);
        mBinding.avatarArrow.setVisibility(View.VISIBLE);
    }

    private void openDebug(View debug) {
        DebugActivity.start(getActivity());
    }

    /**
     * The listener is removed before setChecked so that restoring the saved state does not fire
     * onWallpaperSoundChanged and restart the wallpaper on every resume.
     */
    private void initSwitcher() {
        mBinding.wallpaperGroup.setVisibility(View.VISIBLE);
        mBinding.wallpaperSoundSwitch.setOnCheckedChangeListener(null);
        mBinding.wallpaperSoundSwitch.setChecked(AppConfig.isResourceMuted(2));
        mBinding.wallpaperSoundSwitch.setOnCheckedChangeListener((btn, value) -> {
            onWallpaperSoundChanged(btn, value);
        });
        mBinding.lockGroup.setVisibility(View.VISIBLE);
        mBinding.lockSoundSwitch.setChecked(AppConfig.isResourceMuted(4));
        // The lock-screen switch only writes its flag; nothing is restarted.
        mBinding.lockSoundSwitch.setOnCheckedChangeListener((btn, value) -> AppConfig.setResourceMuted(4, value));
    }

    /**
     * Runs from the dialog's confirm button. It clears the wallpaper through WallpaperHelper, then
     * saves null as the resource for type 2.
     */
    private void onResetWallpaperConfirmed(View v) {
        WallpaperHelper.getInstance().clearWallpaper(requireContext());
        AppConfig.saveResource(2, null);
    }

    private void initUsed() {
        mUsedAdapter = new UsedAdapter();
        mBinding.viewPagerUsed.setAdapter(mUsedAdapter);
        // The mediator keeps the tab strip in step with the pager and calls setupTab once for each
        // page position.
        new TabLayoutMediator(mBinding.tabUsed, mBinding.viewPagerUsed, (tab, position) -> setupTab(tab, position)).attach();
    }

    private void setupTab(TabLayout.Tab tab, int position) {
        // The adapter's count is tabTitles.length, so this holds while the array keeps its size.
        if (position < tabTitles.length) {
            tab.setCustomView(new UsedTabView(requireContext(), tabTitles[position]));
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Pay and vip_card share a case, so both open the payment
        // screen. An id with no case does nothing.
        switch (v.getId()) {
            case R.id.about:
                AboutActivity.start(requireActivity());
                break;
            case R.id.clear_wallpaper:
                // The reset happens only after the user confirms; the cancel button is given no
                // handler.
                TipDialog dialog = new TipDialog(requireContext());
                dialog.setTitleText(getString(R.string.tip_title));
                dialog.setContent(getString(R.string.reset_wallpaper_dlg_content), Gravity.CENTER, 15.0F);
                dialog.setLeftButton(getString(R.string.cancel), null);
                dialog.setRightButton(getString(R.string.ok), (v2) -> onResetWallpaperConfirmed(v2));
                dialog.show();
                break;
            case R.id.used:
                // 全部在用
                TabsListActivity.start(requireActivity(), ListPageDataSource.DATA_SOURCE.USED);
                break;
            case R.id.avatar_area:
                UserInfoActivity.start(getActivity());
                break;
            case R.id.tv_history:
                TabsListActivity.start(requireActivity(), ListPageDataSource.DATA_SOURCE.HISTORY);
                break;
            case R.id.tv_like:
                TabsListActivity.start(requireActivity(), ListPageDataSource.DATA_SOURCE.LIKE);
                break;
            case R.id.setting:
                SettingsActivity.start(requireActivity());
                break;
            case R.id.tv_collect:
                TabsListActivity.start(requireActivity(), ListPageDataSource.DATA_SOURCE.COLLECT);
                break;
            case R.id.tv_download:
                TabsListActivity.start(requireActivity(), ListPageDataSource.DATA_SOURCE.DOWNLOAD);
                break;
            case R.id.pay:
            case R.id.vip_card:
                PayActivity.Launcher.start(requireActivity());
                break;
        }
    }

    /**
     * A tab view that inflates its own layout into itself and shows a title resource.
     */
    private class UsedTabView extends ConstraintLayout {

        LayoutUsedTabBinding tabBinding;

        public UsedTabView(@NonNull Context context) {
            super(context);
            init(context);
        }

        private void init(Context context) {
            this.tabBinding = LayoutUsedTabBinding.inflate(LayoutInflater.from(context), this, true);
        }

        /**
         * Calls the one-argument constructor first, so tabBinding exists before the title is set.
         */
        public UsedTabView(Context context, int titleId) {
            this(context);
            tabBinding.tabName.setText(titleId);
        }
    }

    /**
     * The pager adapter has one page per entry in tabTitles. Each page shows up to three cover
     * thumbnails of recently used items of that type.
     */
    private class UsedAdapter extends RecyclerView.Adapter<UsedAdapter.UsedHolder> {
        @Override
        public void onBindViewHolder(@NonNull UsedAdapter.UsedHolder holder, int position) {
            holder.fill(position);
        }

        @NonNull
        @Override
        public UsedAdapter.UsedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UsedHolder(LayoutUsedMineBinding.inflate(LayoutInflater.from(requireContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            return tabTitles.length;
        }

        public class UsedHolder extends RecyclerView.ViewHolder {

            LayoutUsedMineBinding mBinding;

            public UsedHolder(@NonNull LayoutUsedMineBinding mBinding) {
                super(mBinding.getRoot());
                this.mBinding = mBinding;
            }

            private void openUsedList(View view) {
                TabsListActivity.start(requireContext(), ListPageDataSource.DATA_SOURCE.USED);
            }

            /**
             * Maps the position to a type through tabTypes and asks for the first three used items
             * (offset 0, count 3). Type 2 comes from the gravity repository and is converted to
             * Video, so every type shares one drawing path.
             */
            public void fill(int position) {
                int type = tabTypes[position];
                List<Video> videos;
                if (type == 2) {
                    List<GravityWallpaper> gravityWallpapers = WallpaperRepository.getUsedGravityWallpapers(0, 3);
                    videos = new ArrayList<>();
                    for (int i = 0; i < gravityWallpapers.size(); i++) {
                        videos.add(gravityWallpapers.get(i).toVideo());
                    }
                } else {
                    videos = WallpaperRepository.getUsedVideos(type, 0, 3);
                }
                // For a null or empty result, all three thumbnails are hidden and the empty label
                // is shown.
                if (videos == null || videos.size() == 0) {
                    mBinding.thumb1.setVisibility(View.INVISIBLE);
                    mBinding.thumb2.setVisibility(View.INVISIBLE);
                    mBinding.thumb3.setVisibility(View.INVISIBLE);
                    mBinding.empty.setVisibility(View.VISIBLE);
                    return;
                }

                SimpleDraweeView[] thumbs = {mBinding.thumb1, mBinding.thumb2, mBinding.thumb3};
                // Fills the slots left to right. For example, with two results thumb1 and thumb2
                // show covers and thumb3 becomes INVISIBLE, which keeps its space so the row does
                // not shift.
                for (int i = 0; i < 3; i++) {
                    if (i < videos.size()) {
                        thumbs[i].setVisibility(View.VISIBLE);
                        thumbs[i].setImageURI(videos.get(i).cover);
                    } else {
                        thumbs[i].setVisibility(View.INVISIBLE);
                    }
                }
                mBinding.empty.setVisibility(View.INVISIBLE);
                // Only a page with at least one item gets this listener, which opens the full used
                // list.
                mBinding.getRoot().setOnClickListener((v) -> openUsedList(v));
            }
        }
    }

    /**
     * Runs on the main thread, so it can tell the adapter to rebind every page here. Each rebind
     * queries the repository again in fill.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUsed(Blank event) {
        mUsedAdapter.notifyDataSetChanged();
    }
}
