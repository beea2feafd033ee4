/*
 * Converts between length and mass for a selected profile, using a table of per-metre weights.
 * onCreate binds the views, shows the input row for the current mode through chekButton, and fills
 * the spinner from nomer. Picking a spinner item copies the matching vesArr entry into vesMetra
 * and fires the button. onClick reads the text fields and, depending on flag, either multiplies
 * length by vesMetra (with an optional price) or divides mass by it. It writes a single-piece
 * result and a total for the given count. The radio buttons change flag and then re-run onClick,
 * so the shown results follow each mode or profile change.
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

public class balkaIFB extends AppCompatActivity implements View.OnClickListener {
    // true: calculate mass from length, false: calculate length from mass
    boolean flag = true;
    /**
     * Weight per metre of the selected profile. It is set only by the spinner listener from
     * vesArr, and onClick multiplies or divides by it.
     */
    double vesMetra;
    Button button;
    EditText dlina, massa, kolvo, coast;
    TextView otvet, otvetAll;
    LinearLayout lDlina, lMassa, linCoast;
    ImageView img;
    Spinner spinner;
    /**
     * Piece count parsed in onClick; it is kept as a float, so the totals scale fractional counts
     * too.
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
        // Syncs row visibility with the initial flag value before any user input, so only the
        // length row is shown at start.
        chekButton();
        // The adapter shows nomer in spinner order, so spinner position i corresponds to nomer[i]
        // and vesArr[i].
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        aa.setDropDownViewResource(R.layout.spinner_item);

        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(aa);

        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Relies on vesArr being index-aligned with nomer. Reordering one array without
                // the other silently pairs names with the wrong weight.
                vesMetra = vesArr[position];
                // Re-runs onClick so the displayed result updates at once for the new profile,
                // without the user pressing the button.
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
                // Without braces, only the cost-row visibility depends on checked. The mode switch
                // and recalculation below run on every click of this button.
                if (checked)
                    linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // Recalculates right away in the new mode. If the relevant fields are empty,
                // onClick leaves the previous text in place.
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked)
                    linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Shows exactly one of the length and mass input rows, chosen by flag. The two ifs are
     * mutually exclusive.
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
        // Guards length mode: length and count must be non-empty and not a lone "." before
        // parsing. Otherwise this branch is skipped and the outputs keep their old text.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".")
                && flag
        ) {
            // Price is optional. When it is blank or ".", cost stays 0 and both cost lines show 0.
            double cosPr = 0;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), "."))
                cosPr = Float.parseFloat(coast.getText().toString());
            double dl = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example with the first profile: dl = 2 and vesMetra = 63.0 give ves = 126; with
            // kolich = 3, vesAll = 378. A price of 10 gives a result of 1260 and a total of 3780.
            double ves = dl * vesMetra;
            double vesAll = kolich * ves;

            // Mass and length are shown with up to three decimals and money with up to two.
            // Trailing zeros are dropped, so 126.0 prints as "126".
            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String otVes = df3.format(ves);
            String otVesAll = df3.format(vesAll);
            String result = df2.format(ves * cosPr);
            String resultAll = df2.format(vesAll * cosPr);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + otVes + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimost) + result);
            // kolich is concatenated unformatted, so a count of 3 appears as "3.0".
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + otVesAll + "  " + getResources().getString(R.string.kilogram) + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + resultAll);
        }
        // Guards mass mode: mass and count must be usable. Price is ignored here, so this branch
        // writes no cost lines.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double ves = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Length is mass divided by weight per metre. For example, 126 with vesMetra 63.0
            // gives 2, and kolich = 3 gives a total of 6.
            double dl = ves / vesMetra;
            DecimalFormat df3 = new DecimalFormat("#.###");
            String otVes = df3.format(dl);
            String otVesAll = df3.format(kolich * dl);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + otVes + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + otVesAll + "  " + getResources().getString(R.string.metr));
        }

    }

    /**
     * Spinner labels. Their order defines the index used to look up vesArr.
     */
    String nomer[] = {"1/2 IPE 400", "1/2 IPE O 400", "1/2 IPE 450", "1/2 IPE O 450", "1/2 IPE 500", "1/2 IPE O 500",
            "1/2 IPE 550", "1/2 IPE O 550", "1/2 IPE 600", "1/2 IPE O 600(t=15)", "1/2 IPE O 600(t=20)",
            "1/2 HE 220 M", "1/2 HE 240 M", "1/2 HE 260 B", "1/2 HE 260 M", "1/2 HE 280 M(t=20)",
            "1/2 HE 280 M(t=25)", "1/2 HE 300 B", "1/2 HE 300 M", "1/2 HE 320 B", "1/2 HE 320 M(t=25)",
            "1/2 HE 320 M(t=30)", "1/2 HE 340 B", "1/2 HE 340 M(t=25)", "1/2 HE 340 M(t=30)",
            "1/2 HE 360 B", "1/2 HE 360 M(t=25)", "1/2 HE 360 M(t=30)", "1/2 HE 400 B", "1/2 HE 400 M(t=25)",
            "1/2 HE 400 M(t=30)", "1/2 HE 450 B", "1/2 HE 450 M(t=25)", "1/2 HE 450 M(t=30)",
            "1/2 HE 500 A", "1/2 HE 500 B", "1/2 HE 500 M(t=25)", "1/2 HE 500 M(t=30)", "1/2 HE 550 A",
            "1/2 HE 550 B(t=20)", "1/2 HE 550 B(t=25)", "1/2 HE 550 M(t=25)", "1/2 HE 550 M(t=30)",
            "1/2 HE 550 M(t=35)", "1/2 HE 600 A", "1/2 HE 600 B(t=20)", "1/2 HE 600 B(t=25)", "1/2 HE 600 M(t=30)",
            "1/2 HE 600 M(t=35)", "1/2 HE 650 A", "1/2 HE 650 B", "1/2 HE 650 M(t=25)", "1/2 HE 650 M(t=30)",
            "1/2 HE 650 M(t=35)", "1/2 HE 280 A", "1/2 HE 300 A", "1/2 HP 360x109(t=20)", "1/2 HP 360x109(t=30)",
            "1/2 HP 360x133(t=20)", "1/2 HP 360x133(t=30)", "1/2 HP 360x152(t=30)", "1/2 HP 360x152(t=40)",
            "1/2 HP 400x122(t=20)", "1/2 HP 400x122(t=30)", "1/2 HP 400x140(t=30)", "1/2 HP 400x140(t=40)",
            "1/2 HP 400x158(t=30)", "1/2 HP 400x158(t=40)", "1/2 HP 400x176(t=30)", "1/2 HP 400x176(t=40)",
            "1/2 HP 400x194(t=30)", "1/2 HP 400x194(t=40)"
    };
    /**
     * Per-metre weights read by position. They must stay in the same order as nomer.
     */
    double[] vesArr = {63.0, 74.6, 75.5, 83.9,
            83.0, 101.9, 101, 110.7, 110.7, 127.9, 144.7, 109.3, 149, 89.8, 160.0, 172.8,
            192.4, 117.4, 217.1, 122.2, 220.6, 240.2, 126.0, 222.1, 241.7, 129.8, 223.3, 242.9,
            156.1, 226.0, 245.6, 164.1, 229.8, 249.4, 156.0, 172.2, 233.3, 252.9, 161.6, 178.2,
            197.8, 237.2, 256.8, 276.5, 167.4, 184.5, 204.1, 260.5, 280.1, 173.3, 210.5, 244.8,
            264.4, 284.1, 63.3, 67.7, 81.2, 94.6, 92.8, 106.2, 116.1, 129.4, 91.0, 105.9, 114.8,
            129.7, 123.8, 138.7, 132.8, 147.7, 141.9, 156.8
    };
}
