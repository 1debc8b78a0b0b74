/*
 * Builds one ViewPager page per stamp card. Each page shows the card's stamp grid through
 * StampCardImageAdapter, an optional background image, and a bottom area that depends on the
 * card's status string. Status "0" shows the use button and status "1" the redeem button, and
 * their clicks report the card id through onLoadError and onLoadSuccess. Status "2" shows the
 * redeemed cover with the code and date. Because getItemPosition returns POSITION_NONE, every page
 * is rebuilt after setCards and a data change notification.
 */
package com.welnetix.features.stampcard.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.stampcard.model.StampCardStatusCollectModel;
import com.welnetix.features.stampcard.modules.StampCardVariableModule;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StampCardPagerAdapter extends PagerAdapter {
    private final String tag = getClass().getSimpleName();
    /**
     * These view fields are overwritten by every instantiateItem call, so they refer to the most
     * recently built page, which is not necessarily the visible one.
     */
    protected ImageView redeemButton = null;
    protected ImageView useButton = null;
    private ImageView backgroundImage;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private RelativeLayout stampCardView = null;
    private GridView stampGrid = null;
    private RelativeLayout bottomFrame = null;
    private ImageView coverRedeemed = null;
    private StampCardImageAdapter stampAdapter = null;
    /**
     * An empty value means no custom button image. It stays empty when the constructor's config
     * read throws, and instantiateItem then keeps the layout's own image.
     */
    private String useButtonUrl = "";
    private String redeemButtonUrl = "";

    StampCardVariableModule.RedeemCallback callback;
    private ComponentItem configManager;
    List<StampCardStatusCollectModel> cards;
    Context context;
    public StampCardPagerAdapter(Context context, List<StampCardStatusCollectModel> listCard, ComponentItem configManager,
                                 StampCardVariableModule.RedeemCallback callback){
        this.callback = callback;
        this.configManager = configManager;
        this.cards = listCard;
        this.context= context;
        try {
            useButtonUrl = this.configManager.getMyPageConfig().useButtonActiveImageId;
            redeemButtonUrl = this.configManager.getMyPageConfig().redeemButtonActiveImageId;
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page after
        // notifyDataSetChanged, so changed card statuses appear.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // No state is returned, so the ViewPager has nothing from this adapter to restore.
        return null;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.adapter_stamp_card_pager, null);

        stampCardView = (RelativeLayout)v.findViewById(R.id.stampcard_view);
        stampCardView.setVisibility(View.VISIBLE);
        final StampCardStatusCollectModel card = cards.get(position);

        useButton = (ImageView)v.findViewById(R.id.use_button);
        // The use button image is loaded on every page whatever the status; only its visibility
        // and click handling depend on the status.
        if(useButtonUrl.length() > 0){
            try {
                String urlUse = SpnConfig.getInstance().getSetting(useButtonUrl);
                imageLoader.displayImage(urlUse, useButton);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        redeemButton = (ImageView)v.findViewById(R.id.redeem_button);
        // Status strings are compared ignoring case. Any value other than "0", "1" or "2" leaves
        // both buttons at their layout visibility with no click listener.
        if(card.status.equalsIgnoreCase("0")){
            redeemButton.setVisibility(View.GONE);
            useButton.setVisibility(View.VISIBLE);
            if(useButton != null) {
                useButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The use button reports through onLoadError and the redeem button through
                        // onLoadSuccess, so the receiver tells the two paths apart by which method
                        // is called.
                        callback.onLoadError(card.id);
                    }
                });
            }
        }else if(card.status.equalsIgnoreCase("1")){
            useButton.setVisibility(View.GONE);
            if(redeemButtonUrl.length() > 0) {
                try {
                    String urlRedeem = SpnConfig.getInstance().getSetting(redeemButtonUrl);
                    imageLoader.displayImage(urlRedeem, redeemButton);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            redeemButton.setVisibility(View.VISIBLE);
            if(redeemButton != null) {
                redeemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callback.onLoadSuccess(card.id);
                    }
                });
            }
        }else if(card.status.equalsIgnoreCase("2")){
            useButton.setVisibility(View.GONE);
            redeemButton.setVisibility(View.GONE);
            bottomFrame = (RelativeLayout)v.findViewById(R.id.frame_bottom_stamp);
            bottomFrame.setBackgroundResource(R.drawable.redeem_complete_bot);
            coverRedeemed = (ImageView)v.findViewById(R.id.cover_redeemed);
            coverRedeemed.setVisibility(View.VISIBLE);
            TextView code = (TextView)v.findViewById(R.id.stampcard_code);
            TextView date = (TextView)v.findViewById(R.id.stampcard_date);
            code.setVisibility(View.VISIBLE);
            date.setVisibility(View.VISIBLE);
            code.setText(card.code);
            try{
                // The redemption time is parsed with hh, a 12-hour clock field, and shown as
                // day/month/year only. A parse failure is logged, and the date view keeps its
                // layout text.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date dateDue = format.parse(card.datetime_redeem);
                SimpleDateFormat formatDate = new SimpleDateFormat("dd/MM/yyyy");
                date.setText(formatDate.format(dateDue));
            } catch (ParseException e) {
                Log.e(tag, e.toString());
            }
        }

        stampGrid = (GridView)v.findViewById(R.id.grid_stamp);
        backgroundImage = (ImageView)v.findViewById(R.id.bg_stamp_card);
        // Each page gets its own image adapter holding this card's model, and the grid's tag holds
        // the card's collect value.
        stampAdapter = new StampCardImageAdapter(context, card);
        stampAdapter.collectModel = card;
        stampGrid.setAdapter(stampAdapter);
        stampGrid.setTag(card.collect);
        ((ViewPager) container).addView(v, 0);
        // The background image is loaded only when the card has one and its status is true.
        if(card.stampcard_image_back != null){
            if(card.stampcard_image_back.isStatus()){
                ImageLoader.getInstance().displayImage(card.stampcard_image_back.getUrl(), backgroundImage);
            }
        }
        return v;
    }

    @Override
    public void destroyItem(View container, int position, Object object){
        ((ViewPager)container).removeView((View)object);
    }
    /**
     * This only replaces the list, so the caller must still call notifyDataSetChanged for the
     * pager to rebuild its pages.
     */
    public void setCards(List<StampCardStatusCollectModel> listCard){
        cards = listCard;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a reference comparison is
        // enough.
        return view == ((View)object);
    }

    @Override
    public int getCount() {
        return cards.size();
    }
}
