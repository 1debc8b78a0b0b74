/*
 * Adapts a ListModel to a RecyclerView grid, with one default_grid_adapter cell per entry. Each
 * bind loads the image, sets the localized name, tags the frame with the item id and the highlight
 * layout with the joined categories. It then attaches a click listener and records a transaction
 * for the item. The image, name and item count come from getResults().getShoppening_list(). Ids,
 * layout ids and categories come from getResultShoppening(). Both are read at the same index.
 */
package com.welnetix.features.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.FeatureViewHolder;
import com.welnetix.image.FeatureImageListener;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.StructureEventHelper;
import com.welnetix.utilities.ListIdJoiner;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.SpnConfig;

public class PromotionGridAdapter extends FeatureAdapter
{

    protected ListModel listModel;
    protected String title;

    public PromotionGridAdapter(ListModel listModel, String title)
    {
        super(title);
        this.listModel = listModel;
        this.title = title;
    }

    public FeatureViewHolder createGridHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_grid_adapter, parent, false);
        return new FeatureViewHolder(v);
    }

    /**
     * Looks the item up by the holder's current adapter position. If that position is NO_POSITION
     * (-1), get throws, the exception is only printed, and nothing is saved.
     */
    public void openItem(final FeatureViewHolder holder)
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

    public void bindGridHolder(final FeatureViewHolder holder, int position)
    {
        bindItemSize(holder);

        // A FeatureImageListener bound to this holder receives the image load callbacks.
        ImageLoader.getInstance().displayImage(listModel.getResults().getShoppening_list().get(position).getImageUrl(), holder.imageView, new FeatureImageListener(holder));
        holder.titleView.setText(LanguageHelper.getLocalizedName(listModel.getResults().getShoppening_list().get(position).getName()));
        // The frame carries the item id and the highlight layout carries the joined category list,
        // both set as view tags for code that reads them back.
        holder.frameLayout.setTag(listModel.getResultShoppening().get(position).getId());
        holder.highlightLayout.setTag(ListIdJoiner.joinStrings(listModel.getResultShoppening().get(position).getCategory()));

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // The config key is built from the item's layout id, so a layout id of 7 gives
                    // the key news_detail_page.7. That key's value and the item id are posted as a
                    // structure event. Any exception here, including an invalid position, is
                    // printed and the click has no further effect.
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
        // This runs on every bind, so an item that is scrolled back into view records its
        // transaction again.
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
        // The cast holds because onCreateViewHolder always returns the FeatureViewHolder made by
        // createGridHolder.
        bindGridHolder((FeatureViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return createGridHolder(parent, viewType);
    }
}
