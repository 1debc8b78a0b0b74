/*
 * Lists stamp cards in a RecyclerView, where each row shows the first image, the localized name
 * and the brand of one entry from listModel.getResultShoppening(). A tap first checks login. A
 * logged-in user gets a ListItem for the card's detail page posted on EventBus, with the card id
 * as its title; anyone else gets a dialog that can open LoginActivity. Every bind also passes the
 * card's id and layout id to FeatureAdapter's saveTransaction.
 */
package com.welnetix.features.stampcard.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.login.activity.LoginActivity;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.LanguageHelper;
import com.welnetix.utilities.LayoutSizes;
import com.welnetix.utilities.ListIdJoiner;
import com.torbeza.CMSManager;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.ListModel;
import com.torbeza.model.utilities.ShoppeningListModel;
import com.velvedex.SpnConfig;

import library.com.core23library.display.ScreenMetrics;
import library.com.core23library.utilities.TextViewPlus;

public class StampCardListAdapter extends FeatureAdapter {
    public static class StampCardViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextViewPlus titleText;
        TextViewPlus subTitleText;
        ImageView image;
        RelativeLayout controlLayout;
        StampCardViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(R.id.cardview_stamp);
            titleText = (TextViewPlus) v.findViewById(R.id.stamp_title);
            subTitleText = (TextViewPlus) v.findViewById(R.id.stamp_sub_title);
            image = (ImageView) v.findViewById(R.id.image_stamp_list);
            controlLayout = (RelativeLayout)v.findViewById(R.id.card_control);
        }
    }
    private final String tag = getClass().getSimpleName();
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    Context context;
    ListModel listModel;
    /**
     * This is set on each logged-in tap. When the config lookup throws, the ListItem is built with
     * the value left from the previous tap, or null if there was none.
     */
    String detailPageId;

    public StampCardListAdapter(Context context, ListModel listModel, String pageId) {
        super(pageId);
        this.context = context;
        this.listModel = listModel;
    }

    /**
     * The image starts with a height equal to the side menu width, and onLoadingComplete replaces
     * it once the image has loaded.
     */
    private void bindLayoutHeight(StampCardViewHolder holder){
        int px = LayoutSizes.getSideMenuWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.height = px;
        holder.image.setLayoutParams(layoutParams);
    }

    public StampCardViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_stampcard_list, parent, false);
        StampCardViewHolder vh = new StampCardViewHolder(v);
        return vh;
    }

    protected void openLogin() {
        try {
            // The login page id is the root page of the module for the current config version. Any
            // exception on the way is logged, and no activity is started.
            String loginPageId = SpnConfig.getInstance().getModule(SpnConfig.getInstance().getVersion()).getMyPageConfig().rootPageId;
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("page_id", loginPageId);
            intent.putExtra("Setting", true);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
    }

    public void openDetail(final StampCardViewHolder holder){
        try {
            // This runs on every bind, so saveTransaction receives the id and layout id of each
            // bound row, not only of tapped ones. Exceptions are only printed.
            super.saveTransaction(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId(), listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void bindItem(final StampCardViewHolder holder, final int position){
        bindLayoutHeight(holder);
        // Only the first entry of the image list is shown, so each item needs at least one image.
        imageLoader.displayImage(listModel.getResultShoppening().get(position).getImage_list().get(0).getUrl(), holder.image, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
            // After a successful load, the image height becomes 30 percent of the screen height,
            // truncated to int (a 1920 px screen gives 576 px). The image is then center-cropped
            // and the control layout is shown. A failed load keeps the side-menu-width height and
            // leaves the control layout as the layout defines it.
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Image height
                holder.image.getLayoutParams().height = (int) (ScreenMetrics.screenHeight * 0.3);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.controlLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        holder.titleText.setText(LanguageHelper.getLocalizedName(listModel.getResultShoppening().get(position).name));
        holder.subTitleText.setText(listModel.getResultShoppening().get(position).brand_name);
        // The text colours are taken from TextColorHelper values.
        holder.titleText.setTextColor(TextColorHelper.getH1Color());
        holder.subTitleText.setTextColor(TextColorHelper.getH2Color());
        // controlLayout is tagged with the card id, and cardView with the card's categories joined
        // by ListIdJoiner.
        holder.controlLayout.setTag(listModel.getResultShoppening().get(position).getId());
        holder.cardView.setTag(ListIdJoiner.joinStrings(listModel.getResultShoppening().get(position).getCategory()));
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads holder.getAdapterPosition() at click time rather than the
                // bound position, so it uses the item the row shows now.
                if (CMSManager.getInstance().isLogin(context)) {
                    try {
                        detailPageId = SpnConfig.getInstance().getString("stamp_card_detail_page." + listModel.getResultShoppening().get(holder.getAdapterPosition()).getApplayout_id());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // The ListItem carries the detail page id looked up from the card's layout id,
                    // and the card id as its title, and is posted for whatever subscriber opens
                    // the detail.
                    ListItem item = new ListItem(detailPageId);
                    item.setTitle(listModel.getResultShoppening().get(holder.getAdapterPosition()).getId());
                    de.greenrobot.event.EventBus.getDefault().post(item);
                } else {
                    showLoginRequiredDialog(context.getResources().getString(R.string.require_login));
                }
            }
        });
        openDetail(holder);
    }

    /**
     * OK calls openLogin, and Cancel only dismisses the dialog.
     */
    protected void showLoginRequiredDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.ok_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openLogin();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.cancel_popup_dialog), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public int getItemCount() {
        return listModel.getResultShoppening().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates StampCardViewHolder instances.
        StampCardViewHolder vh = (StampCardViewHolder)holder;
        bindItem(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
