// Stand-in for the emojicon library's EmojiconGridFragment (io.github.rockerhieu:emojicon), which is
// not served: a grid of emoji; a tap goes to the host activity's OnEmojiconClickedListener.
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import unnamed.EmojiconAdapter;

public class EmojiconGridFragment extends Fragment {
    private static final String KEY_EMOJIS = "emojicons";
    private static final String KEY_SYSTEM = "useSystemDefault";

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    public static EmojiconGridFragment newInstance(Emojicon[] emojicons, boolean useSystemDefault) {
        EmojiconGridFragment fragment = new EmojiconGridFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_EMOJIS, emojicons);
        args.putBoolean(KEY_SYSTEM, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Emojicon[] emojicons = (Emojicon[]) getArguments().getSerializable(KEY_EMOJIS);
        GridView grid = new GridView(getContext());
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth((int) (48 * getResources().getDisplayMetrics().density));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        grid.setAdapter(new EmojiconAdapter(getContext(), emojicons, getArguments().getBoolean(KEY_SYSTEM)));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Unlike the library, which takes the listener from the activity or a parent fragment
            // and throws when neither implements it, this only reaches the activity and drops the
            // tap otherwise.
            if (getActivity() instanceof OnEmojiconClickedListener) {
                ((OnEmojiconClickedListener) getActivity()).onEmojiconClicked(emojicons[position]);
            }
        });
        return grid;
    }
}
