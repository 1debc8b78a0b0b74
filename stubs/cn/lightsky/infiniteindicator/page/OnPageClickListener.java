/*
 * Stand-in for cn.lightsky.infiniteindicator.page.OnPageClickListener (InfiniteIndicator), which no
 * registry serves: told which page of the indicator was tapped.
 */
package cn.lightsky.infiniteindicator.page;

public interface OnPageClickListener {

    void onItemClick(int position, Page page);
}
