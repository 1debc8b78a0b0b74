/*
 * RecyclerView adapter for news rows. It differs from NewsLeftAdapter only in the layout it
 * inflates, default_right_adapter. Each bind loads the image, sets the localized title and
 * HTML-parsed description, colours them from TextColorHelper, tags views with id and category
 * strings, and records a transaction. A click posts a structure event for
 * "news_press_detail_page.<applayout_id>" with the item id. Data comes by position from the
 * ListModel passed in.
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

public class NewsRightAdapter extends FeatureAdapter {
    protected String key;
    protected ListModel listModel;


    public NewsRightAdapter(ListModel listModel, String key) {
        super(key);
        this.listModel = listModel;
        this.key = key;
    }

    public ListFeatureViewHolder createRightHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_right_adapter, parent, false);
        ListFeatureViewHolder featureViewHolder = new ListFeatureViewHolder(view);
        return featureViewHolder;
    }

    /**
     * Takes the holder's current adapter position. An exception from an out-of-range index or the
     * transaction call is printed and ignored.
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
     * Display fields come from getResults().getShoppening_list() and ids and categories from
     * getResultShoppening(), both indexed by the same position, so they must stay aligned.
     */
    public void bindRightHolder(final ListFeatureViewHolder holder, int position) {
        bindItemSize(holder);
        ImageLoader.getInstance().displayImage(this.listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView,new ListImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(this.listModel.getResults().getShoppening_list().get(position).getName()));
        holder.descView.setText(Html.fromHtml(LanguageHelper.getLocalizedName(this.listModel.getResults().getShoppening_list().get(position).getDesc())));
        // The colours are whatever TextColorHelper last loaded, not values chosen for this
        // list.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.descView.setTextColor(TextColorHelper.getH2Color());

        // The view's existing tag is kept after the id; for example, id 7 and tag "title" give
        // "7_title".
        holder.titleView.setTag(listModel.getResultShoppening().get(position).getId() + "_" + holder.titleView.getTag());
        holder.descView.setTag(listModel.getResultShoppening().get(position).getId() + "_" + holder.descView.getTag());

        holder.listLayout.setTag(listModel.getResultShoppening().get(position).getId());
        // Categories are joined by ListIdJoiner into the default layout's tag, while the list
        // layout is tagged with the bare id.
        holder.defaultLayout.setTag(ListIdJoiner.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        // The description text is set but the view is hidden, leaving only the image and title
        // visible.
        holder.descView.setVisibility(View.GONE);

        // The item is looked up again at click time from the holder's current position. Failures
        // are printed, and no event goes out.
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


        // Each bind records a transaction, so it happens whenever a row appears, not only on a
        // tap.
        openItem(holder);

    }

    @Override
    public int getItemCount() {
        // The count comes from the list that supplies the titles and images.
        return listModel.getResults().getShoppening_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRightHolder((ListFeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRightHolder(parent, viewType);
    }

}
