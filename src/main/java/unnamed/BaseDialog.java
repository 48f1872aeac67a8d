package unnamed;

import android.app.Dialog;

/**
 * Base for dialogs built through this no-argument constructor.
 */
public class BaseDialog extends Dialog {
    /**
     * Creates a new baseDialog.
     */
    protected BaseDialog() {
        super(null);}
}
