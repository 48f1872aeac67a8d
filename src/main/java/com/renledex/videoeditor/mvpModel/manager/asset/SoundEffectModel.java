/*
 * Loads the sound-effect catalogue from the app asset soundeffect.json on first request and parses
 * it with Gson into categories, each holding items that have an id and a duration string.
 * getCategories drives the flow: it reads the asset through readAssetJson only while no parsed
 * list is held, then keeps that list for later calls.
 */
package com.renledex.videoeditor.mvpModel.manager.asset;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.List;

public class SoundEffectModel {
    private List<SoundEffectCategory> categories;
    private Context context;

    public SoundEffectModel(Context context) {
        this.context = context;
    }

    public List<SoundEffectCategory> getCategories() {
        // This is a lazy parse: the first call reads and parses the asset. If the read failed and
        // produced null, Gson yields null too, so the next call tries again.
        if (categories == null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<SoundEffectCategory> type,
            // so Gson builds category objects rather than generic maps.
            categories = gson.fromJson(readAssetJson(),
                    new TypeToken<List<SoundEffectCategory>>() {
                    }.getType());
        }
        return categories;
    }

    public String readAssetJson() {
        try {
            InputStream is = context.getAssets().open("soundeffect.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            return new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // This line is reached only after an IOException, so callers must handle a null result.
        return null;
    }


    /**
     * The public field names double as the JSON keys that Gson matches: soundTypeName and
     * listItem, with id and dur on each item.
     */
    public static class SoundEffectCategory implements Serializable {
        public String soundTypeName;
        public List<SoundEffectItem> listItem;
    }

    public static class SoundEffectItem implements Serializable {
        public String id;
        public String dur;
    }
}
