package com.talmeria.aiviewcamera.AIViewCamera.Utils;

import android.content.Context;

public final class Helper {

    private Helper() {
    }

    /**
     * Appends a red star; the result is meant for Html.fromHtml.
     */
    public static String addMandatoryStar(String label) {
        return label + "<font color='red' style='bold'>*</font>";
    }

    /**
     * Looks a drawable up by its name in the app's package; 0 when there is none.
     */
    public static int getResourceIdOfDrawable(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }
}
