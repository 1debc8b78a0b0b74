/*
 * Binds member-card rewards to list rows and reports taps through RewardItemClickListener. Each
 * row shows the reward's own image when its status flag is set, or else the default image URL
 * captured in createHolder. The name is shown in the H1 text color and the point cost is shortened
 * to thousands from four digits up. RewardImageLoadListener hides the row's progress bar once the
 * image load completes, fails or is cancelled.
 */
package com.welnetix.features.member_card.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.utilities.ImageHolder;
import com.torbeza.model.memberCard.MemberCardRewardListModel;
import com.velvedex.SpnConfig;

import java.util.List;

public class MemberCardRewardAdapter extends FeatureAdapter<MemberCardRewardAdapter.RewardViewHolder> {

    private List<MemberCardRewardListModel> rewardList;
    // Default image, used for rewards without an image of their own
    private String imageUrl;

    /**
     * Must be set through setClickListener before any row is tapped, because onClick calls it
     * without a null check.
     */
    RewardItemClickListener clickListener;

    public MemberCardRewardAdapter(List<MemberCardRewardListModel> rewardList, String configKey) {
        super(configKey);
        this.rewardList = rewardList;
    }

/**
 * RecyclerView always creates a holder before binding it, so imageUrl is filled in here before
 * bindHolder reads it. It is refreshed on every holder creation.
 */
public RewardViewHolder createHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_member_card_reward, parent, false);
    imageUrl = ImageHolder.getDefaultImageUrl(parent.getContext());
    return new RewardViewHolder(v);
}

    /**
     * position is final so the click handler below can capture it. A tap reports the position at
     * bind time.
     */
    public void bindHolder(RewardViewHolder holder, final int position) {
        String url = imageUrl;
        if (rewardList.get(position).getImage().isStatus()) {
            url = rewardList.get(position).getImage().getUrl();
        }
        // A new load listener is tied to this holder on every bind, so the progress bar hidden is
        // always the bar of the row being loaded.
        ImageLoader.getInstance().displayImage(
                url,
                holder.rewardImage,new RewardImageLoadListener(holder));

        holder.rewardName.setText(rewardList.get(position).getReward_name());
        holder.rewardName.setTextColor(TextColorHelper.getH1Color());
        // Points with four or more digits are shown in thousands, e.g. "1500" -> "1K"
        if (rewardList.get(position).getReward_point().length() < 4) {
            holder.rewardPoint.setText(rewardList.get(position).getReward_point());
        } else {
            // For "2500", len is 1 and the row shows "2K". For "999" the branch above shows the
            // full value.
            int len = rewardList.get(position).getReward_point().length() - 3;
            holder.rewardPoint.setText(String.format("%sK", rewardList.get(position).getReward_point().substring(0, len)));
        }

        holder.rewardPoint.setTextColor(SpnConfig.getInstance().getIntValue(6));

        // Each bind replaces the row's previous click handler, so a recycled row reports its new
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(position);
            }
        });
    }

    public void setClickListener(RewardItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return rewardList.size();
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    protected class RewardViewHolder extends RecyclerView.ViewHolder {
        public ImageView rewardImage;
        public TextView rewardName;
        public TextView rewardPoint;
        public ProgressBar loadingBar;

        public RewardViewHolder(View itemView) {
            super(itemView);
            rewardImage = (ImageView) itemView.findViewById(R.id.member_card_reward_image);
            rewardName = (TextView) itemView.findViewById(R.id.member_card_reward_name);
            rewardPoint = (TextView) itemView.findViewById(R.id.member_card_reward_point);
            loadingBar=(ProgressBar) itemView.findViewById(R.id.loadingview);
        }
    }
    /**
     * onLoadingStarted does nothing. The progress bar is only ever hidden here, whichever way the
     * load ends.
     */
    private class RewardImageLoadListener implements ImageLoadingListener {
        MemberCardRewardAdapter.RewardViewHolder holder;

        private RewardImageLoadListener(MemberCardRewardAdapter.RewardViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.loadingBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.loadingBar.setVisibility(View.GONE);
        }
    }
}
