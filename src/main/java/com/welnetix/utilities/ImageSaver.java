/*
 * Inserts the bitmap into the MediaStore images collection, using the current time in milliseconds
 * as both its title and its description. It then shows a success toast.
 */
package com.welnetix.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.welnetix.dentalplanet.R;

public class ImageSaver {

    public static void saveImage(Context context, Bitmap bitmap) {
        android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "" + System.currentTimeMillis(), "" + System.currentTimeMillis());
        Toast.makeText(context, context.getResources().getString(R.string.save_image_successful), Toast.LENGTH_SHORT).show();
    }

}
