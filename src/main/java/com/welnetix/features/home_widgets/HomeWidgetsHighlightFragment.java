/*
 * Shows the images of one highlight widget in an auto-scrolling pager. onCreate reads the widget
 * model from the "model" argument and collects one image URL per list entry. onCreateView binds
 * the pager and builds an adapter that loads each URL with the universal image loader.
 * onActivityCreated, which runs after onCreateView, attaches that adapter and hands it the URLs.
 * Tapping a page shows a toast with its position and URL.
 */
package com.welnetix.features.home_widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.state2.ContextHolder;
import com.welnetix.viewpager.AutoScrollViewPager;
import com.welnetix.viewpager.ImagePagerAdapter;
import com.torbeza.model.homeWidgets.HomeWidgetsListModel;
import com.torbeza.model.homeWidgets.HomeWidgetsResultsModel;

import java.util.ArrayList;

public class HomeWidgetsHighlightFragment extends BaseFragment {

    @InjectView(R.id.pager_highlight)
    AutoScrollViewPager pagerHighlight;

    private HomeWidgetsResultsModel widgetModel;
    private ArrayList<String> imageUrls;
    private int autoScrollInterval = 4000;
    private ImagePagerAdapter imagePagerAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // imagePagerAdapter is set here only because onCreateView, which creates it, runs before
        // this callback.
        pagerHighlight.setAdapter(imagePagerAdapter);
        imagePagerAdapter.setItems(imageUrls);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrls = new ArrayList<>();
        // The arguments must hold a HomeWidgetsResultsModel under "model". With three list
        // entries, imageUrls ends up with three URLs in the same order, which becomes the page
        // order.
        widgetModel = getArguments().getParcelable("model");

        for (HomeWidgetsListModel imageModel : widgetModel.getList()) {
            imageUrls.add(imageModel.getImage().getUrl());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_widgets_highlight, container, false);
        ButterKnife.inject(this, view);
        // pageClickListener is a field initializer, so it is already set when this adapter is
        // built.
        imagePagerAdapter = new ImagePagerAdapter<String>(ContextHolder.getInstance().getContext(), pageClickListener) {
            @Override
            public void loadImage(ImageView imageView, int position, String imageUrl) {
                ImageLoader.getInstance().displayImage(imageUrl, imageView);
            }
        };
        return view;
    }

    private ImagePagerAdapter.ItemClickListener pageClickListener = new ImagePagerAdapter.ItemClickListener<String>() {
        @Override
        public void onItemClick(int position, String imageUrl) {
            Toast.makeText(getContext(), position + " ========= " + imageUrl, Toast.LENGTH_SHORT).show();
        }
    };
}
