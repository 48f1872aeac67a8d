/*
 * Image view that reads a white normal color and an orange selected color into its fields when
 * created. It has only the two-argument constructor, so it is built by layout inflation with
 * attributes.
 */
package zzf.com.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.renledex.videoeditor.R;

public class CustomEditorMenuItemView extends AppCompatImageView {

    private int normalColor;
    private int selectedColor;

    public CustomEditorMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    private void initColors(Context context) {
        normalColor = getResources().getColor(R.color.primary_white);
        selectedColor = getResources().getColor(R.color.primary_orange);
    }
}
