/*
 * Loads the two Nexa typefaces from the app's assets; each call reads the font file again and
 * overwrites the shared static field with the new result.
 */
package co.in.telvotia.valuation.autoinspekt.model;

import android.content.Context;
import android.graphics.Typeface;

public class CustomFonts {

    private static Typeface mTypeface;


    public static Typeface getNexaBold(Context mContext) {
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fontfabric-nexa-bold.ttf");
        return mTypeface;

    }


    public static Typeface getNexaRegular(Context mContext) {
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fontfabric-nexa-regular.ttf");
        return mTypeface;

    }


}
