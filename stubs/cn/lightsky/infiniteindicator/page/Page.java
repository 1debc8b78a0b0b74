/*
 * Stand-in for cn.lightsky.infiniteindicator.page.Page (InfiniteIndicator), which no registry
 * serves: one page of the indicator, its text, its image (what the ImageLoader loads) and its
 * click listener.
 */
package cn.lightsky.infiniteindicator.page;

public class Page {

    public String data;
    public Object res;
    public OnPageClickListener onPageClickListener;

    public Page(String data, Object res, OnPageClickListener listener) {
        this.data = data;
        this.res = res;
        this.onPageClickListener = listener;
    }
}
