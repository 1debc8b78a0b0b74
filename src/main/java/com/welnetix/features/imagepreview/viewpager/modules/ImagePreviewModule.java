package com.welnetix.features.imagepreview.viewpager.modules;

import com.welnetix.base.BaseFragment;

/**
 * Base class for the image preview modules.
 */
public class ImagePreviewModule extends BaseFragment {}
