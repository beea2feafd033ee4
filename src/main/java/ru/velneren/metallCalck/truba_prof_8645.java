/*
 * Computes the mass and cost of rectangular profile tube pieces from a length, or the length from
 * a mass, for a size picked in a spinner. The spinner position indexes vesArr, and the parsed
 * entry becomes vesMetra, the mass per unit length that every calculation multiplies or divides
 * by. The flag field picks the mode: onRadioButtonClicked sets it and shows the matching input
 * row, and chekButton applies it at start. Both the spinner listener and the radio handler end
 * with button.performClick, so onClick recomputes both result texts whenever the size or mode
 * changes. onClick reads every input fresh and keeps only vesMetra, kolich and flag between calls.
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
 * The activity is its own click listener, so real button taps and every programmatic performClick
 * all end up in onClick.
 */
public class truba_prof_8645 extends AppCompatActivity implements View.OnClickListener {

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
     * Mass per unit length of the selected size, set only in the spinner listener; it stays 0
     * until that listener first runs.
     */
    float vesMetra;
    /**
     * Piece count parsed in onClick and reassigned on each calculation; it is concatenated as a
     * float, so a count of 3 is shown as 3.0.
     */
    float kolich;
    LinearLayout lDlina, lMassa;
    LinearLayout linCoast;
    final String LOG_TAG = "myLogs";
    /**
     * true selects length-to-mass mode with cost, false selects mass-to-length mode; onClick runs
     * only the branch whose condition matches it.
     */
    boolean flag = true;

    /**
     * Size labels in A x B x s form shown by the spinner; entry i here must stay aligned with
     * vesArr[i], because the listener looks up the weight by spinner position alone.
     */
    String[] nomer = {"15x10x1", "15x10x1.5", "15x10x2", "20x10x1", "20x10x1.5", "20x10x2", "20x15x1", "20x15x1.5",
            "20x15x2", "20x15x2.5", "25x10x1", "25x10x1.5", "25x10x2", "25x10x2.5", "25x15x1", "25x15x1.5", "25x15x2",
            "25x15x2.5", "30x10x1", "30x10x1.5", "30x10x2", "30x10x2.5", "30x10x3", "30x15x1", "30x15x1.5", "30x15x2",
            "30x15x2.5", "30x15x3", "30x20x1", "30x20x1.5", "30x20x2", "30x20x2.5", "30x20x3", "35x15x1.5", "35x15x2",
            "35x15x2.5", "35x15x3", "35x15x3.5", "35x20x1.5", "35x20x2", "35x20x2.5", "35x20x3","35x20x3.5","35x25x1.5",
            "35x25x2","35x25x2.5","35x25x3","35x25x3.5","40x15x2","40x15x2.5","40x15x3","40x15x3.5","40x15x4","40x20x2",
            "40x20x2.5","40x20x3","40x20x3.5","40x20x4","40x25x2","40x25x2.5","40x25x3","40x25x3.5","40x25x4","40x30x2",
            "40x30x2.5","40x30x3","40x30x3.5","40x30x4","42x20x2","42x20x2.5","42x20x3","42x20x3.5","42x20x4","42x30x2",
            "42x30x2.5","42x30x3","42x30x3.5","42x30x4","45x20x2","45x20x2.5","45x20x3","45x20x3.5","45x20x4","45x30x2",
            "45x30x2.5","45x30x3","45x30x3.5","45x30x4","50x25x2","50x25x2.5","50x25x3","50x25x3.5","50x25x4","50x30x2",
            "50x30x2.5","50x30x3","50x30x3.5","50x30x4","50x35x2","50x35x2.5","50x35x3","50x35x3.5","50x35x4","50x40x2",
            "50x40x2.5","50x40x3","50x40x3.5","50x40x4","60x25x2.5","60x25x3","60x25x3.5","60x25x4","60x25x5","60x30x2.5",
            "60x30x3","60x30x3.5","60x30x4","60x30x5","60x40x3","60x40x3.5","60x40x4","60x40x5","70x30x3","70x30x3.5",
            "70x30x4","70x30x5","70x30x6","70x40x3","70x40x3.5","70x40x4","70x40x5","70x40x6","70x50x3","70x50x3.5",
            "70x50x4","70x50x5","70x50x6","80x40x3","80x40x3.5","80x40x4","80x40x5","80x40x6","80x40x7","80x50x3",
            "80x50x3.5","80x50x4","80x60x3.5","80x60x4","80x60x5","80x60x6","80x60x7","90x40x3.5","90x40x4","90x40x5",
            "90x40x6","90x40x7","90x60x4","90x60x5","90x60x6","90x60x7","100x40x4","100x40x5","100x40x6","100x40x7",
            "100x50x4","100x50x5","100x50x6","100x50x7","100x70x4","100x70x5","100x70x6","100x70x7","110x40x4","110x40x5",
            "110x40x6","110x40x7","110x50x4","110x50x5","110x50x6","110x50x7","110x60x4","110x60x5","110x60x6","110x60x7",
            "120x40x5","120x40x6","120x40x7","120x40x8","120x60x5","120x60x6","120x60x7","120x60x8","120x80x5","120x80x6",
            "120x80x7","120x80x8","140x60x5","140x60x6","140x60x7","140x60x8","140x80x5","140x80x6","140x80x7","140x80x8",
            "140x120x6","140x120x7","140x120x8","140x120x9","150x80x6","150x80x7","150x80x8","150x80x9","150x80x10",
            "150x100x6","150x100x7","150x100x8","150x100x9","150x100x10","180x80x7","180x80x8","180x80x9","180x80x10",
            "180x80x12","180x100x8","180x100x9","180x100x10","180x100x12","180x150x8","180x150x9","180x150x10","180x150x12"};

