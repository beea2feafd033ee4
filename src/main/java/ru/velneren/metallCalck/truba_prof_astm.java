/*
 * Computes the weight and cost of square HSS tube pieces from a length, or the length from a
 * weight, labelling inputs and results with the ft and lbs strings. A spinner position indexes
 * vesArr, and the parsed entry becomes vesMetra, which onClick multiplies or divides by depending
 * on flag. The radio handler sets flag and shows the matching input row, and both it and the
 * spinner listener call button.performClick, so onClick recomputes from the current inputs after
 * each change. Only vesMetra, kolich and flag persist between calls.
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
 * Being its own click listener lets performClick from the spinner and radio handlers run onClick.
 */
public class truba_prof_astm extends AppCompatActivity implements View.OnClickListener {

    Spinner spinner;
    EditText coast, dlina;
    EditText massa;
    EditText kolvo;
    TextView otvet;
    Button button;
    TextView obozn;
    TextView otvetAll;
    ImageView img;
    /**
     * Per-length weight of the chosen HSS size, taken from vesArr; it stays 0 until the spinner
     * listener first sets it.
     */
    float vesMetra;
    /**
     * Piece count reassigned in each calculation and printed as a float, e.g. 2.0.
     */
    float kolich;
    /**
     * Unit captions in the shared layout, relabelled in onCreate to the ft and lbs strings.
     */
    TextView ft, lbs;
    LinearLayout lDlina, lMassa;
    LinearLayout linCoast;
    final String LOG_TAG = "myLogs";
    /**
     * true selects length-to-weight with cost, false selects weight-to-length.
     */
    boolean flag = true;

    /**
     * HSS size labels; the spinner position indexes both this array and vesArr, so inserting or
     * removing one entry shifts every weight after it unless vesArr changes in step.
     */
    String[] nomer = {"HSS22X22X7/8", "HSS22X22X3/4", "HSS20X20X7/8", "HSS20X20X3/4", "HSS20X20X5/8", "HSS20X20X1/2", "HSS18X18X7/8", "HSS18X18X3/4", "HSS18X18X5/8",
            "HSS18X18X1/2", "HSS16X16X7/8", "HSS16X16X3/4", "HSS16X16X5/8", "HSS16X16X1/2", "HSS16X16X3/8", "HSS16X16X5/16", "HSS14X14X7/8", "HSS14X14X3/4", "HSS14X14X5/8",
            "HSS14X14X1/2", "HSS14X14X3/8", "HSS14X14X5/16", "HSS12X12X3/4", "HSS12X12X5/8", "HSS12X12X1/2", "HSS12X12X3/8", "HSS12X12X5/16", "HSS12X12X1/4", "HSS12X12X3/16",
            "HSS10X10X3/4", "HSS10X10X5/8", "HSS10X10X1/2", "HSS10X10X3/8", "HSS10X10X5/16", "HSS10X10X1/4", "HSS10X10X3/16", "HSS9X9X5/8", "HSS9X9X1/2", "HSS9X9X3/8",
            "HSS9X9X5/16", "HSS9X9X1/4", "HSS9X9X3/16", "HSS8X8X5/8", "HSS8X8X1/2", "HSS8X8X3/8", "HSS8X8X5/16", "HSS8X8X1/4", "HSS8X8X3/16", "HSS7X7X5/8", "HSS7X7X1/2",
            "HSS7X7X3/8", "HSS7X7X5/16", "HSS7X7X1/4", "HSS7X7X3/16", "HSS6X6X5/8", "HSS6X6X1/2", "HSS6X6X3/8", "HSS6X6X5/16", "HSS6X6X1/4", "HSS6X6X3/16", "HSS5-1/2X5-1/2X3/8",
            "HSS5-1/2X5/16", "HSS5-1/2X1/4", "HSS5-1/2X3/16", "HSS5X5X1/2", "HSS5X5X3/8", "HSS5X5X5/16", "HSS5X5X1/4", "HSS5X5X3/16", "HSS4-1/2X4-1/2X1/2", "HSS4-1/2X4-1/2X3/8",
            "HSS4-1/2X4-1/2X5/16", "HSS4-1/2X4-1/2X1/4", "HSS4-1/2X4-1/2X3/16", "HSS4X4X1/2", "HSS4X4X3/8", "HSS4X4X5/16", "HSS4X4X1/4", "HSS4X4X3/16", "HSS3-1/2X3-1/2X3/8",
            "HSS3-1/2X3-1/2X5/16", "HSS3-1/2X3-1/2X1/4", "HSS3-1/2X3-1/2X3/16", "HSS3X3X3/8", "HSS3X3X5/16", "HSS3X3X1/4", "HSS3X3X3/16", "HSS2-1/2X2-1/2X5/16", "HSS2-1/2X2-1/2X1/4",
            "HSS2-1/2X2-1/2X3/16", "HSS2-1/4X2-1/4X1/4", "HSS2-1/4X2-1/4X3/16", "HSS2X2X1/4", "HSS2X2X3/16"};

