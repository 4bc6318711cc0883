/*
 * Lists the files under the assets fonts folder when it is constructed, builds a Typeface from an
 * asset the first time that name is asked for, and afterwards serves it from a map.
 */
package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fonts shipped in assets/fonts, by file name. Each typeface is loaded once.
 */
public final class FontProvider {
    public List<String> fontNames = new ArrayList<>();
    private final AssetManager assets;
    private final Map<String, Typeface> typefaces = new HashMap<>();

    public FontProvider(Resources resources) {
        this.assets = resources.getAssets();
        try {
            // If the folder cannot be listed, the error is only printed and fontNames stays empty.
            fontNames.addAll(Arrays.asList(assets.list("fonts")));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Typeface getTypeface(String fontName) {
        // The map is keyed by the exact name passed in. A name that has no file in the folder
        // makes createFromAsset throw, so nothing is cached for it.
        if (!typefaces.containsKey(fontName)) {
            typefaces.put(fontName, Typeface.createFromAsset(assets, "fonts/" + fontName));
        }
        return typefaces.get(fontName);
    }
}
