/*
 * Shows filter entries as rows, each with a name and a check box, and keeps each entry's selection
 * as the string "true" or "false". The adapter stores the caller's list by reference, so a tap
 * changes the caller's own entries, which is what the popup later saves and submits. The check box
 * only mirrors the entry's flag and is never the source of it.
 */
package com.welnetix.features.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.welnetix.dentalplanet.R;
import com.torbeza.model.FilterModel.FilterModel;

import java.util.ArrayList;

import library.com.core23library.utilities.TextViewPlus;

/**
 * Rows of the category popup: one category per row with a check box; a tap turns the entry's
 * "true"/"false" selection flag over in the shared list that the popup saves and submits.
 */
public class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.FilterViewHolder> {

    private Context context;
    private ArrayList<FilterModel> filters;

    public CategoryFilterAdapter(Context context, ArrayList<FilterModel> filters) {
        this.context = context;
        this.filters = filters;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_category_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int position) {
        holder.name.setText(filters.get(position).getName());
        // Any value other than exactly "true", null included, shows as unchecked.
        holder.check.setChecked("true".equals(filters.get(position).isSelect()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is looked up by getAdapterPosition when the tap happens, because the
                // captured bind position may be stale by then.
                FilterModel filter = filters.get(holder.getAdapterPosition());
                // The flip treats every value that is not "true" as false, so a null flag becomes
                // "true" on the first tap. The check box is then set from the stored flag, so the
                // view and the data agree.
                filter.setIsSelect("true".equals(filter.isSelect()) ? "false" : "true");
                holder.check.setChecked("true".equals(filter.isSelect()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        TextViewPlus name;
        CheckBox check;

        public FilterViewHolder(View itemView) {
            super(itemView);
            name = (TextViewPlus) itemView.findViewById(R.id.category_filter_name);
            check = (CheckBox) itemView.findViewById(R.id.category_filter_check);
        }
    }
}
