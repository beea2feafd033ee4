/*
 * Same two-mode beam calculator for HP sizes, with results labelled by the ft and lbs string
 * resources instead of metres and kilograms. A spinner pick parses the matching vesArr string into
 * vesMetra and simulates a button click, and the radio handler flips flag and clicks too, so
 * onClick always recomputes with the current size and mode. flag chooses between length-and-price
 * input and mass input. Per-piece and total results are written to otvet and otvetAll.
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

public class balka_HP extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Labels from the shared layout, retitled in onCreate so the inputs read in the ft and lbs
     * strings.
     */
    TextView ft, lbs;
    Button button;
    TextView otvet;
    TextView otvetAll;
    EditText dlina, massa, coast;
    LinearLayout lDlina, lMassa, linCoast;
    ImageView img;
    float kolich;
    EditText kolvo;

    Spinner spinner;
    String[] nomer = {"HP 8 x 29", "HP 8 x 36",
            "HP 10 x 42", "HP 10 x 57",
            "HP 12 x 53", "HP 12 x 63",
            "HP 12 x 74", "HP 12 x 84", "HP 12 x 89",
            "HP 14 x 73", "HP 14 x 89", "HP 14 x 102",
            "HP 14 x 117"

    };

    /**
     * Weights kept as text, parallel to nomer (13 each) and read by spinner position. Every entry
     * is parsed with Float.parseFloat on selection, so each must be a valid number or the listener
     * throws NumberFormatException.
     */
    String[] vesArr = {"29", "36", "42", "57", "53", "63", "74",
            "84", "89", "73", "89", "102",
            "117"

    };
    /**
     * Kept as float, so the products below mix a float factor with double values; it is 0 until
     * the first selection.
     */
    float vesMetra;
    final String LOG_TAG = "myLogs";

    /**
     * Mode read by chekButton and onClick: true is length-in mode, false is mass-in mode; only
     * onRadioButtonClicked changes it.
     */
    boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);

        // найдем View-элементы
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);

        // кнопка
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);

        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_hem);
        // Only the label texts of the shared layout change here (textView2 and textView3); the
        // layout itself is the same one the other beam screens load.
        ft =findViewById(R.id.textView2) ;
        ft.setText(R.string.ft);
        lbs= findViewById(R.id.textView3); 
        lbs.setText(R.string.lbs);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        // Runs before the spinner is wired, so the rows already match flag's initial true value.
        chekButton();
        // адаптер
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);

        spinner.setAdapter(adapter);

        // установили обработчик нажатия
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {

                // Parses the string at the same index as the shown size, then performClick reruns
                // onClick so the results follow the new size.
                vesMetra = Float.parseFloat(vesArr[pos]);
                button.performClick();

                Log.d(LOG_TAG, "ves " + vesMetra);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /**
     * Casts the view to RadioButton. linCoast follows the checked state, but rows, flag and the
     * recalculation change on any call with these ids.
     */
    public void onRadioButtonClicked(View view) {

        boolean checked = ((RadioButton) view).isChecked();

        // проверяем нажатую радиокнопку
        switch (view.getId()) {
            case R.id.poDline:
                if (checked) {
                    linCoast.setVisibility(View.VISIBLE);

                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                // If the new mode's fields are empty or ".", onClick writes nothing and the
                // previous results stay on screen.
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
            default:
                break;
        }
    }

    /**
     * The two ifs are exclusive, so exactly one of lDlina and lMassa is left visible.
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
    public void onClick(View view) {

        // Runs only in length mode with non-empty length and count that are not a lone "." (other
        // text goes straight to Float.parseFloat). flag makes this block and the mass block
        // exclusive.
        if (!TextUtils.isEmpty(dlina.getText().toString())&& !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")   && (!TextUtils.equals(dlina.getText().toString(), ".")) && (flag)) {

            double coastAll;

            // An empty or "." price falls back to 0, so the mass line still shows and both cost
            // lines read 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastAll = Float.parseFloat(coast.getText().toString());
            } else {
                coastAll = 0f;
            }


            // Parsed as float, then widened to double.
            double dl = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());


            double dlVes;
            // Example: vesMetra 29, length 10, count 3 gives dlVes 290 and dlVesKol 870; a price
            // of 2 gives costs 580 and 1740.
            dlVes = vesMetra * dl;
            double dlVesKol;
            dlVesKol = vesMetra * dl * kolich;
            // Mass and length keep up to three decimals, cost up to two, with trailing zeros
            // dropped and the default locale's decimal separator.
            DecimalFormat df = new DecimalFormat("#.###");
            DecimalFormat dfpr = new DecimalFormat("#.##");
            String dlVesStr = df.format(dlVes);
            String dlVesKolStr = df.format(dlVesKol);
            String coastStr = dfpr.format(coastAll*dlVes);
            String coastKolStr = dfpr.format(coastAll*dlVesKol);

            otvet.setText(getResources().getString(R.string.massa) + ":  "
                            +dlVesStr
                            + "  " + getResources().getString(R.string.lbs)+"\n"+ getResources().getString(R. string.stoimost)+ coastStr
                    );
            // kolich is a float joined straight into the text, so a count of 3 prints as "3.0".
            otvetAll.setText(getResources().getString(R.string.massa) + " " +kolich  + "  "+ getResources().getString(R.string.shtuk) +"  = "+dlVesKolStr
                            + "  " + getResources().getString(R.string.lbs)
                            +"\n"+ getResources().getString(R. string.stoimostAll)
                            +  " " +kolich  + "  "+ getResources().getString(R.string.shtuk)
                            +"  = "+coastKolStr
                    );


        }

        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")  && (!TextUtils.equals(massa.getText().toString(), ".")) && (!flag)) {


            double ves = Float.parseFloat(massa.getText().toString());

            kolich = Float.parseFloat(kolvo.getText().toString());

            // Length is mass over the weight value: 580 / 29 gives 20, shown "20"; count 3 gives
            // "60".
            double dl= ves / vesMetra;
            double dlKol = dl * kolich;

            DecimalFormat df = new DecimalFormat("#.###");
            String dlStr = df.format(dl);
            String dlKolStr= df.format(dlKol);

            // Labelled with the ft string; this mode computes no cost, matching the hidden price
            // row.
            otvet.setText(getResources().getString(R.string.dlina) + ":  "
                            + dlStr
                            + "  "
                            + getResources().getString(R.string.ft)
            );
            otvetAll.setText(getResources().getString(R.string.dlina)+" "+kolich+" "+getResources().getString(R.string.shtuk)
                    +" = "+dlKolStr
                    +"  "
                    +getResources().getString(R.string.ft)
            );
        }

    }
}
