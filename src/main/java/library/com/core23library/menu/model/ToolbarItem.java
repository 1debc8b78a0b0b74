package library.com.core23library.menu.model;

import android.view.View;

/**
 * One toolbar menu entry as the toolbar builds it: id (the toolbar type), title, icon resource,
 * MenuItem show-as-action flags and an optional action view.
 */
public class ToolbarItem {

    private int id;
    private String title;
    private int icon;
    /**
     * Holds MenuItem SHOW_AS_ACTION_* flags, which can be ORed, e.g. SHOW_AS_ACTION_IF_ROOM |
     * SHOW_AS_ACTION_WITH_TEXT.
     */
    private int showAsAction;
    private View actionView;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getShowAsAction() {
        return showAsAction;
    }

    public void setShowAsAction(int showAsAction) {
        this.showAsAction = showAsAction;
    }

    public View getActionView() {
        return actionView;
    }

    public void setActionView(View actionView) {
        this.actionView = actionView;
    }
}
