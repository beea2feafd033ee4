/*
 * Lets the user pick a section size and turns a length into mass and price, or a mass into length,
 * for one piece and for a count of pieces. The spinner lists nomer, and its selection copies the
 * per-metre mass from mas into vesMetra and then fires the button, so onClick recomputes with the
 * entered values. flag selects which half of onClick runs: onRadioButtonClicked sets it and swaps
 * the visible input rows, while chekButton applies its start value once in onCreate. The result
 * lines are rebuilt from string resources on each run and are left unchanged when the active
 * inputs fail their checks.
 */
package ru.velneren.metallCalck;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

/**
 * The activity is its own click listener, so every recalculation, tapped or triggered by
 * performClick, ends up in onClick; the view argument is not read there.
 */
public class ugolok_en10056r extends AppCompatActivity implements View.OnClickListener {

    LinearLayout lDlina;
    LinearLayout lMassa;
    LinearLayout linCoast;
    ImageView img;
    EditText dlina, massa, kolvo,coast;
    Button button;
    TextView otvet,otvetAll,obozn;
    /**
     * Tag for the Log.d call that reports each newly selected per-metre mass.
     */
    final String LOG_TAG = "myLogs";
    /**
     * Count parsed from kolvo in the latest run; it is concatenated as a float, so 4 prints as
     * 4.0.
     */
    float kolich;
    /**
     * true runs the length-to-mass branch of onClick, false the mass-to-length branch. It starts
     * true, which matches the rows chekButton shows first.
     */
    boolean flag = true;
    /**
     * Per-metre mass of the selected size; it stays 0.0 until onItemSelected first runs.
     */
    double vesMetra;
    Spinner spinner;

