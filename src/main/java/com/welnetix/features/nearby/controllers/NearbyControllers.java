/*
 * Bundles the three nearby helpers, each built around the same fragment, so that the fragment and
 * its modules can reach the list loader and the view controller through one object.
 */
package com.welnetix.features.nearby.controllers;

import com.welnetix.features.nearby.NearbyFragment;

public class NearbyControllers
{
    NearbyListHolder listHolder;
    NearbyListLoader listLoader;
    NearbyViewController viewController;

    public NearbyControllers(NearbyFragment nearbyFragment)
    {
        listHolder      = new NearbyListHolder(nearbyFragment);
        listLoader      = new NearbyListLoader(nearbyFragment);
        viewController  = new NearbyViewController(nearbyFragment);
    }

    public NearbyListLoader getListLoader()
    {
        return listLoader;
    }

    public NearbyViewController getViewController()
    {
        return viewController;
    }
}
