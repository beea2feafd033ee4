/*
 * Works out, for a chosen hollow rectangular section, either the weight and cost of pieces of a
 * given length or the length that matches a given weight, and shows it per piece and for a count
 * of pieces. Picking a spinner entry looks up that section's weight per unit length in a parallel
 * string array, stores it in vesMetra and re-runs the calculation through the button. The radio
 * buttons switch the shared flag between length and mass mode, swap which input row is visible and
 * recalculate too. onClick reads the text fields, takes the branch that matches flag and writes
 * formatted results into two text views.
 */
package ru.velneren.metallCalck;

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

public class truba_prof_astmp extends AppCompatActivity implements View.OnClickListener{

    /**
     * Inputs: length per piece, mass per piece and the number of pieces; only the row for the
     * current mode is visible.
     */
    EditText dlina, massa, kolvo;
    TextView obozn, otvet, otvetAll, ft, lbs;
    Spinner spinner;
    Button button;
    /**
     * Last parsed piece count, kept so both result lines can print it; as a float it prints as
     * "3.0" for an input of 3.
     */
    float kolich;
    LinearLayout lDlina, lMassa, linCoast;
    ImageView img;
    /**
     * Weight per unit length of the selected section, parsed from vesArr; it stays 0 until the
     * spinner reports a selection.
     */
    float vesMetra;
    /**
     * Price per unit of weight; the calculation multiplies it by weight, not by length.
     */
    EditText coast;

    final String LOG_TAG = "myLogs";
    // true - расчёт по длине, false - по массе
    boolean flag = true;

