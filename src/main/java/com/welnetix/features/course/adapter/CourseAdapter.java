/*
 * Shows a course list in a RecyclerView. onCreateViewHolder inflates a row and wraps it in a
 * CourseViewHolder, and onBindViewHolder fills that holder from the CourseModel at the given
 * position. Each bind makes the image square at the column width and loads either the course image
 * or the default one through ImageLoader. A CourseImageListener tied to the holder hides the row's
 * progress bar however loading ends. A tap looks up a page id in SpnConfig for the course's layout
 * and posts a ListItem on the default EventBus; setModel swaps the data without notifying the
 * RecyclerView.
 */
package com.welnetix.features.course.adapter;

import de.greenrobot.event.EventBus;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.structure.model.ListItem;
import com.welnetix.utilities.ImageHolder;
import com.welnetix.utilities.LayoutSizes;
import com.torbeza.model.course.CourseModel;
import com.torbeza.model.course.CourseResultModel;
import com.velvedex.SpnConfig;

public class CourseAdapter extends FeatureAdapter {
    /**
     * Every row is read from here. getItemCount and each bind go through
     * course.getResults().getCourse_list(), so the model and its results must be set before the
     * list is laid out.
     */
    private CourseModel course;
    /**
     * A scratch value shared by all rows. Each bind overwrites it before handing it to
     * ImageLoader, so whatever it holds between binds is never used.
     */
    private String imageUrl;

    public CourseAdapter(CourseModel course, String cacheKey) {
        super(cacheKey);
        this.course = course;
    }

    /**
     * Sets both width and height to the column width, so a column width of 320 px gives a 320 x
     * 320 image. The cast requires the image's parent in the row layout to be a FrameLayout.
     */
    private void squareImage(CourseViewHolder holder) {
        int imageSize = LayoutSizes.getColumnWidth();
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        imageParams.width = imageSize;
        imageParams.height = imageSize;
        holder.image.setLayoutParams(imageParams);
    }

    /**
     * Inflates the left-image row layout without attaching it, because RecyclerView attaches the
     * view itself. The default URL stored here is replaced on every bind.
     */
    public CourseViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.default_left_adapter, parent, false);
        imageUrl = ImageHolder.getDefaultImageUrl(parent.getContext());

        return new CourseViewHolder(v);
    }

    /**
     * Starts from the default image URL and switches to the course's own URL only when its image
     * reports status true, so a course without an image still shows the default. The description
     * view is hidden on every row.
     */
    public void bindHolder(CourseViewHolder holder, final int position) {
        squareImage(holder);

        imageUrl = ImageHolder.getDefaultImageUrl(holder.itemView.getContext());
        if (course.getResults().getCourse_list().get(position).getImg().isStatus()) {
            imageUrl = course.getResults().getCourse_list().get(position).getImg().getUrl();
        }

        // The listener hides this row's progress bar when the load completes, fails or is
        // cancelled.
        ImageLoader.getInstance().displayImage(imageUrl, holder.image, new CourseImageListener(holder));
        holder.title.setText(course.getResults().getCourse_list().get(position).getName());
        holder.title.setTextColor(TextColorHelper.getH1Color());

        holder.description.setVisibility(View.GONE);

        // The handler reads holder.getAdapterPosition() at tap time, so it acts on the row's
        // current place in the list. Any exception, including an index error when the holder has
        // no position, is printed and the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The configured page for the course's layout decides where the detail opens
                    String triggerName = "course_detail_page." + course.getResults().getCourse_list().get(holder.getAdapterPosition()).getApplayout_id();
                    // For an applayout_id of 4 the key is course_detail_page.4. The page id
                    // returned names the ListItem, and the course id is stored as its title.
                    String page_id = SpnConfig.getInstance().getString(triggerName);

                    ListItem detail = new ListItem(page_id);
                    detail.setTitle(course.getResults().getCourse_list().get(holder.getAdapterPosition()).getId());

                    // A subscriber for ListItem on the default bus opens the page; the adapter
                    // does no navigation itself.
                    EventBus.getDefault().post(detail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Replaces the model that getItemCount and bindHolder read. Rows that are already bound keep
     * their content until the adapter is notified.
     */
    public void setModel(CourseModel course) {
        this.course = course;
    }

    @Override
    public int getItemCount() {
        return course.getResults().getCourse_list().size();
    }

    /**
     * Finds the row's views once by id so that binds can reuse them. loading is the progress bar
     * that the image listener hides.
     */
    protected class CourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView description;
        public ProgressBar loading;

        public CourseViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_adapter_feature);
            title = (TextView) itemView.findViewById(R.id.title_feature_adapter);
            loading = (ProgressBar) itemView.findViewById(R.id.loadingview);
            description = (TextView) itemView.findViewById(R.id.desc_feature_adapter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        bindHolder((CourseViewHolder) viewHolder, index);
    }

    /**
     * Keeps the holder it was created for and hides that holder's progress bar. onLoadingStarted
     * leaves the bar unchanged.
     */
    private class CourseImageListener implements ImageLoadingListener {
        CourseViewHolder holder;

        private CourseImageListener(CourseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            holder.loading.setVisibility(View.GONE);
        }

        @Override
        public void onLoadingCancelled(String s, View view) {
            holder.loading.setVisibility(View.GONE);
        }
    }
}
