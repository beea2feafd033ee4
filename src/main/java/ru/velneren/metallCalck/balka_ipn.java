/*
 * Computes figures for a beam size chosen from a spinner: mass and cost from length and piece
 * count, or length from mass. nomer supplies the spinner labels, and vesArr holds the per-metre
 * mass at the same index. Picking an item stores that value in vesMetra and replays the button
 * click. The radio buttons set flag, which picks which of the two blocks in onClick runs, and swap
 * the visible input rows. Every recalculation goes through onClick, so results refresh when the
 * size, the mode or the button changes.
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

public class balka_ipn extends AppCompatActivity implements View.OnClickListener {
    EditText dlina;
    EditText massa;
    TextView otvet;
    TextView otvetAll;
    Button button;
    LinearLayout lDlina;
    LinearLayout lMassa;
    LinearLayout linCoast;
    ImageView img;
    Spinner spinner;
    float vesMetra;
    float kolich;
    EditText kolvo;
    EditText coast;
    final String LOG_TAG = "myLogs";

    /**
     * Spinner labels. Entry i is paired with vesArr[i], so both arrays must keep the same order
     * and length.
     */
    String[] nomer = {"80", "100", "120", "140", "160", "180", "200", "220", "240", "260", "280", "300", "320", "340", "360", "380", "400", "450", "500", "550", "600"};
    /**
     * Mass of one metre in kilograms, read with Float.parseFloat when an item is selected. The
     * label "80" at index 0 maps to 5.94.
     */
    String[] vesArr = {"5.94", "8.34", "11.1", "14.3", "17.9", "21.9", "26.2", "31.1", "36.2", "41.9", "47.9", "54.2", "61", "68", "76.1", "84", "92.4", "115", "141", "166", "199"};
    /**
     * true means mass from length and false means length from mass. onClick reads it to run
     * exactly one block, and chekButton and onRadioButtonClicked keep the visible rows in step
     * with it.
     */
    boolean flag = true;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_ipn);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);

        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Runs while flag is still true, so the screen opens in length mode. The cost row is left
        // as the layout defines it.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // vesMetra is assigned only in onItemSelected, so it stays 0 until the spinner reports a
        // selection.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i comes from the adapter built over nomer, so it addresses vesArr
                // correctly only while the two arrays line up.
                vesMetra = Float.parseFloat(vesArr[i]);
                // performClick calls onClick synchronously, so choosing a new size recomputes the
                // results from the current inputs.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

    }

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.poDline:
                // Without braces, only the cost row's visibility depends on checked. The panel
                // swap, the flag change and the recalculation run on every click of this button.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();

                break;

            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                // Switches onClick to the length-from-mass block. The cost row is hidden because
                // that block computes no cost.
                flag = false;
                button.performClick();

                break;
        }

    }

    /**
     * Sets row visibility from flag alone and leaves the cost row untouched; onCreate calls it
     * once.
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

    /**
     * Each block runs only when its fields are non-empty and not a bare "". Those are two inputs
     * Float.parseFloat rejects. If a check fails, the previous results stay on screen.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        //этот блок кода отвечает за расчет в одну сторону Масса по длине
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double stoimostRub;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                // An empty or "." price sets stoimostRub to 0, so the mass is still shown and both
                // cost lines read 0.
                stoimostRub = Float.parseFloat(coast.getText().toString());
            } else stoimostRub = 0;

            double dlinaMetr = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            //высчитываем массу в метрах стали
            double ves = vesMetra * dlinaMetr;
            // Worked example: size "80" (5.94 kg/m), length 2 and count 3 give ves 11.88 and
            // vesAll 35.64. A price of 100 then gives costs of 1188 and 3564.
            double vesAll = kolich * ves;
            //задаем формат вывода результатов: три знака после запятой для массы, два для стоимости
            DecimalFormat df = new DecimalFormat("#.###");
            // "#.##" rounds to at most two decimals and "#.###" to three, dropping trailing zeros,
            // so 11.880 prints as 11.88.
            DecimalFormat dfStoimostr = new DecimalFormat("#.##");
            String vesStr = df.format(ves);
            String vesAllStr = df.format(vesAll);
            String stoimostOneStr = dfStoimostr.format(ves * stoimostRub);
            String stoimostAllStr = dfStoimostr.format(stoimostRub * vesAll);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + vesStr + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + stoimostOneStr);
            // kolich is a float joined directly into the text, so a count typed as 3 appears as
            // 3.0, unlike the formatted totals.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + vesAllStr + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + stoimostAllStr);
        }
        //этот блок кода отвечает за расчет в другую сторону длина по массе
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && flag == false) {
            double vesMassa = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Length is mass divided by mass per metre. For example, 59.4 kg of size "80" gives
            // about 10 m, printed as 10 after rounding to three decimals.
            double dlinaMetr = vesMassa / vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String dlinaStr = df.format(dlinaMetr);
            // The total scales by the count, so 10 m and 3 pieces print 30.
            String dlinaAllStr = df.format(kolich * dlinaMetr);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + dlinaStr + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + dlinaAllStr + "  " + getResources().getString(R.string.metr));
        }
    }
}
