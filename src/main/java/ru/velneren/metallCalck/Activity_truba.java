/*
 * Calculates the weight of a hollow round tube from its length, or its length from a given weight,
 * using the cross-section 0.7854·(D² − d²) times a material factor. The factor comes from the
 * MATERIAL table through a spinner. Every input change (material, length unit, mode radio, unit
 * toggle, button) ends in button.performClick(), so onClick is the single place where fields are
 * read and results written. The mode flag, the unit flag and the scale coefficients are fields
 * shared by these handlers. The database and cursor are opened in onCreate, swapped in onResume
 * and closed in onDestroy.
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
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * Also acts as the click listener of button1, so calling button.performClick() from any handler
 * reruns the whole calculation.
 */
public class Activity_truba extends AppCompatActivity implements View.OnClickListener {

    final String LOG_TAG = "myLogs";

    EditText diametr, tolshina_stenki, dlina, massa, myVes, kolvo, coast;
    Button button;
    TextView otvet,  otvetAll, razmernostD,coastText, razmernostWes, razmernostS;
    /**
     * Holds the VES value of the chosen material row. onClick re-reads it from myVes each time, so
     * a value typed into myVes overrides the spinner's value.
     */
    double ves;
    float kolich;
    Spinner spinner, spinnerDlina;
    /**
     * When true, mass is computed from the length in dlina. When false, length is computed from
     * the mass in massa.
     */
    boolean flag = true;
    LinearLayout lDlina, lMassa, linCoast;

    /**
     * Indexed by the spinnerDlina position and multiplied into the entered length. For example,
     * position 3 turns an input of 10 into 3.048.
     */
    double[] koficientDlina = {0.001, 1, 0.0254, 0.3048};
    /**
     * Fields like this one stay 0.0 until their handler runs. With koficientDlaRazmer at 0,
     * diameter and thickness scale to 0, and length mode then yields a mass of 0.
     */
    double koficientDlaDlina;
    double koficientDlaVes;
    double koficientDlaRazmer;
    ToggleButton mToggleButton;
    /**
     * When true, results use the inch, pound and foot outputs and labels; when false, millimetre,
     * kilogram and metre.
     */
    boolean flagToggle = false;


