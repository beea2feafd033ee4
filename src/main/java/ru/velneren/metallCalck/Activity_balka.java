/*
 * Computes the mass of I-shaped beams from height, flange width, web and flange thickness and
 * length, or the length that gives an entered mass, for one piece and for a given count, with an
 * optional price. Material densities come from the MATERIAL table through a cursor that feeds the
 * material spinner, and picking a material copies its density into an editable field. Every
 * relevant change (material, length unit, metric/imperial toggle, mode radio buttons) ends in
 * button.performClick(), so onClick is the one place that validates fields, converts them and
 * writes both result views. onCreate must run before onResume swaps the cursor, and onDestroy
 * closes the last cursor and database.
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
 * Acts as its own click listener for the calculate button, registered in onCreate.
 */
public class Activity_balka extends AppCompatActivity implements View.OnClickListener {

    /**
     * Input fields that onClick parses fresh on each run, so no parsed size is kept between
     * calculations.
     */
    EditText visota, storonaB, dlina, massa, tolshinaPolki, tolshinaPerem, myVes, kolvo, coast;
    Button button;
    TextView otvet, otvetAll, razmernostH, razmernostB, razmernostS, razmernostT, razmernostWes, coastText;
    LinearLayout lDlina, lMassa, linCoast;

    Spinner spinner, spinnerDlina;
    /**
     * Density of the chosen material, set from the cursor on spinner selection and re-read from
     * the myVes field on each calculation, so a hand-edited value wins.
     */
    double ves;
    ToggleButton mToggleButton;

    private SQLiteDatabase db;
    private Cursor cursor;
    final String LOG_TAG = "myLogs";

    /**
     * True selects length-to-mass mode and false selects mass-to-length; onClick runs only the
     * branch matching it, and chekButton shows the matching input row.
     */
    boolean flag = true;
    /**
     * Piece count from kolvo, parsed as float, so the result text shows it with a decimal point,
     * e.g. "3.0".
     */
    float kolich;
    /**
     * Factors that turn the length input into metres, indexed by spinnerDlina position; the values
     * equal one millimetre, metre, inch and foot in metres.
     */
    double[] koficientDlina = {0.001, 1, 0.0254, 0.3048};
    /**
     * These stay 0 until their handlers run: koficientDlaRazmer turns section sizes into
     * millimetres (25.4 for inches), koficientDlaVes turns an entered mass into kilograms
     * (0.453592 for pounds), and koficientDlaDlina comes from the array above.
     */
    double koficientDlaDlina, koficientDlaRazmer, koficientDlaVes;

    /**
     * Mirrors the toggle: true means inch and pound inputs with pound and foot outputs.
     */
    boolean flagToggle = false;

    public void onClickChangeItem(View view) {
        startActivity(new Intent(this, MaterialActivity.class));
    }


    /**
     * Switches the calculation mode and shows the cost row only for length mode, since the
     * mass-mode branch prints no price; performClick then recalculates so the results match the
     * new mode at once.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                if (checked) {
                    linCoast.setVisibility(LinearLayout.VISIBLE);
                }
                lMassa.setVisibility(LinearLayout.GONE);
                lDlina.setVisibility(LinearLayout.VISIBLE);
                flag = true;
                button.performClick();
                break;

            case R.id.poMasse:
                if (checked) {
                    linCoast.setVisibility(LinearLayout.GONE);
                }
                lDlina.setVisibility(LinearLayout.GONE);
                lMassa.setVisibility(LinearLayout.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }

    }

    /**
     * Brings row visibility in line with flag; it is called from onCreate while flag still holds
     * its initial true, so the length row starts visible.
     */
    public void chekButton() {


        if (flag) {
            lMassa.setVisibility(LinearLayout.GONE);
            lDlina.setVisibility(LinearLayout.VISIBLE);
        }

        if (!flag) {
            lDlina.setVisibility(LinearLayout.GONE);
            lMassa.setVisibility(LinearLayout.VISIBLE);
        }


    }

