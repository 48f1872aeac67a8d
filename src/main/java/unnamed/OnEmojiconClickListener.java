/*
 * Callback that receives the clicked Emojicon together with a Context.
 */
package unnamed;

import android.content.Context;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public interface OnEmojiconClickListener
{
	void onEmojiconClicked(Context context, Emojicon emojicon);
}
