/*
 * Calculates beam figures from a size picked in a spinner. In one mode it gives mass and cost for
 * a length and piece count, and in the other the length that a given mass represents. The spinner
 * index links each label in nomer to its per-metre mass in vesArr. Selecting a label saves that
 * mass in vesMetra and triggers onClick through the button. The radio handler sets flag and swaps
 * the length and mass rows, and onClick uses flag to run one calculation and fill otvet and
 * otvetAll.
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

public class balka_sto_asmch extends AppCompatActivity implements View.OnClickListener {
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
    /**
     * Per-metre mass of the current label. onItemSelected writes it, and onClick reads it in both
     * modes.
     */
    float vesMetra;
    float kolich;
    EditText kolvo;
    EditText coast;
    final String LOG_TAG = "myLogs";

    /**
     * Spinner labels combining digits and escaped letters. The escapes are only display text;
     * lookup goes by position, so entry i always pairs with vesArr[i].
     */
    String[] nomer = {
            "10\u04111", "12\u04111", "12\u04112", "14\u04111", "14\u04112", "16\u04111", "16\u04112", "18\u04111", "18\u04112", "20\u04111", "25\u04111", "25\u04112",
            "30\u04111", "30\u04112", "35\u04111", "35\u04112", "40\u04111", "40\u04112", "45\u04111", "45\u04112", "50\u04111", "50\u04112", "50\u04113", "55\u04111", "55\u04112",
            "60\u04111", "60\u04112", "70\u04110", "70\u04111", "70\u04112",
            "20\u04281", "25\u04281", "30\u04281", "30\u04282", "35\u04281", "35\u04282", "40\u04281", "40\u04282", "45\u04281", "50\u04281", "50\u04282", "50\u04283",
            "50\u04284", "60\u04281", "60\u04282", "60\u04283", "60\u04284", "70\u04281", "70\u04282", "70\u04283", "70\u04284", "70\u04285", "80\u04281", "80\u04282",
            "90\u04281", "90\u04282", "100\u04281", "100\u04282", "100\u04283", "100\u04284",
            "20\u041a1", "20\u041a2", "25\u041a1", "25\u041a2", "25\u041a3", "30\u041a1", "30\u041a2", "30\u041a3", "30\u041a4", "35\u041a1", "35\u041a2", "40\u041a1",
            "40\u041a2", "40\u041a3", "40\u041a4", "40\u041a5"
    };
    /**
     * Kilograms per metre in the same order as nomer. Values may repeat, as 105.8 does, because
     * lookup is by index, not by value.
     */
    String[] vesArr={"8.1", "8.7", "10.4", "10.5", "12.9", "12.7", "15.8", "15.4", "18.8", "21.3", "25.7", "29.6", "32", "36.7", "41.4", "49.6", "56.6", "66", "66.2", "76",
            "72.5", "79.5", "89.7", "89", "97.9", "94.6", "105.5", "120.1", "129.3", "144.2",
            "30.6", "44.1", "56.8", "68.6", "65.3", "79.7", "88.6", "106.7", "123.5", "114.2", "138.4", "156.1", "173.8", "137", "170.7", "198.1", "225.6", "166", "190.4",
            "226.9", "258.6", "294.9", "164.6", "191.1", "191.5", "212.6", "230.6", "258.2", "285.7", "314.5",
            "41.4", "49.9", "62.6", "72.4", "80.2", "87", "94", "105.8", "105.8", "109.1", "136.5", "146.6", "171.7",  "200.1", "231.9", "290.8"};
    /**
     * Chooses the calculation in onClick: true for mass from length, false for length from mass.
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
        // Sets the picture for this screen. The layout activity_balka_st supplies every view
        // looked up here.
        img.setImageResource(R.drawable.dvutavr_gost26020);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies the starting flag of true, so the length row is shown first.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Until the spinner reports a selection, vesMetra remains 0.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i must stay within vesArr, which holds only while the array is at
                // least as long as nomer.
                vesMetra = Float.parseFloat(vesArr[i]);
                // Triggers onClick synchronously so the results follow the new size.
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
                // Only the cost row's visibility is guarded by checked, since the if has no
                // braces. The panel swap, flag and recalculation follow unconditionally.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // Recomputes at once in length mode.
                button.performClick();

                break;

            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                // Length mode shows a cost row and mass mode hides it, because only the
                // mass-from-length block prices the result.
                flag = false;
                button.performClick();

                break;
        }

    }

    /**
     * Shows one input row according to flag and leaves the cost row as it is.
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
     * Each block needs non-empty fields that are not a lone "." before parsing. When that fails,
     * onClick returns without changing the displayed text.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        // масса и стоимость по длине
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double stoimostRub;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                // The price defaults to 0 when empty or ".", so the cost lines show 0 instead of
                // skipping the mass result.
                stoimostRub = Float.parseFloat(coast.getText().toString());
            } else stoimostRub = 0;

            double dlinaMetr = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            double ves = vesMetra * dlinaMetr;
            // Worked example: the first label (8.1 kg/m), length 6 and count 2 give ves 48.6 and
            // vesAll 97.2. A price of 80 gives 3888 and 7776.
            double vesAll = kolich * ves;
            DecimalFormat df = new DecimalFormat("#.###");
            // Masses keep up to three decimals and costs up to two, without trailing zeros.
            DecimalFormat dfStoimostr = new DecimalFormat("#.##");
            String vesStr = df.format(ves);
            String vesAllStr = df.format(vesAll);
            String stoimostOneStr = dfStoimostr.format(ves * stoimostRub);
            String stoimostAllStr = dfStoimostr.format(stoimostRub * vesAll);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + vesStr + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + stoimostOneStr);
            // kolich is a float concatenated as is, so a count of 2 appears as 2.0 in both total
            // lines.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + vesAllStr + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + stoimostAllStr);
        }
        // длина по массе
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && flag == false) {
            double vesMassa = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Length equals mass over per-metre mass: 81 kg of the first label gives 10 m.
            double dlinaMetr = vesMassa / vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String dlinaStr = df.format(dlinaMetr);
            // Multiplies by the count for the total: 10 m and 2 pieces print 20.
            String dlinaAllStr = df.format(kolich * dlinaMetr);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + dlinaStr + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + dlinaAllStr + "  " + getResources().getString(R.string.metr));
        }
    }
}
