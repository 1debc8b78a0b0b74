/*
 * A menu screen fragment that loads its background image from a configured setting, rebuilds its
 * items on demand and sets its toolbar title once the activity exists. reloadMenu asks the
 * controller's menu loader to rebuild the items, then calls the empty onMenuReloaded hook, which a
 * subclass can override to refresh its views. Both the image load and the toolbar setup catch any
 * exception and only log it under the class's simple name.
 */
package com.welnetix.features.menu;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.menu.base.MenuBaseFragment;
import com.velvedex.ConfigManager;
import com.velvedex.SpnConfig;

public class MenuFragment extends MenuBaseFragment {

    public void loadImage(ImageView view) {
        try {
            // The page config stores a setting id, and the string SpnConfig returns for that id is
            // passed straight to the image loader as the address.
            String img_url = SpnConfig.getInstance().getSetting(menuItem.getMyPageConfig().pageBackgroundImageId);
            ImageLoader.getInstance().displayImage(img_url, view);
        } catch (Exception ex) {
            Log.e(tag, ex.toString());
        }
    }

    public void reloadMenu()
    {
        getController().getMenuLoader().buildMenuItems();
        // This runs only after buildMenuItems returns, so an override sees whatever that rebuild
        // produced.
        onMenuReloaded();
    }

    public void onMenuReloaded(){
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Mode "2" and any value other than "1" always set the toolbar. Mode "1" sets it only
            // when the back stack is non-empty, so the first page shown in that mode leaves the
            // toolbar untouched.
            if(ConfigManager.getInstance().getIsTabbarPage(getContext()).equals("2")){
                getHelper().getHelper().setupToolbar(menuItem.getMyPageConfig().pageTitleName, false);
            }else if(ConfigManager.getInstance().getIsTabbarPage(getContext()).equals("1")){
                if(getFragmentManager().getBackStackEntryCount()>0){
                    getHelper().getHelper().setupToolbar(menuItem.getMyPageConfig().pageTitleName, false);
                }
            }else{
                getHelper().getHelper().setupToolbar(menuItem.getMyPageConfig().pageTitleName, false);
            }
        } catch (Exception ex) {
            Log.e(tag, ex.toString());
        }
    }
}
