// Stand-in for the emojicon library's EmojiconsFragment (io.github.rockerhieu:emojicon), which is not
// served: a row of group tabs (the app's NatureEmojis and ObjectEmojis lists) and a backspace key
// above an EmojiconGridFragment of the chosen group.
package io.github.rockerhieu.emojicon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

import unnamed.NatureEmojis;
import unnamed.ObjectEmojis;

public class EmojiconsFragment extends Fragment {
    private static final String KEY_SYSTEM = "useSystemDefault";
    /**
     * Only these two groups, with no recents page, unlike the library's pager of several emoji
     * groups plus recents.
     */
    private static final Emojicon[][] GROUPS = {NatureEmojis.EMOJIS, ObjectEmojis.EMOJIS};

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    private int gridId;

    public static EmojiconsFragment newInstance(boolean useSystemDefault) {
        EmojiconsFragment fragment = new EmojiconsFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SYSTEM, useSystemDefault);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(getContext());
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < GROUPS.length; i++) {
            final int group = i;
            TextView tab = newKey(GROUPS[i][0].getEmoji());
            tab.setOnClickListener(v -> showGroup(group));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView backspace = newKey("\u232B");
        // Fires once per tap and only reaches the activity; the library's key keeps deleting while
        // held, also accepts a parent fragment and throws when neither listens.
        backspace.setOnClickListener(v -> {
            if (getActivity() instanceof OnEmojiconBackspaceClickedListener) {
                ((OnEmojiconBackspaceClickedListener) getActivity()).onEmojiconBackspaceClicked(v);
            }
        });
        tabs.addView(backspace, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout grid = new FrameLayout(getContext());
        gridId = View.generateViewId();
        grid.setId(gridId);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showGroup(0);
    }

    private TextView newKey(String text) {
        TextView key = new TextView(getContext());
        key.setText(text);
        key.setTextSize(22);
        key.setGravity(Gravity.CENTER);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        key.setPadding(pad, pad, pad, pad);
        return key;
    }

    private void showGroup(int group) {
        getChildFragmentManager().beginTransaction()
                .replace(gridId, EmojiconGridFragment.newInstance(GROUPS[group], getArguments().getBoolean(KEY_SYSTEM)))
                .commit();
    }
}
