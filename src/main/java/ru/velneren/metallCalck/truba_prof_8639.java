/*
 * Same calculator as the square-section screen, driven by a two-part size table. A spinner choice
 * sets vesMetra from vesArr, and the radio buttons toggle flag between the dlina and massa modes.
 * Each change calls performClick(), so onClick recomputes straight away. Mass mode multiplies
 * dlina by vesMetra and kolvo and adds an optional cost; length mode divides massa by vesMetra.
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
 * Registers itself as the button's listener, so taps and programmatic performClick() calls share
 * one code path.
 */
public class truba_prof_8639 extends AppCompatActivity implements View.OnClickListener {

    EditText dlina;
    Button button;
    TextView otvet;
    TextView obozn;
    LinearLayout lDlina;
    LinearLayout lMassa;
    EditText massa;
    ImageView img;
    EditText kolvo;
    TextView otvetAll;
    /**
     * Printed in otvetAll as a float, so a count of 3 appears as 3.0.
     */
    float kolich;
    Spinner spinner;

    EditText coast;
    LinearLayout linCoast;

    final String LOG_TAG = "myLogs";

    /**
     * Index-aligned with vesArr; both hold 93 entries, and changing one requires the same change
     * at the same position in the other.
     */
    String[] nomer = {"10x1", "15x1", "15x1.5", "20x1", "20x1.5", "20x2",
            "25x1", "25x1.5", "25x2", "25x2.5", "25x3",
            "30x2", "30x2.5", "30x3", "30x3.5", "30x4",
            "35x2", "35x2.5", "35x3", "35x3.5", "35x4", "35x5",
            "40x2", "40x2.5", "40x3", "40x3.5", "40x4", "40x5", "40x6",
            "42x3", "42x3.5", "42x4", "42x5", "42x6",
            "45x3", "45x3.5", "45x4", "45x5", "45x6", "45x7", "45x8",
            "50x3", "50x3.5", "50x4", "50x5", "50x6", "50x7", "50x8",
            "60x3.5", "60x4", "60x5", "60x6", "60x7", "60x8",
            "70x4", "70x5", "70x6", "70x7", "70x8",
            "80x4", "80x5", "80x6", "80x7", "80x8",
            "90x5", "90x6", "90x7", "90x8",
            "100x6", "100x7", "100x8", "100x9",
            "110x6", "110x7", "110x8", "110x9",
            "120x6", "120x7", "120x8", "120x9",
            "140x6", "140x7", "140x8", "140x9",
            "150x7", "150x8", "150x9", "150x10",
            "180x8", "180x9", "180x10", "180x12", "180x14"};

    /**
     * Each entry is read with Float.parseFloat, so "0.740" and "0.74" give the same factor.
     */
    String[] vesArr = {"0.269", "0.426", "0.605", "0.583", "0.841", "1.075",
            "0.740", "1.07", "1.39", "1.68", "1.95",
            "1.7", "2.07", "2.42", "2.75", "3.04",
            "2.02", "2.46", "2.89", "3.3", "3.67", "4.37",
            "2.33", "2.85", "3.36", "3.85", "4.3", "5.16", "5.92",
            "3.55", "4.07", "4.56", "5.47", "6.3",
            "3.83", "4.4", "4.93", "5.94", "6.86", "7.69", "8.43",
            "4.31", "4.94", "5.56", "6.73", "7.8", "8.79", "9.69",
            "6.04", "6.82", "8.3", "9.69", "11", "12.2",
            "8.07", "9.87", "11.57", "13.19", "14.71",
            "9.33", "11.44", "13.46", "15.38", "17.22",
            "13", "15.34", "17.58", "19.73",
            "17.22", "19.78", "22.25", "24.62",
            "19.11", "21.98", "24.76", "27.45",
            "20.99", "24.18", "27.27", "30.28",
            "24.76", "28.57", "32.29", "35.93",
            "30.77", "34.81", "38.75", "42.61", "42.34",
            "47.23", "52.03", "61.36", "70.33"};

    /**
     * Zero until the spinner's first selection callback assigns it.
     */
    float vesMetra;
    /**
     * Starts true, so the screen opens in dlina mode.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_balka_st layout and the truba_prof_8639 image; only the label text
        // and the two tables set this screen apart.
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button =  findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText("A x s");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8639);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Syncs the panels to the starting flag before the spinner is wired up.
        chekButton();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View itemView, int position, long id) {

                // For example, position 0 ("10x1") loads 0.269.
                vesMetra = Float.parseFloat(vesArr[position]);
                // Triggers onClick so the output follows the new size without another tap.
                button.performClick();

                Log.d(LOG_TAG, "ves " + vesMetra);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.poMasse:
                // The checked test guards only the price-panel line; the rest of this case always
                // runs.
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
            case R.id.poDline:
                // Restores the price panel and the dlina branch, then recalculates.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
        }
    }

    /**
     * Called once from onCreate; later mode changes set visibility directly in
     * onRadioButtonClicked.
     */
    public void chekButton() {
        if (flag == true) {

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
        // Skips the update unless flag is true and dlina and kolvo both hold something other than
        // nothing or a lone ".".
        if (!TextUtils.isEmpty(dlina.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") &&
                !TextUtils.equals(dlina.getText().toString(), ".")&& (flag == true)) {

            double coastDouble;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                // An empty or "." price falls through to 0, so cost is printed as 0.
                coastDouble = Float.parseFloat(coast.getText().toString());
            } else {
                coastDouble = 0;
            }
            double dlinaDouble = Float.parseFloat(dlina.getText().toString());
            float kolvoMetr = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvoMetr;
            // For example, 0.269 × dlina 6 is 1.614 per piece, and with kolvo 3 the total is
            // 4.842.
            double vMetr = dlinaDouble * vesMetra;
            double result = vMetr * kolvoMetr;

            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String one = df.format(vMetr);
            String all = df.format(result);
            // With coast 100 those masses give 161.4 and 484.2, rounded to two decimals.
            String onestoim = df2.format(vMetr * coastDouble);
            String allstoim = df2.format(result * coastDouble);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + one + "  " + getResources().getString(R.string.kilogram)+"\n"+ getResources().getString(R.string.stoimost)+ onestoim);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + all + "  " + getResources().getString(R.string.kilogram)+"\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + allstoim);

        }
        // Mass-to-length mode; it needs massa and kolvo filled in and flag false.
        if (!TextUtils.isEmpty(massa.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")&&
                !TextUtils.equals(massa.getText().toString(), ".")&& (flag == false)){

            double massaKg = Float.parseFloat(massa.getText().toString());
            float kolvoMetr = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvoMetr;
            // For example, massa 10 / 0.269 is 37.175 per piece, and kolvo 2 gives 74.349.
            double dlnOneData = massaKg/vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");

            String one = df.format(dlnOneData);
            String all = df.format(kolvoMetr * dlnOneData);

            otvet.setText(getResources().getString(R.string.dlina) + ":  " + one + "  " + getResources().getString(R.string.metr));
            // No cost is computed in this mode; both lines use the metr label.
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + all + "  " + getResources().getString(R.string.metr));
        }
    }
}
