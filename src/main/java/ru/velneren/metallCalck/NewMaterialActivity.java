/*
 * A form screen that adds one row to the MATERIAL table from a name and a value typed by the user,
 * then closes itself.
 */
package ru.velneren.metallCalck;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class NewMaterialActivity extends AppCompatActivity {

    private SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_material);
    }

    //Called when the user clicks the Save button
    public void onClickSaveButton(View view) {
        //Get the text from the text fields. Save material

        EditText nameText = findViewById(R.id.material);
        // Opens its own connection on every click and closes it before returning, whether or not a
        // row was inserted.
        EditText densityText = findViewById(R.id.plotnost);


        //Open the database
        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            db = databaseHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            Toast toast = Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }

        // If either the name check or the value check fails, nothing is inserted and the screen
        // stays open for a correction.
        if (!TextUtils.isEmpty(nameText.getText().toString())) {
            // A lone "." is rejected because Double.parseDouble would throw on it; "7.85" parses
            // to 7.85 and is stored as is.
            if (!TextUtils.isEmpty(densityText.getText().toString()) && !TextUtils.equals(densityText.getText().toString(), ".")) {

        String material_s = nameText.getText().toString();
        Double density_d = Double.parseDouble(densityText.getText().toString());

                //Create the values object that will be inserted into the table
                ContentValues materialValues = new ContentValues();
                materialValues.put("NAME", material_s);
                materialValues.put("VES", density_d);

                db.insert("MATERIAL", null, materialValues);
                // finish returns to the screen that started this one; MaterialActivity's onResume
                // then queries again and shows the new row.
                finish();

            }
        }

        db.close();

    }
}
