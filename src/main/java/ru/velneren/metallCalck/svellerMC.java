/*
 * Calculator screen for the channel section picked in the spinner. In one mode it takes a length
 * and gives the mass and price; in the other it takes a mass and gives the length. Both results
 * are also multiplied by a piece count. The spinner position selects the per-length weight kept in
 * vesMetra, and the radio buttons set flag, which decides which input row is shown and which
 * branch of onClick runs. Every spinner change and every mode switch calls button.performClick, so
 * onClick refreshes otvet and otvetAll from whatever the fields hold. Results here are labelled
 * with the lbs and ft string resources.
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

public class svellerMC extends AppCompatActivity implements View.OnClickListener {
    EditText dlina, coast, massa, kolvo;
    TextView otvet, otvetAll, lbs, ft;
    /**
     * Spinner labels. Position i must match vesArr[i], because the listener reads the weight by
     * spinner position alone; both arrays hold 34 entries.
     */
    String[] nomer = {"MC 6 x 12", "MC 6 x 15.1", "MC 6 x 15.3", "MC 6 x 16.3", "MC 6 x 18",
                      "MC 7 x 19.1", "MC 7 x 22.7",
                      "MC 8 x 8.5", "MC 8 x 18.7", "MC 8 x 20", "MC 8 x 21.4", "MC 8 x 22.8",
                      "MC 9 x 23.9", "MC 9 x 25.4",
                      "MC 10 x 8.4", "MC 10 x 22", "MC 10 x 25", "MC 10 x 28.5", "MC 10 x 33.6", "MC 10 x 41.1",
                      "MC 12 x 10.6", "MC 12 x 31", "MC 12 x 35", "MC 12 x 40", "MC 12 x 45", "MC 12 x 50",
                      "MC 13 x 31.8", "MC 13 x 35", "MC 13 x 40", "MC 13 x 50",
                      "MC 18 x 42.7", "MC 18 x 45.8", "MC 18 x 51.9", "MC 18 x 58"};
    /**
     * Stays 0 until the spinner listener first assigns it. onClick multiplies by it in length mode
     * and divides by it in mass mode.
     */
    double vesMetra;
    /**
     * Each value is the second number of the label at the same index, e.g. index 7 "MC 8 x 8.5"
     * gives 8.5.
     */
    double[] vesArr = { 12, 15.1, 15.3, 16.3, 18, 19.1, 22.7, 8.5, 18.7, 20, 21.4, 22.8, 23.9, 25.4, 8.4, 22, 25,
            28.5, 33.6, 41.1, 10.6, 31, 35, 40, 45, 50, 31.8, 35, 40, 50, 42.7, 45.8, 51.9, 58};  //вес м. погонного
    Button button;
    ImageView img;
    LinearLayout lDlina, lMassa, linCoast;
    Spinner spinner;
    final String LOG_TAG = "myLogs";
    /**
     * true means the length calculation (length and cost rows shown), false means the mass
     * calculation. Both onClick conditions test it, so at most one branch runs per click.
     */
    boolean flag = true;
    /**
     * Parsed again on every click and printed unformatted in otvetAll, so a count of 3 shows as
     * 3.0.
     */
    float kolich;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {                            //криейт
        super.onCreate(savedInstanceState);
        // The same layout is used by the other section screens; this one sets its own picture and
        // the ft/lbs unit labels just below.
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.shveller_upn);
        ft = findViewById(R.id.textView2);
        ft.setText(R.string.ft);
        lbs = findViewById(R.id.textView3);
        lbs.setText(R.string.lbs);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies the starting flag value (true) to the input rows before the spinner is wired up.
        chekButton();
        ArrayAdapter<String> spinerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        spinerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(spinerAdapter);
        // Makes the first section the starting choice; vesMetra is filled only when the listener
        // below reports a selection.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                vesMetra = vesArr[pos];
                // Recomputes with the new weight without a button press; onClick leaves the
                // answers unchanged if a required field is empty or only ".".
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            public void onNothingSelected(AdapterView<?> parent) {}
        });

    }

    /**
     * Handler for the two mode radio buttons; it casts view to RadioButton, so it must receive
     * one. Only the cost row's visibility depends on checked. The row swap, the flag change and
     * the recompute run for either known id.
     */
    public void onRadioButtonClicked(View view) {
        // Chek if radio button a checked
        boolean checked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.poDline:
                if (checked) linCoast.setVisibility(View.VISIBLE);
                lMassa.setVisibility(LinearLayout.GONE);
                lDlina.setVisibility(LinearLayout.VISIBLE);
                flag = true;
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked) linCoast.setVisibility(View.GONE);
                lDlina.setVisibility(LinearLayout.GONE);
                lMassa.setVisibility(LinearLayout.VISIBLE);
                flag = false;
                button.performClick();
                break;
            default:
                break;
        }

    }

    public void chekButton() {
        if (flag) {                                         //если нажата кнопка - по длине
            lMassa.setVisibility(LinearLayout.GONE);     //скрываем строку - масса
            lDlina.setVisibility(LinearLayout.VISIBLE);     //відображаем строку - длина
        }
        if (!flag) {                                        //если нажата кнопка - по массе
            lDlina.setVisibility(LinearLayout.GONE);     //скрываем строку - длина
            lMassa.setVisibility(LinearLayout.VISIBLE);     //відображаем строку - масса
        }
    }                        //функция установки доступности полей ввода

    @Override
    public void onClick(View v) {
        double coast1;
        if ((!TextUtils.isEmpty(dlina.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")) && (!TextUtils.equals(dlina.getText().toString(), ".")) && flag)//чтобы не был пустым и не равен точке
        {
            // An empty or "." cost counts as 0, so the mass still shows and both prices print as
            // 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) coast1 = Float.parseFloat(coast.getText().toString());//Присвоим данные
            else coast1 = 0;
            double l, m;
            l = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            m = l * vesMetra;
            double mat = kolich * m;
            // "#" patterns drop trailing zeros, so 72.0 prints as 72 and 7.20 as 7.2. Masses keep
            // up to three decimals and prices up to two.
            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String m1 = df3.format(m);
            String mat1 = df3.format(mat);
            String stoim = df2.format(m * coast1);
            String stoimAll = df2.format(coast1 * mat);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + m1 + "  " + getResources().getString(R.string.lbs) +
                    "\n" + getResources().getString(R.string.stoimost) + stoim);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + mat1 + "  " +
                    getResources().getString(R.string.lbs) + "\n" + getResources().getString(R.string.stoimostAll)
                    + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + stoimAll);
        }
        // Mass mode ignores the cost field, whose row is hidden in this mode. Example: mass 100,
        // weight 12, count 2 gives l = 8.333 and a total of 16.667.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".") && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double l;
            double m = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            l = m / vesMetra;
            double mat = kolich * l;
            DecimalFormat df3 = new DecimalFormat("#.###");
            String l1 = df3.format(l);
            String mat1 = df3.format(mat);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + l1 + "  " + getResources().getString(R.string.ft));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + mat1 + "  " + getResources().getString(R.string.ft));
        }
    }
}
