/*
 * Binds the courses in a MyCourseModel into RecyclerView rows, each showing an image, a name, an
 * expiry date and the remaining amount with its unit. onCreateViewHolder and onBindViewHolder hand
 * off to public create and bind methods typed to CourseViewHolder. Images load asynchronously
 * through the shared ImageLoader, and an ImageLoadListener hides the row's progress bar once
 * loading completes, fails or is cancelled. Tapping a row looks up a detail page type in SpnConfig
 * by the course's applayout id, then posts a ListItem carrying the customer course id on the
 * default EventBus.
 */
package com.welnetix.features.mycourse.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.state2.ContextHolder;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.ImageHolder;
import com.velvedex.SpnConfig;
import com.torbeza.model.mycourse.MyCourseModel;

import library.com.core23library.utilities.DateUtils;

public class MyCourseAdapter extends FeatureAdapter {

    /**
     * Source for every row: getItemCount and each bind read model.getResults().getCourse_list(),
     * so the model and its results must be non-null before the RecyclerView asks for items.
     */
    protected MyCourseModel model;
    /**
     * Overwritten on every bind with the URL to display, so it is shared by all rows and holds
     * only the value from the most recent bind.
     */
    private String imageUrl;

    public MyCourseAdapter(MyCourseModel model, String pageName) {
        super(pageName);
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    public CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_course_list, parent, false);
        CourseViewHolder courseViewHolder = new CourseViewHolder(view);
        return courseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourseViewHolder((CourseViewHolder) holder, position);
    }

    public void bindCourseViewHolder(final CourseViewHolder holder, final int position) {
        bindItemSize(holder);

        // A true image status means the course's own URL is used; otherwise a default image URL
        // from ImageHolder is loaded, so the row still gets an image URL.
        if (model.getResults().getCourse_list().get(position).getImage().isStatus()) {
            imageUrl = model.getResults().getCourse_list().get(position).getImage().getUrl();
        } else {
            imageUrl = ImageHolder.getDefaultImageUrl(ContextHolder.getInstance().getContext());
        }
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new ImageLoadListener(holder));
        holder.name.setText(model.getResults().getCourse_list().get(position).getName());
        // An empty or null expiry date shows a dash; otherwise the date is reformatted as
        // two-digit day, month and year separated by slashes.
        if (!TextUtils.isEmpty(model.getResults().getCourse_list().get(position).getExpire_date())) {
            holder.expireDate.setText(DateUtils.formatDate(model.getResults().getCourse_list().get(position).getExpire_date(), "dd/MM/yy"));
        } else {
            holder.expireDate.setText("-");
        }

        // Joins the remaining amount and the unit with a space, e.g. 3 and "times" give "3 times".
        holder.dealDate.setText(String.format("%s %s", model.getResults().getCourse_list().get(position).getCourse_remain(), model.getResults().getCourse_list().get(position).getUnit()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pageType;
                try {
                    // The position is read at click time through getAdapterPosition rather than
                    // the bound position, so the click targets the row's current place. The key is
                    // "course_mycourse_detail_page." plus the applayout id. Any exception from the
                    // lookup or from list access is printed, and the click then posts nothing.
                    pageType = SpnConfig.getInstance().getString("course_mycourse_detail_page" + "." + model.getResults().getCourse_list().get(holder.getAdapterPosition()).getApplayout_id());
                    ListItem listItem = new ListItem(pageType);
                    listItem.setTitle(model.getResults().getCourse_list().get(holder.getAdapterPosition()).getCustomer_course_id());
                    de.greenrobot.event.EventBus.getDefault().post(listItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Replaces the backing model without notifying the adapter, so the caller must trigger a
     * refresh for the rows to change.
     */
    public void setModel(MyCourseModel model) {
        this.model = model;
    }

    @Override
    public int getItemCount() {
        return model.getResults().getCourse_list().size();
    }

    /**
     * Holds the row's views, each found by id once when the row is inflated.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        public TextView dealDate;
        public TextView expireDate;
        public TextView name;
        public ImageView image;
        public RelativeLayout menuLayout;
        public ProgressBar progressBar;


        public CourseViewHolder(View itemView) {
            super(itemView);

            progressBar = (ProgressBar) itemView.findViewById(R.id.loadingview);
            image = (ImageView) itemView.findViewById(R.id.my_course_list_imag);
            menuLayout = (RelativeLayout) itemView.findViewById(R.id.menu_control);
            expireDate = (TextView) itemView.findViewById(R.id.my_course_list_expire_date_value);
            dealDate = (TextView) itemView.findViewById(R.id.my_course_list_deal_date_value);
            name = (TextView) itemView.findViewById(R.id.my_course_list_name);
        }
    }

    /**
     * Hides the row's progress bar however loading ends; onLoadingStarted leaves the bar
     * untouched.
     */
    private class ImageLoadListener implements ImageLoadingListener {

        CourseViewHolder holder;

        private ImageLoadListener(CourseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String s, View view) {
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }
}
