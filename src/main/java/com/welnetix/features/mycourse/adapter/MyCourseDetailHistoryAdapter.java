/*
 * Shows a course's usage history as RecyclerView rows, each holding the quantity used plus the
 * unit given at construction and the usage date. Creation and binding are delegated to public
 * methods typed to HistoryViewHolder, and the row count is the size of the history list.
 */
package com.welnetix.features.mycourse.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.torbeza.model.mycourse.MyCourseDetailHistoryListModel;

import java.util.List;

import library.com.core23library.utilities.DateUtils;

public class MyCourseDetailHistoryAdapter extends FeatureAdapter {

    /**
     * Backing list; it must be non-null because getItemCount reads its size directly.
     */
    protected List<MyCourseDetailHistoryListModel> history;
    /**
     * Unit text appended to every row's quantity.
     */
    private String unit;


    public MyCourseDetailHistoryAdapter(List<MyCourseDetailHistoryListModel> history, String pageName, String unit) {
        super(pageName);
        this.history = history;
        this.unit = unit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent, viewType);
    }

    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_course_detail_history, parent, false);
        HistoryViewHolder historyViewHolder = new HistoryViewHolder(view);
        return historyViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistoryViewHolder((HistoryViewHolder) holder, position);
    }

    public void bindHistoryViewHolder(final HistoryViewHolder holder, final int position) {
        bindItemSize(holder);

        // Joins quantity and unit with a space, e.g. 2 and "visits" give "2 visits".
        holder.name.setText(history.get(position).getCourse_quantity_usage() + " " + unit);

        // The date is set only when a timestamp is present; if it is empty or null, the date view
        // is left unchanged.
        if (!TextUtils.isEmpty(history.get(position).getTimestamp_usage()))
            holder.date.setText(DateUtils.formatTimestamp(history.get(position).getTimestamp_usage(),"dd/MM/yy"));

    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView date;
        public TextView name;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            date = (TextView) itemView.findViewById(R.id.my_course_Detail_history_date);
            name = (TextView) itemView.findViewById(R.id.my_course_Detail_history_name);
        }
    }
}
