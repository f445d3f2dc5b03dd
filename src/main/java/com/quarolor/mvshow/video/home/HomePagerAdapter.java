/*
 * Builds one ViewPager2 page per title, creating each as a new instance of the given BaseFragment
 * class by reflection and passing its title under the "extra" argument key.
 */
package com.quarolor.mvshow.video.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quarolor.mvshow.video.base.BaseFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentStateAdapter {

    private List<String> titles;
    private Class<? extends BaseFragment> clazz;

    public HomePagerAdapter(@NonNull Fragment fragment, List<String> titles, Class<? extends BaseFragment> clazz) {
        super(fragment);
        this.titles = titles;
        this.clazz = clazz;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        BaseFragment fragment;
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure is
            // printed and replaced by a plain empty Fragment so the pager still gets a page.
            fragment = clazz.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("extra", titles.get(position));
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return new Fragment();
        }
    }

    @Override
    public int getItemCount() {
        // A null title list yields no pages.
        return titles != null ? titles.size() : 0;
    }
}
