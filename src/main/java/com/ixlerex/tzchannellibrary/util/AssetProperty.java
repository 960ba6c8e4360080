/*
 * Reads one key=value file from the app's assets when constructed, then answers lookups from
 * memory, with a fallback supplied by the caller.
 */
package com.ixlerex.tzchannellibrary.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The key=value lines of one file in the app's assets.
 */
public class AssetProperty {

    private final Properties properties = new Properties();

    public AssetProperty(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            Log.e("TZ", "asset " + fileName + " not read", e);
        }
    }

    public String getConfig(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
