/*
 * Adapts a ListModel to a RecyclerView list whose rows use the default_right_adapter layout; its
 * binding steps match the left-aligned list. Each bind loads the image, sets the localized name
 * and the brand name in the helper's heading colors, and tags two layouts with the item id and the
 * joined categories. It then wires a click that posts a structure event and records a transaction.
 * Display fields and the count come from getResults().getShoppening_list(). Ids, layout ids and
 * categories come from getResultShoppening(), read at the same index.
 */
package com.welnetix.features.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.ListFeatureViewHolder;
import com.welnetix.image.ListImageListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.SpnConfig;

public class PromotionRightAdapter extends FeatureAdapter
{

    protected ListModel listModel;
    protected String title;

    public PromotionRightAdapter(ListModel listModel, String title)
    {
        super(title);
        this.listModel = listModel;
        this.title = title;
    }

    public ListFeatureViewHolder createRightHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_right_adapter, parent, false);
        return new ListFeatureViewHolder(v);
    }

    /**
     * The lookup uses the holder's adapter position. When that position is NO_POSITION (-1), get
     * throws, the exception is only printed, and the transaction is skipped.
     */
    public void openItem(final ListFeatureViewHolder holder)
    {

        try
        {
            super.saveTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(),
                    listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void bindRightHolder(final ListFeatureViewHolder holder, int position)
    {
        bindItemSize(holder);
        // A ListImageListener bound to this holder receives the image load callbacks.
        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new ListImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(listModel.getResults().getShoppening_list().get(position).getName()));

        // The brand name is shown as given, without passing through the language helper.
        holder.descView.setText(listModel.getResults().getShoppening_list().get(position).getBrand_name());
        // Text colors are the int values returned by the text colour helper.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.descView.setTextColor(TextColorHelper.getH2Color());
        // The row's list layout is tagged with the item id and its default layout with the joined
        // category list.
        holder.listLayout.setTag(listModel.getResultShoppening().get(position).getId());
        holder.defaultLayout.setTag(ListIdJoiner.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // Builds the config key from the item's layout id, so a layout id of 3 reads
                    // news_detail_page.3. That value and the item id are posted as a structure
                    // event. Any exception is printed, and the click then does nothing further.
                    StructureEventHelper.postStructureEvent(SpnConfig.getInstance()
                                    .getString("news_detail_page." + listModel.getResultShoppening()
                                            .get(holder.getAdapterPosition()).getApplayout_id()),
                            listModel.getResultShoppening()
                                    .get(holder.getAdapterPosition()).getId());

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });

        // This runs on every bind, so a row that is bound again records its transaction again.
        openItem(holder);
    }

    @Override
    public int getItemCount()
    {
        return listModel.getResults().getShoppening_list().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because createRightHolder made every holder this adapter receives.
        bindRightHolder((ListFeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createRightHolder(parent, viewType);
    }
}
