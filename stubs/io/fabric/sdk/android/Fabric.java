/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric), which no registry serves. with() keeps the
 * kits it is given in one shared instance; it reports nothing anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits = new ArrayList<Kit>();

    /**
     * The context is never used, and no kit is initialized or started.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
        }
        for (Kit kit : Arrays.asList(kits)) {
            if (!singleton.kits.contains(kit)) {
                singleton.kits.add(kit);
            }
        }
        return singleton;
    }
}
