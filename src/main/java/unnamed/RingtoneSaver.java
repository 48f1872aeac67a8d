package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

import com.renledex.convert.audio.CovertMedia;

public class RingtoneSaver
{

	/**
	 * add a ringtone to mediastore, and set to default ring
	 */
	public static void setRingtone(Context context, CovertMedia media, int type)
	{
		String filePath = media.getMp3Path();

		ContentValues contentValues = buildValues(media);

		Uri insertedUri= null;
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(filePath);
		String rule = MediaStore.MediaColumns.DATA + "=?";
		// Deletes any row already holding this path first, so saving the same file again leaves
		// only the row inserted next.
		context.getContentResolver().delete(uri,rule, new String[]{filePath});
		insertedUri = context.getContentResolver().insert(uri,contentValues);
		try{
			// insertedUri comes straight from insert and is not checked; any failure here is only
			// logged, so the caller never learns whether the default changed.
			// type may join several kinds (7 = all); the platform sets one kind per call.
			for (int kind = RingtoneManager.TYPE_RINGTONE; kind <= RingtoneManager.TYPE_ALARM; kind <<= 1)
				if ((type & kind) != 0) RingtoneManager.setActualDefaultRingtoneUri(context,kind,insertedUri);
		}
		catch(Throwable e)
		{
			Log.i("FY","ring save error "+e.toString());
		}


	}

	/**
	 * The IS_RINGTONE, IS_ALARM, IS_NOTIFICATION and IS_MUSIC flags are all set, so one saved file
	 * is listed under every one of these sound kinds.
	 */
	private static ContentValues buildValues( CovertMedia media )
	{
		String filePath = media.getMp3Path();
		ContentValues contentValues = new ContentValues();
		contentValues.put(MediaStore.MediaColumns.DATA, filePath);
		contentValues.put(MediaStore.MediaColumns.TITLE, media.getMp3Name());
		contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/" + "mp3");
		contentValues.put(MediaStore.MediaColumns.SIZE, new File(filePath).length());
		contentValues.put(MediaStore.Audio.Media.ARTIST, "FY");
		contentValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		contentValues.put(MediaStore.Audio.Media.IS_ALARM, true);
		contentValues.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		contentValues.put(MediaStore.Audio.Media.IS_MUSIC, true);
		return contentValues;
	}
}
