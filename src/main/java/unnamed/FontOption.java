/*
 * Holds a font name with an enabled flag, and maps the five built-in Typeface constant names to
 * their Typeface values.
 */
package unnamed;

import android.graphics.Typeface;

public class FontOption {
    private String name;
    private boolean enabled;

    public FontOption(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static Typeface resolveTypeface(String name) {
        switch (name){
            case "DEFAULT":
                return Typeface.DEFAULT;
            case "DEFAULT_BOLD":
                return Typeface.DEFAULT_BOLD;
            case "SANS_SERIF":
                return Typeface.SANS_SERIF;
            case "SERIF":
                return Typeface.SERIF;
            case "MONOSPACE":
                return Typeface.MONOSPACE;
            default:
                // Any other name, including a lowercase spelling, yields null; a null name throws
                // NullPointerException from the string switch.
                return null;
        }
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
