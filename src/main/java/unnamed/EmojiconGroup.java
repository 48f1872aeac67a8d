/*
 * Holds an icon resource, a title resource, a system-default flag and an array of emojis for one
 * group, read through getters only.
 */
package unnamed;

import android.support.annotation.DrawableRes;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconGroup {
    @DrawableRes
    private int iconRes;

    public int getTitleRes() {
        return titleRes;
    }

    private int titleRes;

    public boolean isUseSystemDefault() {
        return useSystemDefault;
    }

    private boolean useSystemDefault;

    public Emojicon[] getEmojis() {
        // Returns the stored array itself, not a copy, so callers share it and any change they
        // make shows here.
        return emojis;
    }

    public int getIconRes() {
        return iconRes;
    }

    private Emojicon[] emojis;
}
