/*
 * Dialog that picks a filter for the track of a TimelineController and sets its strength.
 * setEditor must run before initView, which reads the track's current filter, marks the matching
 * catalog item as selected and scrolls the list to it. Choosing from the list, moving the seek bar
 * or pressing clear each calls applyFilter or removeFilter on the editor right away.
 * updateValueViews keeps the seek bar, value text, title and the adapter's selection matching
 * selectedFilter. The filter catalog is shared through a DataHolder looked up with the key
 * "dataKey".
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.FilterItemData;
import com.renledex.videoeditor.mvpModel.entity.VideoFilter;
import com.renledex.videoeditor.refactor.filter.VideoEditorFilterRecyclerAdapter;

import java.util.List;

public class FilterDialog extends BaseDialog2 implements VideoEditorFilterRecyclerAdapter.OnFilterSelectedListener {

    private SeekBar seekBar;
    private VideoFilter currentFilter;
    private RecyclerView filterRecycler;
    private TextView valueText;
    private ImageView clearButton;

    private TimelineController editor;

    private int selectedIndex;
    private FilterItemData selectedFilter;
    private VideoEditorFilterRecyclerAdapter adapter;

    private List<FilterItemData> filterItems;

    /**
     * Looked up when the dialog object is created, so the callback must be registered under
     * "dataKey" first.
     */
    private DataHolder dataHolder= (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
    private FilterCatalog filterModel;

    private String title;

    public FilterDialog() {
            // Creates the catalog once and stores it back, so later dialogs reuse the same list.
            filterModel=dataHolder.getFilterCatalog();
            if (filterModel==null){
                filterModel = new FilterCatalog();
                dataHolder.setFilterCatalog(filterModel);
            }

    }

    @Override
    protected void onCancel() {
        dismiss();
    }

    @Override
    protected void onConfirm() {
        dismiss();
    }

    @Override
    protected float getDialogHeight() {
        return getResources().getDimension(R.dimen.filter_dialog_fragment_height);
    }

    @Override
    protected void initView(View mainView) {
        // Uses editor, so setEditor must have been called before the view is built.
        currentFilter = editor.getTrackAsset().getFilter();
        filterModel = dataHolder.getFilterCatalog();
        filterItems = filterModel.getFilterItems();
        title=resources.getString(R.string.dialog_fragment_title_filter);
        bindViews(mainView);
        setupAdapter();
        selectCurrentFilter();
    }

    private void selectCurrentFilter() {

        if (currentFilter != null) {
            for (int i = 0; i < filterItems.size(); i++) {
                FilterItemData filter = filterItems.get(i);
                // Matches by PNG name; if nothing matches, selectedFilter stays null and
                // selectedIndex stays 0.
                if (filter.getFilterTypePNGName().equals(currentFilter.getName())) {
                    selectedFilter = filter;
                    selectedIndex = i;
                    break;
                }
            }
        } else {
            selectedFilter = null;
            // The orange tint on the clear button marks the state with no filter; onFilterSelected
            // sets it back to white.
            clearButton.setColorFilter(resources.getColor(R.color.primary_orange));
            seekBar.setVisibility(View.GONE);
        }
        updateValueViews(selectedFilter);
        // Scrolls two rows past the match.
        filterRecycler.smoothScrollToPosition(selectedIndex + 2);

    }

    private void bindViews(View mainView) {
        seekBar = mainView.findViewById(R.id.dialog_filter_seek_bar);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valueText.setText(String.valueOf(progress));
                // This listener also runs when updateValueViews sets the progress from code, so
                // applyFilter is sent again with the same value.
                if (selectedFilter != null) {
                    selectedFilter.setFilterValue((float) progress);
                    editor.applyFilter(false, true, selectedFilter.getFilterTypePNGName(), (float) progress, selectedFilter.getFilterSDKType());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        valueText = mainView.findViewById(R.id.dialog_editor_filter_value_tv);
        filterRecycler = mainView.findViewById(R.id.dialog_editor_filter_recycler);
        clearButton = mainView.findViewById(R.id.dialog_editor_filter_clear);
        clearButton.setOnClickListener(v -> {
            clearButton.setColorFilter(resources.getColor(R.color.primary_orange));
            seekBar.setVisibility(View.GONE);
            // Removes the filter from the editor first, then clears the selection and refreshes
            // the list so no row shows as selected.
            editor.removeFilter();
            selectedFilter = null;
            updateValueViews(selectedFilter);
            adapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onFilterSelected(FilterItemData filter) {
        // Choosing the row that is already selected does nothing, so the value already set is
        // kept.
        if (filter==selectedFilter)
            return;
        clearButton.setColorFilter(resources.getColor(R.color.primary_white));
        seekBar.setVisibility(View.VISIBLE);
        selectedFilter = filter;
        VideoFilter trackFilter = editor.getTrackAsset().getFilter();
        float value;
        // Keeps the track's stored strength when the chosen filter is the one already on the
        // track; otherwise it starts at 80.
        if (trackFilter != null && trackFilter.getName() != null && trackFilter.getName().equals(filter.getFilterTypePNGName())) {
            value = trackFilter.getValue();
        } else {
            value = 80F;
        }
        applyFilterValue(filter, value);
        adapter.notifyDataSetChanged();

    }

    private void applyFilterValue(FilterItemData filter, float value) {
        if (filter != null) {
            // The value is cast to int here, while the seek bar listener passes a float.
            editor.applyFilter(false, true, filter.getFilterTypePNGName(), (int) value, filter.getFilterSDKType());
            selectedFilter.setFilterValue(value);
        }
        updateValueViews(selectedFilter);
    }

    private void updateValueViews(FilterItemData filter) {
        if (filter == null) {
            // With no selection the bar is set to 0 and disabled, and the value shows "-".
            seekBar.setProgress(0);
            seekBar.setEnabled(false);
            titleText.setText("");
            valueText.setText("-");
        } else {
            seekBar.setEnabled(true);
            seekBar.setProgress((int) filter.getFilterValue());
            String titleFilter=title+"-"+resources.getString(filter.getFilterNameStringID());
            titleText.setText(titleFilter);
            valueText.setText(String.valueOf(filter.getFilterValue()));
        }
        // Runs in both branches so the list's highlight always follows selectedFilter.
        adapter.setSelectedFilter(selectedFilter);
    }

    public void setEditor(TimelineController editor) {
        this.editor = editor;
    }

    private void setupAdapter() {
        adapter = new VideoEditorFilterRecyclerAdapter(context);
        adapter.setLayoutType(1);
        adapter.setOnFilterSelectedListener(this);
        adapter.setFilters(filterItems);
        filterRecycler.setAdapter(adapter);
    }

    @Override
    protected int getTitleResId() {
        return R.string.dialog_fragment_title_filter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.operation_dialog_fragment_filter;
    }

    @Override
    protected String getDialogTag() {
        return "filter";
    }
}
