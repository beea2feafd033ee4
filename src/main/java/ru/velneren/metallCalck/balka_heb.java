/*
 * Computes a beam's mass from its length, or its length from its mass, for a size chosen in a
 * spinner, plus an optional cost. The spinner position indexes vesArr to set vesMetra. The radio
 * buttons set flag and swap the input panes. Both paths then call button.performClick(), so
 * onClick recomputes from whatever the EditTexts hold. onClick writes a per-piece line to otvet
 * and a line multiplied by kolvo to otvetAll.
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

public class balka_heb extends AppCompatActivity implements View.OnClickListener {

    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    Button button;
    /**
     * vesMetra is the vesArr factor for the selected size and stays 0 until the first selection
     * callback sets it. kolich holds the parsed piece count and is reused when otvetAll is built.
     */
    float vesMetra, kolich;
    ImageView img;
    LinearLayout lDlina, lMassa, linCoast;
    Spinner spinner;
    /**
     * nomer and vesArr are index-aligned, with 24 entries each. The spinner shows nomer, and the
     * same position in vesArr gives the factor, so a new size must go into both arrays at the same
     * place.
     */
    String[] nomer = {"100", "120", "140", "160", "180", "200", "220", "240", "260", "280", "300", "320", "340", "360", "400", "450", "500", "550", "600", "650", "700", "800", "900", "1000"};
    String[] vesArr = {"20.4", "26.7", "33.7", "42.6", "51.2", "61.3", "71.5", "83.2", "93", "103", "117", "127", "134", "142", "155", "171", "187", "199", "212", "225", "241", "262", "291", "314"};
    final String LOG_TAG = "myLogs";
    /**
     * When true, length is the input and mass and cost are the output. When false, mass is the
     * input and length is the output. Both onClick and chekButton branch on it.
     */
    boolean flag = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up below has to exist in this shared layout, or findViewById returns
        // null and the next call on that view fails.
        setContentView(R.layout.activity_balka_st);

        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_hem);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Runs while flag is still true, so the length pane starts visible and the mass pane
        // hidden.
        chekButton();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pozition,
                                       long id) {

                // Example: position 0 parses "20.4". performClick then recomputes straight away,
                // so the results follow the new size without a button press.
                vesMetra = Float.parseFloat(vesArr[pozition]);
                button.performClick();

                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //Два виохода Длина Масса
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            // Length mode shows the price row only when the button reports checked. It then swaps
            // the panes, sets flag and recomputes.
            case R.id.poDline:
                if (checked) {
                    linCoast.setVisibility(View.VISIBLE);
                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
            // Mass mode hides the price row, because the mass branch of onClick never reads a
            // price.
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

    public void chekButton() {
        // The two checks exclude each other, so exactly one pair of visibilities is applied;
        // linCoast is left as it is.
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
    public void onClick(View view) {


        // Runs only in length mode, and only when length and count are non-empty and not a lone
        // ".". The dot check keeps Float.parseFloat from being handed text it would reject. If any
        // check fails, the old results stay on screen.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(dlina.getText().toString(), ".") && flag == true) {
            // The price is optional: an empty field or "." leaves it at 0, so both cost figures
            // print as 0.
            double coastVal = 0;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastVal = Float.parseFloat(coast.getText().toString());
            }
            double dlinaValue = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example with vesMetra 20.4, length 2 and count 3: massaValue is about 40.8 and
            // massaKolvo about 122.4. The float parsing adds tiny binary errors, which the formats
            // below round away.
            double massaValue = vesMetra * dlinaValue;
            double massaKolvo = massaValue * kolich;
            // "#.###" keeps up to three decimals and drops trailing zeros, and "#.##" keeps two
            // for money. With a price of 50 the output is 2040 per piece and 6120 in total. The
            // decimal separator follows the default locale.
            DecimalFormat mask = new DecimalFormat("#.###");
            DecimalFormat maskCoast = new DecimalFormat("#.##");
            String otvetDvaZnak = mask.format(massaValue);
            String massaKolvoSTR = mask.format(massaKolvo);
            String coastEdinicaVal = maskCoast.format(massaValue * coastVal);
            String coastOneVal = maskCoast.format(coastVal * massaKolvo);

            otvet.setText(getResources().getString(R.string.massa) + ":  " + otvetDvaZnak + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + coastEdinicaVal);
            // kolich is a float concatenated directly, so a count of 3 prints as "3.0".
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + massaKolvoSTR + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + coastOneVal);
        }
        // Mirrors the check above, using massa and kolvo in mass mode.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(), ".") && flag == false) {
            double massaValueST = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: a mass of 100 with vesMetra 20.4 gives about 4.902 per piece, and 14.706
            // for 3 pieces.
            double dlinaValueSt = (massaValueST) / vesMetra;
            DecimalFormat maskSt = new DecimalFormat("#.###");
            String otvetTreZnak = maskSt.format(dlinaValueSt);
            String kolichDlina = maskSt.format((kolich * dlinaValueSt));

            otvet.setText(getResources().getString(R.string.dlina) + ":  " + otvetTreZnak + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + kolichDlina + "  " + getResources().getString(R.string.metr));

        }

    }

}