    /**
     * Section designations shown in the spinner; a position here is also the index into vesArr, so
     * vesArr needs an entry for every position.
     */
    String[] nomer = {"HSS24X12X3/4", "HSS24X12X5/8", "HSS24X12X1/2", "HSS20X12X3/4", "HSS20X12X5/8", "HSS20X12X1/2", "HSS20X12X3/8", "HSS20X12X5/16", "HSS20X8X5/8", "HSS20X8X1/2", "HSS20X8X3/8", "HSS20X8X5/16", "HSS20X4X1/2", "HSS20X4X3/8", "HSS20X4X5/16", "HSS20X4X1/4", "HSS18X6X5/8", "HSS18X6X1/2", "HSS18X6X3/8", "HSS18X6X5/16", "HSS18X6X1/4", "HSS16X12X3/4", "HSS16X12X5/8", "HSS16X12X1/2", "HSS16X12X3/8", "HSS16X12X5/16", "HSS16X8X5/8", "HSS16X8X1/2", "HSS16X8X3/8", "HSS16X8X5/16", "HSS16X8X1/4", "HSS16X4X5/8", "HSS16X4X1/2", "HSS16X4X3/8", "HSS16X4X5/16", "HSS16X4X1/4", "HSS16X4X3/16", "HSS14X10X5/8", "HSS14X10X1/2", "HSS14X10X3/8", "HSS14X10X5/16", "HSS14X10X1/4", "HSS14X6X5/8", "HSS14X6X1/2", "HSS14X6X3/8", "HSS14X6X5/16", "HSS14X6X1/4", "HSS14X6X3/16", "HSS14X4X5/8", "HSS14X4X1/2", "HSS14X4X3/8", "HSS14X4X5/16", "HSS14X4X1/4", "HSS14X4X3/16", "HSS12X10X1/2", "HSS12X10X3/8", "HSS12X10X5/16", "HSS12X10X1/4", "HSS12X8X5/8", "HSS12X8X1/2", "HSS12X8X3/8", "HSS12X8X5/16", "HSS12X8X1/4", "HSS12X8X3/16", "HSS12X6X5/8", "HSS12X6X1/2", "HSS12X6X3/8", "HSS12X6X5/16", "HSS12X6X1/4", "HSS12X6X3/16", "HSS12X4X5/8", "HSS12X4X1/2", "HSS12X4X3/8", "HSS12X4X5/16", "HSS12X4X1/4", "HSS12X4X3/16", "HSS12X3-1/2X3/8", "HSS12X3-1/2X5/16", "HSS12X3X5/16", "HSS12X3X1/4", "HSS12X3X3/16", "HSS12X2X5/16", "HSS12X2X1/4", "HSS12X2X3/16", "HSS10X8X5/8", "HSS10X8X1/2", "HSS10X8X3/8", "HSS10X8X5/16", "HSS10X8X1/4", "HSS10X8X3/16", "HSS10X6X5/8", "HSS10X6X1/2", "HSS10X6X3/8", "HSS10X6X5/16", "HSS10X6X1/4", "HSS10X6X3/16", "HSS10X5X3/8", "HSS10X5X5/16", "HSS10X5X1/4", "HSS10X5X3/16", "HSS10X4X5/8", "HSS10X4X1/2", "HSS10X4X3/8", "HSS10X4X5/16", "HSS10X4X1/4", "HSS10X4X3/16", "HSS10X3-1/2X1/2", "HSS10X3-1/2X3/8", "HSS10X3-1/2X5/16", "HSS10X3-1/2X1/4", "HSS10X3-1/2X3/16", "HSS10X3X3/8", "HSS10X3X5/16", "HSS10X3X1/4", "HSS10X3X3/16", "HSS10X2X3/8", "HSS10X2X5/16", "HSS10X2X1/4", "HSS10X2X3/16", "HSS9X7X5/8", "HSS9X7X1/2", "HSS9X7X3/8", "HSS9X7X5/16", "HSS9X7X1/4", "HSS9X7X3/16", "HSS9X5X5/8", "HSS9X5X1/2", "HSS9X5X3/8", "HSS9X5X5/16", "HSS9X5X1/4", "HSS9X5X3/16", "HSS9X3X1/2", "HSS9X3X3/8", "HSS9X3X5/16", "HSS9X3X1/4", "HSS9X3X3/16", "HSS8X6X5/8", "HSS8X6X1/2", "HSS8X6X3/8", "HSS8X6X5/16", "HSS8X6X1/4", "HSS8X6X3/16", "HSS8X4X5/8", "HSS8X4X1/2", "HSS8X4X3/8", "HSS8X4X5/16", "HSS8X4X1/4", "HSS8X4X3/16", "HSS8X3X1/2", "HSS8X3X3/8", "HSS8X3X5/16", "HSS8X3X1/4", "HSS8X3X3/16", "HSS8X2X3/8", "HSS8X2X5/16", "HSS8X2X1/4", "HSS8X2X3/16", "HSS7X5X1/2", "HSS7X5X3/8", "HSS7X5X5/16", "HSS7X5X1/4", "HSS7X5X3/16", "HSS7X4X1/2", "HSS7X4X3/8", "HSS7X4X5/16", "HSS7X4X1/4", "HSS7X4X3/16", "HSS7X3X1/2", "HSS7X3X3/8", "HSS7X3X5/16", "HSS7X3X1/4", "HSS7X3X3/16", "HSS7X2X1/4", "HSS7X23X16", "HSS6X5X1/2", "HSS6X5X3/8", "HSS6X5X5/16", "HSS6X5X1/4", "HSS6X5X3/16", "HSS6X4X1/2", "HSS6X4X3/8", "HSS6X4X5/16", "HSS6X4X1/4", "HSS6X4X3/16", "HSS6X3X1/2", "HSS6X3X3/8", "HSS6X3X5/16", "HSS6X3X1/4", "HSS6X3X3/16", "HSS6X2X3/8", "HSS6X2X5/16", "HSS6X2X1/4", "HSS6X2X3/16", "HSS5X4X1/2", "HSS5X4X3/8", "HSS5X4X5/16", "HSS5X4X1/4", "HSS5X4X3/16", "HSS5X3X1/2", "HSS5X3X3/8", "HSS5X3X5/16", "HSS5X3X1/4", "HSS5X3X3/16", "HSS5X2-1/2X1/4", "HSS5X2-1/2X3/16", "HSS5X2X3/8", "HSS5X2X5/16", "HSS5X2X1/4", "HSS5X2X3/16", "HSS4X3X3/8", "HSS4X3X5/16", "HSS4X3X1/4", "HSS4X3X3/16", "HSS4X2-1/2X3/8", "HSS4X2-1/2X5/16", "HSS4X2-1/2X1/4", "HSS4X2-1/2X3/16", "HSS4X2X3/8", "HSS4X2X5/16", "HSS4X2X1/4", "HSS4X2X3/16", "HSS3-1/2X2-1/2X3/8", "HSS3-1/2X2-1/2X5/16", "HSS3-1/2X2-1/2X1/4", "HSS3-1/2X2-1/2X3/16", "HSS3-1/2X2X1/4", "HSS3-1/2X2X3/16", "HSS3-1/2X1-1/2X1/4", "HSS3-1/2X1-1/2X3/16", "HSS3X2-1/2X5/16", "HSS3X2-1/2X1/4", "HSS3X2-1/2X3/16", "HSS3X2X5/16", "HSS3X2X1/4", "HSS3X2X3/16", "HSS3X1-1/2X1/4", "HSS3X1-1/2X3/16", "HSS3X1X3/16", "HSS2-1/2X2X1/4", "HSS2-1/2X2X3/16", "HSS2-1/2X1-1/2X1/4", "HSS2-1/2X1-1/2X3/16", "HSS2-1/2X1X3/16", "HSS2-1/4X2X3/16", "HSS2X1-1/2X3/16", "HSS2X1X3/16"};
    /**
     * Weight per unit length for each designation in nomer, stored as text and parsed when that
     * entry is selected.
     */
    String [] vesArr = {"171.16", "144.39", "116.91", "150.75", "127.37", "103.3", "78.52", "65.87", "110.36", "89.68", "68.31", "57.36", "76.07", "58.1", "48.86", "39.43", "93.34", "76.07", "58.1", "48.86", "39.43", "130.33", "110.36", "89.68", "68.31", "57.36", "93.34", "76.07", "58.1", "48.86", "39.43", "76.33", "62.46", "47.9", "40.35", "32.63", "24.73", "93.34", "76.07", "58.1", "48.86", "39.43", "76.33", "62.46", "47.9", "40.35", "32.63", "24.73", "67.82", "55.66", "42.79", "36.1", "29.23", "22.18", "69.27", "53", "44.6", "36.03", "76.33", "62.46", "47.9", "40.35", "32.63", "24.73", "67.82", "55.66", "42.79", "36.1", "29.23", "22.18", "59.32", "48.85", "37.69", "31.84", "25.82", "19.63", "36.41", "30.78", "29.72", "24.12", "18.35", "27.59", "22.42", "17.08", "67.82", "55.66", "42.79", "36.1", "29.23", "22.18", "59.32", "48.85", "37.69", "31.84", "25.82", "19.63", "35.13", "29.72", "24.12", "18.35", "50.81", "42.05", "32.58", "27.59", "22.42", "17.08", "40.34", "31.31", "26.53", "21.57", "16.44", "30.03", "25.46", "20.72", "15.8", "27.48", "23.34", "19.02", "14.53", "59.32", "48.85", "37.69", "31.84", "25.82", "19.63", "50.81", "42.05", "32.58", "27.59", "22.42", "17.08", "35.24", "27.48", "23.34", "19.02", "14.53", "50.81", "42.05", "32.58", "27.59", "22.42", "17.08", "42.3", "35.24", "27.48", "23.34", "19.02", "14.53", "31.84", "24.93", "21.21", "17.32", "13.25", "22.37", "19.08", "15.62", "11.97", "35.24", "27.48", "23.34", "19.02", "14.53", "31.84", "24.93", "21.21", "17.32", "13.25", "28.43", "22.37", "19.08", "15.62", "11.97", "13.91", "10.7", "31.84", "24.93", "21.21", "17.32", "13.25", "28.43", "22.37", "19.08", "15.62", "11.97", "25.03", "19.82", "16.96", "13.91", "10.7", "17.27", "14.83", "12.21", "9.42", "25.03", "19.82", "16.96", "13.91", "10.7", "21.63", "17.27", "14.83", "12.21", "9.42", "11.36", "8.78", "14.72", "12.7", "10.51", "8.15", "14.72", "12.7", "10.51", "8.15", "13.44", "11.64", "9.66", "7.51", "12.17", "10.58", "8.81", "6.87", "12.17", "10.58", "8.81", "6.87", "7.96", "6.23", "7.11", "5.59", "9.51", "7.96", "6.23", "8.45", "7.11", "5.59", "6.26", "4.96", "4.32", "6.26", "4.96", "5.41", "4.32", "3.68", "4.64", "3.68", "3.04"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This layout is shared, so the lines below set the profile label, picture and unit
        // captions for this section type.
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);

