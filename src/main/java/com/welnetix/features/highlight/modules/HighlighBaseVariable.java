/*
 * Base fragment holding the shared state of the highlight screen: the injected views, layout
 * manager, decoration, parsed model, result list, both adapters and the helper holder. The helpers
 * read and replace this state through the getters and setters. The fragment also acts as the
 * adapters' click listener, turning a tapped result into a ListItem posted on the default
 * EventBus.
 */
package com.welnetix.features.highlight.modules;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import de.greenrobot.event.EventBus;

import com.welnetix.base.BaseFragment;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.highlight.listener.HighlightItemClickListener;
import com.welnetix.features.highlight.adapter.HighlightCardAdapter;
import com.welnetix.features.highlight.adapter.HighlightViewAdapter;
import com.welnetix.features.highlight.helper.HighlightHelperHolder;
import com.torbeza.model.highlight.HighLightModel;
import com.torbeza.model.highlight.HighLightResultModel;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;
import com.welnetix.structure.model.ListItem;
import com.welnetix.structure.model.PageTypes;

import java.util.List;

public class HighlighBaseVariable extends BaseFragment implements HighlightItemClickListener
{
    protected final String tag = getClass().getSimpleName();

    @InjectView(R.id.background_list_fragment)
    protected ImageView backgroundListFragment;

    @InjectView(R.id.swipeRefreshLayout)
    protected SwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.list_loading)
    protected ProgressBar listLoading;

    @InjectView(R.id.relative_no_item)
    protected RelativeLayout mRelativeNoItem;

    @InjectView(R.id.recyclerContainer)
    protected RecyclerView mRecyclerView;

    protected View contentView;

    // Others
    public RecyclerView.LayoutManager layoutManager = null;
    protected RecyclerView.ItemDecoration itemDecoration = null;

    /**
     * Stays null until a response is parsed; the data loader's error path uses that null to decide
     * whether to show the empty view.
     */
    protected HighLightModel highlightModel = null;
    /**
     * The helpers call getHelpers().getAdapterHelper() and getHelpers().getLayoutHelper(), so this
     * must be assigned before any data or layout work starts.
     */
    protected HighlightHelperHolder helpers = null;
    /**
     * Replaced whole from each parsed model; onItemClick indexes into it with adapter positions,
     * so it must match the list the adapter shows.
     */
    protected List<HighLightResultModel> resultList = null;
    /**
     * Each adapter is created by the adapter helper on its first update and reused afterwards.
     */
    protected HighlightViewAdapter listAdapter = null;
    protected HighlightCardAdapter cardAdapter = null;

    /**
     * Builds the config key from the result's page type and applayout id, so a type mapping to "x"
     * with id "7" gives "x.7". It sets the toolbar title from that module's page config, then
     * posts a ListItem whose subtitle is the applayout id and whose title is the id. An exception,
     * such as a position out of range or a null module, is printed and nothing is posted.
     */
    @Override
    public void onItemClick(int position) {
        try {
            HighLightResultModel result = resultList.get(position);
            String pageType = PageTypes.toPageType(result.getType());
            String configKey = SpnConfig.getInstance().getString(pageType + "." + result.getApplayout_id());

            ListItem item = new ListItem(configKey);
            ComponentItem config = SpnConfig.getInstance().getModule(configKey);
            getHelper().getHelper().setupToolbar(config.getMyPageConfig().pageTitleName, false);

            item.setSubtitle(result.getApplayout_id());
            item.setTitle(result.getId());
            EventBus.getDefault().post(item);
        } catch (Exception e) {e.printStackTrace();}
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) { this.itemDecoration = decoration; }
    public void setLayoutManager(RecyclerView.LayoutManager manager) { this.layoutManager = manager; }
    public void setCardAdapter(HighlightCardAdapter cardAdapter) {this.cardAdapter = cardAdapter;}
    public void setListAdapter(HighlightViewAdapter listAdapter) {this.listAdapter = listAdapter;}
    public void setHighlightModel(HighLightModel highlightModel) {this.highlightModel = highlightModel;}
    public void setResultList(List<HighLightResultModel> resultList) {this.resultList = resultList;}

    public ImageView getBackgroundListFragment() {return backgroundListFragment;}
    public SwipeRefreshLayout getRefreshLayout() {return swipeRefreshLayout;}
    public ProgressBar getLoadingBar() {return listLoading;}
    public RelativeLayout getNoItemLayout() {return mRelativeNoItem;}
    public RecyclerView getRecyclerView() {return mRecyclerView;}
    public RecyclerView.LayoutManager getLayoutManager() {return layoutManager;}
    public HighLightModel getHighlightModel() {return this.highlightModel;}
    public List<HighLightResultModel> getResultList() {return this.resultList;}
    public HighlightViewAdapter getListAdapter() {return this.listAdapter;}
    public HighlightCardAdapter getCardAdapter() {return this.cardAdapter;}
    public HighlightHelperHolder getHelpers() {return this.helpers;}
}
