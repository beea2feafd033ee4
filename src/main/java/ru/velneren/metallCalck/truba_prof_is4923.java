/*
 * Converts between length and mass for sections chosen from a list, and can also price the
 * length-based result. The spinner index picks the matching entry of vesArr into vesMetra and then
 * fires the button's onClick. The radio buttons set flag and show either the length or the mass
 * input. onClick then runs exactly one branch: length times vesMetra gives mass and cost, or mass
 * divided by vesMetra gives length, each per piece and for kolvo pieces.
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

public class truba_prof_is4923 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Labels shown in the spinner; the selected position is also used as the index into vesArr.
     */
    String[] nomer = {"25.0x25.0x2.6", "25.0x25.0x3.2", "30.0x30.0x2.6", "30.0x30.0x3.2", "30.0x30.0x4.0", "32.0x32.0x2.6", "32.0x32.0x3.2", "32.0x32.0x4.0",
            "35.0x35.0x2.6", "35.0x35.0x3.2", "35.0x35.0x4.0", "38.0x38.0x2.6", "38.0x38.0x2.9", "38.0x38.0x3.2", "38.0x38.0x3.6", "38.0x.38.0x4.0", "40.0x40.0x2.6",
            "40.0x40.0x3.2", "40.0x40.0x3.6", "40.0x40.0x4.0", "45.0x45.0x2.6", "45.0x45.0x2.9", "45.0x45.0x3.2", "45.0x45.0x3.6", "45.0x45.0x4.5",
            "49.5x49.5x2.9", "49.5x49.5x3.6", "49.5x49.5x4.5", "60x60x2.6", "60x60x2.9", "60x60x3.2", "60x60x4", "60x60x4.8",
            "72x72x3.2", "72x72x4", "72x72x4.8", "80x80x3.2", "80x80x4", "80x80x4.8", "91.5x91.5x3.6", "91.5x91.5x4.5", "91.5x91.5x5.4",
            "100x100x4", "100x100x5", "100x100x6", "113.5x113.5x5.4", "132x132x4.8", "132x132x5.4",
            "150x150x4", "150x150x5", "150x150x6", "150x150x7", "150x150x8"};
    /**
     * Per-metre values as text, parsed only when an item is selected; position i here goes with
     * position i of nomer.
     */
    String[] vesArr = {"1.69", "1.98", "2.1", "2.49", "2.94", "2.26", "2.69", "3.19",
            "2.51", "2.99", "3.57", "2.75", "3.03", "3.29", "3.63", "3.95", "2.92",
            "3.49", "3.85", "4.2", "3.32", "3.66", "3.99", "4.42", "5.31", "4.07",
            "4.93", "5.95", "4.55", "5.03", "5.5", "6.71", "7.85", "6.71", "8.22", "9.66",
            "7.51", "9.22", "10.87", "9.67", "11.88", "14.01",
            "11.73", "14.41", "16.98", "17.74", "18.7", "20.88", "18.01",
            "22.26", "26.4", "30.44", "34.37"};
    Spinner spinner;
    /**
     * Holds 0 until the spinner listener first runs, so any calculation before then works with
     * zero.
     */
    float vesMetra;
    EditText dlina;
    EditText massa;
    EditText kolvo;
    EditText coast;
    Button button;
    TextView otvet;
    TextView otvetAll;
    TextView obozn;
    LinearLayout lDlina;
    LinearLayout lMassa;
    LinearLayout linCoast;
    ImageView img;
    float kolich;
    final String LOG_TAG = "myLogs";
    /**
     * True selects length input (mass and cost output), false selects mass input (length output);
     * onClick checks it in both branches so only one runs.
     */
    boolean flag = true;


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
        obozn.setText("A x A x s");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8639);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // With flag still at its initial true, this leaves only the length input visible.
        chekButton();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter1);
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Parses the entry at the spinner's position, then simulates a button press so the
                // results follow a new selection at once.
                vesMetra = Float.parseFloat(vesArr[position]);
                // вызываем обработчик нажати
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * The view must be a RadioButton or the cast throws ClassCastException; the cost row changes
     * only when the button is checked, while the inputs, flag and recalculation change on any
     * click.
     */
    public void onRadioButtonClicked(View view) {
// Is the view now checked?
        boolean checked = ((RadioButton) view).isChecked();
// Check which radio button was clicked
        switch(view.getId()) {
            case R.id.poDline:
                if (checked) {
                    linCoast.setVisibility(View.VISIBLE);
                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // Recalculates at once so the output matches the newly chosen mode.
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
     * Makes the visible input row match flag; the two ifs cover both values, so exactly one row
     * stays visible.
     */
    public void chekButton (){ // проверка на чекбатн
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
    public void onClick(View v) {
        // Only empty text and a lone "." are filtered out; any other text that is not a number,
        // such as "-", makes Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(dlina.getText().toString(),".") && !TextUtils.equals(kolvo.getText().toString(),".") && flag) {
            double cost; // Стоимость
            // An empty price field prices at 0 instead of hiding the cost lines.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(),"."))
                cost = Float.parseFloat(coast.getText().toString());
            else cost = 0;

            double metr = Float.parseFloat(dlina.getText().toString());
            float kolvo1 = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvo1;

            // Example: vesArr[0] "1.69" with length 6 and 3 pieces gives 10.14 per piece and 30.42
            // in all; a price of 100 gives costs 1014 and 3042.
            double vesOne = (vesMetra * metr);
            double vesAll = kolvo1 * vesOne;

            // Mass keeps at most three decimals and cost at most two; trailing zeros are dropped,
            // so 10.140 prints as 10.14.
            DecimalFormat x = new DecimalFormat("#.###");
            DecimalFormat y = new DecimalFormat("#.##");
            String vesOne2 = x.format(vesOne);
            String vesAll2 = x.format(vesAll);
            String costOne = y.format(vesOne * cost);
            String costAll = y.format(vesAll * cost);

            otvet.setText(getResources().getString(R.string.massa) + ":  " + vesOne2 + "  " + getResources().getString(R.string.kilogram) +
                    "\n" + getResources().getString(R.string.stoimost) + costOne);
            // kolich is a float, so 3 pieces print as "3.0" in this line.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + vesAll2 + "  " + getResources().getString(R.string.kilogram)
                    + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + costAll);
        }
        // Mirrors the length branch but needs the mass field; the cost field is ignored here.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(massa.getText().toString(),".") && !TextUtils.equals(kolvo.getText().toString(),".") && !(flag)) {
            double ves = Float.parseFloat(massa.getText().toString());
            float kolvo1 = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvo1;

            // Example: mass 10.14 with vesMetra 1.69 gives 6 metres per piece, 18 for 3 pieces;
            // with vesMetra still 0, double division yields infinity or NaN.
            double metr = (ves / vesMetra);
            DecimalFormat x = new DecimalFormat("#.###");

            String metr1 = x.format(metr);
            String metr2 = x.format(metr * kolvo1);

            otvet.setText(getResources().getString(R.string.dlina) + ":  " + metr1 + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + metr2 + "  " + getResources().getString(R.string.metr));

        }
    }
}