    /**
     * Spinner labels. Their positions index mas directly, so the two arrays are parallel and both
     * hold 178 entries; adding or removing a size means editing both at the same position.
     */
    String [] nomer = {"L 20 x 20 x 3","L 25 x 25 x 3","L 25 x 25 x 4","L 30 x 30 x 3","L 30 x 30 x 4","L 35 x 35 x 4","L 35 x 35 x 5","L 40 x 40 x 4",
            "L 40 x 40 x 5","L 40 x 40 x 6","L 45 x 45 x 3","L 45 x 45 x 4","L 45 x 45 x 4,5","L 45 x 45 x 5","L 45 x 45 x 6","L 45 x 45 x 7",
            "L 50 x 50 x 4","L 50 x 50 x 5","L 50 x 50 x 6","L 50 x 50 x 7","L 50 x 50 x 8","L 50 x 50 x 9","L 55 x 55 x 4","L 55 x 55 x 5",
            "L 55 x 55 x 6","L 60 x 60 x 4","L 60 x 60 x 5","L 60 x 60 x 6","L 60 x 60 x 7","L 60 x 60 x 8","L 60 x 60 x 10","L 63 x 63 x 5",
            "L 63 x 63 x 6","L 63 x 63 x 6,5","L 65 x 65 x 4","L 65 x 65 x 5","L 65 x 65 x 6","L 65 x 65 x 7","L 65 x 65 x 8","L 65 x 65 x 9",
            "L 65 x 65 x 10","L 65 x 65 x 11","L 70 x 70 x 5","L 70 x 70 x 6","L 70 x 70 x 7","L 70 x 70 x 8","L 70 x 70 x 9","L 70 x 70 x 10",
            "L 75 x 75 x 4","L 75 x 75 x 5","L 75 x 75 x 6","L 75 x 75 x 7","L 75 x 75 x 8","L 75 x 75 x 9","L 75 x 75 x 10","L 80 x 80 x 5",
            "L 80 x 80 x 6","L 80 x 80 x 7","L 80 x 80 x 8","L 80 x 80 x 9","L 80 x 80 x 10","L 90 x 90 x 5","L 90 x 90 x 6","L 90 x 90 x 7",
            "L 90 x 90 x 8","L 90 x 90 x 9","L 90 x 90 x 10","L 90 x 90 x 11","L 90 x 90 x 16","L 100 x 100 x 6","L 100 x 100 x 7","L 100 x 100 x 8",
            "L 100 x 100 x 9","L 100 x 100 x 10","L 100 x 100 x 11","L 100 x 100 x 12","L 100 x 100 x 14","L 100 x 100 x 16","L 110 x 110 x 6",
            "L 110 x 110 x 7","L 110 x 110 x 8","L 110 x 110 x 9","L 110 x 110 x 10","L 110 x 110 x 11","L 110 x 110 x 12","L 120 x 120 x 7",
            "L 120 x 120 x 8","L 120 x 120 x 9","L 120 x 120 x 10","L 120 x 120 x 11","L 120 x 120 x 12","L 120 x 120 x 13","L 120 x 120 x 14",
            "L 120 x 120 x 15","L 120 x 120 x 16","L 130 x 130 x 8","L 130 x 130 x 9","L 130 x 130 x 10","L 130 x 130 x 11","L 130 x 130 x 12",
            "L 130 x 130 x 13","L 130 x 130 x 14","L 130 x 130 x 15","L 130 x 130 x 16","L 140 x 140 x 9","L 140 x 140 x 10","L 140 x 140 x 11",
            "L 140 x 140 x 12","L 140 x 140 x 13","L 140 x 140 x 14","L 140 x 140 x 15","L 140 x 140 x 16","L 150 x 150 x 10","L 150 x 150 x 12",
            "L 150 x 150 x 13","L 150 x 150 x 14","L 150 x 150 x 15","L 150 x 150 x 16","L 150 x 150 x 18","L 150 x 150 x 20","L 160 x 160 x 14",
            "L 160 x 160 x 15","L 160 x 160 x 16","L 160 x 160 x 17","L 160 x 160 x 18","L 160 x 160 x 19","L 180 x 180 x 13","L 180 x 180 x 14",
            "L 180 x 180 x 15","L 180 x 180 x 16","L 180 x 180 x 17","L 180 x 180 x 18","L 180 x 180 x 19","L 180 x 180 x 20","L 200 x 200 x 13",
            "L 200 x 200 x 15","L 200 x 200 x 16","L 200 x 200 x 17","L 200 x 200 x 18","L 200 x 200 x 19","L 200 x 200 x 20","L 200 x 200 x 21",
            "L 200 x 200 x 22","L 200 x 200 x 23","L 200 x 200 x 24","L 200 x 200 x 25","L 200 x 200 x 26","L 200 x 200 x 28","L 250 x 250 x 17",
            "L 250 x 250 x 18","L 250 x 250 x 19","L 250 x 250 x 20","L 250 x 250 x 21","L 250 x 250 x 22","L 250 x 250 x 23","L 250 x 250 x 24",
            "L 250 x 250 x 25","L 250 x 250 x 26","L 250 x 250 x 27","L 250 x 250 x 28","L 250 x 250 x 29","L 250 x 250 x 30","L 250 x 250 x 31",
            "L 250 x 250 x 32","L 250 x 250 x 33","L 250 x 250 x 34","L 250 x 250 x 35","L 300 x 300 x 25","L 300 x 300 x 26","L 300 x 300 x 27",
            "L 300 x 300 x 28","L 300 x 300 x 29","L 300 x 300 x 30","L 300 x 300 x 31","L 300 x 300 x 32","L 300 x 300 x 33","L 300 x 300 x 34",
            "L 300 x 300 x 35"};
    /**
     * Mass per metre for each nomer entry; index 0 is 0.882 and belongs to "L 20 x 20 x 3".
     * onClick multiplies these by a length to get kilograms and divides a mass by them to get
     * metres.
     */
    double [] mas = {0.882,1.12,1.45,1.36,1.78,2.09,2.57,2.42,2.97,3.52,2.09,2.74,3.06,3.38,4.0,4.6,3.06,3.77,4.47,5.15,5.82,6.47,3.38,4.18,4.95,3.7,4.57,5.42,6.26,7.09,
            8.69,4.82,5.72,6.17,4.02,4.97,5.91,6.83,7.73,8.62,9.49,10.3,5.37,6.38,7.38,8.37,9.32,10.3,4.65,5.76,6.85,7.93,8.99,10.0,11.1,6.17,7.34,8.49,9.63,10.8,11.9,6.97,
            8.28,9.61,10.9,12.2,13.4,14.7,20.7,9.26,10.7,12.2,13.6,15.0,16.4,17.8,20.6,23.2,10.2,11.8,13.4,15.0,16.6,18.2,19.7,12.9,14.7,16.5,18.2,19.9,21.6,23.3,25.0,26.6,
            28.3,16.0,17.9,19.8,21.7,23.5,25.4,27.2,29.0,30.8,19.3,21.4,23.4,25.4,27.5,29.4,31.4,33.3,23.0,27.3,29.5,31.6,33.8,35.9,40.1,44.2,33.9,36.2,38.4,40.7,42.9,45.1,
            35.7,38.3,40.9,43.5,46.0,48.6,51.1,53.7,39.8,45.6,48.5,51.4,54.2,57.1,59.9,62.8,65.6,68.3,71.1,73.9,76.6,82.0,64.4,68.1,71.7,75.3,78.9,82.5,86.1,89.7,93.2,96.7,101.0,104.0,
            107.0,111.0,114.0,118.0,121.0,124.0,128.0,112.0,116.0,121.0,125.0,129.0,133.0,138.0,142.0,146.0,150.0,154.0};

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText(R.string.obozn2);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.ugolok_is808r);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Shows the length row and hides the mass row, because flag is still true at this point.
        chekButton();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // выделяем элемент
        spinner.setSelection(0);
        // устанавливаем обработчик нажатия
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The spinner position is used as the index here, so this relies on mas matching
                // nomer in order and length.
                vesMetra = mas[position];
                // Recomputes at once with the new size: in length mode the multiplier changes, in
                // mass mode the divisor.
                button.performClick();
                Log.d(LOG_TAG, "ves "+vesMetra);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    @SuppressLint("NonConstantResourceId")
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                // checked guards only the cost-row call; hiding the mass row, showing the length
                // row, setting flag and recomputing happen whenever this case matches.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                // flag must be set before performClick so that onClick takes the length branch.
                flag = true;
                button.performClick();

                break;
            case R.id.poMasse:
                // Mass mode hides the price row because the mass branch of onClick reads no price.
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }


    /**
     * Row visibility follows flag alone; the cost row is not touched.
     */
    public void chekButton() {
        if (flag) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        // ves and cost default to 0.0, so a blank price prints price lines of 0 rather than
        // stopping the calculation.
        double massaplastin, massaplastinall, ves = 0.0, cost =0.0;
        // Length branch: flag must be true, and both length and count must be non-empty and not a
        // lone '.', which Float.parseFloat would reject.
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && (!TextUtils.equals(dlina.getText().toString(),"."))
                && flag) {
            // The price is optional and is parsed only when it passes the same empty and '.'
            // checks.
            if(!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                cost = Float.parseFloat(coast.getText().toString());
            }

            // Parsed as float and widened to double, so the inputs carry float precision into the
            // products.
            ves = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: index 0 (0.882), length 2.5 and count 4 give 2.205 kg per piece and 8.82 kg
            // in all; at a price of 50 that is 110.25 and 441.
            massaplastin = vesMetra * ves;
            massaplastinall = kolich * massaplastin;

            // #.### keeps up to three decimals for masses and #.## up to two for prices, dropping
            // trailing zeros, so 441.00 shows as 441.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df1 = new DecimalFormat("#.##");
            String string_ves = df.format(massaplastin);
            String string_v = df.format(massaplastinall);
            String str_stoimost = df1.format(massaplastin*cost);
            String str_stoimostAll = df1.format(massaplastinall*cost);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + string_ves + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + str_stoimost );
            otvetAll.setText(getResources().getString(R.string.massa) + " "+ kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + string_v + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " "+ kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + str_stoimostAll );
        }
        // Mass branch: it runs only when flag is false, gives count and mass the same empty and
        // '.' checks, and reads no price.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && (!TextUtils.equals(massa.getText().toString(),".")) && !flag) {
            ves = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: mass 10 at 0.882 per metre gives 10 / 0.882 ≈ 11.338 m per piece; with
            // count 4 that is about 45.351 m.
            massaplastin = ves / vesMetra;
            massaplastinall = kolich * massaplastin;
            DecimalFormat df = new DecimalFormat("#.###");
            String string_ves = df.format(massaplastin);
            String string_v = df.format(massaplastinall);
            // Built from the dlina, shtuk and metr resources, with the raw float count placed
            // between them.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + string_ves + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + string_v + "  " + getResources().getString(R.string.metr));
        }
    }
}
