/*
 * Creates the MetallCalck SQLite database at version 1 with a single MATERIAL table, and fills it
 * with a starting list of names and values the first time it is created.
 */
package ru.velneren.metallCalck;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MetallCalckDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "MetallCalck";//DB name
    private static final int DB_VERSION = 1;//DB version

    public MetallCalckDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
     public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MATERIAL ("
                + " _id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "NAME TEXT, "
                + "VES DOUBLE);");
        // ves[j] is stored with names[j], so the two arrays must stay in the same order; names may
        // hold at most as many entries as ves, or the loop runs past the end of ves.
        double[] ves = {7.85, 2.6, 8.8, 2.8, 8.35, 1.74, 8.93, 8.35, 8.30, 7.3, 11.4,
                7.9, 7.2, 7.0, 7.3, 4.5, 10.5, 19.32, 21.45, 1.35, 1.15, 2.2, 1.8};
        // names is the static array set in MainActivity.onCreate, so the first database open must
        // come after that screen has been created.
        int i = MainActivity.names.length;
        for (int j = 0; j < i; j++) {
            insertMaterial(db, MainActivity.names[j], ves[j]);
        }
    }

    //Insert a material method defined
    private static void insertMaterial(SQLiteDatabase db, String name,
                                       double ves) {
        ContentValues materialValues = new ContentValues();
        materialValues.put("NAME", name);
        materialValues.put("VES", ves);
        db.insert("MATERIAL", null, materialValues);
    }


    /**
     * Empty: while DB_VERSION stays 1 this is not called, and raising the version would leave the
     * existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

    }
}
