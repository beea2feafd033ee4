/*
 * Calculates mass from length, or length from mass, for a profile picked from a spinner, using an
 * index-matched weight table. During onCreate, views are bound, chekButton sets the visible input
 * row, and the spinner is filled from nomer. A spinner selection stores vesArr[position] in
 * vesMetra and triggers onClick, and the radio buttons flip flag before doing the same. onClick
 * chooses its branch by flag and writes a per-piece line to otvet and a count-multiplied line to
 * otvetAll.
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

public class balkaSFB extends AppCompatActivity implements View.OnClickListener {
    // true: calculate mass from length, false: calculate length from mass
    boolean flag = true;
    /**
     * Current mass per metre, taken from vesArr on spinner selection. It is the factor in both
     * directions of the conversion.
     */
    double vesMetra;
    Button button;
    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    LinearLayout lDlina, lMassa, linCoast;
    ImageView img;
    Spinner spinner;
    /**
     * Parsed quantity, stored as a float. It scales the totals and is printed directly into the
     * total line.
     */
    float kolich;
    final String LOG_TAG = "myLogs";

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
        img.setImageResource(R.drawable.dvutavr_asem);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies flag (initially true) to the row visibility, so the layout opens in
        // length-to-mass mode.
        chekButton();
        // Spinner entries come from nomer, so a selected position indexes both nomer and vesArr.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        aa.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(aa);

        // Preselects the first profile so the listener can load a weight without the user choosing
        // one.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position lookup into vesArr: entries must stay aligned with nomer, or a label
                // maps to another profile's weight.
                vesMetra = vesArr[position];
                // Forces an immediate recalculation with the new weight.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                // Only the next statement is conditional. Hiding the mass row, setting flag and
                // recalculating happen even if checked is false.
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
                // Switching to mass mode also hides the price row, because the mass branch of
                // onClick never uses price.
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Toggles the two input rows by flag. Here it is called only during onCreate, while the radio
     * handler sets visibility itself.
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
    public void onClick(View v) {
        // Runs only in length mode when length and count are neither empty nor a lone ".". Missing
        // input leaves earlier results displayed.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".")
                && flag
        ) {
            double cosPr = 0;
            // An empty or "." price leaves cosPr at 0 rather than failing the parse.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
                cosPr = Float.parseFloat(coast.getText().toString());
            double dl = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Piece mass is length times weight per metre, and the total multiplies by count. For
            // example, 3 with vesMetra 60.4 gives 181.2, and a count of 2 gives 362.4.
            double ves = dl * vesMetra;
            double vesAll = kolich * ves;

            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String otVes = df3.format(ves);
            String otVesAll = df3.format(vesAll);
            // Cost is mass times price: 181.2 × 5 gives "906", and 362.4 × 5 gives "1812".
            String result = df2.format(ves * cosPr);
            String resultAll = df2.format(vesAll * cosPr);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + otVes + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + result);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + otVesAll + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + resultAll);
        }
        // Mass-mode branch. It requires mass and count and is exclusive with the length branch
        // because it tests !flag.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double ves = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Inverse conversion: 181.2 / 60.4 gives a length of 3, and the total line multiplies
            // that by kolich.
            double dl = ves / vesMetra;
            DecimalFormat df3 = new DecimalFormat("#.###");
            String otVes = df3.format(dl);
            String otVesAll = df3.format(kolich * dl);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + otVes + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + otVesAll + "  " + getResources().getString(R.string.metr));
        }

    }

    /**
     * Labels in spinner order. Their positions are the keys into vesArr.
     */
    String nomer[] = {
            "HEB 140", "HEM 140(t=10)", "HEM 140(t=15)", "HEM 140(t=20)",
            "HEB 160", "HEM 160(t=10)", "HEM 160(t=15)", "HEM 160(t=20)", "HEM 160(t=25)",
            "HEB 180(t=10)", "HEB 180(t=15)", "HEM 180(t=10)", "HEM 180(t=15)", "HEM 180(t=20)", "HEM 180(t=25)",
            "HEB 200(t=10)", "HEB 200(t=15)", "HEM 200(t=10)", "HEM 200(t=15)", "HEM 200(t=20)", "HEM 200(t=25)", "HEM 200(t=30)",
            "HEB 220(t=10)", "HEB 220(t=15)", "HEB 220(t=20)", "HEM 220(t=10)", "HEM 220(t=15)", "HEM 220(t=20)", "HEM 220(t=25)", "HEM 220(t=30)",
            "HEB 240(t=10)", "HEB 240(t=15)", "HEB 240(t=20)", "HEM 240(t=10)", "HEM 240(t=15)", "HEM 240(t=20)", "HEM 240(t=25)", "HEM 240(t=30)", "HEM 240(t=35)", "HEM 240(t=40)",
            "HEB 260(t=10)", "HEB 260(t=15)", "HEB 260(t=20)", "HEM 260(t=10)", "HEM 260(t=15)", "HEM 260(t=20)", "HEM 260(t=25)", "HEM 260(t=30)", "HEM 260(t=35)", "HEM 260(t=40)",
            "HEB 280(t=10)", "HEB 280(t=15)", "HEB 280(t=20)", "HEM 280(t=10)", "HEM 280(t=15)", "HEM 280(t=20)", "HEM 280(t=25)", "HEM 280(t=30)", "HEM 280(t=35)", "HEM 280(t=40)",
            "HEB 300(t=10)", "HEB 300(t=15)", "HEB 300(t=20)", "HEB 300(t=25)", "HEM 300(t=10)", "HEM 300(t=15)", "HEM 300(t=20)", "HEM 300(t=25)", "HEM 300(t=30)", "HEM 300(t=35)", "HEM 300(t=40)",
            "HEB 320(t=10)", "HEB 320(t=15)", "HEB 320(t=20)", "HEB 320(t=25)"
    };
    /**
     * Weights per metre, matched to nomer by position.
     */
    double[] vesArr = {60.4, 90.7, 104.4, 118.2,
            70.8, 105.2, 119.8, 134.3, 148.8,
            81.1, 96.0, 119.5, 134.8, 150.1, 165.4,
            92.7, 108.4, 135.2, 151.3, 167.4, 183.5, 199.6,
            104.4, 120.9, 137.4, 151.1, 167.9, 184.8, 201.7, 218.6,
            117.7, 135.0, 152.3, 192.0, 209.7, 227.3, 245.0, 262.6, 280.3, 298.0,
            129.1, 147.1, 165.2, 209.3, 227.8, 246.2, 264.7, 283.1, 301.6, 320.0,
            140.8, 159.6, 178.5, 227.0, 246.2, 265.5, 284.7, 303.9, 323.2, 342.4,
            156.3, 175.9, 195.5, 215.2, 278.0, 298.0, 318.0, 338.0, 358.0, 378.0, 398.0,
            165.9, 185.5, 205.2, 224.8
    };
}
