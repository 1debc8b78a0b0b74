/*
 * Builds comma-separated strings of ids or keys from lists of model objects. Each join loops over
 * its list and appends a comma after every element except the last, so an empty list yields an
 * empty string and a single element yields that element alone. Component keys take the form
 * prefix-componentId-applayoutId, and joinCategoryPaths nests comma lists inside a pipe-separated
 * list.
 */
package com.welnetix.utilities;

import com.torbeza.model.FilterModel.FilterModel;
import com.torbeza.model.gallery.GalleryImageModel;
import com.torbeza.model.gallery.GalleryListModel;
import com.torbeza.model.utilities.ListModel;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;
import java.util.List;

public class ListIdJoiner {

    /**
     * Example: items with componentId 5, applayoutId 2 and componentId 7, applayoutId 3 give
     * "tab-5-2,tab-7-3".
     */
    public static String joinTabKeys(ArrayList<ComponentItem> componentItems) {
        String tabs = "";

        for(int i = 0; i < componentItems.size(); i++) {
            // Testing for the last index is what keeps a trailing comma off the result.
            if(i == componentItems.size() - 1) {
                tabs += tabKey(componentItems.get(i));
            } else {
                tabs += tabKey(componentItems.get(i)) + ",";
            }
        }

        return tabs;
    }

    public static String menuKey(ComponentItem componentItem) {
        return "menu" + "-"+componentItem.componentId + "-" +componentItem.applayoutId;
    }

    public static String tabKey(ComponentItem componentItem) {
        return "tab" + "-"+componentItem.componentId + "-" +componentItem.applayoutId;
    }

    public static String sidemenuKey(ComponentItem componentItem) {
        return "sidemenu" + "-"+componentItem.componentId + "-" +componentItem.applayoutId;
    }

    /**
     * Gives the same text as joining menuKey over each item, built through appendMenuItemKey with
     * the "menu-" prefix.
     */
    public static String joinMenuKeys(ArrayList<ComponentItem> componentItems) {
        String menus = "";

        for(int i = 0; i < componentItems.size(); i++) {
            if(i == componentItems.size() - 1) {
                menus += appendMenuItemKey("menu-", componentItems, i);
            } else {
                menus += appendMenuItemKey("menu-", componentItems, i)+ ",";
            }
        }

        return menus;
    }

    /**
     * The prefix must already end with its dash; i must be a valid index into the list.
     */
    private static String appendMenuItemKey(String item, ArrayList<ComponentItem> componentItems, int i) {
        return item + componentItems.get(i).componentId + "-" + componentItems.get(i).applayoutId;
    }

    /**
     * Like joinMenuKeys but with the "sidemenu-" prefix, matching sidemenuKey for each item.
     */
    public static String joinSidemenuKeys(ArrayList<ComponentItem> componentItems) {
        String menus = "";

        for(int i = 0; i < componentItems.size(); i++) {
            if(i == componentItems.size() - 1) {
                menus += appendMenuItemKey("sidemenu-", componentItems, i);
            } else {
                menus += appendMenuItemKey("sidemenu-", componentItems, i) + ",";
            }
        }

        return menus;
    }

    /**
     * Ids are added by string concatenation, so each appears in its string form.
     */
    public static String joinFilterIds(ArrayList<FilterModel> filterModels) {
        String install_ids = "";

        for (int i = 0; i < filterModels.size(); i++) {
            if (i == filterModels.size() - 1) {
                install_ids += filterModels.get(i).getId();
            } else {
                install_ids += filterModels.get(i).getId() + ",";
            }
        }

        return install_ids;
    }


    /**
     * Same logic as joinStrings; joinCategoryPaths uses it on each entry's category list.
     */
    private static String joinStringList(List<String> componentItems) {
        String tabs = "";

        for(int i = 0; i < componentItems.size(); i++) {
            if(i == componentItems.size() - 1) {
                tabs += componentItems.get(i);
            } else {
                tabs += componentItems.get(i) + ",";
            }
        }

        return tabs;
    }

    /**
     * Example: ["a","b","c"] becomes "a,b,c", and an empty list becomes "".
     */
    public static String joinStrings(List<String> componentItems) {
        String tabs = "";

        for(int i = 0; i < componentItems.size(); i++) {
            if(i == componentItems.size() - 1) {
                tabs += componentItems.get(i);
            } else {
                tabs += componentItems.get(i) + ",";
            }
        }

        return tabs;
    }

    /**
     * Produces one segment per entry of getResultShoppening, separated by "|": each segment is
     * that entry's categories joined by commas. Example: categories [x,y], [], [z] give
     * "x,y|null|z".
     */
    public static String joinCategoryPaths(ListModel list) {
        String shplist="";
        for ( int i  = 0; i < list.getResultShoppening().size(); i++){
            if ( i == list.getResultShoppening().size() - 1){
                // The literal "null" keeps an empty category list as its own segment, so the
                // segment count equals the entry count.
                if (list.getResultShoppening().get(i).getCategory().size() > 0) {
                    shplist += joinStringList(list.getResultShoppening().get(i).getCategory());
                } else {
                    shplist += "null";
                }

            } else {
                if (list.getResultShoppening().get(i).getCategory().size() > 0) {
                    shplist += joinStringList(list.getResultShoppening().get(i).getCategory()) + "|";
                } else {
                    shplist += "null|";
                }
            }
        }
        return shplist;
    }

    /**
     * Joins the ids of the same entries in the same order, so the nth id matches the nth segment
     * joinCategoryPaths gives for this list.
     */
    public static String joinShoppeningIds(ListModel list) {
        String shplist="";
        for ( int i  = 0; i < list.getResultShoppening().size(); i++){
            if ( i == list.getResultShoppening().size() - 1){
                shplist += list.getResultShoppening().get(i).getId();
            } else {
                shplist += list.getResultShoppening().get(i).getId() + ",";
            }
        }
        return shplist;
    }

    /**
     * Joins the ids of getGalleryList in list order.
     */
    public static String joinGalleryListIds(GalleryListModel list) {
        String gallery_list="";
        for ( int i  = 0; i < list.getGalleryList().size(); i++){
            if ( i == list.getGalleryList().size() - 1){
                gallery_list += list.getGalleryList().get(i).getId();
            } else {
                gallery_list += list.getGalleryList().get(i).getId() + ",";
            }
        }
        return gallery_list;
    }

    /**
     * getResults must not be null; each loop step walks the getter chain again.
     */
    public static String joinGalleryImageIds(GalleryImageModel list) {
        String gallery="";
        for ( int i  = 0; i < list.getResults().getImage_list().size(); i++){
            if ( i == list.getResults().getImage_list().size() - 1){
                gallery += list.getResults().getImage_list().get(i).getId();
            } else {
                gallery += list.getResults().getImage_list().get(i).getId() + ",";
            }
        }
        return gallery;
    }

}