    /**
     * Sets unit labels and conversion factors together, because onClick multiplies raw inputs by
     * these factors; when the toggle is on, an entered height of 4 becomes 101.6 mm.
     */
    public void onToggleButtonClicked(View view) {
        boolean on = ((ToggleButton) view).isChecked();
        if (on) {
            razmernostH.setText(R.string.in);
            razmernostB.setText(R.string.in);
            razmernostS.setText(R.string.in);
            razmernostT.setText(R.string.in);
            razmernostWes.setText(R.string.lbs);
            coastText.setText(R.string.coast_lb);


            flagToggle = true;
            koficientDlaRazmer = 25.4;
            koficientDlaVes = 0.453592;
            button.performClick();
        } else {
            razmernostH.setText(R.string.milimetr);
            razmernostB.setText(R.string.milimetr);
            razmernostS.setText(R.string.milimetr);
            razmernostT.setText(R.string.milimetr);
            razmernostWes.setText(R.string.kilogram);
            coastText.setText(R.string.coast);

            flagToggle = false;
            koficientDlaRazmer = 1;
            koficientDlaVes = 1;
            button.performClick();
            // The toggle is disabled
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka);

        visota = findViewById(R.id.visota_h);
        storonaB = findViewById(R.id.storona_b);
        tolshinaPolki = findViewById(R.id.tolshina_polki);
        tolshinaPerem = findViewById(R.id.tolhina_peremichki);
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
        coastText = findViewById(R.id.coast);
        razmernostH = findViewById(R.id.textViewMm);
        razmernostB = findViewById(R.id.textViewMm2);
        razmernostS = findViewById(R.id.textViewMm3);
        razmernostT = findViewById(R.id.textViewMm4);
        razmernostWes = findViewById(R.id.textViewKg);
        mToggleButton = findViewById(R.id.toggleButton);
        // Flips the toggle as a tap would, so its click handling runs; koficientDlaRazmer and
        // koficientDlaVes stay 0 until onToggleButtonClicked has set them.
        mToggleButton.performClick();


        chekButton();


        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            db = databaseHelper.getWritableDatabase();
            // The projection order matters: the listener below reads column 2 as the density, and
            // "_id" is required by the cursor adapter.
            cursor = db.query("MATERIAL",
                    new String[]{"_id", "NAME", "VES",},
                    null, null, null, null, null);

            SimpleCursorAdapter listAdapter = new SimpleCursorAdapter(this,
                    R.layout.spinner_item, cursor,
                    new String[]{"NAME"},
                    new int[]{android.R.id.text1},
                    0);
            spinner = this.findViewById(R.id.metall);
            spinner.setAdapter(listAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    // Spinner positions match cursor rows one to one because the adapter is built
                    // on this cursor, so moving to the position puts the selected material's row
                    // under the cursor.
                    cursor.moveToPosition(position);
                    ves = cursor.getDouble(2);
                    String loadingValue = String.valueOf(ves);

                    // Writing the density into myVes instead of using ves directly lets onClick
                    // treat selected and typed densities the same way.
                    myVes.setText(loadingValue);

                    button.performClick();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (SQLiteException e) {
            // If the database cannot be opened, the spinner gets no adapter and no listener, so
            // the density has to be typed in by hand.
            Toast toast = Toast.makeText(this, "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }


        spinnerDlina = findViewById(R.id.spinnerDlina);
        spinnerDlina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes koficientDlina directly, so the spinner must list exactly
                // four entries in the same order as the array.
                koficientDlaDlina = koficientDlina[position];
                button.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    public void onClick(View v) {

        //Запрет нажатия если не заполнены поля
        if (TextUtils.isEmpty(visota.getText().toString())) {
            return;
        } else if (TextUtils.isEmpty(storonaB.getText().toString())) {
            return;
        } else if (TextUtils.isEmpty(kolvo.getText().toString()) || TextUtils.equals(kolvo.getText().toString(), ".")) {
            return;
        } else if (TextUtils.isEmpty(myVes.getText().toString()) || TextUtils.equals(myVes.getText().toString(), ".")) {
            return;
        } else if (TextUtils.isEmpty(tolshinaPerem.getText().toString())) {
            return;
        } else if (TextUtils.isEmpty(tolshinaPolki.getText().toString())) {
            return;
        }

        //Запрет на нажатие если введена только точка
        else if (TextUtils.equals(visota.getText().toString(), ".")) {
            return;
        } else if (TextUtils.equals(storonaB.getText().toString(), ".")) {
            return;
        } else if (TextUtils.equals(tolshinaPerem.getText().toString(), ".")) {
            return;
        } else if (TextUtils.equals(tolshinaPolki.getText().toString(), ".")) {
            return;
        }


        //Раcчет массы одной бистки если выбрано "пожлинне"
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double coast;
            // The price is optional: empty or "." counts as 0, so the price lines then show 0.
            if (TextUtils.isEmpty(this.coast.getText().toString())
                    || TextUtils.equals(this.coast.getText().toString(), ".")) {
                coast = 0;
            } else {
                coast = Float.parseFloat(this.coast.getText().toString());
            }
            double visota = Double.parseDouble(this.visota.getText().toString());
            // Sizes are scaled into millimetres and the length into metres, so the formula below
            // works in one unit system whatever the toggle and length spinner say.
            visota = koficientDlaRazmer * visota;
            double storonaB = Double.parseDouble(this.storonaB.getText().toString());
            storonaB = koficientDlaRazmer * storonaB;
            double tolshinaPerem = Double.parseDouble(this.tolshinaPerem.getText().toString());
            tolshinaPerem = koficientDlaRazmer * tolshinaPerem;
            double tolshinaPolki = Double.parseDouble(this.tolshinaPolki.getText().toString());
            tolshinaPolki = koficientDlaRazmer * tolshinaPolki;
            double dlina = Double.parseDouble(this.dlina.getText().toString());
            dlina = koficientDlaDlina * dlina;
            kolich = Float.parseFloat(kolvo.getText().toString());
            ves = Float.parseFloat(myVes.getText().toString());


            // Rejects a web thicker than the flange width, or flanges that together exceed the
            // height and would give a negative web height; the results then stay as they were.
            if (tolshinaPerem > storonaB || tolshinaPolki > visota / 2) {
                return;
            }

            // From here on tolshinaPolki holds both flanges together, so both area terms use 2t.
            tolshinaPolki = 2 * tolshinaPolki;

            // The section area is two flanges of width b plus the web between them: for h=100,
            // b=50, s=5, t=7 the area is 50*14 + 5*86 = 1130.
            double ploshad = ((storonaB * tolshinaPolki) + (tolshinaPerem * (visota - tolshinaPolki)));
            // Area times density times 0.001 per metre of length; with density 8 and a length of 1
            // m this gives 1130*8*0.001 = 9.04.
            double massa = (ploshad * ves * 0.001) * dlina;
            double massaAll = massa * kolich;
            // Pound figures are always computed, and flagToggle only decides which set is shown.
            double massaLb = massa * 2.20462;
            double massaAllLb = massaLb * kolich;


            // Mass gets up to three decimals and money up to two; "#" drops trailing zeros, so
            // 9.040 prints as "9.04".
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df1 = new DecimalFormat("#.##");


            String massaString = df.format(massa);
            String massaStringAll = df.format(massaAll);
            // The same entered price multiplies the kilogram mass here and the pound mass in the
            // lb strings below.
            String coastString = df1.format(massa * coast);
            String coastStringAll = df1.format(massaAll * coast);

            String massaStringLb = df.format(massaLb);
            String massaStringAllLb = df.format(massaAllLb);
            String coastStringLb = df1.format(massaLb * coast);
            String coastStringAllLb = df1.format(massaAllLb * coast);


            if (!flagToggle) {
                otvet.setText(getResources().getString(R.string.massa)
                        + ":  " + massaString + "  "
                        + getResources().getString(R.string.kilogram)
                        + "\n" + getResources().getString(R.string.stoimost) + coastString);
                otvetAll.setText(getResources().getString(R.string.massa)
                        + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + ": "
                        + massaStringAll + "  "
                        + getResources().getString(R.string.kilogram)
                        + "\n" + getResources().getString(R.string.stoimostAll)
                        + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + "  = " + coastStringAll);
            } else {
                otvet.setText(getResources().getString(R.string.massa)
                        + ":  " + massaStringLb + "  "
                        + getResources().getString(R.string.lbs)
                        + "\n" + getResources().getString(R.string.stoimost) + coastStringLb);
                otvetAll.setText(getResources().getString(R.string.massa)
                        + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + ": "
                        + massaStringAllLb + "  "
                        + getResources().getString(R.string.lbs)
                        + "\n" + getResources().getString(R.string.stoimostAll)
                        + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + "  = " + coastStringAllLb);

            }
        }

        //Раcчет длинны одной бистки если выбрано "по массе"
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double visota = Double.parseDouble(this.visota.getText().toString());
            visota = koficientDlaRazmer * visota;
            double storonaB = Double.parseDouble(this.storonaB.getText().toString());
            storonaB = koficientDlaRazmer * storonaB;
            double tolshinaPerem = Double.parseDouble(this.tolshinaPerem.getText().toString());
            tolshinaPerem = koficientDlaRazmer * tolshinaPerem;
            double tolshinaPolki = Double.parseDouble(this.tolshinaPolki.getText().toString());
            tolshinaPolki = koficientDlaRazmer * tolshinaPolki;
            double massa = Double.parseDouble(this.massa.getText().toString());
            massa = koficientDlaVes * massa;

            kolich = Float.parseFloat(kolvo.getText().toString());
            ves = Float.parseFloat(myVes.getText().toString());

            if (tolshinaPerem > storonaB || tolshinaPolki > visota / 2) {
                return;
            }

            tolshinaPolki = 2 * tolshinaPolki;

            double ploshad = ((storonaB * tolshinaPolki) + (tolshinaPerem * (visota - tolshinaPolki)));
            // Inverse of the mass formula: with the example section, density 8 and 9.04 kg, the
            // length is 9.04 / (1130*8*0.001) = 1 m, or 3.281 ft after multiplying by 3.28084. A
            // zero area or density yields infinity or NaN rather than an exception.
            double dlina = (massa / (ploshad * ves * 0.001));
            double dlinaAll = dlina * kolich;
            double dlinaFt = dlina * 3.28084;
            double dlinaAllFt = dlinaFt * kolich;


            DecimalFormat df = new DecimalFormat("#.###");


            String dlinaString = df.format(dlina);
            String dlinaStringAll = df.format(dlinaAll);

            String dlinaStringFt = df.format(dlinaFt);
            String dlinaStringAllFt = df.format(dlinaAllFt);

            // The length is reported only in metres or feet; the length spinner plays no part in
            // this mode.
            if (!flagToggle) {
                otvet.setText(getResources().getString(R.string.dlina)
                        + ":  " + dlinaString + "  "
                        + getResources().getString(R.string.metr));
                otvetAll.setText(getResources().getString(R.string.dlina)
                        + " " + kolich + " " + getResources().getString(R.string.shtuk) + " : "
                        + dlinaStringAll + "  "
                        + getResources().getString(R.string.metr));
            } else {
                otvet.setText(getResources().getString(R.string.dlina)
                        + ":  " + dlinaStringFt + "  "
                        + getResources().getString(R.string.ft));
                otvetAll.setText(getResources().getString(R.string.dlina)
                        + " " + kolich + " " + getResources().getString(R.string.shtuk) + " : "
                        + dlinaStringAllFt + "  "
                        + getResources().getString(R.string.ft));
            }

        }

    }

    //перезаполняем strinner при изменении списка в БД
    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the cursor opened there is replaced straight
        // away.
        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            SQLiteDatabase oldDb = db;
            db = databaseHelper.getWritableDatabase();
            Cursor cursor = db.query("MATERIAL",
                    new String[]{"_id", "NAME", "VES",},
                    null, null, null, null, null);

            spinner = findViewById(R.id.metall);
            // changeCursor closes the adapter's previous cursor, so only the new cursor and
            // database handle need tracking here.
            CursorAdapter adapter = (CursorAdapter) spinner.getAdapter();
            adapter.changeCursor(cursor);
            // The spinner listener reads this.cursor, so the field must point at the adapter's
            // current cursor or positions would be read from a closed one.
            this.cursor = cursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();
        } catch (SQLiteException e) {
            Toast toast = Toast.makeText(this, "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    //закрываем курсор
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the cursor and database that onResume last installed.
        cursor.close();
        db.close();
    }
}
