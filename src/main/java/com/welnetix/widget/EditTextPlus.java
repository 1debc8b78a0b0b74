/*
 * EditText that loads its typeface from the app's fonts asset folder, with the file name taken
 * from a string resource. The two constructors that take XML attributes apply the bold face at
 * once. The one-argument constructor keeps the default typeface until a setter is called.
 */
package com.welnetix.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.torbeza.R;

public class EditTextPlus extends EditText {
    public EditTextPlus(Context context) {
        super(context);
    }

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypefontBold(context);
    }

    public EditTextPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypefontBold(context);
    }
    public void setTypefont(Context context){
        // Each setter builds a new Typeface from the path "fonts/" plus the resource value;
        // createFromAsset fails if that file is absent.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getResources().getString(R.string.font_roboto_regular)));
    }
    public void setTypefontBold(Context context){
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getResources().getString(R.string.font_roboto_bold)));
    }
    public void setTypefontLight(Context context){
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+ context.getResources().getString(R.string.font_roboto_light)));
    }
    public void setTypefontMedium(Context context){
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getResources().getString(R.string.font_roboto_medium)));
    }
}
