// Stand-in for ringdroid's com.ringdroid.ChooseContactActivity (ringdroid is not a published
// library): lists the contacts and gives the chosen one the ringtone passed as the intent data.
package com.ringdroid;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

/**
 * Queries contact ids and names sorted by display name; if the query throws SecurityException, the
 * adapter gets a null cursor and the list shows no rows. Tapping a row writes the intent's
 * ringtone URI (or null) as that contact's CUSTOM_RINGTONE, keyed by row id, and onDestroy closes
 * the cursor.
 */
public class ChooseContactActivity extends Activity {
    private Uri ringtoneUri;
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Choose contact");
        ringtoneUri = getIntent().getData();

        ListView listView = new ListView(this);
        setContentView(listView);
        try {
            cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME},
                    null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
        } catch (SecurityException e) {
            cursor = null;
        }
        listView.setAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, new int[]{android.R.id.text1}, 0));
        listView.setOnItemClickListener((parent, view, position, id) -> assignRingtone(id));
    }

    /**
     * Writes the ringtone into the contact's custom ringtone, then returns RESULT_OK.
     */
    private void assignRingtone(long contactId) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri == null ? null : ringtoneUri.toString());
        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId));
        getContentResolver().update(contactUri, values, null, null);
        Toast.makeText(this, "Ringtone assigned", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }
}
