/*
 * Turns a beam label picked in a spinner into a per-metre mass. It then computes mass and cost
 * from a length and piece count, or the length for a given mass. nomer and vesArr are parallel
 * arrays: onItemSelected copies vesArr[i] into vesMetra and fires the button so onClick
 * recomputes. onRadioButtonClicked flips flag, swaps the length and mass input rows, and also
 * recomputes through onClick. The single onClick holds both calculations and runs only the one
 * matching flag. It writes the one-piece result to otvet and the total for all pieces to otvetAll.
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

public class balka_is808 extends AppCompatActivity implements View.OnClickListener {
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
     * Per-metre mass of the selected label. It is set only by the spinner listener and read by
     * both calculation blocks.
     */
    float vesMetra;
    /**
     * Last parsed piece count. It is kept as a field and also printed raw in the totals line.
     */
    float kolich;
    EditText kolvo;
    EditText coast;
    final String LOG_TAG = "myLogs";

    /**
     * Spinner labels, grouped by letter prefix. Entry i is shown for vesArr[i], so inserting or
     * removing a label anywhere shifts every later pairing unless vesArr changes the same way.
     */
    String[]nomer = {
            "MB 100", "MB 125", "MB 150", "MB 175", "MB 200", "MB 225", "MB 250", "MB 300", "MB 350", "MB 400", "MB 450", "MB 500", "MB 550", "MB 600",
            "JB 150", "JB 175", "JB 200", "JB 225",
            "LB 75", "LB 100", "LB(P) 100", "LB 125", "LB 150", "LB 175", "LB(P) 175", "LB 200", "LB(P) 200", "LB 225", "LB 250", "LB 275", "LB 300", "LB(P) 300", "LB 325", "LB 350", "LB 400",
            "LB 450", "LB 500", "LB 550", "LB 600",
            "WB 150", "WB 175", "WB 200", "WB 200*", "WB 225", "WB 250", "WB 300", "WB 350", "WB 400", "WB 450", "WB 500", "WB 550",
            "WB 600", "WB 600*",
            "SC 100", "SC 120", "SC 140", "SC 150", "SC 160", "SC 180", "SC 200", "SC 220", "SC 250",
            "\ufffdB 150/t=5.4", "HB 150/t=8.4", "HB 150/t=11.8", "HB 200/t=6.1", "HB 200/t=7.8", "HB 225/t=6.5", "HB 225/t=8.6",
            "\ufffdB 250/t=6.9", "HB 250/t=8.8", "HB 300/t=7.6", "HB 300/t=9.4", "HB 350/t=8.3", "HB 350/t=10.1", "HB 400/t=9.1",
            "HB 400/t=10.6", "HB 450/t=9.8", "HB 450/t=11.3"
    };
    /**
     * Kilograms per metre for each label in nomer, in the same order. "MB 100" at index 0 maps to
     * 8.9.
     */
    String[] vesArr={"8.9", "13.3", "15", "19.6", "24.2", "31.1", "37.3", "46", "52.4", "61.5", "72.4", "86.9", "104", "123",
            "7.1", "8.1", "9.9", "12.8",
            "6.1", "8", "8.6", "11.9", "14.2", "16.7", "16.7", "19.8", "21.1", "23.5", "27.9", "33", "37.7", "41.5", "43.1", "49.5", "56.9", "65.3", "75", "86.3", "99.5",
            "17", "22.1", "28.8", "52", "33.9", "40.9", "48.1", "56.9", "66.7", "79.4", "95.2", "112", "134", "145",
            "20", "26.2", "33.3", "37.1", "41.9", "50.5", "60.3", "70.4", "85.6",
            "27.1", "30.6", "34.6", "37.3", "40", "43.1", "46.8", "51", "54.7", "58.8", "63", "67.4", "72.4", "77.4", "82.2", "87.2", "92.5"};
    /**
     * Mode switch: true runs the mass-from-length block and false the length-from-mass block. It
     * starts true.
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
        // The screen uses the activity_balka_st layout, and the drawable set here is the only view
        // content it sets beyond the inputs and results.
        img.setImageResource(R.drawable.dvutavr_ipe);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Runs with flag still true, so the length row shows and the mass row hides when the
        // activity opens.
        chekButton();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // The listener is attached after this call, and vesMetra keeps its default 0 until
        // onItemSelected fires.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Looks up the mass by position, not by label text.
                vesMetra = Float.parseFloat(vesArr[i]);
                // Reuses the button's listener so a new size immediately updates both result
                // lines.
                button.performClick();
                Log.d(LOG_TAG, "ves "+vesMetra);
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
                // The if has no braces, so only the cost row depends on checked. The remaining
                // lines of the case always run.
                if (checked)
                linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // Recomputes straight away in the newly chosen mode.
                button.performClick();

                break;

            case R.id.poMasse:
                if (checked)
                linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                // Hides the cost row here because the length-from-mass block produces no price.
                flag = false;
                button.performClick();

                break;
        }

    }
    /**
     * Maps flag to which input row is visible. The cost row is left untouched.
     */
    public void chekButton(){
        if (flag==true){
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag==false){
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Both blocks require non-empty fields that are not a lone ".". When the inputs for the active
     * mode fail that check, nothing is written and the earlier results remain.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v){
        //этот блок кода отвечает за расчет в одну сторону Масса по длине
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".") && flag) {
            double stoimostRub;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
                // The price is optional: an empty or "." field makes it 0, and both cost figures
                // then print as 0.
                stoimostRub = Float.parseFloat(coast.getText().toString());
            }else stoimostRub = 0;

            double dlinaMetr = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            //высчитываем массу в метрах стали
            double ves = vesMetra * dlinaMetr;
            // Worked example: "MB 100" (8.9 kg/m), length 1.5 and count 4 give ves 13.35 and
            // vesAll 53.4 after rounding. A price of 50 gives 667.5 and 2670.
            double vesAll = kolich * ves;
            //задаем формат вывода результатов: три знака после запятой для массы, два для стоимости
            DecimalFormat df = new DecimalFormat("#.###");
            // Costs round to two decimals and masses to three. Small float errors such as 13.34999
            // therefore print as 13.35.
            DecimalFormat dfStoimostr = new DecimalFormat("#.##");
            String vesStr = df.format(ves);
            String vesAllStr = df.format(vesAll);
            String stoimostOneStr = dfStoimostr.format(ves * stoimostRub);
            String stoimostAllStr = dfStoimostr.format(stoimostRub * vesAll);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + vesStr + "  " + getResources().getString(R.string.kilogram) +"\n"+ getResources().getString(R.string.stoimost)+ stoimostOneStr);
            // The count is joined as a float, so 4 shows as 4.0, while the mass and cost use the
            // formatters.
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + vesAllStr + "  " + getResources().getString(R.string.kilogram)+"\n" + getResources().getString(R.string.stoimostAll)  + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + stoimostAllStr);
        }
        //этот блок кода отвечает за расчет в другую сторону длина по массе
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && flag == false) {
            double vesMassa = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Mass divided by per-metre mass: 44.5 kg of "MB 100" gives 5 m.
            double dlinaMetr = vesMassa / vesMetra;
            DecimalFormat df = new DecimalFormat("#.###");
            String dlinaStr = df.format(dlinaMetr);
            // The total length multiplies by the count: 5 m and 4 pieces print 20.
            String dlinaAllStr = df.format(kolich * dlinaMetr);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + dlinaStr + "  " + getResources().getString(R.string.metr)) ;
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + dlinaAllStr + "  " + getResources().getString(R.string.metr)) ;
        }
    }
}
