/*
 * Lists the rows of the MATERIAL table by name and value, and lets the user delete a row from a
 * long-press menu or open NewMaterialActivity to add one. onCreate opens a connection, queries the
 * table and binds the cursor to the ListView. onResume, which also runs right after onCreate,
 * reopens the connection, queries again and swaps the new cursor into the same adapter, so rows
 * added or deleted elsewhere appear on return. The delete handler and onDestroy work through the
 * db and cursor fields, which onResume updates to the latest connection and query.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MaterialActivity extends AppCompatActivity {

    private SQLiteDatabase db;
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);

        //Populate the list based on the details Cursor
        ListView list = findViewById(R.id.listView);
        registerForContextMenu(list);//called this to enable the controls for each element

        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
             db = databaseHelper.getWritableDatabase();
            // _id must be selected because CursorAdapter needs a column with that name; the list
            // displays only NAME and VES.
            cursor = db.query("MATERIAL",
                    new String[]{"_id", "NAME", "VES"},
                    null, null, null, null, null);

            SimpleCursorAdapter listAdapter = new SimpleCursorAdapter(this,
                    R.layout.list_item,
                    cursor,
                    new String[]{"NAME", "VES"},
                    new int[]{R.id.text1, R.id.text2},
                    0);

            list.setAdapter(listAdapter);
        } catch (SQLiteException e) {
            Toast toast = Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        // info.position is the row's position in the list, which matches the cursor row because
        // the adapter maps rows one to one.
        menu.add(R.string.delete).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                            @Override
            public boolean onMenuItemClick(MenuItem item) {
                cursor.moveToPosition(info.position);
                String name = cursor.getString(1);
                // Deletes by NAME, not by _id, so every row with the same name is removed at once.
                db.delete("MATERIAL",
                        "NAME =?", new String[]{name});
                // Calling onResume directly queries again and refreshes the list without the
                // deleted row.
                onResume();
                return true;
            }
        });
    }

    public void onClickAddButton(View view) {
        //Code to run when the add button is clicked
        startActivity(new Intent(this, NewMaterialActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();

        //Populate the list based on the details Cursor
        ListView list = findViewById(R.id.listView);


        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            SQLiteDatabase oldDb = db;
            db = databaseHelper.getWritableDatabase();
            Cursor newCursor = db.query("MATERIAL",
                    new String[]{"_id", "NAME", "VES"},
                    null, null, null, null, null);
            // Reuses the adapter set in onCreate rather than creating a new one.
            CursorAdapter adapter = (CursorAdapter) list.getAdapter();

            adapter.changeCursor(newCursor);//swaps in the new cursor and closes the old one
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();
        } catch (SQLiteException e) {
            Toast toast = Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both stay null when the database could not be opened.
        if (cursor != null) cursor.close();
        if (db != null) db.close();
    }
}
