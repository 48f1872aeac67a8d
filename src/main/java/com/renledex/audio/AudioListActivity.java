/*
 * Lists the device's audio files from both the internal and external media stores, lets the user
 * filter them by search text, and passes the chosen file to an editing flow picked by the launch's
 * operation type. Two cursor loaders, ids 0 and 1, run the same filtered query against each store.
 * The list only shows data once both results have arrived, merged with internal rows first. Each
 * row has a popup menu with edit, delete, set-as-default and assign-to-contact actions. Every
 * action reads the adapter cursor's current row, so the cursor must be moved to the tapped row
 * before an action runs.
 */
package com.renledex.audio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.database.MergeCursor;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.ringdroid.ChooseContactActivity;
import com.ringdroid.soundfile.SoundFile;
import com.renledex.audio.trim.AudioCutRecordActivity;
import com.renledex.common.manager.QuickAudioManager;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.mvpModel.entity.VideoAudioAsset;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AudioEditTask;
import unnamed.CallbackManager;
import unnamed.ProVideoTask;
import unnamed.TimeFormatter;

/**
 * Shows a list of the audio files on the device that can be edited.
 */
public class AudioListActivity extends AppCompatActivity implements
    LoaderManager.LoaderCallbacks
{

  private ListView musicList;
  private EditText searchEdit;

  /**
   * Besides the media columns, the last entry is the content URI in double quotes, which the query
   * returns as a constant string column. Every row therefore carries the store it came from, and
   * findSourceColumn locates that column to rebuild the row's item URI.
   */
  private static final String[] internalProjection =
      {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
          MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
          MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.IS_RINGTONE,
          MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_NOTIFICATION,
          MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.DURATION,
          "\"" + MediaStore.Audio.Media.INTERNAL_CONTENT_URI + "\""};

  private static final String[] externalProjection =
      {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
          MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
          MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.IS_RINGTONE,
          MediaStore.Audio.Media.IS_ALARM, MediaStore.Audio.Media.IS_NOTIFICATION,
          MediaStore.Audio.Media.IS_MUSIC, MediaStore.Audio.Media.DURATION,
          "\"" + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "\""};

  private SimpleCursorAdapter adapter;

  /**
   * Latest result of loader 0 (internal) and loader 1 (external). Each is null until its load
   * finishes, and restartLoaders resets both to null so that onCursorLoaded waits for a fresh
   * pair.
   */
  private Cursor internalCursor;
  private Cursor externalCursor;
  /**
   * Picks the branch in editSelected. It comes from the "operationType" extra and is 3 when the
   * extra is absent.
   */
  private int operationType;

  @Override
  public void onLoadFinished(Loader loader, Object o) {
    // The raw LoaderCallbacks signature hands over an untyped result, so it is cast here and
    // forwarded. Both loaders yield cursors.
    onCursorLoaded((Loader<Cursor>) loader,(Cursor)o);
  }

  /**
   * Only the operation type is passed. The search filter always starts empty.
   */
  public static void launch(Activity activity, int operationType) {
    Intent intent = new Intent(activity, AudioListActivity.class);
    intent.putExtra("operationType", operationType);
    activity.startActivity(intent);
  }

  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    operationType = getIntent().getIntExtra("operationType", 3);
    setContentView(R.layout.acitivty_media_select);

    setupList();
    setupSearch();
  }

  private void setupSearch() {
    searchEdit = (EditText) findViewById(R.id.search_edit);
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
                                int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
                                    int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Every edit, including each single keystroke, restarts both queries with the whole
        // current text.
        restartLoaders();
      }
    });
  }

  private void restartLoaders() {
    // Clearing both cursors first keeps onCursorLoaded from merging a new result with a stale one
    // from the other store.
    internalCursor = null;
    externalCursor = null;
    Bundle bundle = new Bundle();
    bundle.putString("filter", searchEdit.getText().toString());
    getLoaderManager().restartLoader(0, bundle, this);
    getLoaderManager().restartLoader(1, bundle, this);
  }

  private void setupList() {
    musicList = (ListView) findViewById(R.id.music_list_v);

    try {
      // _ID is mapped twice, to row_icon and popup_menu, so the view binder below is called for
      // those image views. The cursor stays null until both loaders report.
      adapter = new SimpleCursorAdapter(this, R.layout.media_select_row, null,
          new String[]{MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
              MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media._ID, MediaStore.Audio.Media._ID,
              MediaStore.Audio.Media.DURATION}, new int[]{R.id.row_artist, R.id.row_album,
          R.id.row_title, R.id.row_icon, R.id.popup_menu, R.id.row_duration}, 0);
      musicList.setAdapter(adapter);
      musicList.setItemsCanFocus(true);

      // The click position and id are ignored. editSelected uses whichever row the adapter cursor
      // is currently on.
      musicList.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, v, position, id) -> editSelected());

      internalCursor = null;
      externalCursor = null;
      Bundle bundle = new Bundle();
      bundle.putString("filter", "");
      getLoaderManager().initLoader(0, bundle, this);
      getLoaderManager().initLoader(1, bundle, this);
    } catch (SecurityException e) {
      Log.e("Ringdroid", e.toString());
    } catch (IllegalArgumentException e) {
      Log.e("Ringdroid", e.toString());
    }

    // A true return means the view was handled here. False, for the artist, album and title text
    // views, lets SimpleCursorAdapter set the column text itself.
    adapter.setViewBinder((SimpleCursorAdapter.ViewBinder) (view, cursor, columnIndex) -> {
      // A RowTag is built for every bound view, but it is kept only on the popup_menu view. There
      // showPopupMenu reads the title and flags without touching the cursor.
      RowTag rowTag = new RowTag();
      rowTag.title = cursor.getString(cursor
          .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
      rowTag.isRingtone = cursor.getInt(cursor
          .getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE));
      rowTag.isNotification = cursor
          .getInt(cursor
              .getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION));

      if (view.getId() == R.id.popup_menu) {
        ImageView imageView = (ImageView) view;
        view.setTag(rowTag);
        imageView.setOnClickListener(v -> showPopupMenu(view));
        return true;
      } else if (view.getId() == R.id.row_icon) {
        ImageView imageView = (ImageView) view;
        bindIcon(imageView, cursor);
        return true;
      } else if (view.getId() == R.id.row_duration) {
        TextView durationView = (TextView) view;
        // The DURATION column is in milliseconds and is handed unchanged to TimeFormatter.
        long duration = cursor.getLong(cursor
            .getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
        String timeString = TimeFormatter.format(duration);
        durationView.setText(timeString);
        return true;
      }
      return false;
    });
  }

  /**
   * Reads the cursor's current row, which showPopupMenu has already moved to the tapped row. The
   * message depends on whether the artist equals the app's own artist name string. The title
   * follows the first set flag in the order ringtone, alarm, notification, music, and falls back
   * to the generic audio title.
   */
  private void confirmDelete() {
    Cursor c = adapter.getCursor();
    CharSequence title = "";
    CharSequence message = "";
    String artist = c.getString(c
        .getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
    if (artist.equals(getResources().getText(R.string.artist_name))) {
      message = getResources().getText(R.string.confirm_delete_ringdroid);
    } else {
      message = getResources().getText(R.string.confirm_delete_non_ringdroid);
    }
    if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)) != 0) {
      title = getResources().getText(R.string.delete_ringtone);
    } else if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)) != 0) {
      title = getResources().getText(R.string.delete_alarm);
    } else if (c.getInt(c
        .getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)) != 0) {
      title = getResources().getText(R.string.delete_notification);
    } else if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC)) != 0) {
      title = getResources().getText(R.string.delete_music);
    } else {
      title = getResources().getText(R.string.delete_audio);
    }

    new AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.delete_ok_button,
            (DialogInterface.OnClickListener) (dialog, whichButton) -> deleteSelected())
        .setNegativeButton(R.string.delete_cancel_button,
            (DialogInterface.OnClickListener) (dialog, whichButton) -> {
            })
        .setCancelable(true).show();
  }

  /**
   * Not cancelable, and OK finishes the activity, so after an error the user returns to the
   * previous screen.
   */
  private void showErrorDialog(CharSequence message) {
    new AlertDialog.Builder(this)
        .setTitle(getResources().getText(R.string.alert_title_failure))
        .setMessage(message)
        .setPositiveButton(R.string.alert_ok_button,
            (DialogInterface.OnClickListener) (dialog, whichButton) -> finish())
        .setCancelable(false).show();
  }

  /**
   * Removes the file from disk and then deletes the media-store row at the URI built from the
   * row's source column and _ID. When no source column is found, only the error dialog is shown.
   */
  private void deleteSelected() {
    Cursor c = adapter.getCursor();
    String filename = c.getString(c
        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
    int sourceColumn = findSourceColumn(c);
    if (sourceColumn == -1) {
      showErrorDialog(getResources().getText(R.string.delete_failed));
      return;
    }
    File f = new File(filename);
    if (!f.delete()) {
      showErrorDialog(getResources().getText(R.string.delete_failed));
    }
    String parent = c.getString(sourceColumn);
    getContentResolver().delete(
        Uri.parse(parent + "/" + c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))),
        null, null);
  }

  /**
   * Returns the index of the row's source-URI column, trying the internal then the external URI
   * name, each unquoted and then quoted. It returns -1 when neither is present.
   */
  private int findSourceColumn(Cursor c) {
    List<String> columnNames = Arrays.asList(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString(),
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString());
    for (String columnName : columnNames) {
      int index = c.getColumnIndex(columnName);
      if (index >= 0) {
        return index;
      }
      index = c.getColumnIndex("\"" + columnName + "\"");
      if (index >= 0) {
        return index;
      }
    }
    return -1;
  }

  /**
   * Builds the item URI as the source column's value, a slash, and the row's _ID. For example, an
   * external row with _ID 42 yields the external content URI followed by "/42". It returns null
   * when the cursor has no source column.
   */
  private Uri selectedUri() {
    Cursor c = adapter.getCursor();
    int sourceColumn = findSourceColumn(c);
    if (sourceColumn == -1) {
      return null;
    }
    String parent = c.getString(sourceColumn);
    return Uri.parse(parent + "/" + c.getString(c
        .getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
  }

  /**
   * The popup offers this only for ringtone or notification rows. A set ringtone flag selects the
   * default ringtone, and any other row sets the default notification sound.
   */
  private void setAsDefault() {
    Cursor c = adapter.getCursor();
    if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)) != 0) {
      RingtoneManager.setActualDefaultRingtoneUri(this,
          RingtoneManager.TYPE_RINGTONE, selectedUri());
      Toast.makeText(this, R.string.default_ringtone_success_message,
          Toast.LENGTH_SHORT).show();
    } else {
      RingtoneManager.setActualDefaultRingtoneUri(this,
          RingtoneManager.TYPE_NOTIFICATION, selectedUri());
      Toast.makeText(this, R.string.default_notification_success_message,
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Starts the contact chooser with the row's item URI as data and request code 2. It returns true
   * even when starting fails, so the menu click always counts as handled.
   */
  private boolean openContactChooser(MenuItem item) {
    try {
      Intent intent = new Intent(this, ChooseContactActivity.class);
      intent.setAction(Intent.ACTION_EDIT);
      intent.setData(selectedUri());
      startActivityForResult(intent, 2);
    } catch (Exception e) {
      Log.e("Ringdroid", "Couldn't open Choose Contact window");
    }
    return true;
  }

  private void showPopupMenu(View view) {
    PopupMenu popupMenu = new PopupMenu(this, view);
    // Item ids: 4 edit, 5 delete, 6 set as default, 7 assign to contact
    popupMenu.setOnMenuItemClickListener(item -> {
      switch (item.getItemId()) {
        case 4:
          editSelected();
          return true;
        case 5:
          confirmDelete();
          return true;
        case 6:
          setAsDefault();
          return true;
        case 7:
          return openContactChooser(item);
        default:
          return false;
      }
    });
    Menu menu = popupMenu.getMenu();
    Cursor c = adapter.getCursor();
    // The menu actions read the cursor's current row, so it is moved to the tapped row.
    c.moveToPosition(musicList.getPositionForView(view));

    // The title comes from the RowTag stored on the popup view during binding.
    String title = ((RowTag) view.getTag()).title;
    SpannableString markedUpTitle = new SpannableString(title);
    markedUpTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(),
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    // This header item gets default id 0, so tapping it falls to the default branch and is not
    // handled.
    menu.add(title);
    menu.getItem(0).setTitle(markedUpTitle);
    menu.add(0, 4, 0, R.string.context_menu_edit);
    menu.add(0, 5, 0, R.string.context_menu_delete);
    // The default and contact items are only offered to ringtones. Notification rows get only the
    // default item, and other rows get just edit and delete.
    if (((RowTag) view.getTag()).isRingtone != 0) {
      menu.add(0, 6, 0,
          R.string.context_menu_default_ringtone);
      menu.add(0, 7, 0, R.string.context_menu_contact);

    } else if (((RowTag) view.getTag()).isNotification != 0) {
      menu.add(0, 6, 0,
          R.string.context_menu_default_notification);
    }
    popupMenu.show();
  }

  /**
   * Per-row snapshot of the title and the ringtone and notification flags. It is attached as the
   * popup view's tag.
   */
  static class RowTag {
    String title;
    int isRingtone;
    int isNotification;

    private RowTag() {
    }
  }

  /**
   * The icon and the row background follow the first set flag among ringtone, alarm, notification
   * and music. Afterwards, a file whose name SoundFile does not support gets a gray background,
   * overriding the earlier color.
   */
  private void bindIcon(ImageView iv, Cursor c) {
    if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_RINGTONE)) != 0) {
      iv.setImageResource(R.drawable.type_ringtone);
      ((View) iv.getParent()).setBackgroundColor(getResources().getColor(R.color.type_bkgnd_ringtone));
    } else if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_ALARM)) != 0) {
      iv.setImageResource(R.drawable.type_alarm);
      ((View) iv.getParent()).setBackgroundColor(getResources().getColor(R.color.primary_black));
    } else if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_NOTIFICATION)) != 0) {
      iv.setImageResource(R.drawable.type_notification);
      ((View) iv.getParent()).setBackgroundColor(getResources().getColor(R.color.type_bkgnd_notification));
    } else if (c.getInt(c.getColumnIndexOrThrow(MediaStore.Audio.Media.IS_MUSIC)) != 0) {
      iv.setImageResource(R.drawable.type_music);
      ((View) iv.getParent()).setBackgroundColor(getResources().getColor(R.color.primary_black));
    }
    if (!SoundFile.isFilenameSupported(c.getString(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))))
      ((View) iv.getParent()).setBackgroundColor(getResources().getColor(R.color.primary_gray));
  }

  /**
   * Builds a music asset for the cursor's current row at full volume. Both its clip range and its
   * fixed clip range cover the whole file in seconds, then the asset is routed by operationType.
   * Values other than 1 to 7 build the asset and do nothing with it.
   */
  private void editSelected() {
    Cursor c = adapter.getCursor();
    String filename = c.getString(c
        .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
    String name = c.getString(c
        .getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
    long duration = c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
    VideoAudioAsset videoAudioAsset = VideoAudioAsset.newInstance();
    VideoAudioAsset.initRange(videoAudioAsset);
    videoAudioAsset.setPath(filename);
    videoAudioAsset.setName(name);
    videoAudioAsset.setType(VideoAudioAsset.MUSIC);
    videoAudioAsset.setVolume(1);

    // Converts milliseconds to seconds. For example, 185000 ms gives 185.0.
    double durationDb = duration / 1000d;
    videoAudioAsset.getClipRange().setStartTime(0d);
    videoAudioAsset.getClipRange().setEndTime(durationDb);
    videoAudioAsset.getFixClipRange().setStartTime(0d);
    videoAudioAsset.getFixClipRange().setEndTime(durationDb);
    switch (operationType) {
      case 1:
        try {
          // The cut screen gets the name, the duration in milliseconds and the file path as the
          // data URI, and is started with request code 1.
          Intent intent = new Intent(this, AudioCutRecordActivity.class);
          intent.putExtra("nameKey", name);
          intent.putExtra("durationKey", duration);
          intent.setAction(Intent.ACTION_EDIT);
          intent.setData(Uri.parse(filename));
          startActivityForResult(intent, 1);
        } catch (Exception e) {
          Log.e("Ringdroid", "Couldn't start record_cut_activity");
        }
        break;
      case 2:
      case 3:
      case 4:
      case 5:
        // Types 2 to 5 share one path. The asset is handed to the QuickAudioManager registered
        // under "quickAudioKey", which opens the editor.
        QuickAudioManager audioManager =
            (QuickAudioManager) CallbackManager.getInstance().getCallback("quickAudioKey");
        audioManager.setVideoAudioAsset(videoAudioAsset);
        audioManager.openEditor(this);
        break;
      case 6:
        ProVideoTask proVideoTask =
            (ProVideoTask) CallbackManager.getInstance().getCallback("proVideoKey");
        proVideoTask.setAudioAsset(videoAudioAsset);
        // The asset is stored in the registered task before the cut screen starts, and this list
        // closes. Type 7 follows the same pattern with the "proAudioKey" task.
        AudioCutRecordActivity.start(this, 6, name, duration, filename);
        finish();
        break;
      case 7:
        AudioEditTask proAudioTask =
            (AudioEditTask) CallbackManager.getInstance().getCallback("proAudioKey");
        proAudioTask.setAudioAsset(videoAudioAsset);
        AudioCutRecordActivity.start(this, 7, name, duration, filename);
        finish();
        break;
    }
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    Uri baseUri;
    String[] projection;

    ArrayList<String> keywords = new ArrayList<String>();
    switch (id) {
      case 0:
        baseUri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        projection = internalProjection;
        break;
      case 1:
        baseUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        projection = externalProjection;
        break;
      default:
        return null;
    }

    // Builds one LIKE clause per supported extension, OR-ed together, and collects the "%.ext"
    // patterns in the same order as the placeholders.
    String selection = "(";
    String[] extensions = SoundFile.getSupportedExtensions();
    for (String s : extensions) {
      keywords.add("%." + s);
      if (selection.length() > 1) {
        selection += " OR ";
      }
      selection += "(_DATA LIKE ?)";
    }
    selection += ")";

    // With two extensions x and y, the selection becomes "(((_DATA LIKE ?) OR (_DATA LIKE ?))) AND
    // (_DATA NOT LIKE ?)" with arguments "%.x", "%.y" and "%espeak-data/scratch%".
    selection =
        "(" + selection + ") AND (_DATA NOT LIKE ?)";
    keywords.add("%espeak-data/scratch%");

    String filter = null;
    if (args != null) {
      filter = args.getString("filter");
    }
    // A non-empty filter such as "rock" adds a title, artist or album match. The pattern "%rock%"
    // is appended three times, once for each new placeholder, keeping the arguments aligned.
    if (filter != null && filter.length() > 0) {
      filter = "%" + filter + "%";
      selection =
          "(" + selection + " AND ((TITLE LIKE ?) OR (ARTIST LIKE ?) OR (ALBUM LIKE ?)))";
      keywords.add(filter);
      keywords.add(filter);
      keywords.add(filter);
    }

    String[] selectionArgs =
        keywords.toArray(new String[keywords.size()]);

    return new CursorLoader(this,
        baseUri,
        projection,
        selection,
        selectionArgs,
        MediaStore.Audio.Media.TITLE + " ASC");
  }

  /**
   * Stores the result for its loader and swaps in a merged cursor only once both are present, with
   * internal rows first. Ids other than 0 and 1 are ignored.
   */
  public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {
    switch (loader.getId()) {
      case 0:
        internalCursor = data;
        break;
      case 1:
        externalCursor = data;
        break;
      default:
        return;
    }

    if (internalCursor == null || externalCursor == null) {
      return;
    }

    MergeCursor mergeCursor = new MergeCursor(new Cursor[]{
        internalCursor, externalCursor});
    adapter.swapCursor(mergeCursor);
  }

  @Override
  public void onLoaderReset(Loader loader) {
    adapter.swapCursor(null);
  }

  /**
   * Hides the soft keyboard when the activity stops.
   */
  @Override
  protected void onStop() {
    super.onStop();
    // The keyboard is hidden via a focused view's window token, so there is nothing to do without
    // focus.
    View v = getCurrentFocus();
    if (v == null) {
      return;
    }
    InputMethodManager imm = (InputMethodManager)getSystemService(
        Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
  }

}
