/*
 * Feeds Emojicon items to a list or grid view, inflating one emojicon_item layout per cell and
 * reusing recycled cells through a ViewHolder kept in the view's tag. The useSystemDefault flag is
 * fixed by the constructor and pushed into each EmojiconTextView only when that view is first
 * inflated.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.renledex.videoeditor.R;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.util.List;

public class EmojiconAdapter extends ArrayAdapter<Emojicon>
{
    private boolean useSystemDefault = false;

    public EmojiconAdapter(Context context, List<Emojicon> data)
    {
        super(context, R.layout.emojicon_item, data);
        useSystemDefault = false;
    }

    public EmojiconAdapter(Context context, List<Emojicon> data, boolean useSystemDefault) {
        super(context, R.layout.emojicon_item, data);
        this.useSystemDefault = useSystemDefault;
    }

    public EmojiconAdapter(Context context, Emojicon[] data, boolean useSystemDefault) {
        super(context, R.layout.emojicon_item, data);
        this.useSystemDefault = useSystemDefault;
    }

    /**
     * A recycled convertView already carries its holder in the tag, so only a fresh inflation pays
     * for findViewById and for applying the system-default setting.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            convertView = View.inflate(getContext(), R.layout.emojicon_item, null);
            holder = new ViewHolder();
            holder.emojiconText = (EmojiconTextView) convertView.findViewById(R.id.emojicon_icon);
            holder.emojiconText.setUseSystemDefault(useSystemDefault);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        Emojicon emoji = getItem(position);
        // The text is set on every call, because a reused cell still shows the emoji of the
        // position it held before.
        holder.emojiconText.setText(emoji.getEmoji());
        return convertView;
    }

    /**
     * Keeps the looked-up text view so that rebinding a recycled cell skips searching the view
     * tree.
     */
    static class ViewHolder
    {
        EmojiconTextView emojiconText;
    }

}