    /**
     * Per-length mass values kept as strings and parsed with Float.parseFloat on selection; an
     * entry that is not a valid float would throw when its size is picked, and the array must have
     * an entry for every position in nomer.
     */
    String[] vesArr = {"0.348", "0.488", "0.605", "0.426", "0.605", "0.762", "0.505", "0.723", "0.919", "1.09", "0.505",
            "0.723", "0.919", "1.09", "0.583", "0.841", "1.08", "1.29", "0.583", "0.841", "1.08", "1.29", "1.48","0.661",
            "0.959" , "1.23" , "1.48" , "1.71" , "0.74" ,"1.08" , "1.39" , "1.68" , "1.95" , "1.08" , "1.39" , "1.68" ,
            "1.95" , "2.2" ,"1.19","1.55","1.88","2.193","2.47","1.31","1.7","2.07","2.42","2.75","1.55","1.88","2.19",
            "2.47","2.73","1.7","2.07","2.42","2.75","3.05","1.86","2.27","2.66","3.02","3.36","2.02","2.47","2.89","3.3",
            "3.68","1.77","2.15","2.52","2.86","3.17","2.08","2.54","2.99","3.41","3.8","1.86","2.27","2.66","3.02","3.36",
            "2.17","2.66","3.13","3.57","3.99","2.17","2.66","3.13","3.57","3.99","2.32","2.86","3.36","3.85","4.3","2.49",
            "3.09","3.6","4.12","4.62","2.65","3.25","3.83","4.39","4.93","3.05","3.6","4.12","4.62","5.55","3.25","3.83",
            "4.39","4.93","5.94","4.3","4.94","5.56","6.73","4.3","4.94","5.56","6.73","7.8","4.78","5.49","6.19","7.51",
            "8.75","5.25","6.04","6.82","8.3","9.69","5.25","6.04","6.82","8.3","9.69","10.99","5.72","6.59","7.44","7.14",
            "8.07","9.87","11.57","13.19","6.59","7.14","9.08","10.63","12.09","8.7","10.65","12.51","14.29","8.07","9.87",
            "11.57","13.19","8.7","10.65","12.51","14.29","9.96","12.22","14.4","16.48","8.7","10.65","12.51","14.29","9.33",
            "11.44","13.46","15.38","9.96","12.22","14.4","16.48","11.44","13.46","15.38","17.22","13","15.34","17.58","19.73",
            "14.58","17.22","19.78","22.25","14.58","17.22","19.78","22.25","16.15","19.11","21.98","24.76","22.88","26.37",
            "29.78","33.10","20.05","23.08","26.01","28.86","31.62","21.93","25.28","28.53","31.69","34.76","26.37","29.78",
            "33.10","36.33","42.52","32.29","35.93","39.47","46.29","38.57","42.99","47.32","55.71"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is used by truba_prof_astm, so this screen sets its own size caption and
        // image from code.
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);

        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        // The click listener must be attached before the spinner listener below, because that
        // listener calls button.performClick, which only reaches onClick once this is set.
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        obozn = findViewById(R.id.textView1);
        obozn.setText("A x B x s");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8645);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies the initial flag value (true), so only the length input row is visible at start.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Position 0 is the first size, 15x10x1, whose weight entry is 0.348.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemSelected, int selectedItemPosition, long selectedId) {
                // Looks up the weight by position, e.g. position 0 gives 0.348; performClick then
                // refreshes the results for the new size without a user tap.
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
     * Handles both mode radio buttons: swaps the visible input row, sets flag and recalculates.
     * The view must be a RadioButton or the cast throws ClassCastException. The cost row changes
     * only when the button is checked, while the input rows and flag change on any call.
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
     * Makes the length and mass row visibility agree with flag; it leaves the cost row as it is.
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

        // Length mode runs only when length and count are non-empty and neither is a lone ".", the
        // partial decimal inputs these checks keep away from Float.parseFloat, and flag is true.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") &&
                !TextUtils.equals(dlina.getText().toString(), ".") && flag) {

            // Cost per kilogram is optional: empty text or a lone "." leaves it 0, which makes
            // both cost results 0.
            double coastOneKilo = 0.00;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastOneKilo = Float.parseFloat(coast.getText().toString());
            }
            double dlinaFloat = Float.parseFloat(dlina.getText().toString());

            // Worked example: size 15x10x1 (0.348), length 5 and count 3 give massaOdno about 1.74
            // and massaAll about 5.22; with cost 100 the two costs become 174 and 522.
            double massaOdno = dlinaFloat * vesMetra;
            kolich = Float.parseFloat(kolvo.getText().toString());
            double massaAll = kolich * massaOdno;

            // Mass keeps at most three decimals and cost at most two, rounding with the
            // DecimalFormat default; trailing zeros are dropped, so 1.740 prints as 1.74 and
            // 174.00 as 174.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat dfCoast = new DecimalFormat("#.##");

            String finalMassa = df.format(massaOdno);
            String finalMassaKolvo = df.format(massaAll);
            String finalCoast = dfCoast.format(massaOdno * coastOneKilo);
            String finalCoastAll = dfCoast.format(coastOneKilo * massaAll);

            // First result text describes one piece: its mass with the kilogram label, then its
            // cost on a new line.
            otvet.setText(
                    getResources().getString(R.string.massa) +
                            ":  " + finalMassa + "  " +
                            getResources().getString(R.string.kilogram) +
                            "\n" +
                            getResources().getString(R.string.stoimost) +
                            finalCoast);

            // Second result text repeats both figures for kolich pieces, printing the raw float
            // count, e.g. 3.0.
            otvetAll.setText(
                    getResources().getString(R.string.massa) +
                            " " + kolich + "  " +
                            getResources().getString(R.string.shtuk) +
                            "  = " + finalMassaKolvo + "  " +
                            getResources().getString(R.string.kilogram) +
                            "\n" +
                            getResources().getString(R.string.stoimostAll) +
                            " " + kolich + "  " +
                            getResources().getString(R.string.shtuk) +
                            "  = " + finalCoastAll);
        }

        // Mass mode mirrors the length branch with the mass field and needs flag false, so at most
        // one branch writes the result texts per click.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double massaFloat = Float.parseFloat(massa.getText().toString());
            // Length per piece is mass divided by weight per length; e.g. mass 10 at 0.348 gives
            // about 28.736, and count 2 gives about 57.471. No cost is computed in this mode.
            double dlinaOdno = massaFloat / vesMetra;
            kolich = Float.parseFloat(kolvo.getText().toString());
            double dlinaAll = kolich * dlinaOdno;
            DecimalFormat df = new DecimalFormat("#.###");
            String finalDlina = df.format(dlinaOdno);
            String finalDlinaKolvo = df.format(dlinaAll);
            // Lengths carry the metre label; the cost row is hidden in this mode by the radio
            // handler.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + finalDlina + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " +
                    getResources().getString(R.string.shtuk) + " = " +
                    finalDlinaKolvo + "  " + getResources().getString(R.string.metr));
        }
    }

}
