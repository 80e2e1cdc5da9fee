/*
 * Looks up resource IDs by name at runtime in the app's own package. The typed helpers only fix
 * the resource type, such as "layout" or "drawable".
 */
package com.garvito.utils;

import android.content.Context;

public class IdentifierGetter {

    public static int getIndentifier(Context context, String name, String type){
        // Resources.getIdentifier returns 0 when no resource with that name and type exists, so
        // callers must check for 0.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutIndentifier(Context context, String name){
        return  getIndentifier(context, name, "layout");
    }

    public static int getIDIndentifier(Context context, String name){
        return  getIndentifier(context, name, "id");
    }

    public static int getStyleIdentifier(Context context, String name) {
        return  getIndentifier(context, name, "style");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return  getIndentifier(context, name, "drawable");
    }
}
