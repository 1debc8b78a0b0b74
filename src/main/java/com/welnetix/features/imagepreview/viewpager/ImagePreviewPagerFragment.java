/*
 * A fragment that hosts its own image pager with a page indicator, filling fields inherited from
 * SPNImagePreviewBaseModule. newInstance packs the URLs and starting position into the arguments.
 * onCreateView reads them when the root view is first inflated. onActivityCreated, which runs
 * after it, then wires the adapter, page listener and indicator to the pager.
 */
package com.welnetix.features.imagepreview.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.imagepreview.viewpager.modules.SPNImagePreviewBaseModule;

import java.util.ArrayList;

public class ImagePreviewPagerFragment extends SPNImagePreviewBaseModule
{

    /**
     * Only the URLs and the position are stored. No titles key is written, so captions reads back
     * as null.
     */
    public static ImagePreviewPagerFragment newInstance(ArrayList<String>  _imageUrls, int _position) {
        ImagePreviewPagerFragment fragment = new ImagePreviewPagerFragment ();
        Bundle args = new Bundle();
        args.putInt("extra_position_preview", _position);
        args.putStringArrayList("extra_image_preview", _imageUrls);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        pagerAdapter = new ImagePagerAdapter(getChildFragmentManager());
        // currentUrl is taken from index 0, so imageUrls needs at least one entry.
        currentUrl = imageUrls.get(0);
        mPagerView.setAdapter(pagerAdapter);
        mPagerView.setCurrentItem(currentPosition);
        mPagerView.addOnPageChangeListener(pageChangeListener);
        indicatorViewpagerHighlight.setFillColor(getResources().getColor(R.color.black_line_color));
        indicatorViewpagerHighlight.setStrokeColor(0xFFFFFF);
        indicatorViewpagerHighlight.setPageColor(getResources().getColor(R.color.background_gray));
        indicatorViewpagerHighlight.setViewPager(mPagerView);
        // The layout's save button is hidden in this fragment.
        saveImage.setVisibility(View.GONE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // rootView is kept across view recreation, so the arguments are read only on the first
        // inflation. Later calls reuse the same view and only rebind the fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_image_viewpager, container, false);
            ButterKnife.inject(this, rootView);
            Bundle extras = getArguments();
            imageUrls = extras.getStringArrayList("extra_image_preview");
            captions = extras.getStringArrayList("extra_title_preview");
            currentPosition =extras.getInt("extra_position_preview");

        }
        else{
            ButterKnife.inject(this, rootView);
        }

        ButterKnife.inject(this, rootView);
        return rootView;
    }


}
