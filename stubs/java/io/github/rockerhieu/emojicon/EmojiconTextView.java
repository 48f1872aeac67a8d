// Stand-in for the emojicon library's EmojiconTextView (io.github.rockerhieu:emojicon), which is not
// served: a TextView that shows emoji with the platform font.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiconTextView extends TextView {

    public EmojiconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The stand-in always draws with the system emoji font, so there is nothing to switch. */
    public void setUseSystemDefault(boolean useSystemDefault) {
    }
}
