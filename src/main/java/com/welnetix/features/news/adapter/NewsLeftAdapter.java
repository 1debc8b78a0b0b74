/*
 * RecyclerView adapter that shows news items as list rows with the image on one side. Each bind
 * loads the image through ImageLoader with a ListImageListener and sets the localized title and
 * HTML-parsed description. It colours both texts from TextColorHelper, tags views with the item id
 * or joined categories, and records a transaction. A click posts a structure event using the
 * config value for "news_press_detail_page.<applayout_id>" and the item id. Items are read by
 * position from the ListModel given to the constructor.
 */
package com.welnetix.features.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.ListFeatureViewHolder;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.image.ListImageListener;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.SpnConfig;

public class NewsLeftAdapter extends FeatureAdapter {
    protected String key;
    protected ListModel listModel;


    public NewsLeftAdapter(ListModel listModel, String key) {
        super(key);
        this.listModel = listModel;
        this.key = key;
    }

    public ListFeatureViewHolder createLeftHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        ListFeatureViewHolder featureViewHolder = new ListFeatureViewHolder(view);
        return featureViewHolder;
    }

    /**
     * Uses the holder's current adapter position. Any exception, such as an index outside the
     * list, is printed and swallowed.
     */
    public void openItem(final ListFeatureViewHolder holder) {
        try {
            super.saveTransaction(
                    listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),
                    listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Title, description and image are read from getResults().getShoppening_list(), while ids,
     * layout ids and categories come from getResultShoppening() at the same index, so the two
     * lists must match position for position.
     */
    public void bindLeftHolder(final ListFeatureViewHolder holder, int position) {
        bindItemSize(holder);
        ImageLoader.getInstance().displayImage(this.listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView,new ListImageListener(holder));
        // The title is set as plain localized text, while the description below goes through
        // Html.fromHtml.
        holder.titleView.setText(LanguageHelper.getLocalizedName(this.listModel.getResults().getShoppening_list().get(position).getName()));
        holder.descView.setText(Html.fromHtml(LanguageHelper.getLocalizedName(this.listModel.getResults().getShoppening_list().get(position).getDesc())));
        // The text colours are taken from the values TextColorHelper currently holds, so they
        // depend on whatever loadColors ran last.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.descView.setTextColor(TextColorHelper.getH2Color());

        // Each id is prefixed to the view's existing tag; for example, id 42 and tag "desc" give
        // "42_desc".
        holder.titleView.setTag(listModel.getResultShoppening().get(position).getId() + "_" + holder.titleView.getTag());
        holder.descView.setTag(listModel.getResultShoppening().get(position).getId() + "_" + holder.descView.getTag());

        holder.listLayout.setTag(listModel.getResultShoppening().get(position).getId());
        // The joined category string is tagged on the default layout, and the bare id on the list
        // layout.
        holder.defaultLayout.setTag(ListIdJoiner.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        // The description is filled and coloured but then hidden, so the row shows only the image
        // and title.
        holder.descView.setVisibility(View.GONE);


        // The position is read at click time rather than captured at bind, so the event follows
        // the item currently in that row. Lookup failures are printed, and no event is posted.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    StructureEventHelper.postStructureEvent(
                            SpnConfig.getInstance().getString("news_press_detail_page." +
                                    listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id()),
                            listModel.getResultShoppening().get(holder.getAdapterPosition()).getId()
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Called on every bind, so showing a row records a transaction whether or not it is
        // tapped.
        openItem(holder);

    }

    @Override
    public int getItemCount() {
        // The row count is taken from the list that supplies the titles and images.
        return listModel.getResults().getShoppening_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindLeftHolder((ListFeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLeftHolder(parent, viewType);
    }

}
