/*
 * Runs two content queries in one background load and returns their rows joined as a single
 * cursor, with the first query's rows before the second's. The constructor stores both sets of
 * query settings. loadInBackground pushes each set into the inherited CursorLoader through
 * applyQuery and then calls the parent load, so each query must be applied immediately before its
 * own load.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;

/**
 * @describe 搜索两张表
 */

public class MergeCursorLoader extends CursorLoader {

    /**
     * Settings for the second query; the unprefixed fields below hold the first query's settings.
     */
    String secondSelection;
    String secondSortOrder;
    String[] secondProjection;
    String[] secondSelectionArgs;
    Uri uri;
    Uri secondUri;
    String selection;
    String sortOrder;
    String[] selectionArgs;
    String[] projection;

    @Override
    public Cursor loadInBackground() {
        Cursor[] cursors = new Cursor[2];
        applyQuery(uri, projection, selection, selectionArgs, sortOrder);
        cursors[0] = super.loadInBackground();

        applyQuery(secondUri, secondProjection, secondSelection, secondSelectionArgs, secondSortOrder);
        // If the second query throws, the first cursor, which is already open, is closed before
        // the exception is rethrown, so it is not left open.
        try {
            cursors[1] = super.loadInBackground();
        } catch (RuntimeException e) {
            if (cursors[0] != null) {
                cursors[0].close();
            }
            throw e;
        }

        return new MergeCursor(cursors);
    }

    public MergeCursorLoader(Context context, Uri firstUri, Uri secondUri,
                             String[] firstProjection, String[] secondProjection, String firstSelection, String secondSelection,
                             String[] firstSelectionArgs, String[] secondSelectionArgs, String firstSortOrder,
                             String secondSortOrder) {
        super(context);
        this.uri = firstUri;
        this.projection = firstProjection;
        this.selection = firstSelection;
        this.selectionArgs = firstSelectionArgs;
        this.sortOrder = firstSortOrder;

        this.secondUri = secondUri;
        this.secondProjection = secondProjection;
        this.secondSelection = secondSelection;
        this.secondSelectionArgs = secondSelectionArgs;
        this.secondSortOrder = secondSortOrder;
    }
    /**
     * Copies one query's settings onto the parent loader, overwriting whatever the previous load
     * set there.
     */
    private void applyQuery(Uri uri, String[] projection,
                            String selection, String[] selectionArgs, String sortOrder) {
        setUri(uri);
        setProjection(projection);
        setSelection(selection);
        setSelectionArgs(selectionArgs);
        setSortOrder(sortOrder);
    }
}
