/*
 * Shows one promotion item. The fragment reads the item id from its arguments and adds it to the
 * selected items. It then builds a detail URL from those items and sends a cached request whose
 * response goes to the presenter's loader callback. onCreate creates the presenter and reads the
 * arguments. onCreateView inflates and injects the views once, then wires them up and starts the
 * load. onActivityCreated sets the toolbar from the page config. Tapping the promotion image posts
 * a LabeledText event with the item's localized name and image URL.
 */
package com.welnetix.features.promotion;

import de.greenrobot.event.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.promotion.modules.PromotionVariableModule;
import com.welnetix.features.promotion.presenter.PromotionPresenter;
import com.welnetix.global_helper.RequestHelper;
import com.welnetix.global_helper.WebViewHelper;
import com.welnetix.state.LabeledText;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.generateUrl.DetailManager;

import java.util.ArrayList;

public class PromotionDetailFragment extends PromotionVariableModule
{

    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Only views equal to the promotion image post the event; a click on any other view
            // that shares this listener does nothing.
            if (view.equals(mPromotionImage))
            {
                EventBus.getDefault().post(new LabeledText(LanguageHelper.getLocalizedName(news.getNewsList().getName()),
                        news.getNewsList().getImageUrl()));
            }
        }
    };

    private void setupViews()
    {
        // This must run before loadDetail, which builds its request URL from selectedItems.
        addItemId();

        WebViewHelper.setupWebView(mPromotionWebview, getContext());

        mPromotionImage.setOnClickListener(clickListener);

        refreshStatus();

        loadDetail();

        // The event is posted last, after the views are wired and the request has been sent.
        postEvent(this);
    }

    private void addItemId()
    {
        selectedItems.add(itemId);
    }

    public static PromotionDetailFragment newInstance(String itemId)
    {
        Bundle args = new Bundle();
        args.putString("item_id", itemId);
        PromotionDetailFragment fragment = new PromotionDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        getHelper().getHelper().setupToolbar(getPageConfig().getMyPageConfig().pageTitleName, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // instantiate presenters
        instantiatePresenters();

        initialValues();

        try
        {
            // A failure to record the transaction is only printed and does not stop the fragment
            // from being created.
            recordTransaction();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void instantiatePresenters()
    {
        presenter = new PromotionPresenter(this);
    }

    private void initialValues()
    {
        Bundle bundle = this.getArguments();
        // Reads the key set by newInstance; page_id is never set by that factory, so it must come
        // from elsewhere or be null.
        itemId = bundle.getString("item_id");
        loadPageConfig(bundle.getString("page_id"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view re-creation, so inflation, injection and setupViews run
        // only the first time, and later calls return the same view.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_promotion_detail, container, false);
            ButterKnife.inject(this, rootView);
            setupViews();
        }
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        mPromotionWebview.stopLoading();
    }

    public void loadDetail()
    {
        // selectedItems is copied into a new ArrayList before it is handed to the URL builder.
        lastError = DetailManager.getDetailItemUrl(getContext(), new ArrayList<>(selectedItems));
        RequestHelper.sendCachedRequest(getContext(), getPresenter().getLoader().getCallback(), lastError, true, getClass(), 0, "none");
    }
}
