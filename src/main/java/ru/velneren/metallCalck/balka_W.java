/*
 * Converts between length and mass of a beam chosen from a spinner of W-shape labels, using a
 * per-unit weight looked up by spinner position. Selecting an item stores that weight in vesMetra
 * and calls button.performClick(), so onClick recomputes with the current inputs. The flag field
 * picks one of two branches in onClick: length to mass, with optional cost, or mass to length.
 * onRadioButtonClicked switches flag, swaps which input row is visible and recomputes. chekButton
 * only syncs row visibility to flag at startup.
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

public class balka_W extends AppCompatActivity implements View.OnClickListener {

    /**
     * Inputs read on every onClick: length, mass, piece count and unit price. Which ones are used
     * depends on flag.
     */
    EditText dlina, massa, kolvo, coast;

    Button button;

    TextView lbs, ft, otvet, otvetAll;

    ImageView img;

    /**
     * Per-unit weight of the selected section. The spinner listener writes it, and onClick
     * multiplies or divides by it. It stays 0 until the first selection callback runs.
     */
    double vesMetra;
    /**
     * Piece count parsed from kolvo in each branch of onClick. It is a float, so it is shown in
     * the text as, for example, "3.0".
     */
    float kolich;

    Spinner spinner;

    LinearLayout lDlina, lMassa, linCoast;

    /**
     * Spinner labels. Index i must line up with vesArr[i], because the listener looks up the
     * weight by spinner position alone.
     */
    String[] nomer ={"W 4 x 4 x 13","W 5 x 5 x 16","W 5 x 5 x 19","W 6 x 4 x 9","W 6 x 4 x 12","W 6 x 4 x 16","W 6 x 6 x 15","W 6 x 6 x 20","W 6 x 6 x 25","W 8 x 4 x 10","W 8 x 4 x 13","W 8 x 4 x 15","W 8 x 5.25 x 14","W 8 x 5.25 x 18","W 8 x 5.25 x 21","W 8 x 6.5 x 24","W 8 x 6.5 x 28","W 8 x 8 x 31","W 8 x 8 x 35","W 8 x 8 x 40","W 8 x 8 x 48","W 8 x 8 x 58","W 8 x 8 x 67","W 10 x 4 x 12","W 10 x 4 x 15","W 10 x 4 x 17","W 10 x 4 x 19","W 10 x 5.75 x 22","W 10 x 5.75 x 26","W 10 x 5.75 x 30","W 10 x 8 x 33","W 10 x 8 x 39","W 10 x 8 x 45","W 10 x 10 x 49","W 10 x 10 x 54","W 10 x 10 x 60","W 10 x 10 x 68","W 10 x 10 x 77","W 10 x 10 x 88","W 10 x 10 x 100","W 10 x 10 x 112","W 12 x 4 x 14","W 12 x 4 x 16","W 12 x 4 x 19","W 12 x 4 x 22","W 12 x 6.5 x 26","W 12 x 6.5 x 30","W 12 x 6.5 x 35","W 12 x 8 x 40","W 12 x 8 x 45","W 12 x 8 x 50","W 12 x 10 x 53","W 12 x 10 x 58","W 12 x 12 x 65","W 12 x 12 x 72","W 12 x 12 x 79","W 12 x 12 x 87","W 12 x 12 x 96","W 12 x 12 x 106","W 12 x 12 x 120","W 12 x 12 x 136","W 12 x 12 x 152","W 12 x 12 x 170","W 12 x 12 x 190","W 12 x 12 x 210","W 12 x 12 x 230","W 14 x 5 x 22","W 14 x 5 x 26","W 14 x 6.75 x 30","W 14 x 6.75 x 34","W 14 x 6.75 x 38","W 14 x 8 x 43","W 14 x 8 x 48","W 14 x 8 x 53","W 14 x 10 x 61","W 14 x 10 x 68","W 14 x 10 x 74","W 14 x 10 x 82","W 14 x 14.5 x 90","W 14 x 14.5 x 99","W 14 x 14.5 x 109","W 14 x 14.5 x 120","W 14 x 14.5 x 132","W 14 x 16 x 145","W 14 x 16 x 159","W 14 x 16 x 176","W 14 x 16 x 193","W 14 x 16 x 211","W 14 x 16 x 233","W 14 x 16 x 257","W 14 x 16 x 283","W 14 x 16 x 311","W 14 x 16 x 342","W 14 x 16 x 370","W 14 x 16 x 398","W 14 x 16 x 426","W 14 x 16 x 455","W 14 x 16 x 500","W 14 x 16 x 550","W 14 x 16 x 605","W 14 x 16 x 665","W 14 x 16 x 730","W 14 x 16 x 808","W 14 x 16 x 873","W 16 x 5.5 x 26","W 16 x 5.5 x 31","W 16 x 7 x 36","W 16 x 7 x 40","W 16 x 7 x 45","W 16 x 7 x 50","W 16 x 7 x 57","W 16 x 10.25 x 67","W 16 x 10.25 x 77","W 16 x 10.25 x 89","W 16 x 10.25 x 100","W 18 x 6 x 35","W 18 x 6 x 40","W 18 x 6 x 46","W 18 x 7.5 x 50","W 18 x 7.5 x 55","W 18 x 7.5 x 60","W 18 x 7.5 x 65","W 18 x 7.5 x 71","W 18 x 11 x 76","W 18 x 11 x 86","W 18 x 11 x 97","W 18 x 11 x 106","W 18 x 11 x 119","W 18 x 11 x 130","W 18 x 11 x 143","W 18 x 11 x 158","W 18 x 11 x 175","W 21 x 6.5 x 44","W 21 x 6.5 x 50","W 21 x 6.5 x 57","W 21 x 8.25 x 48","W 21 x 8.25 x 55","W 21 x 8.25 x 62","W 21 x 8.25 x 68","W 21 x 8.25 x 73","W 21 x 8.25 x 83","W 21 x 8.25 x 93","W 24 x 7 x 55","W 24 x 7 x 62","W 24 x 9 x 68","W 24 x 9 x 76","W 24 x 9 x 84","W 24 x 9 x 94","W 24 x 9 x 103","W 24 x 12.75 x 104","W 24 x 12.75 x 117","W 24 x 12.75 x 131","W 24 x 12.75 x 146","W 24 x 12.75 x 162","W 24 x 12.75 x 176","W 24 x 12.75 x 192","W 24 x 12.75 x 207","W 24 x 12.75 x 229","W 24 x 12.75 x 279","W 24 x 12.75 x 306","W 24 x 12.75 x 335","W 24 x 12.75 x 370","W 27 x 10 x 84","W 27 x 10 x 94","W 27 x 10 x 102","W 27 x 10 x 114","W 27 x 10 x 129","W 30 x 10.5 x 90","W 30 x 10.5 x 99","W 30 x 10.5 x 108","W 30 x 10.5 x 116","W 30 x 10.5 x 124","W 30 x 10.5 x 132","W 30 x 10.5 x 148","W 33 x 11.5 x 118","W 33 x 11.5 x 130","W 33 x 11.5 x 141","W 33 x 11.5 x 152","W 33 x 11.5 x 169","W 36 x 12 x 135","W 36 x 12 x 150","W 36 x 12 x 160","W 36 x 12 x 170","W 36 x 12 x 182","W 36 x 12 x 194","W 36 x 12 x 210","W 36 x 12 x 232","W 36 x 12 x 256","W 36 x 12 x 286","W 36 x 12 x 318","W 36 x 12 x 350","W 36 x 12 x 387","W 36 x 16.5 x 231","W 36 x 16.5 x 247","W 36 x 16.5 x 262","W 36 x 16.5 x 282","W 36 x 16.5 x 302","W 36 x 16.5 x 330","W 36 x 16.5 x 361","W 36 x 16.5 x 395","W 36 x 16.5 x 441","W 36 x 16.5 x 487","W 36 x 16.5 x 529","W 36 x 16.5 x 652","W 36 x 16.5 x 723","W 36 x 16.5 x 802","W 36 x 16.5 x 853","W 36 x 16.5 x 925","W 40 x 12 x 149","W 40 x 12 x 167","W 40 x 12 x 183","W 40 x 12 x 211","W 40 x 12 x 235","W 40 x 12 x 264","W 40 x 12 x 278","W 40 x 12 x 294","W 40 x 12 x 331","W 40 x 12 x 392","W 40 x 16 x 199","W 40 x 16 x 215","W 40 x 16 x 249","W 40 x 16 x 277","W 40 x 16 x 297","W 40 x 16 x 324","W 40 x 16 x 362","W 40 x 16 x 372","W 40 x 16 x 397","W 40 x 16 x 431","W 40 x 16 x 503","W 40 x 16 x 593","W 40 x 16 x 655","W 44 x 16 x 230","W 44 x 16 x 262","W 44 x 16 x 290","W 44 x 16 x 335"
    };
    /**
     * Weights parallel to nomer. Each entry equals the last number in the label at the same index,
     * so "W 6 x 4 x 12" at index 4 maps to 12. Adding or removing a label without the matching
     * weight shifts every later lookup. All entries are nonzero, which keeps the division in the
     * mass branch finite.
     */
    double[] vesArr = {13,16,19,9,12,16,15,20,25,10,13,15,14,18,21,24,28,31,35,40,48,58,67,12,15,17,19,22,26,30,33,39,45,49,54,60,68,77,88,100,112,14,16,19,22,26,30,35,40,45,50,53,58,65,72,79,87,96,106,120,136,152,170,190,210,230,22,26,30,34,38,43,48,53,61,68,74,82,90,99,109,120,132,145,159,176,193,211,233,257,283,311,342,370,398,426,455,500,550,605,665,730,808,873,26,31,36,40,45,50,57,67,77,89,100,35,40,46,50,55,60,65,71,76,86,97,106,119,130,143,158,175,44,50,57,48,55,62,68,73,83,93,55,62,68,76,84,94,103,104,117,131,146,162,176,192,207,229,279,306,335,370,84,94,102,114,129,90,99,108,116,124,132,148,118,130,141,152,169,135,150,160,170,182,194,210,232,256,286,318,350,387,231,247,262,282,302,330,361,395,441,487,529,652,723,802,853,925,149,167,183,211,235,264,278,294,331,392,199,215,249,277,297,324,362,372,397,431,503,593,655,230,262,290,335
    };
    final String LOG_TAG = "myLogs";
    /**
     * true means length-to-mass mode and false means mass-to-length mode. Exactly one of the two
     * onClick branches can run for a given value.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with the other beam screens. The ids below must exist in
        // activity_balka_st.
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
        img.setImageResource(R.drawable.dvutavr1);

        ft = findViewById(R.id.textView2);
        // Replaces the unit captions from the shared layout with the ft and lbs strings, matching
        // the units appended to the results in onClick.
        ft.setText(R.string.ft);
        lbs = findViewById(R.id.textView3);
        lbs.setText(R.string.lbs);

        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);

        //коммерция
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        //Button
        chekButton();

        // The adapter is backed by nomer, so spinner positions are indexes into nomer and vesArr.
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner=findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Starts on the first section. The item-selected callback then sets vesMetra, so the
        // weight does not stay 0 once a selection has been delivered.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position comes straight from the adapter over nomer, so it is a valid index
                    // into vesArr as long as both arrays keep the same length.
                    vesMetra = vesArr[position];
                    // Recomputes immediately with the new weight. If the active inputs are empty
                    // or ".", onClick leaves the previous text untouched.
                    button.performClick();
                    Log.d(LOG_TAG, "ves " + vesMetra);

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * The view must be a RadioButton or the cast throws. Row visibility and flag are updated
     * whether or not the button is checked. Only the cost row's visibility depends on checked.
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
                // Sets the mode before performClick so that onClick takes the length branch.
                flag = true;
                button.performClick();
                break;

            case R.id.poMasse:
                if (checked) {
                    linCoast.setVisibility(View.GONE);
                }
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                // Sets the mode before performClick so that onClick takes the mass branch. The
                // cost row is hidden here because that branch never reads coast.
                flag = false;
                button.performClick();
                break;
        }
    }

    /**
     * Only mirrors flag onto row visibility. It is called once from onCreate, where flag is still
     * true, so the length row shows first.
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
     * Ignores v, so button taps, spinner changes and radio changes all take the same path.
     */
    @Override
    public void onClick(View v) {

        // Stays 0 when the price field is empty or ".", so both cost lines then format as "0".
        double zena = 0;

        // Length branch. It runs only when length and count are non-empty, neither is a lone ".",
        // and flag is true.
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".")
                && flag) {
            if (!TextUtils.isEmpty(coast.getText().toString())
                    && !TextUtils.equals(coast.getText().toString(), ".")) {

                zena = (Float.parseFloat(coast.getText().toString()));

            }

            float d = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());

            // Single-piece mass is length times weight. Example: index 4 gives weight 12, length
            // 2.5 gives m = 30, count 3 gives mAll = 90, and price 1.5 gives costs 45 and 135.
            double m = d * vesMetra;
            double mAll = kolich * m;

            // "#.###" and "#.##" drop trailing zeros, so 30.0 prints as "30" and 32.5 prints as
            // "32.5".
            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String masStr1 = df3.format(m);
            String masStr2 = df3.format(mAll);
            String zenaMet = df2.format(zena * m);
            String zenaAll = df2.format(zena * mAll);

            // First line shows single-piece mass with the lbs unit. Second line shows the cost of
            // one piece.
            otvet.setText(this.getResources().getString(R.string.massa)
                    + ":  "
                    + masStr1
                    + "  "
                    + this.getResources().getString(R.string.lbs)
                    + "\n"
                    + this.getResources().getString(R.string.stoimost) + zenaMet);
            // Totals for the whole count. kolich is concatenated as a float, so a count of 3 reads
            // "3.0".
            otvetAll.setText(this.getResources().getString(R.string.massa)
                    + " "
                    + kolich
                    + "  "
                    +  this.getResources().getString(R.string.shtuk)
                    +"  = "
                    + masStr2
                    + "  "
                    + this.getResources().getString(R.string.lbs)
                    + "\n"
                    + this.getResources().getString(R.string.stoimostAll)
                    + " "
                    + kolich
                    + "  "
                    + this.getResources().getString(R.string.shtuk)
                    +"  = "
                    + zenaAll);

        }

        // Mass branch. It runs only when flag is false and mass and count are non-empty and not a
        // lone ".".
        if (!TextUtils.isEmpty(massa.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".")
                && !flag) {

            double b = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Length per piece is mass divided by the weight. Example: mass 60 with weight 12
            // gives 5, and count 2 gives a total of 10.
            double d = b / vesMetra;
            DecimalFormat df3 = new DecimalFormat("#.###");
            String lenStr1 = df3.format(d);
            String lenStr2 = df3.format(kolich * d);

            // Length results use the ft unit. No cost is computed in this mode.
            otvet.setText(this.getResources().getString(R.string.dlina)
                    + ":  "
                    + lenStr1
                    + "  "
                    + this.getResources().getString(R.string.ft));

            otvetAll.setText(this.getResources().getString(R.string.dlina)
                    + " "
                    + kolich
                    + " "
                    +  this.getResources().getString(R.string.shtuk)
                    +" = "
                    + lenStr2
                    + "  "
                    + this.getResources().getString(R.string.ft));

        }

    }
}
