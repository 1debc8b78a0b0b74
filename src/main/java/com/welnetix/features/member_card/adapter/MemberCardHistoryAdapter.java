/*
 * Binds member-card point history entries to list rows. Each row shows the entry's description,
 * its display point string, and its date prefixed with "Date: ". The point text is green when the
 * action string contains "+" and red otherwise. RecyclerView's create and bind callbacks simply
 * hand off to createHolder and bindHolder.
 */
package com.welnetix.features.member_card.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.state2.ContextHolder;
import com.welnetix.utilities.ImageHolder;
import com.torbeza.model.memberCard.MemberCardHistoryListModel;

import java.util.List;

public class MemberCardHistoryAdapter extends FeatureAdapter<MemberCardHistoryAdapter.HistoryViewHolder> {


    private List<MemberCardHistoryListModel> historyList;
    private String cachedUtil;

    /**
     * Keeps a reference to the caller's list and reads it on every bind, so the list must not be
     * changed without notifying the adapter. configKey goes to FeatureAdapter.
     */
    public MemberCardHistoryAdapter(List<MemberCardHistoryListModel> historyList, String configKey) {
        super(configKey);
        this.historyList = historyList;
    }

    /**
     * Inflates one row from adapter_member_card_total_point for each holder RecyclerView asks for.
     */
    public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_member_card_total_point, parent, false);
        cachedUtil = ImageHolder.getDefaultImageUrl(parent.getContext());
        return new MemberCardHistoryAdapter.HistoryViewHolder(v);
    }

    public void bindHolder(HistoryViewHolder holder, int position) {
        holder.nameText.setText(historyList.get(position).getDescription());
        holder.pointText.setText(historyList.get(position).getPoint_display());
        holder.dateText.setText("Date: " + historyList.get(position).getDate());

        // Any action containing "+" counts as a credit and turns green. Everything else, including
        // an empty action, is treated as a debit and turns red.
        if (historyList.get(position).getAction().contains("+")) {
            holder.pointText.setTextColor(ContextHolder.getInstance().getContext().getResources().getColor(R.color.my_course_detail_layout_history_green));
        } else {
            holder.pointText.setTextColor(ContextHolder.getInstance().getContext().getResources().getColor(R.color.my_course_detail_layout_history_red));
        }
    }

    @Override
    public int getItemCount() {
        // The point history fragment creates this adapter only for a non-empty history, so this is
        // at least one there.
        return historyList.size();
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Looks up the row's views once, so bindHolder can reuse them without calling findViewById
     * again.
     */
    protected class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView pointText;
        public TextView dateText;

        public LinearLayout historyLayout;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.adapter_member_card_total_point_name);
            pointText = (TextView) itemView.findViewById(R.id.adapter_member_card_total_point_point);
            dateText = (TextView) itemView.findViewById(R.id.adapter_member_card_total_point_date);

            historyLayout = (LinearLayout) itemView.findViewById(R.id.layout_member_card_point_history);
        }

    }
}
