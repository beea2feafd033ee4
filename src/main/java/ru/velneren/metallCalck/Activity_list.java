/*
 * Calculates the mass and cost of a rectangular plate from thickness, two sides, quantity, a
 * density value and an optional price, in either millimetres and kilograms or inches and pounds.
 * Densities come from the MATERIAL table through a cursor shown in the spinner. Picking a row
 * copies its VES value into the editable myVes field, and onClick reads that field. The toggle
 * sets the size factor and chooses which unit labels and results are shown; both a selection and a
 * toggle press the calculate button in code. onResume queries the table again to pick up edits
 * made in MaterialActivity, and onDestroy closes the cursor and the database.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class Activity_list extends AppCompatActivity implements View.OnClickListener{


    final String LOG_TAG = "myLogs";

    /**
     * True in inch/pound mode. onClick uses it only to choose which of the two computed result
     * sets to display.
     */
    boolean flagToggle = false;

    /**
     * Database handle used by onCreate, onResume and onDestroy. Each resume replaces it and closes
     * the previous one.
     */
    private SQLiteDatabase db;
    /**
     * Cursor behind the spinner. Its row positions match spinner positions, which onItemSelected
     * relies on.
     */
    private Cursor cursor;

    EditText tolshina,
            storonaA,
            storonaB,
            kolvo,
            coast,
            myVes;


    LinearLayout linCoast;

    ToggleButton mToggleButton;

    Button button;

    Spinner spinner;

    TextView otvet,
            otvetAll,
            razmernostS,
            razmernostA,
            razmernostB,
            coastText;

    double ves;

    /**
     * Set only in onToggleButtonClicked. Until that runs, both stay 0, and a zero size factor
     * turns every dimension, and so every mass, into 0.
     */
    double koficientDlaVes,
            koficientDlaRazmer;

    float kolich;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        tolshina = findViewById(R.id.tolshina);
        storonaA = findViewById(R.id.storona_a);
        storonaB = findViewById(R.id.storona_b);
        myVes = findViewById(R.id.myVes);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        razmernostS = findViewById(R.id.textViewMm);
        razmernostA = findViewById(R.id.textViewMm2);
        razmernostB = findViewById(R.id.textViewMm3);
        coastText = findViewById(R.id.coast);

        mToggleButton = findViewById(R.id.toggleButton);
        // Flips the toggle's checked state in code after button and the unit labels it affects
        // have been looked up.
        mToggleButton.performClick();

        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            db = databaseHelper.getWritableDatabase();
            // The projection order puts VES at column index 2, which onItemSelected reads. _id is
            // included because CursorAdapter requires a column with that name.
            cursor = db.query("MATERIAL",//таблица БД
                            new String[]{"_id", "NAME", "VES"}, //столбцы
                            null,//выбор строк
                            null,//аргументы выбора
                            null, null, null);//остальные параметры
            // Each spinner row shows only the NAME column. The flag 0 turns off automatic requery.
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.spinner_item, cursor, new String[]{"NAME"}, new int[]{android.R.id.text1}, 0);
            spinner = findViewById(R.id.metall);
            spinner.setAdapter(adapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Moves the shared cursor to the chosen row. This matches the spinner only
                    // while cursor is the adapter's cursor, which onResume keeps true by
                    // reassigning it.
                    cursor.moveToPosition(position);
                    ves = cursor.getDouble(2);
                    // Copying the density into myVes lets the user edit it, because onClick parses
                    // myVes and overwrites ves with that text.
                    myVes.setText(String.valueOf(ves));
                    button.performClick();
                }
                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (SQLiteException e) {
            // If opening or querying fails, the spinner gets no adapter, so myVes has to be filled
            // by hand.
            Toast toast = Toast.makeText(this, "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    public void onClickChangeItem(View v)
    {
        // When MaterialActivity finishes, onResume reloads the table so that changes appear in the
        // spinner.
        startActivity(new Intent(this, MaterialActivity.class));
    }

    public void onToggleButtonClicked(View view) {
        // определяем, включена ли кнопка
        boolean on = ((ToggleButton) view).isChecked();

        // Inch mode: every size is multiplied by 25.4 into millimetres before the same formula
        // runs; for example, 0.5 in becomes 12.7.
        if (on) {
            razmernostS.setText(R.string.in);
            razmernostA.setText(R.string.in);
            razmernostB.setText(R.string.in);
            coastText.setText(R.string.coast_lb);
            flagToggle = true;
            koficientDlaRazmer = 25.4;// единица размерности = дюйму
            koficientDlaVes = 0.453592;// единица массы = фунт

            // Recomputes with the new factor and labels. Nothing is shown until all required
            // fields are filled.
            button.performClick();
        } else
        {
            // Millimetre mode uses a factor of 1, so the typed sizes go into the formula
            // unchanged.
            razmernostS.setText(R.string.milimetr);
            razmernostA.setText(R.string.milimetr);
            razmernostB.setText(R.string.milimetr);
            coastText.setText(R.string.coast);
            flagToggle = false;
            koficientDlaRazmer = 1;// единица размерности = мм
            koficientDlaVes = 1;// единица массы = кг

            button.performClick();
        }
    }




    @Override
    public void onClick(View view) {
        // Thickness, both sides, the quantity and the density must each be non-empty and not a
        // lone ".", which the parse calls reject. The price is optional and checked on its own.
        if (!TextUtils.isEmpty(storonaA.getText().toString()) && !TextUtils.isEmpty(storonaB.getText().toString())
                && !TextUtils.isEmpty(tolshina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.isEmpty(myVes.getText().toString()) && !TextUtils.equals(myVes.getText().toString(), ".")
                && !TextUtils.equals(storonaA.getText().toString(),".")
                && !TextUtils.equals(storonaB.getText().toString(),".")
                && !TextUtils.equals(tolshina.getText().toString(),".")) {

            // A blank or "." price keeps coast2 at 0, so the costs come out as 0.
            double coast2 = 0;
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
            {
                coast2 = Float.parseFloat(coast.getText().toString());
            }
            double t = Double.parseDouble(tolshina.getText().toString());
            // Converts the thickness to millimetres. Both sides get the same factor below, so one
            // calculation never mixes units.
            t *= koficientDlaRazmer;
            double a = Double.parseDouble(storonaA.getText().toString());
            a *= koficientDlaRazmer;
            double b = Double.parseDouble(storonaB.getText().toString());
            b *= koficientDlaRazmer;
            double c = Float.parseFloat(kolvo.getText().toString());
            kolich = (float) c;
            // The density comes from the text field, not the cursor, so a hand-edited value
            // overrides the selected material.
            ves = Float.parseFloat(myVes.getText().toString());


            // Millimetre volume times the density, scaled twice by 0.001. For example, 1000 x 1000
            // x 1 with 7.85 gives 1000000 x 0.001 x 7.85 x 0.001 = 7.85.
            double sum = (a * b * t * 0.001 * ves)* 0.001;
            double itogo = sum * c;
            // Pound figures are always derived from the kilogram mass at 2.20462 per kg, so 7.85
            // becomes about 17.306.
            double sum2 = sum * 2.20462;
            double itogo2 = sum2 * c;
            DecimalFormat df1 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String one = df1.format(sum);
            String all = df1.format(itogo);
            String one2 = df2.format(sum * coast2);
            String all2 = df2.format(itogo * coast2);

            String one3 = df1.format(sum2);
            String all3 = df1.format(itogo2);
            // In pound mode the price is applied per pound, which matches the coast_lb label set
            // by the toggle.
            String one4 = df2.format((sum2) * coast2);
            String all4 = df2.format((itogo2) * coast2);
            // Both result sets are already computed. flagToggle only chooses whether kilograms or
            // pounds are displayed.
            if(!flagToggle) {

                otvet.setText(getResources().getString(R.string.massa) + ":  " + one + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + one2);
                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + ": " + all + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + all2);
            }
            else
                {
                otvet.setText(getResources().getString(R.string.massa) + ":  " + one3 + "  " + getResources().getString(R.string.lbs) + "\n" + getResources().getString(R.string.stoimost) + one4);
                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + ": " + all3 + "  " + getResources().getString(R.string.lbs) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + all4);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            // Kept so it can be closed after the adapter has switched to a cursor on the new
            // connection.
            SQLiteDatabase oldDb = db;
            db = databaseHelper.getWritableDatabase();
            // Same projection as in onCreate, so VES stays at column 2. onResume also runs right
            // after onCreate and replaces the first cursor.
            Cursor newCursor = db.query("MATERIAL", new String[]{"_id", "NAME", "VES"}, null, null, null, null, null);
            spinner = findViewById(R.id.metall);
            CursorAdapter adapter = (CursorAdapter) spinner.getAdapter();
            // changeCursor closes the adapter's previous cursor, so that cursor is not closed
            // again here.
            adapter.changeCursor(newCursor);
            // Reassigned so that onItemSelected and onDestroy use the cursor the adapter now
            // shows.
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();
        } catch(SQLiteException e) {
            Toast toast = Toast.makeText(this,"Database unavailable",Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cursor is closed before the database it reads from.
        cursor.close();
        db.close();
    }
}
