/*
 * Reads one application meta-data entry from the manifest and hands it back as text.
 */
package com.ixlerex.tzchannellibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class SystemUtil {

    /**
     * The manifest's application meta-data of that name as a String; numeric values are kept as
     * numbers by the manifest, so they are converted here. Null where the name is absent.
     */
    public static String getId(Context context, String name) {
        try {
            // GET_META_DATA is what fills in metaData; without the flag it would stay null.
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(name);
            // For example, a value written as 42 comes back as Integer 42 and is returned as "42".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
