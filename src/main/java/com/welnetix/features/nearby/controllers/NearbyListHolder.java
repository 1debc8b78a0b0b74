package com.welnetix.features.nearby.controllers;

import com.welnetix.features.nearby.NearbyFragment;

/**
 * Holds the nearby fragment whose list the nearby controllers share; NearbyControllers builds it
 * beside the list loader and the view controller.
 */
public class NearbyListHolder
{
    /**
     * Package-private so the nearby controllers in this package read it directly.
     */
    NearbyFragment host;

    public NearbyListHolder(NearbyFragment hostSection)
    {
        host = hostSection;
    }
}
