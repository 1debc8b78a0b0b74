/*
 * Holds display settings for one view through plain getters and setters that do no checks.
 * Visibility starts as View.GONE, the view is null, resourceId and padding default to 0, and label
 * defaults to null until set.
 */
package library.com.core23library.view.state;

import android.view.View;

public class ViewState {
    private View view = null;
    private int visibility = View.GONE;
    private int resourceId, padding;
    private String label;

    public String getLabel() {
        return label;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getPadding() {
        return padding;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public View getView() {
        return view;
    }

    public int getResourceId() {
        return resourceId;
    }
}
