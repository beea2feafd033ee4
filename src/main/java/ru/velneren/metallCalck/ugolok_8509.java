/*
 * Lets the user pick an angle profile from a spinner, then either turns an entered length and
 * piece count into mass and cost, or turns an entered mass and count into length. The spinner
 * position indexes two parallel arrays, and the matching vesArr entry is parsed into vesMetra.
 * Radio buttons set flag and swap which input panel is shown, and onClick reads flag to choose the
 * length branch or the mass branch. Both a spinner selection and a radio click call
 * button.performClick(), so the result is recomputed right after either change, as long as the
 * needed fields are filled.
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

/**
 * The activity is the click listener of its own button, so performClick() on that button runs
 * onClick below.
 */
public class ugolok_8509 extends AppCompatActivity implements View.OnClickListener {

    TextView obozn, otvet, otvetAll;
    EditText dlina, massa, kolvo, coast;
    Button button;
    /**
     * Set only by the selection listener from vesArr. The length branch multiplies by it and the
     * mass branch divides by it.
     */
    float vesMetra;
    ImageView img;
    LinearLayout lDlina, lMassa, linCoast;
    Spinner spinner;
    /**
     * Labels shown in the spinner. Item i here pairs with vesArr[i], so both arrays must keep the
     * same length and order whenever entries are added or removed.
     */
    String[] nomer = {"2x3", "2x4", "2.5x3", "2.5x4", "2.8x3", "3x3", "3x4", "3.2x3", "3.2x4", "3.5x3", "3.5x4",
            "3.5x5", "4x3", "4x4", "4x5", "4.5x3", "4.5x4", "4.5x5", "5x3", "5x4", "5x5", "5x6", "5.6x4", "5.6x5",
            "6.3x4", "6.3x5", "6.3x6", "7x4.5", "7x5", "7x6", "7x7", "7x8", "7.5x5", "7.5x6", "7.5x7", "7.5x8",
            "7.5x9", "8x5.5", "8x6", "8x7", "8x8", "9x6", "9x7", "9x8", "9x9", "10x6.5", "10x7", "10x8", "10x10",
            "10x12", "10x14", "10x16", "11x7", "11x8", "12.5x8", "12.5x9", "12.5x10", "12.5x12", "12.5x14",
            "12.5x16", "14x9", "14x10", "14x12", "16x10", "16x11", "16x12", "16x14", "16x16", "16x18", "16x20",
            "18x11", "18x12", "20x12", "20x13", "20x14", "20x16", "20x20", "20x25", "20x30", "22x14", "22x16",
            "25x16", "25x18", "25x20", "25x22", "25x25", "25x28", "25x30", "25x35"};
    /**
     * Each entry is parsed with Float.parseFloat when its item is selected, so every entry must be
     * a plain decimal number written with a dot.
     */
    String[] vesArr = {"0.89", "1.15", "1.12", "1.46", "1.27", "1.36", "1.78", "1.46", "1.91", "1.6", "2.1", "2.58",
            "1.85", "2.42", "2.98", "2.08", "2.73", "3.37", "2.32", "3.05", "3.77", "4.47", "3.44", "4.25", "3.9",
            "4.81", "5.72", "4.87", "5.38", "6.39", "7.39", "8.37", "5.8", "6.89", "7.96", "9.02", "10.07", "6.78",
            "7.36", "8.51", "9.65", "8.33", "9.64", "10.93", "12.2", "10.06", "10.79", "12.25", "15.1", "17.9", "20.63",
            "23.3", "11.89", "13.5", "15.46", "17.3", "19.1", "22.68", "26.2", "29.65", "19.41", "21.45", "25.5",
            "24.67", "27.02", "29.35", "34.20", "38.52", "43.01", "47.41", "30.47", "33.12", "36.97", "39.92", "42.80",
            "48.65", "60.08", "74.02", "87.56", "47.4", "53.83", "61.55", "68.86", "76.11", "83.31", "93.97", "104.5",
            "111.44", "128.51"};

