/*
 * Calculator screen for the parallel-flange channel sections in the spinner. It uses the same two
 * modes as the other section screens: length to mass and price, or mass to length, each scaled by
 * a piece count. The spinner position picks the per-length weight in vesMetra, and flag (set by
 * the radio buttons) picks the visible input row and the onClick branch. Spinner changes and mode
 * switches call button.performClick so the answers refresh at once. Results are labelled with the
 * kilogram and metr string resources, and the header text becomes "h x b".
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

public class svellerPFC extends AppCompatActivity implements View.OnClickListener {
    EditText dlina, coast, massa, kolvo;
    TextView otvet, otvetAll, textView1;
    /**
     * Position i must line up with vesArr[i], since only the spinner position links a label to its
     * weight; there are 12 entries in each array.
     */
    String[] nomer = { "PFC 180 x 75 x 20", "PFC 180 x 90 x 26", "PFC 200 x 75 x 23", "PFC 200 x 90 x 30",
                      "PFC 230 x 75 x 26", "PFC 230 x 90 x 32", "PFC 260 x 75 x 28", "PFC 260 x 90 x 35",
                      "PFC 300 x 90 x 41",  "PFC 300 x 100 x 46", "PFC 380 x 100 x 54", "PFC 430 x 100 x 64"};
    /**
     * Starts at 0 and changes only when a spinner item is reported as selected.
     */
    double vesMetra;
    double[] vesArr = { 20.3, 26.1, 23.4, 29.7, 25.7, 32.2, 27.6, 34.8, 41.4, 45.5, 54, 64.4 };  //вес м. погонного
    Button button;
    ImageView img;
    LinearLayout lDlina, lMassa, linCoast;
    Spinner spinner;
    final String LOG_TAG = "myLogs";
    /**
     * true means compute from length (with cost), false means compute from mass.
     */
    boolean flag = true;
    /**
     * Overwritten from the count field on each click; shown as a raw float, e.g. 2 shows as 2.0.
     */
    float kolich;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {                            //криейт
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        textView1 = findViewById(R.id.textView1);
        // Overrides the header text of the shared layout for this section type.
        textView1.setText("h x b");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.shveller);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Matches the row visibility to the starting flag value before any radio button is
        // touched.
        chekButton();
        ArrayAdapter<String> spinerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        spinerAdapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(spinerAdapter);
        // The first entry becomes the starting choice; the listener then copies its weight into
        // vesMetra.
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                vesMetra = vesArr[pos];
                // Refreshes the answers for the newly chosen section; nothing changes if a
                // required field is empty or only ".".
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Casts view to RadioButton, so it must be called with one. The checked state affects only the
     * cost row; the row swap, the flag change and the recompute run for either known id.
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
            lMassa.setVisibility(LinearLayout.GONE);        //скрываем строку - масса
            lDlina.setVisibility(LinearLayout.VISIBLE);     //відображаем строку - длина
        }
        if (!flag) {                                        //если нажата кнопка - по массе
            lDlina.setVisibility(LinearLayout.GONE);        //скрываем строку - длина
            lMassa.setVisibility(LinearLayout.VISIBLE);     //відображаем строку - масса
        }
    }                         //функция установки доступности полей ввода

    @Override
    public void onClick(View v) {
        double coast1;
        if ((!TextUtils.isEmpty(dlina.getText().toString())) && (!TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), "."))
                && (!TextUtils.equals(dlina.getText().toString(), ".")) && flag)//чтобы не был пустым и не равен точке
        {
            // A blank or "." cost becomes 0, which zeroes both printed prices but not the masses.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) coast1 = Float.parseFloat(coast.getText().toString());//Присвоим данные
            else coast1 = 0;
            double l, m;
            l = Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            m = l * vesMetra;
            double mat = kolich * m;
            // Three decimals for masses and lengths, two for prices. "#" drops trailing zeros, so
            // 243.60 prints as 243.6.
            DecimalFormat df3 = new DecimalFormat("#.###");
            DecimalFormat df2 = new DecimalFormat("#.##");
            String m1 = df3.format(m);
            String mat1 = df3.format(mat);
            String stoim = df2.format(m * coast1);
            String stoimAll = df2.format(coast1 * mat);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + m1 + "  " + getResources().getString(R.string.kilogram)
                    + "\n" + getResources().getString(R.string.stoimost) + stoim);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "
                    + getResources().getString(R.string.shtuk) + "  = " + mat1 + "  " + getResources().getString(R.string.kilogram) + "\n"
                    + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + stoimAll);
        }
        // Mass mode: the length comes from dividing by the section weight. Example: mass 100,
        // weight 20.3, count 2 gives 4.926 per piece and 9.852 in total.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(massa.getText().toString(), ".") && !flag) {
            double l;
            double m = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            l = m / vesMetra;
            double mat = kolich * l;
            DecimalFormat df3 = new DecimalFormat("#.###");
            String l1 = df3.format(l);
            String mat1 = df3.format(mat);
            otvet.setText(getResources().getString(R.string.dlina) + ":  " + l1 + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + mat1 + "  " + getResources().getString(R.string.metr));
        }
    }
}
