package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Base for dialogs built through this constructor.
 */
public class BaseDialog extends Dialog {
    /**
     * Creates a new baseDialog in the given context.
     */
    protected BaseDialog(Context context) {
        super(context);}
}