        button = findViewById(R.id.button1);
        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);

        // форма профиля
        obozn = findViewById(R.id.textView1);
        obozn.setText("A x B x s");

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);

        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8645);

        ft = findViewById(R.id.textView2);
        ft.setText(R.string.ft);
        lbs = findViewById(R.id.textView3);
        lbs.setText(R.string.lbs);

        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);

        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Runs only after lMassa and lDlina are found, because it changes their visibility; this
        // shows the input row that matches the starting value of flag.
        chekButton();

        // The adapter lists nomer in order, so a spinner position maps straight onto the same
        // index in vesArr.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nomer);
        // стиль выпадающего списка
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // выделяем элемент
        spinner.setSelection(0);
        // устанавливаем обработчик нажатия
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // For example, position 0 gives 171.16.
                vesMetra = Float.parseFloat(vesArr[position]);

                // Simulates a press so any result already shown is recomputed with the new weight
                // per unit length.
                button.performClick();

                Log.d(LOG_TAG, "ves " + vesMetra);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do Nothing
            }
        });
    }

    /**
     * Handles both mode radio buttons; the view is cast to RadioButton, so it must be called with
     * one.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {

            case R.id.poDline:
                // Only the price row depends on the checked state; the length and mass rows are
                // switched whatever the state.
                if (checked) {
                    linCoast.setVisibility(View.VISIBLE);
                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                // flag has to change before performClick, otherwise onClick would still run the
                // branch for the old mode.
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
     * Makes the visible input row match flag, so exactly one of the length and mass rows is shown.
     */
    public void chekButton() {

        if (flag){
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag){

            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Length mode: runs only when length and count are not empty and not a lone ".", the one
        // partial number a user can type; if this fails nothing is updated and the old results
        // stay.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(dlina.getText().toString(), ".") && flag == true){

            float cost = 0;
            // An empty price field leaves cost at 0, so the price lines show 0 and the weights are
            // still computed.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
                cost = Float.parseFloat(coast.getText().toString());
            double dl = Float.parseFloat(dlina.getText().toString());
            float koli = kolich = Float.parseFloat(kolvo.getText().toString());
            // Worked case with vesMetra 171.16, length 10, count 3 and price 2: piece weight
            // 1711.6, total 5134.8, piece price 3423.2, total price 10269.6.
            double ves = dl * vesMetra;
            double vesObsh = koli * ves;
            double prise = ves * cost ;
            double priseObsh = cost * vesObsh;

            // "#.###" rounds to at most three decimals and drops trailing zeros, so 1711.6 prints
            // as "1711.6"; prices keep at most two decimals.
            DecimalFormat f = new DecimalFormat("#.###");
            DecimalFormat f2 = new DecimalFormat("#.##");

            String str = f.format(ves);
            String str2 = f.format(vesObsh);

            String strCoas = f2.format(prise);
            String pris = f2.format(priseObsh);

            // First line gives the single piece: its weight with the lbs caption, then its price.
            otvet.setText(getResources().getString(R.string.massa) + ":  " + str + "  " + getResources().getString(R.string.lbs) + "\n" + getResources().getString(R.string.stoimost) + strCoas);
            // Second line repeats the count and gives the totals for all pieces.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + str2 + "  " + getResources().getString(R.string.lbs) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + pris);

        }

        // Mass mode, the same input checks applied to the mass field; as flag is either true or
        // false, at most one of the two branches runs per click.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(), ".") && flag == false){

            double mas = Float.parseFloat(massa.getText().toString());
            float koli = kolich = Float.parseFloat(kolvo.getText().toString());
            // Length is mass divided by weight per unit length; with mass 342.32 and vesMetra
            // 171.16 the length is 2, which prints as "2".
            double dl = mas/vesMetra;
            // Total length is the per-piece length times the count; no price is worked out in this
            // mode, and the price row is hidden in it.
            double dlinaObsh = koli * dl;

            DecimalFormat df = new DecimalFormat("#.###");

            String dlinastr = df.format(dl);
            String dlinaObshstr = df.format(dlinaObsh);

            // Results use the ft caption, matching the length unit of the other mode.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + dlinastr + "  " + getResources().getString(R.string.ft));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + dlinaObshstr  + "  " + getResources().getString(R.string.ft));
        }
    }
}