    /**
     * Holds the piece count parsed in the latest onClick. It is appended to the output as a float,
     * so an input of 3 is shown as "3.0".
     */
    float kolich;
    boolean flag = true; // если тру то расчет по длине
    final String LOG_TAG = "myLogs";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);

        button = findViewById(R.id.button1);
        button.setOnClickListener(this);

        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText(R.string.obozn);

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);

        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.ugolok_8509);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Makes the panels match the initial flag value before any radio button is touched: flag
        // starts true, so the length panel is shown and the mass panel is hidden.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);

        spinner.setSelection(0);

        AdapterView.OnItemSelectedListener selectListener = new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // position comes from the adapter built over nomer, so it indexes vesArr directly.
                // For example, position 0 gives 0.89.
                vesMetra = Float.parseFloat(vesArr[position]);
                // Recomputes with the new profile, using whatever inputs are already entered.
                ugolok_8509.this.button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {


            }
        };

        spinner.setOnItemSelectedListener(selectListener);

    }

    /**
     * Casts the clicked view to RadioButton. poDline switches to length mode and poMasse to mass
     * mode, and each case then recomputes through performClick().
     */
    public void onRadioButtonClicked(View view) {

        // Является ли переключатель нажатой кнопкой
        boolean checked = ((RadioButton) view).isChecked();

        // проверка на то что выбрано
        switch (view.getId()) {
            case R.id.poDline:
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                // Must be set before performClick() so that onClick takes the length branch.
                flag = true;
                button.performClick();

                break;
            case R.id.poMasse:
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
     * Shows one of the length and mass input panels according to flag. The two checks cover true
     * and false.
     */
    public void chekButton() {

        if (flag) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }

        if (flag == false) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {

        // Length mode runs only when length and count are both non-empty and neither is a lone "."
        // (a lone dot would make Float.parseFloat throw).
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double costM = 0;
            // Cost is optional. An empty or "." field leaves costM at 0, so both cost lines show
            // "0".
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                costM = Float.parseFloat(coast.getText().toString());


            }

            double d = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: vesMetra 0.89, length 2 and count 3 give ves 1.78 and per 5.34. With a cost
            // of 10, these give 17.8 and 53.4.
            double ves = vesMetra * d;
            double per = ves * kolich;
            // "#.###" keeps up to three decimals for mass and "#.##" up to two for cost, and both
            // drop trailing zeros, so 1.780 prints as "1.78".
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat dfv = new DecimalFormat("#.##");
            String res = df.format(ves);
            String resAll = df.format(per);
            String cost = dfv.format(costM * ves);
            String allCoast = dfv.format(costM * per);

            // The single-piece line shows mass and cost. The total line below repeats the count
            // and shows both totals.
            otvet.setText(getResources().getString(R.string.massa) + ":  "
                    + res + "  " + getResources().getString(R.string.kilogram)
                    + "\n" + getResources().getString(R.string.stoimost) + cost);
            otvetAll.setText(getResources().getString(R.string.massa) + " "
                    + kolich + "  " + getResources().getString(R.string.shtuk)
                    + "  = " + resAll + "  "
                    + getResources().getString(R.string.kilogram) + "\n"
                    + getResources().getString(R.string.stoimostAll) + " "
                    + kolich + "  " + getResources().getString(R.string.shtuk)
                    + "  = " + allCoast);

        }

        // Mass mode uses the same guards on mass and count. The cost field is not read in this
        // branch.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".")
                && !flag) {
            double ves = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: mass 5 with vesMetra 1.15 (position 1) gives about 4.348 per piece. A count
            // of 2 gives 8.696 in total.
            double d = ves / vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String res = df.format(d);
            String resAll = df.format(d * kolich);

            otvet.setText(getResources().getString(R.string.dlina) + ":  "
                    + res + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " "
                    + kolich + " " + getResources().getString(R.string.shtuk)
                    + " = " + resAll + "  "
                    + getResources().getString(R.string.metr));
        }

    }

}
