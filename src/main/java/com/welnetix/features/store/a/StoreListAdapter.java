/*
 * Binds store rows into a RecyclerView: name, clickable phone numbers and a map pin. Each row is
 * created by inflateViewHolder and filled by bindItem, with the stores list and selectedPosition
 * shared across all rows. Tapping a row posts a ListItem event on the default EventBus. Tapping a
 * pin or a phone number goes to the registered StoreAdapterListener. updateStores swaps the data
 * and the highlighted position but does not notify the RecyclerView, so the caller must trigger a
 * refresh.
 */
package com.welnetix.features.store.a;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.storelocation.StoreListModel;
import com.velvedex.model.ComponentItem;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

import java.util.List;

/**
* StoreListAdapter.
*<br> Data adapter for store list
*<br> store list : <code>FeatureAdapter</code>.
 */
public class StoreListAdapter extends FeatureAdapter {

    private Context context;
    private List<StoreListModel> stores;
    private ComponentItem config;
    /**
     * The row at this position gets the blue pin and all others get red. It starts at 0, so the
     * first store is highlighted until updateStores changes it.
     */
    int selectedPosition=0;

    public interface StoreAdapterListener {
        void onPinClick(int position);
        void onPhoneClick(int position, String tel);
    }

    /**
     * May be null until setListener is called; the pin click checks for null before calling it.
     */
    StoreAdapterListener listener;
    /**
     * The name goes to FeatureAdapter; the context, config and stores are kept for binding rows.
     */
    public StoreListAdapter(Context context, ComponentItem config, List<StoreListModel> stores, String name) {
        super(name);
        setup(context, config, stores);
    }

    /**
     * Every holder gets this adapter's context and config, which it uses to color the name when it
     * is created.
     */
    public StoreListViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.adapter_store_list, viewGroup, false);
        StoreListViewHolder holder = new StoreListViewHolder(itemView, context, config);

        return holder;
    }

    public void setup(Context context, ComponentItem config, List<StoreListModel> stores) {
        this.context = context;
        this.stores = stores;
        this.config = config;
    }

    public void setListener(StoreAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * The whole bind runs inside one try/catch. If something throws partway, the error is only
     * printed and the row keeps whatever was set before the failure.
     */
    public void bindItem(final StoreListViewHolder holder, final int position) {


        try {

            // The store is looked up by getAdapterPosition at click time rather than by the bound
            // position, so it follows any later moves of the row.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A page id configured for this layout takes priority; only when SpnConfig
                        // has none does the ConfigManager default apply.
                        String detailToGoPageId = SpnConfig.getInstance().getString("brand_branch_detail_page."+config.getApplayoutId());
                        if(detailToGoPageId==null){
                            detailToGoPageId = ConfigManager.getInstance().getBrandBranchDetailPageId(context);
                        }
                        ListItem listItem = new ListItem(detailToGoPageId);
                        // The ListItem title carries the store id, not its name, so the receiver
                        // on the EventBus can look up the store.
                        listItem.setTitle(stores.get(holder.getAdapterPosition()).getId());
                        EventBus.getDefault().post(listItem);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            holder.nameText.setText(LanguageHelper.getLocalizedName(stores.get(position).getName()));
            holder.nameText.setTextColor(TextColorHelper.getH1Color());
            // The numbers come from splitting the store's tel field on commas; "111,222" gives two
            // entries, "111" and "222". The array is final so the click listeners can use it.
            final String[] tels = stores.get(position).getTel().split(",");
            String tel = "";
            for (int i = 0; i < tels.length; i++) {
                if (!TextUtils.isEmpty(tels[i])) {
                    if (i == tels.length - 1) {
                        tel = tel + tels[i];
                    } else tel = tel + tels[i] + " ,";
                }
            }
            if (tels.length > 0) {
                // Holders are recycled, so the old row's phone views are removed first; otherwise
                // numbers from earlier stores would pile up.
                holder.telLayout.removeAllViews();
                for (int i = 0; i < tels.length; i++) {
                    TextView view = new TextView(context);
                    // The first number is shown as it is and later ones get a " , " prefix, so
                    // "111,222" shows as "111" followed by " , 222".
                    if (i == 0) {
                        view.setText(tels[i]);
                    } else {
                        view.setText(" , "+tels[i]);
                    }
                    view.setClickable(true);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_brand_size));
                    view.setTextColor(SpnConfig.getInstance().getIntValue(4));
                    // A final copy of i lets each listener report its own number from tels.
                    final int index = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPhoneClick(holder.getAdapterPosition(), tels[index]);
                        }
                    });
                    view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.telLayout.addView(view);
                }
            }
            // The pin appears only when both latitude and longitude are non-null. Otherwise it is
            // set to GONE explicitly, so a recycled row does not keep a pin from an earlier store.
            if (stores.get(position).getLat() != null && stores.get(position).getLng() != null) {
                holder.pinImage.setVisibility(View.VISIBLE);
                holder.pinImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onPinClick(holder.getAdapterPosition());
                        }
                    }
                });
                if(selectedPosition==position){
                    holder.pinImage.setImageResource(R.drawable.pin_blue);
                }else{
                    holder.pinImage.setImageResource(R.drawable.pin_red);
                }
            } else {
                holder.pinImage.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the fields are replaced, so rows change on screen only after the caller calls
     * notifyDataSetChanged or a similar method.
     */
    public void updateStores(List<StoreListModel> stores, int selectedPosition) {
        this.stores = stores;
        this.selectedPosition = selectedPosition;
    }

    /**
     * The stores list must be non-null before the RecyclerView asks for the count.
     */
    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * Every view holder here comes from inflateViewHolder, so the cast to StoreListViewHolder
     * holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        StoreListViewHolder holder = (StoreListViewHolder) viewHolder;
        bindItem(holder, pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }
}
