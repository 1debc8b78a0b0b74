/*
 * Lays out menu entries as a spanning grid with one extra featured cell inserted at index 3, or at
 * index 4 when the parent item's componentPosition is "right". That cell spans two rows and two
 * columns and shows the parent's navBarBackgroundImage at screen width, with no title. Every other
 * cell shows an entry's tinted icon and its title. Because of the inserted cell, getItemCount is
 * one more than the number of entries, and positions after it map to the entry at position minus
 * one. featuredIndex is resolved whenever a holder is created. bindItemViewHolder picks the
 * featured or regular binding and then sets the cell's span.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.utilities.twowayview.layouts.SpannableGridLayoutManager;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import library.com.core23library.display.ScreenMetrics;

import java.util.ArrayList;

public class MetroMenuAdapter extends FeatureAdapter
{
	private Context context;
	private ComponentItem item;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private int featuredIndex;
	private ArrayList<ComponentItem> items;

	public MetroMenuAdapter(Context context, ComponentItem item, ArrayList<ComponentItem> items)
	{
		super(item.pageId);
		this.context = context;
		this.items = items;
		this.item = item;
	}

	private void resolveFeaturedIndex()
	{
		// If the page config or componentPosition is missing, the exception is printed and
		// featuredIndex keeps its previous value.
		try
		{
			if (item.getMyPageConfig().componentPosition.equals("right"))
			{
				this.featuredIndex = 4;
			} else
			{
				this.featuredIndex = 3;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void bindFeaturedItem(MetroViewHolder holder, int position){
		final ImageView icon = holder.iconView;
		// A recycled holder may still carry a title and tint from a regular cell, so both are
		// cleared here.
		holder.titleView.setText("");
		icon.clearColorFilter();
		try{
			String img_path = SpnConfig.getInstance().getSetting(item.getMyPageConfig().navBarBackgroundImage);
			imageLoader.displayImage(img_path, holder.iconView, new ImageLoadingListener()
			{
				@Override public void onLoadingStarted(String s, View view) {}
				@Override public void onLoadingFailed(String s, View view, FailReason failReason) {}
				@Override public void onLoadingCancelled(String s, View view) {}

				@Override public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					// The icon takes the full screen width and keeps the bitmap's aspect ratio: on
					// a 1080-pixel screen a 400x300 bitmap gets height 1080*300/400 = 810. New
					// RelativeLayout params then center it in both directions.
					icon.getLayoutParams().width = ScreenMetrics.screenWidth;
					int height = ScreenMetrics.screenWidth
							* bitmap.getHeight() / bitmap.getWidth();
					icon.getLayoutParams().height = height;
					RelativeLayout.LayoutParams paramsIcon = new RelativeLayout.LayoutParams(
							icon.getLayoutParams());
					paramsIcon.addRule(RelativeLayout.CENTER_VERTICAL);
					paramsIcon.addRule(RelativeLayout.CENTER_HORIZONTAL);
					icon.setLayoutParams(paramsIcon);

				}
			});
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	private void bindRegularItem(MetroViewHolder holder, int position)
	{
		try
		{
			// With featuredIndex 3, positions 0 to 2 show entries 0 to 2, and position 5 shows
			// entry 4.
			int tmp_position = position > featuredIndex ? position - 1 : position;
			String img_path = SpnConfig.getInstance().getSetting(items.get(tmp_position).getOnMenuPageProperties().normalIconImageId);
			String title = items.get(tmp_position).getMyPageConfig().pageTitleName;


			// Nested so that a failure setting the title or tint still lets the icon load below.
			try {
				holder.titleView.setText(title);

				// apply filter
				if(position != featuredIndex){
					int color = SpnConfig.getInstance().getIntValue(4);
					LightingColorFilter colorFilter = new LightingColorFilter(0xFF000000, color);
					holder.iconView.setColorFilter(colorFilter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			imageLoader.displayImage(img_path, holder.iconView);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void applySpan(MetroViewHolder holder, int position){
		View itemView = holder.itemView;
		SpannableGridLayoutManager.LayoutParams lp =
				(SpannableGridLayoutManager.LayoutParams) itemView.getLayoutParams();

		// Holders move between positions, so spans are set on every bind; the params are
		// reassigned only when they differ, which avoids a needless layout request.
		final int rowSpan = (position == featuredIndex ? 2 : 1);
		final int colSpan = (position == featuredIndex ? 2 : 1);

		if (lp.rowSpan != rowSpan || lp.colSpan != colSpan) {
			lp.rowSpan = rowSpan;
			lp.colSpan = colSpan;
			itemView.setLayoutParams(lp);
		}
	}

	public MetroViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.adapter_shoppening_mosaic, viewGroup, false);
		resolveFeaturedIndex();
		return new MetroViewHolder(itemView, context, item);
	}

	public void bindItemViewHolder(MetroViewHolder holder, int position)
	{
		if(position == featuredIndex){
			bindFeaturedItem(holder, position);
		}
		else{
			bindRegularItem(holder, position);
		}
		applySpan(holder, position);
	}

	/** The extra cell has a view type of its own, so its full-width icon is never bound as a regular cell. */
	@Override
	public int getItemViewType(int position) {
		return position == featuredIndex ? 1 : 0;
	}

	@Override
	public int getItemCount() {
		return items.size() + 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindItemViewHolder((MetroViewHolder)viewHolder, i);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createItemViewHolder(viewGroup, i);
	}

}