    /**
     * db and cursor are shared by onCreate, the material spinner listener, onResume and onDestroy.
     * The cursor field must be the cursor the adapter displays, because the listener reads rows by
     * spinner position.
     */
    private SQLiteDatabase db;
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truba);

        diametr = findViewById(R.id.diametr);
        tolshina_stenki = findViewById(R.id.tolsh_stenki);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        myVes = findViewById(R.id.myVes);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        razmernostD = findViewById(R.id.textViewMm);
        razmernostWes = findViewById(R.id.textViewKg);
        razmernostS = findViewById(R.id.textViewTolshina);
        coastText = findViewById(R.id.coast);
        mToggleButton = findViewById(R.id.toggleButton);
        // performClick flips the toggle's checked state.
        mToggleButton.performClick();

        // flag starts true, so the length row is shown and the mass row hidden at launch.
        chekButton();

        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            db = databaseHelper.getWritableDatabase();
            // Column order matters: the listener reads VES as index 2, and SimpleCursorAdapter
            // needs the _id column.
            cursor = db.query("MATERIAL", new String[] { "_id", "NAME", "VES"},
                    null, null, null, null, null);
            SimpleCursorAdapter listAdapter = new SimpleCursorAdapter(this,
                    R.layout.spinner_item, cursor,
                    new String[] { "NAME"},
                    new int[] {android.R.id.text1}, 0);
            spinner = findViewById(R.id.metall);
            spinner.setAdapter(listAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentAdapter, View v, int position, long id) {

                                 // The spinner position equals the cursor row because the adapter
                                 // is backed by this same cursor.
                                 cursor.moveToPosition(position);
                                 ves = cursor.getDouble(2);
                                 myVes.setText(String.valueOf(ves));
                                 // Recalculates with the newly selected material.
                                 button.performClick();

                    }


                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

        } catch(SQLiteException e) {
            // If opening fails, the spinner gets no adapter and ves keeps its previous value,
            // initially 0.
            Toast toast = Toast.makeText(this,
                    "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }



         spinnerDlina = findViewById(R.id.spinnerDlina);

        spinnerDlina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // A Spinner also reports its initial selection after layout, so this coefficient
                 // gets the position-0 value before the first user choice.
                 koficientDlaDlina = koficientDlina[position];

                 button.performClick();

                }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }


    // запуск других активити

    public void onClickChangeItem(View view) {
        // On return from MaterialActivity, onResume reloads the table so edited materials appear.
        startActivity(new Intent(this, MaterialActivity.class));


    }


    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                if (checked) {
                   // The price row appears only in length mode, because the mass-to-length branch
                   // computes no cost.
                   linCoast.setVisibility(View.VISIBLE);

                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;

            case R.id.poMasse:
                if (checked) {
                    linCoast.setVisibility(View.GONE);
                }
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Inch inputs are multiplied by 25.4 and pound inputs by 0.453592, so the formulas in onClick
     * always work in millimetres and kilograms.
     */
    public void onToggleButtonClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {

            razmernostD.setText(R.string.in);
            razmernostS.setText(R.string.in);
            razmernostWes.setText(R.string.lbs);
            coastText.setText(R.string.coast_lb);
            flagToggle = true;
            koficientDlaRazmer = 25.4;
            koficientDlaVes = 0.453592;
            button.performClick();

        }
        else {
            razmernostD.setText(R.string.milimetr);
            razmernostS.setText(R.string.milimetr);
            razmernostWes.setText(R.string.kilogram);
            coastText.setText(R.string.coast);
            flagToggle = false;
            koficientDlaRazmer = 1;
            koficientDlaVes = 1;
            button.performClick();
        }
    }

    // проверка кнопок  и правильности вывода значений

    public void chekButton(){
        // Syncs row visibility with flag; it is called only from onCreate, while the radio handler
        // sets visibility itself.
        if(flag ==true){
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if(flag ==false){
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void onClick(View v) {

        // Stops silently when a required field is empty or just ".". Any other text that
        // parseDouble or parseFloat cannot read throws NumberFormatException.
        if(TextUtils.isEmpty(diametr.getText().toString()) ||
                TextUtils.isEmpty(tolshina_stenki.getText().toString())||
                TextUtils.equals(tolshina_stenki.getText().toString(),".")||
                TextUtils.equals(diametr.getText().toString(),".")||
                TextUtils.isEmpty(kolvo.getText().toString()) || TextUtils.equals(kolvo.getText().toString(), ".")||
                TextUtils.isEmpty(myVes.getText().toString()) || TextUtils.equals(myVes.getText().toString(), ".") ) {  // Edittext пустой:
            return;
        }   else if (!TextUtils.isEmpty(dlina.getText().toString()) &&
                !TextUtils.equals(dlina.getText().toString(),".")&& flag == true) {

            // An empty price or a lone "." gives a price of 0, so the cost lines read 0 instead of
            // blocking the weight result.
            double coast1;
            if (!TextUtils.isEmpty(coast.getText().toString() ) && !TextUtils.equals(coast.getText().toString(), ".")){
                coast1 = Float.parseFloat(coast.getText().toString());

            }  else { coast1 = 0; }



                // Diameter and thickness are scaled to millimetres by koficientDlaRazmer before
                // use.
                double diam = Double.parseDouble(diametr.getText().toString());
                diam = koficientDlaRazmer*diam;
                double dlin = Double.parseDouble(dlina.getText().toString());
                dlin= koficientDlaDlina*dlin;
                double tolsh = Double.parseDouble(tolshina_stenki.getText().toString());
                tolsh = koficientDlaRazmer*tolsh;
                float kolichestvo;
                kolichestvo = Float.parseFloat(kolvo.getText().toString());
                kolich = kolichestvo;
                ves = Double.parseDouble(myVes.getText().toString());


                // A thickness over half the diameter leaves the old results on screen. Exactly
                // half gives s1 = 0, so the tube is treated as a solid bar.
                if (tolsh > (diam/2))
                { return;} else // TODO добавить toast контроль вывода весла
                { double s1 = diam - (tolsh*2);
                double s2 = diam*diam;
                double s3 = s1*s1;
                // Example: D = 100, t = 10, length factor result 1, ves 7.85. Then s1 = 80 and s2
                // − s3 = 10000 − 6400 = 3600, so net = 7.85·0.7854·0.001·1·3600 ≈ 22.195.
                double net = ves*0.7854*0.001*dlin*(s2-s3); // 0.001 - коэффициент будет првидать к метрам // ( в данном случае к ф и мм )

                // The total scales the single-piece weight by the count, which may be fractional
                // because it is parsed as a float.
                double  kilo = net * kolich; // вес всех штук

                // 2.20462 converts the kilogram result to pounds for the imperial display.
                double  kilo_ft = 2.20462*net; //фунты
                double kilo_all_ft = kolichestvo*kilo_ft;  // все в фунтах ***************

                // Cost is price times weight, so the price is per unit of weight. In imperial mode
                // x3_ft multiplies the same price by pounds.
                double kilo_coast = coast1*net; // цена за 1 шт
                double all_coast = coast1*kilo; // цена за все количество шт
                double all_coast_ft = coast1*kilo_all_ft; // цена за все количество ft* ******


                // "#.###" keeps up to three decimals and drops trailing zeros, so 22.1954 shows as
                // 22.195 and 5.0 as 5. Costs use two decimals.
                DecimalFormat decimalFormat = new DecimalFormat("#.###");
                DecimalFormat decimalFormat1 = new DecimalFormat("#.##");


                String x1 = decimalFormat.format(net);
                String x2 = decimalFormat.format(kilo);
                String x3 = decimalFormat1.format(kilo_coast);
                String x4 = decimalFormat1.format(all_coast);

                String x1_ft = decimalFormat.format(kilo_ft);
                String x2_ft = decimalFormat.format(kilo_all_ft);
                String x3_ft = decimalFormat1.format(coast1 * kilo_ft);
                String x4_ft = decimalFormat1.format(all_coast_ft);


            // Both unit systems are formatted above; flagToggle only picks which strings reach the
            // two TextViews.
            if(!flagToggle) {   //кг метры

                otvet.setText(getResources().getString(R.string.massa) + ":  " + x1 + "  " +
                              getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + x3);


                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + ": " + x2 + "  " +
                        getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + + kolich + "  " +
                        getResources().getString(R.string.shtuk) + "  = " + x4);
            } else {  // ft фунты

                otvet.setText(getResources().getString(R.string.massa) + ":  " + x1_ft + "  " +
                        getResources().getString(R.string.lbs) + "\n" + getResources().getString(R.string.stoimost) + x3_ft);

                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + ": " + x2_ft + "  " +
                        getResources().getString(R.string.lbs) + "\n" + getResources().getString(R.string.stoimostAll) + " " + + kolich + "  " +
                        getResources().getString(R.string.shtuk) + "  = " + x4_ft);

             }
            }
        }

        // This is a separate if, not an else. It runs only in mass mode, and it needs a non-empty
        // massa in addition to the earlier guard on the shared fields.
        if (!TextUtils.isEmpty(massa.getText().toString()) &&
                !TextUtils.equals(massa.getText().toString(),".")&& flag == false) {
            double diam = Double.parseDouble(diametr.getText().toString());
            diam = koficientDlaRazmer*diam;
            double masa = Double.parseDouble(massa.getText().toString());
            // A pound input becomes kilograms here; the length coefficient is not applied in this
            // branch.
            masa = koficientDlaVes*masa;
            double tolsh = Double.parseDouble(tolshina_stenki.getText().toString());
            tolsh = koficientDlaRazmer*tolsh;
            float kolichestvo;
            kolichestvo = Float.parseFloat(kolvo.getText().toString());
            kolich = kolichestvo;
            ves = Double.parseDouble(myVes.getText().toString());


            // The same wall-thickness limit as in length mode, again leaving previous results
            // unchanged.
            if (tolsh > (diam / 2))
            {
                return;
            } else // TODO добавить toast контроль вывода
            {   double s1 = diam - (tolsh*2);
                double s2 = diam*diam;
                double s3 = s1*s1;
                // Inverts the weight formula: with the tube above, 22.195 kg gives net ≈ 1. A
                // thickness of 0 makes s2 − s3 zero, so net becomes Infinity.
                double net = masa/(ves*0.7854*0.001*(s2-s3)); // 0.001 - коэффициент будет првидать к метрам

                double  kilo = net * kolich;
                // 3.28084 turns the result shown with the metr label into the ft-labelled value.
                double kilo_m = 3.28084 * net; // длина в футах

                DecimalFormat decimalFormat = new DecimalFormat("#.###");


                String x3 = decimalFormat.format(net);
                String x4 = decimalFormat.format(kilo);
                String x5 = decimalFormat.format(kilo_m);
                String x6 = decimalFormat.format(kolich*kilo_m);

                if(!flagToggle) {   //метры кг

                    otvet.setText(getResources().getString(R.string.dlina) + ":  " + x3 + "  " + getResources().getString(R.string.metr));

                    otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " : " + x4 + "  " + getResources().getString(R.string.metr));
                } else {  // ft фунты

                    otvet.setText(getResources().getString(R.string.dlina) + ":  " + x5 + "  " + getResources().getString(R.string.ft));

                    otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " : " + x6 + "  " + getResources().getString(R.string.ft));

                }
            }
        }
    }

 // работа с базой данных
    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so the first resume already replaces the
        // database and cursor opened there.
        super.onResume();
        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            SQLiteDatabase oldDb = db;
            db = databaseHelper.getWritableDatabase();
            Cursor newCursor = db.query ("MATERIAL",new String[] { "_id", "NAME", "VES"},
                    null, null, null, null, null);
            //update the cursor in the spinner
            spinner = findViewById(R.id.metall);
            // changeCursor also closes the cursor it replaces, so only the database handle is
            // closed by hand.
            CursorAdapter adapter = (CursorAdapter)spinner.getAdapter();
            adapter.changeCursor(newCursor);
            // Keeps the field in step with the adapter so the spinner listener reads rows of the
            // current query.
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();


        } catch(SQLiteException e) {
            Toast toast = Toast.makeText(this, "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

  // закрыть курсор и базу данных
    @Override
    public void onDestroy(){
        super.onDestroy();
        // The null checks cover the case where the database could not be opened and these fields
        // were never set.
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }


}
