/*
 * Loads entries from the device's audio stores through a loader, splits them into files that match
 * the video pattern and the rest, and groups them into per-folder albums plus one "all" album.
 * startLoading must be called first. Its loader callback runs buildAlbums, which rebuilds every
 * list and album and clears the selection, then pushes the albums, the filtered lists and the
 * picked layout to the picker activity. selectAlbum changes currentDirPath and refilters the
 * lists. toggleSelection, removeSelection, setSelected and onActivityResult edit the shared
 * selectedMedia list and refresh the picker. The full lists are also handed to a DataHolder
 * fetched from CallbackManager under "dataKey".
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renledex.audio.pick.AudioPickActivity;
import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.PhotoPickPreviewActivity;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.mvpModel.entity.gallery.QAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class AudioPickPresenter
{
	private static String logTag = "fmt";
	private List<Media> filteredVideo;
	protected Hashtable<String, QAlbum> albumsByPath;
	private List<QAlbum> albums;
	/**
	 * The code reads these columns by index, so their order matters: 0 id, 1 path, 2 date added
	 * (the sort key), 3 duration, 4 width, 5 height, 6 title.
	 */
	private static String audioColumns[] = {
			MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DATE_ADDED,
			MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.WIDTH, MediaStore.Audio.Media.HEIGHT,
			MediaStore.Audio.Media.TITLE
	};
	/**
	 * Fetched once in the constructor. buildAlbums writes into it whenever the cursor has rows, so
	 * a DataHolder must be registered under "dataKey" before loading finishes.
	 */
	private DataHolder dataCache;

	/**
	 * An empty string means no folder filter. Otherwise only entries whose parent directory string
	 * equals this path pass filterByAlbum.
	 */
	protected String currentDirPath;
	protected QAlbum allAlbum;
	private List<Media> audioMedia;
	private List<Media> filteredAudio;
	private List<Media> videoMedia;
	private LoaderManager loaderManager;
	private Context context;
	private AudioPickActivity pickerView;
	//配置项
	private AudioPickActivity.PickConfig pickOptions;

	/**
	 * The same list instance is passed to the picker in every update call. setSelected replaces it
	 * with the caller's list.
	 */
	private List<Media> selectedMedia = new ArrayList<>();
	private Media currentMedia;

	public AudioPickPresenter(Context context, LoaderManager loaderCallback, AudioPickActivity picker, AudioPickActivity.PickConfig options){
		this.context = context;
		this.loaderManager = loaderCallback;
		this.pickerView = picker;
		this.pickOptions = options;
		this.dataCache = ((DataHolder) CallbackManager.getInstance()
				.getCallback("dataKey"));
	}

	public void startLoading()
	{
		// onCreateLoader ignores the id and the args, so loader id 0 is only the slot used in the
		// LoaderManager.
		loaderManager.initLoader(0, null, loaderCallbacks);
	}


	/**
	 * Loads the media of the external and internal audio stores, newest first.
	 */
	private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks()
	{
		@Override
		public void onLoadFinished(Loader loader, Object data)
		{
			onCursorLoaded(loader, (Cursor) data);
		}

		@Override
		public Loader onCreateLoader(int id, Bundle args)
		{

			// The loader merges the external and internal audio URIs and orders rows by date
			// added, descending. The per-row loop in buildAlbums relies on this order when it
			// picks album covers.
			return new MergeCursorLoader(context,
					MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
					MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
					null,
					audioColumns,
					null,
					null,
					null,
					null,
					null,
					audioColumns[2] + " DESC ");
		}

		public void onCursorLoaded(Loader<Cursor> loader, Cursor data)
		{
			// buildAlbums must run before the picker calls, because it sets allAlbum and the
			// filtered lists that are read here.
			buildAlbums(data);
			String currentAlbumName = allAlbum.getName();
            pickerView.showAlbums(albums, currentAlbumName);
			pickerView.loadFragmentMedia(filteredVideo, filteredAudio);
            pickerView.updatePickedLayout(selectedMedia);
		}

		@Override
		public void onLoaderReset(Loader loader)
		{
			Logger.debug(logTag, "onLoaderReset" + loader.toString());

		}
	};

	/**
	 * Rebuilds all state from the cursor on each load. It resets currentDirPath to empty, so the
	 * folder check inside the loop passes every entry and any album chosen earlier is dropped. A
	 * null or empty cursor returns with empty lists, and in that case albums and dataCache are not
	 * touched.
	 */
	private void buildAlbums(Cursor data)
	{
		currentDirPath = "";
		allAlbum = new QAlbum(context.getString(R.string.actionbar_album), "");

		videoMedia = new ArrayList<Media>();
		audioMedia = new ArrayList<Media>();
		filteredVideo = new ArrayList<Media>();
		filteredAudio = new ArrayList<Media>();
		albumsByPath = new Hashtable<>();

		// Any reload drops whatever the user had picked.
		selectedMedia.clear();

		if(data != null)
		{
			int count = data.getCount();
			Log.i("zzf","count" + count);
			if(count <= 0)
			{
				return;
			}
			data.moveToFirst();
			// Entries are excluded by a plain string prefix match against this path.
			String projectRootDirPath = EditorStorage.getProjectsDir().getAbsolutePath();

			do
			{
				long id = data.getLong(data.getColumnIndexOrThrow(audioColumns[0]));
				String path = data.getString(data
						.getColumnIndexOrThrow(audioColumns[1]));

				// 过滤掉project文件夹下的图片、音频、视频；
				if(TextUtils.isEmpty(path) || path.startsWith(projectRootDirPath)){
					continue;
				}

				File file = new File(path);

				// 当指定currentDirPath路径时，只显示此路径下的，即指定文件夹下的；
				//当前路径 != 文件父路径
				if(!TextUtils.isEmpty(currentDirPath) &&
						!currentDirPath.equals(file.getParent())){
					continue;
				}


				// Make sure the file is accessible.
				// 文件不存在则跳过
				if(!file.exists()){
					continue;
				}

				// When the pick type is 2, video files are not added here and are skipped below.
				boolean isVideo = FileUtils.getVideoPattern().matcher(path).matches();
				if(isVideo && (pickOptions.getType() != 2)){
					// Date added is multiplied by 1000 so that it is in milliseconds. For example,
					// 1,500,000,000 becomes 1,500,000,000,000. Width and height come from the row,
					// and duration comes from column 3.
					Media entry = new Media(
							path,
							data.getLong(data
									.getColumnIndexOrThrow(audioColumns[3])),
							1000 * data.getLong(data
									.getColumnIndexOrThrow(audioColumns[2])),
							Media.TYPE_VIDEO,
							data.getInt(data
									.getColumnIndexOrThrow(audioColumns[4])),
							data.getInt(data
									.getColumnIndexOrThrow(audioColumns[5])));
					entry.setTitle(data
							.getString(data
									.getColumnIndexOrThrow(audioColumns[6])));
					// A video with a non-positive duration is skipped before registerFileAlbum
					// runs, so it is not counted in any album.
					if(entry.getDuration() <= 0){
						continue;
					}
					videoMedia.add(entry);
				}
				else if(!isVideo)
				{
					// The other files of the audio stores get a fixed 2000 ms duration and type 1,
					// and go into audioMedia.
					Media entry = new Media(
							path,
							2000L,
							1000 * data.getLong(data
									.getColumnIndexOrThrow(audioColumns[2])),
							Media.TYPE_IMAGE,
							data.getInt(data
									.getColumnIndexOrThrow(audioColumns[4])),
							data.getInt(data
									.getColumnIndexOrThrow(audioColumns[5])));
					entry.setTitle(data
							.getString(data
									.getColumnIndexOrThrow(audioColumns[6])));
					audioMedia.add(entry);
				}
				else
				{
					// Skipped videos are not counted in any album.
					continue;
				}
				// Only entries that were added to a list reach this line, so album counts match
				// the list contents.
				registerFileAlbum(file);
			} while(data.moveToNext());

			// Drops the current folder's album when none of its files were counted.
			if(!TextUtils.isEmpty(currentDirPath) &&
					albumsByPath.containsKey(currentDirPath) &&
					albumsByPath.get(currentDirPath).getNumOfFiles() == 0){
				albumsByPath.remove(currentDirPath);
			}

			sortByCreated(audioMedia);
			sortByCreated(videoMedia);

			// Must run after the loop, because it builds albums from albumsByPath and checks
			// whether allAlbum got a cover.
			sortAlbums();

			filterByAlbum(audioMedia, filteredAudio);
			filterByAlbum(videoMedia,filteredVideo);

			// The holder gets the full unfiltered lists, not the album-filtered ones.
			dataCache.setVideos(videoMedia);
			dataCache.setAudioMedia(audioMedia);

		}
	}

	/**
	 * Clears the target list, then copies from source either every entry (when currentDirPath is
	 * empty) or only entries whose parent directory string equals currentDirPath. The result is
	 * sorted newest first. The match is an exact string comparison, so album paths must have the
	 * same form as File.getParent of the entry paths.
	 */
	private void filterByAlbum(List<Media> source, List<Media> mediaEntries)
	{
		mediaEntries.clear();
		for(Media entry : source)
		{
			if (!TextUtils.isEmpty(currentDirPath))
			{
				File fileParent = new File(entry.getPath());
				if(currentDirPath.equals(fileParent.getParent())
				){
					mediaEntries.add(entry);
				}
			}
			else
			{
				mediaEntries.add(entry);
			}
		}
		sortByCreated(mediaEntries);
	}

	/**
	 * The first file seen in a directory creates that directory's album and becomes its cover. The
	 * first file counted overall becomes the all album's cover. Because rows arrive newest first,
	 * each cover is the newest file in its folder. Both counts rise by one per file, and a file
	 * whose parent is missing is counted nowhere.
	 */
	protected void registerFileAlbum(@NonNull File file)
	{
		File parentFile = file.getParentFile();
		if(parentFile != null && parentFile.exists())
		{
			String dirPath = parentFile.getAbsolutePath();
			QAlbum dirAlbum = albumsByPath.get(dirPath);
			if(dirAlbum == null)
			{
				dirAlbum = new QAlbum(parentFile.getName(), dirPath);
				dirAlbum.setSurface(file.getAbsolutePath());
				albumsByPath.put(dirPath, dirAlbum);
			}
			if(TextUtils.isEmpty(allAlbum.getSurface()))
			{
				allAlbum.setSurface(file.getAbsolutePath());
			}
			dirAlbum.setNumOfFiles(dirAlbum.getNumOfFiles() + 1);
			allAlbum.setNumOfFiles(allAlbum.getNumOfFiles() + 1);
		}
	}

	/**
	 * Folder albums are sorted by QAlbum's natural order. The all album is inserted at index 0
	 * only if it got a cover, which means at least one file was counted. In that case index 0 in
	 * selectAlbum means all folders, because allAlbum's path is the empty string.
	 */
	private void sortAlbums()
	{
		albums = new ArrayList<>(albumsByPath.values());
		Collections.sort(albums);
		if(!TextUtils.isEmpty(allAlbum.getSurface()))
		{
			albums.add(0, allAlbum);
		}
	}

	/**
	 * Sorts newest first. It compares with greater and less checks rather than subtracting, so
	 * long created times cannot overflow an int result.
	 */
	private void sortByCreated(List<Media> entries)
	{
		Collections.sort(entries, (m1, m2) ->
		{
			if(m2.getCreated() > m1.getCreated())
			{
				return 1;
			}
			if(m2.getCreated() < m1.getCreated())
			{
				return -1;
			}
			return 0;
		});
	}

	/**
	 * Returns -1 when the resolution is unsupported (the picker is told) or when the entry was
	 * already selected and gets removed. Otherwise it returns the list size after the attempt,
	 * even when a missing file only triggers a toast and nothing is added. With a max count of 1,
	 * a new pick replaces the old one and returns 1.
	 */
	public int toggleSelection(Media entry)
	{
		if(! FileUtils.isSupportedResolution(entry)){
			pickerView.onUnsupportedResolution();
			return -1;
		}

		int selection = -1;
		if(selectedMedia.contains(entry))
		{
			selectedMedia.remove(entry);
		}
		else
		{
			if(new File(entry.getPath()).exists()) {
				if (pickOptions.getMaxCount() == 1) {

					selectedMedia.clear();
				}
				selectedMedia.add(entry);
			}else{
				Toast.makeText(
						context,
						context.getString(
								entry.getType() == Media.TYPE_VIDEO ? R.string.video_is_lost : R.string.photo_is_lost),
						Toast.LENGTH_SHORT).show();
			}
			selection = selectedMedia.size();
		}

		pickerView.showPickedMedia(selectedMedia);
		return selection;
	}

	public int getSelectionIndex(Media entry)
	{
		// 1-based position, 0 when not selected
		return selectedMedia.indexOf(entry) + 1;
	}

	public void refreshView(){
		pickerView.loadFragmentMedia(filteredVideo, filteredAudio);
	}

	public void setCurrentMedia(Media media) {
		this.currentMedia = media;
	}

	/**
	 * The picker is refreshed only when the entry was actually in the selection.
	 */
	public void removeSelection(Media selectedMedia) {
		if(this.selectedMedia.contains(selectedMedia)) {
			this.selectedMedia.remove(selectedMedia);
            pickerView.loadFragmentMedia(filteredVideo, filteredAudio);
            pickerView.updatePickedLayout(this.selectedMedia);
		}
	}

	/**
	 * albumIndex indexes the list built by sortAlbums. The list must already be loaded, or the
	 * index must be in range.
	 */
	public void selectAlbum(int albumIndex) {
		QAlbum album = albums.get(albumIndex);
		currentDirPath = album.getPath();
		filterByAlbum(audioMedia, filteredAudio);
		filterByAlbum(videoMedia, filteredVideo);
        pickerView.showAlbums(albums, album.getName());
		pickerView.loadFragmentMedia(filteredVideo, filteredAudio);
        pickerView.onMediaListChanged(selectedMedia);
        pickerView.hideAlbumList();
	}

	public void setSelected(List<Media> selection)
	{
		// Keeps the caller's list itself, not a copy, so later toggles also change that list.
		selectedMedia = selection;
		refreshView();
	}

	/**
	 * Each non-video entry adds its fixed 2000 ms. For example, two audio entries and one 5000 ms
	 * video give 9000.
	 */
	public long getTotalDuration() {
		long total = 0;
		for (Media media : selectedMedia) {
			total += media.getDuration();
		}
		return total;
	}

	public void commitSelection() {
        // The picker receives the live selection list.
        pickerView.onPickFinished(selectedMedia);

		for (Media media : selectedMedia) {


			switch (media.getType()) {
				case Media.TYPE_VIDEO:

					break;
				case Media.TYPE_IMAGE:

					break;
			}
		}
	}

	/**
	 * Only request code 101 is handled, and data must not be null for it. currentMedia must have
	 * been set through setCurrentMedia before the preview was opened. When the preview reports a
	 * change, currentMedia is removed. A positive index adds it back at the end of the list
	 * (replacing the rest when the max count is 1), while an index of 0 leaves it removed.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    if (requestCode == 101) {
	        int index = data.getIntExtra(PhotoPickPreviewActivity.currentIndexKey, 0);
	        boolean changed = data.getBooleanExtra(PhotoPickPreviewActivity.changedKey, false);
            if (changed) {
                selectedMedia.remove(currentMedia);
                if (index > 0) {
                    if (pickOptions.getMaxCount() == 1) {

                        selectedMedia.clear();
                    }
                    selectedMedia.add(currentMedia);
                }
                pickerView.loadFragmentMedia(filteredVideo, filteredAudio);
                pickerView.updatePickedLayout(selectedMedia);
            }
        }
    }
}
