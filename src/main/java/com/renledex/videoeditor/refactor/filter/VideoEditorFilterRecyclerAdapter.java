/*
 * Lists filter thumbnails in a RecyclerView and reports taps to a listener. Each row loads the
 * filter's drawable through Picasso in offline mode, with a FilterTransformation applied, and
 * shows the filter's name. An indicator appears on the row whose PNG name matches the selected
 * filter. layoutType chooses one of two item layouts and must be set before rows are created. A
 * tap records the filter as selected and notifies the listener.
 */
package com.renledex.videoeditor.refactor.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.FilterItemData;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterTransformation;

public class VideoEditorFilterRecyclerAdapter
  extends RecyclerView.Adapter<VideoEditorFilterRecyclerAdapter.ViewHolder> {

  private List<FilterItemData> filters;
  private OnFilterSelectedListener listener;
  private FilterItemData selectedFilter;
  private Context context;
  /**
   * Only values 1 and 2 pick a layout in onCreateViewHolder, and 1 also changes the thumbnail's
   * scale type.
   */
  private int layoutType;

  public interface OnFilterSelectedListener {
    void onFilterSelected(FilterItemData filter);
  }

  public VideoEditorFilterRecyclerAdapter(Context context) {
    this.context = context;
    filters = new ArrayList<>();
  }

  public void setSelectedFilter(FilterItemData selectedFilter) {
    this.selectedFilter = selectedFilter;
  }

  /**
   * Replaces the list reference outright. A null list gives zero rows, as getItemCount shows.
   */
  public void setFilters(List<FilterItemData> filters) {
    this.filters = filters;
  }

  public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public VideoEditorFilterRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int type) {
    // setLayoutType(1) or setLayoutType(2) must be called before the first row is created, because
    // each case picks one of the two item layouts.
    int layoutId = 0;
    switch (layoutType) {
      case 1:
        layoutId = R.layout.editor_segment_filter_item;
        break;
      case 2:
        layoutId = R.layout.camera_filter_item;
        break;
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(VideoEditorFilterRecyclerAdapter.ViewHolder holder, int pos) {
    final FilterItemData filter = filters.get(pos);
    holder.filter = filter;
    // In layout 1 the thumbnail is centered at its own size instead of being scaled to the view.
    if (layoutType == 1) {
      holder.background.setScaleType(ImageView.ScaleType.CENTER);
    }
    // Resets the indicator from any earlier binding of this recycled holder, before the match test
    // below sets its final state.
    holder.usedIndicator.setVisibility(View.INVISIBLE);
    // The same resource serves as both source and placeholder, so the plain drawable shows until
    // the transformed image is ready.
    Picasso.with(context)
      .load(filter.getResDrawableID())
      .networkPolicy(NetworkPolicy.OFFLINE).placeholder(filter.getResDrawableID())
      .transform(new FilterTransformation(filter))
      .into(holder.background);

    holder.typeName.setText(filter.getFilterNameStringID());
    // Matching compares PNG names, not object identity, so a different FilterItemData with the
    // same name still counts as selected.
    if (selectedFilter != null && filter.getFilterTypePNGName()
      .equals(selectedFilter.getFilterTypePNGName())) {
      // Alpha 100 of 255 makes the indicator's background about 40% opaque.
      holder.usedIndicator.getBackground().setAlpha(100);
      holder.usedIndicator.setVisibility(View.VISIBLE);
    } else {
      holder.usedIndicator.setVisibility(View.GONE);
    }
    holder.background.setOnClickListener((view) -> {
      // Only the field changes here, with no rebind. The indicator moves to the tapped row the
      // next time rows are bound, for example after the caller notifies the adapter.
      selectedFilter = filter;
      listener.onFilterSelected(filter);
    });
  }

  @Override
  public int getItemCount() {
    // Guards against a null list passed to setFilters.
    return filters == null ? 0 : filters.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public FilterItemData filter;
    public ImageView background;
    public TextView typeName;
    public ImageView usedIndicator;

    public ViewHolder(View itemView) {
      super(itemView);
      background =
        (ImageView) itemView.findViewById(R.id.pop_editor_recycle_filter_bg);
      typeName = (TextView) itemView.findViewById(R.id.pop_editor_recycle_filter_type_tv);
      usedIndicator = (ImageView) itemView.findViewById(R.id.pop_editor_recycle_filter_used);
    }
  }

  public void setLayoutType(int type) {
    layoutType = type;
  }
}
