/*
 * A TextView that loads its typeface from the app's assets. All three constructors apply the face
 * named by the font_roboto_bold string resource. Each public setter swaps in another face, with
 * its file under the assets "fonts/" folder and its name taken from a string resource.
 */
package library.com.core23library.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import library.com.core23library.R;

public class TextViewPlus extends TextView {
    protected String fontFamily = "", fontStyle = "";

    public TextViewPlus(Context context) {
        super(context);
        setTypefontBold(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypefontBold(context);
    }

    public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypefontBold(context);
    }

    /**
     * Every setter builds a new Typeface from the asset on each call; nothing is cached here, so
     * repeated calls read the file again.
     */
    public void setTypefont(Context c) {
        setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + c.getResources().getString(R.string.font_roboto_regular)));
    }

    public void setTypefontMaterialIcons(Context c) {
        setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + c.getResources().getString(R.string.app_font_m)));
    }

    public void setTypefontAwesome(Context c) {
        setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + c.getResources().getString(R.string.app_font_aw)));
    }

    /**
     * Runs from every constructor, so a new view shows this face until another setter is called.
     */
    public void setTypefontBold(Context c) {
        setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + c.getResources().getString(R.string.font_roboto_bold)));
    }

    public void setTypefontLight(Context c) {
        setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + c.getResources().getString(R.string.font_roboto_light)));
    }

    public void setTypefontMedium(Context c) {
        setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/" + c.getResources().getString(R.string.font_roboto_medium)));
    }
}
