/*
 * Shows a bottom dialog that lists three export resolutions in a vertical RecyclerView, and starts
 * an export when the user taps one. The dialog builds the list in initView. The nested adapter
 * owns the item list, the selection flags and the click listener. A tap first marks the row as
 * selected. It then fetches the ProVideoTask registered under "proVideoKey" in CallbackManager,
 * sets that task's export width type from the row's value and starts the export with the hosting
 * activity. The adapter needs setItems before setSelectedValue, because setSelectedValue iterates
 * the list.
 */
package com.renledex.videoeditor.refactor.export;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renledex.videoeditor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog2;
import unnamed.CallbackManager;
import unnamed.ProVideoTask;

public class ExportWidthDialogFragment extends BaseDialog2 {

  private RecyclerView recyclerView;

  @Override
  protected int getLayoutResId() {
    return R.layout.bottom_dialog_export_width;
  }

  @Override
  protected float getDialogHeight() {
    return resources.getDimension(R.dimen.export_dialog_fragment_height);
  }

  @Override
  protected String getDialogTag() {
    return "ExportWidth";
  }

  @Override
  protected void initView(View view) {
    recyclerView = (RecyclerView) view.findViewById(R.id.export_width_dialog_recycler);
    // recyclerView must already be assigned here, since setupRecyclerView sets the layout manager,
    // divider and adapter on it.
    setupRecyclerView();
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration fontDivider =
      new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    // Swaps the divider's default drawable for a custom shape, which is drawn between the vertical
    // rows.
    fontDivider.setDrawable(
      ContextCompat.getDrawable(context, R.drawable.divide_shape_5));
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(fontDivider);
    final TextRecyclerAdapter adapter = new TextRecyclerAdapter(context);
    List<TextRecyclerAdapter.ResolutionItem> items =
      TextRecyclerAdapter.buildDefaultItems(context);
    adapter.setItems(items);
    // Value 0 matches none of the default items (3, 4, 5), so every row starts unselected until
    // the user taps one.
    adapter.setSelectedValue(0);
    adapter.setOnItemClickListener((resolution) -> {
      // The task is looked up at tap time, not during setup, so the click uses whatever object is
      // registered under this key at that moment.
      ProVideoTask task = (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
      // resolution.value is one of the numbers assigned in buildDefaultItems: 3, 4 or 5.
      task.setExportWidthType(resolution.value);
      task.startExport(activity);
    });
    recyclerView.setAdapter(adapter);
  }

  /**
   * Shows ResolutionItem rows as text and keeps each row's selected flag on the shared item
   * objects, not in the views.
   */
  public static class TextRecyclerAdapter
      extends RecyclerView.Adapter<TextRecyclerAdapter.ViewHolder> {
    private List<ResolutionItem> items;
    private OnItemClickListener listener;
    private Drawable background;
    private Resources resources;

    public interface OnItemClickListener {
      void onItemClick(ResolutionItem item);
    }

    public TextRecyclerAdapter(Context context) {
      background = ContextCompat.getDrawable(context, R.drawable.subtitle_font_type_shape);
      resources = context.getResources();
    }

    public void setItems(List<ResolutionItem> items) {
      this.items = items;
    }

    /**
     * Sets selected on every item whose value equals the argument and clears it on all others, so
     * duplicate values would select several rows. The full rebind then repaints every row's
     * selected state.
     */
    public void setSelectedValue(int value) {
      for (ResolutionItem item : items) {
        if (value == item.value) {
          item.selected = true;
        } else {
          item.selected = false;
        }
      }
      notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
      this.listener = listener;
    }

    @Override
    public TextRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.export_width_dialog_layout, parent, false);
      return new TextRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TextRecyclerAdapter.ViewHolder holder, int pos) {
      final ResolutionItem item = items.get(pos);
      holder.item = item;
      holder.textView.setText(item.text);
      holder.textView.setBackground(background);
      // The row's selected state switches the background drawable between its selected and normal
      // looks.
      holder.textView.setSelected(item.selected);

      holder.textView.setOnClickListener((view) -> {
        // Selection is updated before the listener runs, so the tapped row is already marked.
        // setOnItemClickListener must have been called before any tap.
        setSelectedValue(item.value);
        listener.onItemClick(item);
      });
    }

    @Override
    public int getItemCount() {
      // A null list yields zero rows, so the adapter can be attached before setItems.
      return items == null ? 0 : items.size();
    }

    /**
     * Returns a new mutable list in display order: the 480, 720 and 1080 name strings, paired with
     * values 3, 4 and 5.
     */
    public static List<ResolutionItem> buildDefaultItems(Context context) {
      List<ResolutionItem> list = new ArrayList<>();
      Resources resources = context.getResources();
      list.add(new ResolutionItem(resources.getString(R.string.p480_name), 3));
      list.add(new ResolutionItem(resources.getString(R.string.p720_name), 4));
      list.add(new ResolutionItem(resources.getString(R.string.p1080_name), 5));

      return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      public ResolutionItem item;
      public TextView textView;

      public ViewHolder(View itemView) {
        super(itemView);

        textView = (TextView) itemView.findViewById(R.id.item_text);
      }
    }

    /**
     * A display label plus the value handed to the export task. The selected flag changes in place
     * when the adapter's selection changes.
     */
    public static class ResolutionItem {
      public String text;
      public int value;
      public boolean selected;

      public ResolutionItem(String text, int value) {
        this.text = text;
        this.value = value;
      }
    }
  }
}
