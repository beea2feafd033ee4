/*
 * Computes, for a chosen bar size, either the mass of bars of a given length or the length of bars
 * of a given mass, each for one piece and for a count of pieces; in length mode it also computes
 * their cost. The spinner position picks a per-metre weight from vesArr into vesMetra. The radio
 * buttons set flag and show the matching input rows. onClick reads the inputs, runs the branch
 * that flag selects and writes both result views. The spinner and the radio handler call
 * button.performClick, so results refresh without a tap on the button.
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

public class Activity_armatura extends AppCompatActivity implements View.OnClickListener {

    final String LOG_TAG = "myLogs";
    EditText dlina;
    EditText kolvo;
    EditText massa;
    EditText coast;
    Button button;
    Spinner spinner;
    /**
     * These are the spinner labels. Entry i pairs with vesArr[i], so both arrays must keep the
     * same length and order; each has 20 entries.
     */
    String[] nomer = {"6", "8", "10", "12", "14", "16", "18", "20", "22", "25", "28", "32", "36", "40", "45", "50", "55", "60", "70", "80"};
    TextView otvet;
    TextView otvetAll;
    LinearLayout lDlina;
    LinearLayout lMassa;
    LinearLayout linCoast;
    ImageView img;
    /**
     * Weight of one metre for the selected entry, set only by the spinner listener. It stays 0
     * until the first selection callback; in mass mode, a 0 here makes the division produce
     * Infinity or NaN.
     */
    float vesMetra;
    /**
     * Piece count parsed in onClick. Because it is a float, it prints with a decimal point, so a
     * count of 10 shows as 10.0 in the totals text.
     */
    float kolich;
    /**
     * Weights are stored as strings and parsed with Float.parseFloat on each selection; for
     * example, position 3 (label 12) gives 0.888.
     */
    String[] vesArr = {
            "0.222",
            "0.395",
            "0.617",
            "0.888",
            "1.21",
            "1.58",
            "2",
            "2.47",
            "2.98",
            "3.85",
            "4.83",
            "6.31",
            "7.99",
            "9.87",
            "12.48",
            "15.41",
            "18.65",
            "22.19",
            "30.21",
            "39.46"};

    /**
     * true selects length-to-mass mode and false selects mass-to-length mode. Both onClick
     * branches test it, so at most one of them runs per call.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout inflated here is activity_balka_st, so every id looked up below has to exist
        // in it.
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.armatura_gost);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);


        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        //проверяем какая радиокнопка выбрана по умолчанию
        chekButton();


        // The adapter shows nomer with the platform spinner row when the spinner is closed and
        // with spinner_item in the drop-down list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // выделяем элемент
        spinner.setSelection(0);
        // устанавливаем обработчик нажатия
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                {
                    // The position indexes vesArr directly. A spinner entry with no matching
                    // weight throws ArrayIndexOutOfBoundsException.
                    // vesMetra must be set before performClick so the recalculation uses the new
                    // weight.
                    vesMetra = Float.parseFloat(vesArr[position]);
                    //считаем сразу когда изменяется значение в спинере
                    button.performClick();
                    Log.d(LOG_TAG, "ves " + vesMetra);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }


    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton)view).isChecked();

        // Check which radio button was clicked
        switch(view.getId()) {
            // Length mode shows the price row and the length input, hides the mass input and sets
            // flag so onClick takes the length branch.
            case R.id.poDline:
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
               flag = true;
                //расчет сразу при выборе радио
                button.performClick();
                break;
            // Mass mode hides the price row because onClick reads coast only in the length branch.
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                //расчет сразу при выборе радио
                button.performClick();

                break;
        }
    }

    /**
     * Sets the visibility of the input rows from flag alone. It is called once in onCreate while
     * flag is still true, so the screen opens in length mode.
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

    /**
     * Runs on a real tap and on every performClick. If the active mode's inputs are empty or a
     * lone ".", neither branch runs and the result views keep their previous text. Any other text
     * that Float.parseFloat rejects throws NumberFormatException.
     */
    @Override
    public void onClick(View v) {

        //считаем по длине
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".")
                && flag) {
            double dl;
            double itog1 = 0;
            double itog2 = 0;
            double coastOne = 0;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                // An empty price, or a lone ".", counts as 0, so both cost lines then show "0".
                coastOne = Float.parseFloat (coast.getText ().toString());
            }
            String r;
            r = dlina.getText().toString();

            dl = Float.parseFloat(r);
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: label 12 gives vesMetra 0.888. A length of 6 and a count of 10 give 5.328
            // kg per piece and 53.28 kg in total, and a price of 50 gives costs of 266.4 and 2664.
            itog1 = vesMetra * dl;
            itog2 = kolich * itog1;

            // Mass is shown with up to three decimals and cost with up to two. DecimalFormat
            // rounds half-even, drops trailing zeros and uses the default locale's decimal
            // separator.
            DecimalFormat aboutInt = new DecimalFormat("#.###");
            DecimalFormat aboutRub = new DecimalFormat("#.##");

            String massOne = aboutInt.format(itog1);
            String massAll = aboutInt.format(itog2);
            String coastOneText = aboutRub.format(itog1 * coastOne);
            String coastAllText = aboutRub.format(coastOne * itog2);


            // otvet receives the single-piece mass and cost, while otvetAll receives the totals
            // for kolich pieces.
            otvet.setText(getResources().getString(R.string.massa) + ":  " + massOne
                    + "  " + getResources().getString(R.string.kilogram) + "\n" +
                    getResources().getString(R.string.stoimost) + coastOneText);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich
                    + "  " + getResources().getString(R.string.shtuk) + "  = " + massAll
                    + "  " + getResources().getString(R.string.kilogram) + "\n" +
                    getResources().getString(R.string.stoimostAll) + " " + kolich
                    + "  " + getResources().getString(R.string.shtuk) + "  = " + coastAllText);

        }

        //считаем по массе
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".")
                && !flag) {
            double dl;
            double itog1 = 0;
            double itog2 = 0;
            String r;
            r = massa.getText().toString();

            dl = Float.parseFloat(r);
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Divides by the per-metre weight: a mass of 10 with vesMetra 0.888 gives 11.261 m per
            // piece, and a count of 3 gives 33.784 m.
            itog1 = dl / vesMetra;
            itog2 = kolich * itog1;

            DecimalFormat aboutInt = new DecimalFormat("#.###");

            String lengthOne = aboutInt.format(itog1);
            String lengthAll = aboutInt.format(itog2);


            // This branch writes no cost line, so the result views show only lengths in mass mode.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + lengthOne
                    + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich
                    + " " + getResources().getString(R.string.shtuk) + " = " + lengthAll
                    + "  " + getResources().getString(R.string.metr));

        }

    }


}