    /**
     * Weights per length as strings, parsed on selection; index 0, for example, gives 244.88.
     */
    String[] vesArr = {"244.88","212","221.06","191.58","161.4","130.52","197.24","171.16","144.39","116.91","173.43","150.75","127.37","103.3","78.52","65.87","149.61","130.33","110.36"
            ,"89.68","68.31","57.36","109.91","93.34","76.07","58.1","48.86","39.43","29.84","89.5","76.33","62.46","47.9","40.35","32.63","24.73","67.82","55.66","42.79","36.1","29.23","22.18"
            ,"59.32","48.85","37.69","31.84","25.82","19.63","50.81","42.05","32.58","27.59","22.42","17.08","42.3","35.24","27.48","23.34","19.02","14.53","24.93","21.21","17.32","13.25"
            ,"28.43","22.37","19.08","15.62","11.97","25.03","19.82","16.96","13.91","10.7","21.63","17.27","14.83","12.21","9.42","14.72","12.7","10.51","8.15","12.17","10.58","8.81"
            ,"6.87","8.45","7.11","5.59","6.26","4.96","5.41","4.32"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);

        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        // Attached before the spinner listener, which relies on performClick reaching onClick.
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText("A x A x s");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8639);
        ft = findViewById(R.id.textView2);
        // Overrides the layout's unit captions so that the inputs read in feet and pounds.
        ft.setText(R.string.ft);
        lbs = findViewById(R.id.textView3);
        lbs.setText(R.string.lbs);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Shows the length row first, matching the initial flag value.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Position indexes vesArr; performClick then recalculates for the new size.
                vesMetra = Float.parseFloat(vesArr[selectedItemPosition]);
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // второй обязательный метод обратного вызова
            }
        });
    }


    /**
     * Mode radio handler: toggles the input rows and flag, then recalculates. The cost row follows
     * only a checked button, and a view that is not a RadioButton fails the cast.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                if (checked) {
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
     * Brings the input row visibility in line with flag without touching the cost row.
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

    @Override
    public void onClick(View view) {

        // Length mode needs non-empty length and count, neither a lone ".", and flag true.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") &&
                !TextUtils.equals(dlina.getText().toString(), ".") && flag) {

            // Optional cost per unit weight; blank text or a lone "." keeps it 0, so both costs
            // show 0.
            double coastOneKilo = 0.00;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastOneKilo = Float.parseFloat(coast.getText().toString());
            }
            double dlinaFloat = Float.parseFloat(dlina.getText().toString());

            // Example: HSS22X22X7/8 (244.88), length 10 and count 2 give about 2448.8 and 4897.6;
            // cost 1.5 gives 3673.2 and 7346.4.
            double massaOdno = dlinaFloat * vesMetra;
            kolich = Float.parseFloat(kolvo.getText().toString());
            double massaAll = kolich * massaOdno;

            // At most three decimals for weight and two for cost, with trailing zeros dropped.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat dfCoast = new DecimalFormat("#.##");

            String finalMassa = df.format(massaOdno);
            String finalMassaKolvo = df.format(massaAll);
            String finalCoast = dfCoast.format(massaOdno * coastOneKilo);
            String finalCoastAll = dfCoast.format(coastOneKilo * massaAll);

            // Weight results carry the lbs string in this screen instead of a kilogram label.
            otvet.setText(
                    getResources().getString(R.string.massa) +
                            ":  " + finalMassa + "  " +
                            getResources().getString(R.string.lbs) +
                            "\n" +
                            getResources().getString(R.string.stoimost) +
                            finalCoast);

            otvetAll.setText(
                    getResources().getString(R.string.massa) +
                            " " + kolich + "  " +
                            getResources().getString(R.string.shtuk) +
                            "  = " + finalMassaKolvo + "  " +
                            getResources().getString(R.string.lbs) +
                            "\n" +
                            getResources().getString(R.string.stoimostAll) +
                            " " + kolich + "  " +
                            getResources().getString(R.string.shtuk) +
                            "  = " + finalCoastAll);
        }

        // Weight mode runs only when flag is false and both weight and count hold something other
        // than empty text or a lone ".".
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double massaFloat = Float.parseFloat(massa.getText().toString());
            // Example: weight 1000 at 244.88 gives about 4.084, printed with the ft label; no cost
            // is computed in this mode.
            double dlinaOdno = massaFloat / vesMetra;
            kolich = Float.parseFloat(kolvo.getText().toString());
            double dlinaAll = kolich * dlinaOdno;
            DecimalFormat df = new DecimalFormat("#.###");
            String finalDlina = df.format(dlinaOdno);
            String finalDlinaKolvo = df.format(dlinaAll);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + finalDlina + "  " + getResources().getString(R.string.ft));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " +
                    getResources().getString(R.string.shtuk) + " = " +
                    finalDlinaKolvo + "  " + getResources().getString(R.string.ft));
        }
    }

}
