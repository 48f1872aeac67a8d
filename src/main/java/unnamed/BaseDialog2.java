/*
 * Builds a bottom-anchored dialog fragment around a shared shell. onCreateView inflates the common
 * shell and places the subclass layout inside its content frame. It then wires cancel and confirm
 * to overridable hooks, binds ButterKnife against the shell, and finally calls initView. onStart
 * styles the window with a transparent background, bottom gravity, full width and either the
 * subclass height or wrap content. context, activity and resources are filled in onCreate, so
 * subclasses can use them from initView on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renledex.videoeditor.R;

/**
 * Bottom dialog with a title bar (cancel, title, confirm) above the subclass layout. Subclasses
 * give the layout, the title (0 = no title bar), the fragment tag and the view setup; cancel and
 * confirm close the dialog unless overridden. getDialogHeight gives a fixed height in pixels
 * (0 = wrap the content).
 */
public abstract class BaseDialog2 extends DialogFragment {

    protected Context context;
    protected Activity activity;
    protected Resources resources;
    protected TextView titleText;
    protected ImageView cancelButton;
    protected ImageView confirmButton;
    private Unbinder unbinder;

    protected abstract int getLayoutResId();

    protected abstract String getDialogTag();

    protected abstract void initView(View view);

    protected int getTitleResId() {
        return 0;
    }

    protected float getDialogHeight() {
        return 0;
    }

    /**
     * Both hooks close the dialog by default. An override that does not call super leaves the
     * dialog open.
     */
    protected void onCancel() {
        dismiss();
    }

    protected void onConfirm() {
        dismiss();
    }

    /**
     * Shows this dialog over the given activity (a FragmentActivity) under getDialogTag().
     */
    public void show(Activity activity) {
        // Stored before showing so onCreate keeps this activity instead of falling back to
        // getActivity(). The cast needs a FragmentActivity and throws ClassCastException for any
        // other activity.
        this.activity = activity;
        show(((FragmentActivity) activity).getSupportFragmentManager(), getDialogTag());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Falls back to the host activity only when show(Activity) was not the entry point, for
        // example when the fragment is shown through a FragmentManager directly.
        if (activity == null) {
            activity = getActivity();
        }
        resources = getResources();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Drops the platform title area; the shell's own title bar is used instead.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View root = inflater.inflate(R.layout.base_dialog2, container, false);
        FrameLayout content = root.findViewById(R.id.base_dialog2_content);
        // With attachToRoot set, inflate returns the content frame itself rather than the subclass
        // layout's root, and that frame is what initView receives.
        View view = inflater.inflate(getLayoutResId(), content, true);
        titleText = root.findViewById(R.id.base_dialog2_title);
        cancelButton = root.findViewById(R.id.base_dialog2_cancel);
        confirmButton = root.findViewById(R.id.base_dialog2_confirm);
        // A title id of 0 hides the title bar view; any other value is used as a string resource
        // for the title text.
        if (getTitleResId() == 0) {
            root.findViewById(R.id.base_dialog2_title_bar).setVisibility(View.GONE);
        } else {
            titleText.setText(getTitleResId());
        }
        cancelButton.setOnClickListener(v -> onCancel());
        confirmButton.setOnClickListener(v -> onConfirm());
        // Binding against the shell root lets subclass @BindView fields find views in both the
        // shell and the nested layout. It runs before initView, so those fields are already set
        // when initView reads them.
        unbinder = ButterKnife.bind(this, root);
        initView(view);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        float height = getDialogHeight();
        // Only a positive height is used, truncated to whole pixels (480.7 becomes 480). A value
        // of 0 or below gives wrap content.
        params.height = height > 0 ? (int) height : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbind is guarded and the reference cleared, so a later onDestroyView call does
        // nothing more.
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException ignored) {
                // already unbound
            }
            unbinder = null;
        }
    }
}
