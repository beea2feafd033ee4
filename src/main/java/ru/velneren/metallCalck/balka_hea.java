/*
 * Beam length/mass calculator for a spinner of plain numeric size labels, sharing the same layout
 * and control flow as balka_W. The difference is that weights are kept as strings and parsed to
 * float on each selection. Spinner selection sets vesMetra and triggers onClick through
 * performClick. flag, switched by onRadioButtonClicked, chooses between computing mass and cost
 * from length, or length from mass. Results are labelled with the kilogram and metr strings.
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

public class balka_hea extends AppCompatActivity implements View.OnClickListener {

    EditText dlina, massa, kolvo, coast;

    Button button;

    TextView otvet, otvetAll;

    ImageView img;

    /**
     * A float, parsed from vesArr on each selection, so products carry float rounding. For
     * example, 16.7f times 3 is slightly above 50.1, but "#.###" prints "50.1".
     */
    float vesMetra;
    float kolich;

    Spinner spinner;

    LinearLayout lDlina, lMassa, linCoast;

    /**
     * Spinner labels. Index i pairs with vesArr[i]. The two arrays must stay the same length and
     * order.
     */
    String[] nomer ={"100", "120", "140", "160", "180", "200", "220", "240", "260", "280", "300", "320", "340", "360", "400", "450", "500", "550", "600", "650", "700", "800", "900", "1000"};
    /**
     * Weights stored as text. Each string must be parseable by Float.parseFloat, or the selection
     * callback throws. All entries are nonzero, so the mass branch never divides by 0 after a
     * selection.
     */
    String[] vesArr = {"16.7","19.9","24.7","30.4","35.5","42.3","50.5","60.3","68.2","76.4","88.3","97.6","105","112","125","140","155","166","178","190","204","224","252","272"};
    final String LOG_TAG = "myLogs";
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

        //LinearLayout
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);

        img = findViewById(R.id.imageView1);
        // Only the picture differs from the shared layout. The unit captions are left as the
        // layout defines them.
        img.setImageResource(R.drawable.dvutavr_hem);

        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);

        //Коммерция
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        //Button
        chekButton();

        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner=findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Starting at index 0 means the first callback parses "16.7" into vesMetra.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Parsed on every selection rather than once. Position indexes vesArr directly,
                // matching the nomer-backed adapter.
                vesMetra = Float.parseFloat(vesArr[position]);
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /**
     * The view must be a RadioButton. The mode and input rows change regardless of checked, then
     * performClick recomputes in the new mode.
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
     * Called once from onCreate with flag true, so the length row is visible and the mass row
     * hidden at start.
     */
    public void chekButton() {
        if (flag == true) {
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag != true) {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Same flow as in balka_W. A branch runs only when its inputs are non-empty, not ".", and flag
     * matches. Otherwise the previous results stay.
     */
    @Override
    public void onClick(View v) {

        double zena = 0;

        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".")
                && flag) {
            if (!TextUtils.isEmpty(coast.getText().toString())
                    && !TextUtils.equals(coast.getText().toString(), ".")) {

                zena = (Float.parseFloat(coast.getText().toString()));

            }
            double d = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Example: index 0 (16.7) and length 3 give m ≈ 50.1. Count 2 gives mAll ≈ 100.2, and
            // price 10 gives costs 501 and 1002.
            double m = vesMetra * d;
            double mAll = kolich * m;
            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String masStr1 = df3.format(m);
            String masStr2 = df3.format(mAll);
            String zenaMet = df2.format(zena * m);
            String zenaAll = df2.format(zena * mAll);

            // Mass is labelled with the kilogram string, and the second line is the cost of one
            // piece.
            otvet.setText(this.getResources().getString(R.string.massa)
                    + ":  "
                    + masStr1
                    + "  "
                    + this.getResources().getString(R.string.kilogram)
                    + "\n"
                    + this.getResources().getString(R.string.stoimost) + zenaMet);
            otvetAll.setText(this.getResources().getString(R.string.massa)
                    + " "
                    + kolich
                    + "  "
                    +  this.getResources().getString(R.string.shtuk)
                    +"  = "
                    + masStr2
                    + "  "
                    + this.getResources().getString(R.string.kilogram)
                    + "\n"
                    + this.getResources().getString(R.string.stoimostAll)
                    + " "
                    + kolich
                    + "  "
                    + this.getResources().getString(R.string.shtuk)
                    +"  = "
                    + zenaAll);

        }

        // Mass branch. The cost field is hidden in this mode and is not read.
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".")
                && !flag) {

            double b = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: mass 100 divided by 16.7 is about 5.98802, printed as "5.988". Count 2
            // gives about 11.976.
            double d = b / vesMetra;
            DecimalFormat df3 = new DecimalFormat("#.###");
            String lenStr1 = df3.format(d);
            String lenStr2 = df3.format(kolich * d);

            otvet.setText(this.getResources().getString(R.string.dlina)
                    + ":  "
                    + lenStr1
                    + "  "
                    + this.getResources().getString(R.string.metr));

            // Total length for kolich pieces. The count prints as a float, for example "2.0".
            otvetAll.setText(this.getResources().getString(R.string.dlina)
                    + " "
                    + kolich
                    + " "
                    +  this.getResources().getString(R.string.shtuk)
                    +" = "
                    + lenStr2
                    + "  "
                    + this.getResources().getString(R.string.metr));

        }
    }
}
