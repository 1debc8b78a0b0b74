/*
 * RecyclerView adapter that shows news items in a grid cell layout. Each bind loads the item's
 * image through ImageLoader, sets the localized, HTML-parsed title and tags several views with the
 * item id or its joined categories. It also records a transaction through FeatureAdapter. A click
 * posts a structure event built from the config value for "news_press_detail_page.<applayout_id>"
 * and the item id. Item data is read by position from the ListModel passed to the constructor.
 */
package com.welnetix.features.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.FeatureViewHolder;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.image.FeatureImageListener;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.SpnConfig;

public class NewsGridAdapter extends FeatureAdapter {
    protected String key;
    protected ListModel listModel;


    public NewsGridAdapter(ListModel listModel, String key) {
        super(key);
        this.listModel = listModel;
        this.key = key;
    }

    public FeatureViewHolder createGridHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_grid_adapter, parent, false);
        FeatureViewHolder featureViewHolder = new FeatureViewHolder(view);
        return featureViewHolder;
    }

    /**
     * Reads the holder's current adapter position, not the position given to bind. Any exception,
     * such as an index outside the list, is printed and ignored.
     */
    public void openItem(final FeatureViewHolder holder) {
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
     * Name and image come from getResults().getShoppening_list(), but ids, layout ids and
     * categories come from getResultShoppening() at the same position, so both lists must line up
     * item for item.
     */
    public void bindGridHolder(final FeatureViewHolder holder, int position) {
        bindItemSize(holder);
        ImageLoader.getInstance().displayImage(this.listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new FeatureImageListener(holder));
        holder.titleView.setText(Html.fromHtml(LanguageHelper.getLocalizedName(this.listModel.getResults().getShoppening_list().get(position).getName())));

        // The id is prefixed to the tag the view already carries; for example, tag "title" and id
        // 42 give "42_title".
        holder.titleView.setTag(listModel.getResultShoppening().get(position).getId() + "_" + holder.titleView.getTag());
        holder.frameLayout.setTag(listModel.getResultShoppening().get(position).getId());
        // The item's categories are joined into one string by ListIdJoiner and set on both the
        // whole cell and the highlight layout.
        holder.itemView.setTag(ListIdJoiner.joinStrings(listModel.getResultShoppening().get(position).getCategory()));
        holder.highlightLayout.setTag(ListIdJoiner.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        // The position is looked up again when the click happens, so the event names the item now
        // at that place. A missing config entry or bad index is printed, and no event is posted.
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


        // Runs on every bind, so a transaction is recorded each time a cell is shown, not only on
        // click.
        openItem(holder);

    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that supplies names and images.
        return listModel.getResults().getShoppening_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGridHolder((FeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGridHolder(parent, viewType);
    }

}
