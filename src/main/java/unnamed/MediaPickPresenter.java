/*
 * Drives a media picker screen. A loader started by startLoading queries the device media store
 * for images, videos or both, according to the pick type. Its result is scanned into newest-first
 * image and video lists, per-folder albums and the selection, which are then pushed to the
 * PhotoPickActivity view. Later selection changes come from toggling, removing, switching albums
 * and the preview screen's result. All of them work on the shared selectedMedia list and the
 * album-filtered lists. Each load clears the selection and stores the full lists in the shared
 * DataHolder.
 */
package unnamed;

import android.app.Activity;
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

import com.renledex.videoeditor.R;
import com.renledex.videoeditor.activity.PhotoPickActivity;
import com.renledex.videoeditor.activity.PhotoPickPreviewActivity;
import com.renledex.videoeditor.mvpModel.entity.gallery.Media;
import com.renledex.videoeditor.mvpModel.entity.gallery.QAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class MediaPickPresenter {
  private static String logTag = "fsp";
  /**
   * context to use
   */
  private Context context;
  /**
   * request video and images
   */
  private static String[] imageProjection = {
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.DATE_ADDED,
      MediaStore.Images.Media.DATE_TAKEN,
      MediaStore.Images.Media.WIDTH,
      MediaStore.Images.Media.HEIGHT,
      MediaStore.Images.Media.TITLE
  };

  /**
   * scanMedia reads these columns by index (3 duration, 2 date added, 4 and 5 size, 6 title) for
   * images as well as videos, so entries must keep their positions.
   */
  private static String[] videoProjection = {
      MediaStore.Video.Media._ID,
      MediaStore.Video.Media.DATA,
      MediaStore.Video.Media.DATE_ADDED,
      MediaStore.Video.Media.DURATION,
      MediaStore.Video.Media.WIDTH,
      MediaStore.Video.Media.HEIGHT,
      MediaStore.Video.Media.TITLE
  };

  private List<Media> videos;
  private List<Media> images;
  /**
   * Subsets of the full lists that lie in the current album; filterByAlbum clears and refills them
   * in place, so the view keeps the same list objects.
   */
  private List<Media> filteredVideos;
  private List<Media> filteredImages;
  private List<QAlbum> albums;

  /**
   * Selection in pick order; an item's 1-based position here is its order number.
   */
  private List<Media> selectedMedia = new ArrayList<>();
  /**
   * Empty means the all-media album; otherwise it is the absolute folder path whose direct files
   * are shown.
   */
  private String currentAlbumPath;
  protected QAlbum allAlbum;
  /**
   * Albums keyed by absolute parent folder path, rebuilt on each scan.
   */
  protected Hashtable<String, QAlbum> albumsByPath;
  private LoaderManager loaderManager;
  private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager
      .LoaderCallbacks() {
    @Override
    public void onLoadFinished(Loader loader, Object cursor) {
      handleCursor(loader, (Cursor) cursor);
    }

    @Override
    public void onLoaderReset(Loader loader) {
      Logger.debug(logTag, "onLoaderReset" + loader.toString());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
      MergeCursorLoader loader = null;
      // Pick type 1 asks for videos only, 2 for images only and 3 for both, passing null for the
      // projection of the kind not wanted; any other type returns a null loader. The sort order is
      // DATE_ADDED descending.
      switch (pickType.getType()) {
        case 1: // only video 只是视频
          loader = new MergeCursorLoader(context,
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
              null,
              videoProjection,
              null,
              null,
              null,
              null,
              null,
              imageProjection[2] + " DESC ");
          break;
        case 2: // only photo 只是照片
          loader = new MergeCursorLoader(context,
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
              null,
              imageProjection,
              null,
              null,
              null,
              null,
              null,
              imageProjection[2] + " DESC ");
          break;
        case 3: // both 都可以
          loader = new MergeCursorLoader(context,
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
              MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
              imageProjection,
              videoProjection,
              null,
              null,
              null,
              null,
              imageProjection[2] + " DESC ",
              imageProjection[2] + " DESC ");
          break;
        default:
          break;
      }
      return loader;
    }

    // Runs on each load result: rescans, then refreshes the album bar with the all-media name, the
    // media grids and the picked list, in that order.
    public void handleCursor(Loader<Cursor> loader, Cursor cursor) {
      scanMedia(cursor);
      view.updateAlbums(albums, allAlbum.getName());
      view.setFragmentMedia(filteredVideos, filteredImages);
      view.updatePickedList(selectedMedia);
    }
  };
  private PhotoPickActivity view;
  private PhotoPickActivity.PickParams pickType;
  private DataHolder dataHolder;
  private Media currentMedia;

  public MediaPickPresenter(Context context, LoaderManager loaderManager, PhotoPickActivity view,
      PhotoPickActivity.PickParams pickType) {
    this.context = context;
    this.loaderManager = loaderManager;
    this.view = view;
    this.pickType = pickType;
    dataHolder = (DataHolder) CallbackManager.getInstance().getCallback("dataKey");
  }

  /**
   * Uses loader id 0; initLoader reuses an existing loader with that id rather than starting a new
   * query.
   */
  public void startLoading() {
    loaderManager.initLoader(0, null, loaderCallbacks);
  }

  private void scanMedia(Cursor cursor) {
    // Every scan starts on the all-media album with an empty selection.
    currentAlbumPath = "";
    // initialize
    allAlbum = new QAlbum(context.getString(R.string.actionbar_album), "");
    videos = new ArrayList<>();
    images = new ArrayList<>();
    filteredVideos = new ArrayList<>();
    filteredImages = new ArrayList<>();
    albumsByPath = new Hashtable<>();
    selectedMedia.clear();

    if (cursor != null) {
      int countColumn = cursor.getCount();
      Log.i("zzf", "count" + countColumn);
      // With no rows the method returns before sorting or storing into DataHolder, leaving the
      // lists just emptied.
      if (countColumn <= 0) {
        return;
      }

      // 截取草稿箱的文件
      String projectDir = EditorStorage.getProjectsDir().getAbsolutePath();
      // move to first row
      cursor.moveToFirst();
      do {
        cursor.getLong(cursor.getColumnIndexOrThrow(imageProjection[0]));
        String path = cursor.getString(cursor.getColumnIndexOrThrow(imageProjection[1]));
        // Rows with no path, or under the projects directory, are skipped. A continue inside a
        // do-while still evaluates moveToNext, so the loop advances.
        if (TextUtils.isEmpty(path) || path.startsWith(projectDir)) { // 如果是空的 或 开头截取草稿箱的文件
          continue;
        }

        File file = new File(path);
        // With currentAlbumPath empty, as set at the top of this method, every row passes; a
        // non-empty path would keep only files directly in that folder.
        if (TextUtils.isEmpty(currentAlbumPath) || currentAlbumPath.equals(file.getParent())) {
          if (!file.exists()) {
            continue;
          }

          // A path matching the video pattern counts as a video unless the pick type is 2.
          // DATE_ADDED seconds become milliseconds by multiplying by 1000, so 1500 becomes
          // 1,500,000. Videos with zero or negative duration are dropped.
          if (FileUtils.getVideoPattern().matcher(path).matches() && pickType.getType() != 2) {
            Media currentMedia = new Media(path,
                cursor.getLong(cursor.getColumnIndexOrThrow(videoProjection[3])),
                cursor.getLong(cursor.getColumnIndexOrThrow(videoProjection[2])) * 1000,
                Media.TYPE_VIDEO,
                cursor.getInt(cursor.getColumnIndexOrThrow(videoProjection[4])),
                cursor.getInt(cursor.getColumnIndexOrThrow(videoProjection[5])));
            currentMedia.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(videoProjection[6])));
            long mediaLength = currentMedia.getDuration();
            if (mediaLength > 0) {
              videos.add(currentMedia);
            } else {
              continue;
            }
          } else if (FileUtils.isImageFile(path)) {
            // Images get a fixed duration of 2000, which getTotalDuration adds just like a video's
            // length.
            Media currentMedia = new Media(path, 2000L, cursor
                .getLong(cursor.getColumnIndexOrThrow(imageProjection[2])) * 1000,
                Media.TYPE_IMAGE,
                cursor.getInt(cursor.getColumnIndexOrThrow(videoProjection[4])),
                cursor.getInt(cursor.getColumnIndexOrThrow(videoProjection[5])));
            currentMedia.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(videoProjection[6])));
            images.add(currentMedia);
          } else {
            continue;
          }
          // add the album to the list
          registerAlbum(file);
        }
      } while (cursor.moveToNext());

      // 当前相册的文件数目为0，则删除
      if (!TextUtils.isEmpty(currentAlbumPath) && albumsByPath
          .containsKey(currentAlbumPath) && albumsByPath.get(currentAlbumPath).getNumOfFiles()
          == 0) {
        albumsByPath.remove(currentAlbumPath);
      }

      // Sorted newest first. The filtered lists are built after sorting, and the album list only
      // after every row is registered.
      sortByCreated(images);
      sortByCreated(videos);
      buildAlbumList();

      // filter list by album 根据架台过滤列表
      filterByAlbum(images, filteredImages);
      filterByAlbum(videos, filteredVideos);

      dataHolder.setVideos(videos);
      dataHolder.setImages(images); // 找出全部视频、图片列表
    }
  }

  private void filterByAlbum(List<Media> fullList, List<Media> filteredList) {
    filteredList.clear();
    for (Media currentMedia : fullList) {
      if (!TextUtils.isEmpty(currentAlbumPath)) {
        File file = new File(currentMedia.getPath());
        if (currentAlbumPath.equals(file.getParent())) {
          filteredList.add(currentMedia);
        }
      } else {
        filteredList.add(currentMedia);
      }
    }
    sortByCreated(filteredList);
  }

  /**
   * Counts the file in its folder's album and in the all-media album. The first file seen in a
   * folder becomes that album's cover, and the first file overall becomes the all-media cover.
   * Files whose parent folder is missing are not counted at all.
   */
  protected void registerAlbum(@NonNull File file) {
    // increment the album count
    File parent = file.getParentFile();
    if (parent == null || !parent.exists()) {
      return;
    }

    String albumPath = parent.getAbsolutePath();
    QAlbum album = albumsByPath.get(albumPath);
    if (album == null) {// 还没有保存过
      album = new QAlbum(parent.getName(), albumPath);
      album.setSurface(file.getAbsolutePath());// 第一个文件作为封面
      albumsByPath.put(albumPath, album);// 保存架台
    }
    if (TextUtils.isEmpty(allAlbum.getSurface())) {
      allAlbum.setSurface(file.getAbsolutePath());
    }
    album.setNumOfFiles(album.getNumOfFiles() + 1);
    allAlbum.setNumOfFiles(allAlbum.getNumOfFiles() + 1);
  }

  /**
   * Folder albums are sorted by QAlbum's own ordering. The all-media album goes at index 0 only
   * when it has a cover, which means at least one file was registered. selectAlbum indexes into
   * this list.
   */
  private void buildAlbumList() {
    albums = new ArrayList<>(albumsByPath.values());// 将所有rui的架台存在在一个list中
    Collections.sort(albums);// 进行排序
    if (!TextUtils.isEmpty(allAlbum.getSurface())) {
      albums.add(0, allAlbum);
    }
  }

  /**
   * Sorts descending by created time, so an item created at 300 comes before one at 100. It
   * compares rather than subtracts, so large long values cannot overflow the int result.
   */
  private void sortByCreated(List<Media> mediaList) {
    Collections.sort(mediaList, (Media m1, Media m2) -> {
      if (m2.getCreated() > m1.getCreated()) {
        return 1;
      } else if (m2.getCreated() < m1.getCreated()) {
        return -1;
      } else {
        return 0;
      }
    });
  }

  /**
   * Returns -1 for an unsupported resolution or when the item is deselected; otherwise returns the
   * selection size afterwards, so picking a third item returns 3. With a max count of 1 the old
   * pick is replaced and the result is 1. A missing file shows a toast and returns the unchanged
   * size. The view is told of every outcome except the resolution rejection.
   */
  public int toggleSelection(Media mediaItem) {
    if (!FileUtils.isSupportedResolution(mediaItem)) {
      this.view.showUnsupportedResolution();
      return -1;
    }
    int selected = -1;
    if (selectedMedia.contains(mediaItem)) {
      selectedMedia.remove(mediaItem);
    } else {
      if (new File(mediaItem.getPath()).exists()) {
        if (this.pickType.getMaxCount() == 1) {
          selectedMedia.clear();
        }
        selectedMedia.add(mediaItem);
      } else {
        Toast.makeText(context, context.getString((mediaItem.getType() == Media.TYPE_VIDEO) ?
                R.string.video_is_lost : R.string.photo_is_lost), Toast.LENGTH_SHORT)
            .show();
      }
      selected = selectedMedia.size();
    }
    this.view.onPickedChanged(selectedMedia);
    return selected;
  }

  /**
   * 1-based order, or 0 when the item is not selected.
   */
  public int getSelectionOrder(Media mediaItem) {
    return selectedMedia.indexOf(mediaItem) + 1;
  }

  public void notifyMediaChanged() {
    view.setFragmentMedia(filteredVideos, filteredImages);
  }

  /**
   * Remembers the previewed item for onActivityResult, then opens the preview with request code
   * 101, the item's 1-based order (0 if unselected) and the selection size.
   */
  public void openPreview(Media mediaItem) {
    this.currentMedia = mediaItem;
    PhotoPickPreviewActivity
        .start((Activity) context, 101, mediaItem,
            selectedMedia
                .indexOf(mediaItem) + 1, selectedMedia.size(), this.pickType);
  }

  public void removeSelection(Media mediaItem) {
    if (selectedMedia.contains(mediaItem)) {
      selectedMedia.remove(mediaItem);
      view.setFragmentMedia(filteredVideos, filteredImages);
      view.updatePickedList(selectedMedia);
    }
  }

  /**
   * Index 0 is the all-media album when present; its empty path clears the folder filter.
   */
  public void selectAlbum(int albumIndex) {
    QAlbum album = albums.get(albumIndex);
    currentAlbumPath = album.getPath();
    // rebuild fragment media
    filterByAlbum(images, filteredImages);
    filterByAlbum(videos, filteredVideos);
    view.updateAlbums(albums, album.getName());
    view.setFragmentMedia(filteredVideos, filteredImages);
    view.loadMedia(selectedMedia);
    view.hideAlbumList();
  }

  /**
   * Keeps the given list itself, so later changes made by either side show in both.
   */
  public void setSelectedMedia(List<Media> selectedMedia) {
    this.selectedMedia = selectedMedia;
    notifyMediaChanged();
  }

  /**
   * Adds the stored durations, so two images and a video of 5000 give 9000.
   */
  public long getTotalDuration() {
    long duration = 0;
    for (Media media : selectedMedia) {
      duration = duration + media.getDuration();
    }
    return duration;
  }

  public void confirmSelection() {
    view.onPickFinished(selectedMedia);
    for (Iterator<Media> iterator = selectedMedia.iterator(); iterator.hasNext(); ) {
      switch (iterator.next().getType()) {
        default:
          break;
      }
    }
  }

  /**
   * Handles the preview result for request 101. When the preview reports a change, the remembered
   * item is removed and, if the returned index is above 0, added again at the end, clearing the
   * others first in single-pick mode. An index of 0 therefore leaves it unselected.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // on preview changed
    if (requestCode == 101) {
      int index = data.getIntExtra(PhotoPickPreviewActivity.currentIndexKey, 0);
      boolean selected = data.getBooleanExtra(PhotoPickPreviewActivity.changedKey, false);
      if (selected) {
        selectedMedia.remove(currentMedia);
        if (index > 0) {
          if (pickType.getMaxCount() == 1) {
            selectedMedia.clear();
          }
          selectedMedia.add(currentMedia);
        }
        view.setFragmentMedia(filteredVideos, filteredImages);
        view.updatePickedList(selectedMedia);
      }
    }
  }
}
