package com.welnetix.features.highlight.helper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.features.highlight.modules.HighlighBaseVariable;
import com.velvedex.SpnConfig;

/**
 * Loads the page background image named in the page config.
 */
public class HighlightBackgroundLoader {
    private HighlighBaseVariable variable = null;

    public HighlightBackgroundLoader(HighlighBaseVariable vars) {
        this.variable = vars;
    }

    /**
     * Se ha configurado un background para la pagina, se carga
     * desde el archivo de config
     */
    public void loadBackground() {
        // The page config value is a setting key, resolved through SpnConfig to the image
        // reference.
        String backgroundFile = SpnConfig.getInstance().getSetting(variable.getPageConfig().getMyPageConfig().pageBackgroundImageId);
        ImageLoader.getInstance().displayImage(backgroundFile, variable.getBackgroundListFragment());
    }
}
