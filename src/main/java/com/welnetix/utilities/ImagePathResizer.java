package com.welnetix.utilities;

import android.util.Log;

public class ImagePathResizer {

    public static String resizeImagePath(String originPath, String size) {
        String ret = originPath;
        String sizeParam = "-" + size + "_" + size;
        String[] parts = ret.split("/");
        String fileType = parts[3];
        if (fileType.equals("image")) {
            String filename = parts[parts.length - 1];
            // lastIndexOf finds the final dot, so only the last extension stays as the suffix.
            int index = filename.lastIndexOf(".");
            String name = filename.substring(0, index);
            String suffix = filename.substring(index);
            String pathTemp = "";
            for (int i = 0; i < parts.length - 1; i++) {
                if (i > 0) pathTemp += "/";
                pathTemp += parts[i];
            }
            ret = pathTemp + "/" + name + sizeParam + suffix;
            Log.d("SPNresizeImagePath", "resize : " + ret);
        } else {
            Log.d("SPNresizeImagePath", "original : " + ret);
        }
        return ret;
    }

}
