/*
 * Stand-in for cn.lightsky.infiniteindicator.loader.ImageLoader (InfiniteIndicator), which no
 * registry serves: the app's hook that loads a page's image into its ImageView.
 */
package cn.lightsky.infiniteindicator.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void load(Context context, ImageView targetView, Object res);
}
