/*
 * Single-row adapter that inflates LayoutHomeHeaderBinding and binds nothing, so the row shows
 * only what its layout holds.
 */
package com.quarolor.mvshow.video.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarolor.mvshow.video.databinding.LayoutHomeHeaderBinding;

public class HomeHeaderAdapter extends RecyclerView.Adapter<HomeHeaderAdapter.HeaderHolder> {
    private Context mContext;

    public HomeHeaderAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public HeaderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderHolder(
                LayoutHomeHeaderBinding.inflate(LayoutInflater.from(mContext))
        );
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, independent of any data.
        return 1;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(@NonNull LayoutHomeHeaderBinding binding) {
            super(binding.getRoot());
        }
    }
}
