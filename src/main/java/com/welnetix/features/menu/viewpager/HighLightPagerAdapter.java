/*
 * Feeds a slide menu's highlight carousel, one image page per entry of the model's
 * shoppening_list. getCount and getItem read that list on every call, so the pager follows the
 * model. Each HighlightPage keeps only strings in its arguments, which FragmentStatePagerAdapter
 * can restore. refresh together with POSITION_NONE makes every page be rebuilt from the current
 * list.
 */
package com.welnetix.features.menu.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeza.model.highlight.HighLightModel;
import com.torbeza.model.highlight.HighLightResultModel;
import com.welnetix.features.menu.menustyle.style_slide_menu.SlideMenuEvent;

import de.greenrobot.event.EventBus;

/**
 * Pages of a slide menu's highlight carousel, one image page per highlight item; tapping a page
 * posts a SlideMenuEvent for its item.
 */
public class HighLightPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The results and their list must be non-null, since getCount and getItem dereference both.
     */
    private HighLightModel model;

    public HighLightPagerAdapter(FragmentManager fm, HighLightModel model) {
        super(fm);
        this.model = model;
    }

    @Override
    public Fragment getItem(int position) {
        return HighlightPage.newInstance(model.getResults().getShoppening_list().get(position));
    }

    @Override
    public int getCount() {
        return model.getResults().getShoppening_list().size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on refresh, so the shown items follow the model.
        return POSITION_NONE;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * One highlight item's image.
     */
    public static class HighlightPage extends Fragment {

        /**
         * Copies the item's fields into the arguments rather than keeping the model object, so a
         * page recreated from saved state still has its data.
         */
        static HighlightPage newInstance(HighLightResultModel item) {
            HighlightPage page = new HighlightPage();
            Bundle args = new Bundle();
            // An item with no image gets an empty URL instead of null.
            args.putString("image_url", item.getImage() == null ? "" : item.getImage().getUrl());
            args.putString("type", item.getType());
            args.putString("applayout_id", item.getApplayout_id());
            args.putString("id", item.getId());
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Final so the click listener below can read the same bundle.
            final Bundle args = getArguments();
            ImageView imageView = new ImageView(inflater.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The argument order matches SlideMenuEvent: type, then applayout_id as
                    // subtitle, then id as title.
                    EventBus.getDefault().post(new SlideMenuEvent(args.getString("type"),
                            args.getString("applayout_id"), args.getString("id")));
                }
            });
            ImageLoader.getInstance().displayImage(args.getString("image_url"), imageView);
            return imageView;
        }
    }
}
