/*
 * Second copy of the length and mass calculator, fed by its own pair of arrays and showing the "A
 * x B x s" label and its own image. Choosing a spinner item loads the value at the same index of
 * vesArr into vesMetra and triggers onClick. The radio handler sets flag, toggles which input row
 * and the cost row are visible, and also triggers onClick. onClick multiplies or divides by
 * vesMetra depending on flag.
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

public class truba_prof_is4923p extends AppCompatActivity implements View.OnClickListener {
    /**
     * Spinner labels; the selected index reads the value at the same index of vesArr.
     */
    String[] nomer = {"50.0x25.0x2.0", "50.0x25.0x2.6", "50.0x25.0x2.9", "50.0x25.0x3.0",
            "50.0x25.0x3.2", "50.0x25.0x4.0", "60.0x40.0x2.6", "60.0x40.0x2.9",
            "60.0x40.0x3.0", "60.0x40.0x3.2", "60.0x40.0x3.6", "60.0x40.0x4.5",
            "66.0x33.0x2.6", "66.0x33.0x2.9", "66.0x33.0x3.0", "66.0x33.0x3.2",
            "66.0x33.0x3.6", "66.0x33.0x4.0", "75x25x2.6", "75x25x2.9",
            "75x25x3.2", "75x25x3.6", "75x25x4.5", "80x40x2.6", "80x40x2.9", "80x40x3.2",
            "80x40x4", "80x40x4.8", "96x48x3.2", "96x48x4", "96x48x4.5", "100x50x3.2",
            "100x50x4", "122x61x3.6", "122x61x4.5", "122x61x5.4", "145x82x4.0", "145x82x4.8",
            "145x82x5.4"};
    /**
     * Per-metre values kept as strings and converted with Float.parseFloat on each selection.
     */
    String[] vesArr = {"2.15", "2.71", "2.98", "3.07", "3.24", "3.88", "3.73", "4.12",
            "4.25", "4.5", "4.98", "5.45", "3.69", "4.07", "4.2", "4.44", "4.93", "5.39",
            "3.73", "4.12", "4.5", "4.98", "6.02", "4.55", "5.03", "5.5", "6.71", "7.85",
            "6.71", "8.22", "9.66", "7.01", "8.59", "9.67", "11.88", "14.01", "13.4",
            "15.92", "17.74"};
    Spinner spinner;
    /**
     * Stays 0 until the first onItemSelected call, which both branches of onClick rely on.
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
     * Mode switch: true means length in and mass with cost out, false means mass in and length
     * out.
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
        obozn.setText("A x B x s");
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.truba_prof_8645);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);
        // Applies the initial mode, so the activity opens with the length row shown and the mass
        // row gone.
        chekButton();
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, nomer);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter1);
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new selection replaces vesMetra and presses the button, so the shown results
                // are recomputed at once.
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
     * Casts to RadioButton, so any other view throws; the cost row visibility depends on the
     * checked state, while flag and the input rows are set on every click.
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
                // Refreshes the results in the new mode right away.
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
     * Shows the input row that matches flag and hides the other one.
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
        // Needs length and count to be non-empty and not just "."; other non-numeric text makes
        // Float.parseFloat throw NumberFormatException.
        if (!TextUtils.isEmpty(dlina.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(dlina.getText().toString(),".") && !TextUtils.equals(kolvo.getText().toString(),".") && flag) {
            double cost; // Стоимость
            // A missing price counts as 0, so both cost lines show 0.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(),"."))
                cost = Float.parseFloat(coast.getText().toString());
            else cost = 0;

            double metr = Float.parseFloat(dlina.getText().toString());
            float kolvo1 = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvo1;

            // Example: vesArr[0] "2.15" with length 2 gives 4.3 per piece; with 5 pieces that is
            // 21.5 in total.
            double vesOne = (vesMetra * metr);
            double vesAll = kolvo1 * vesOne;

            // Masses are rounded to three decimals and costs to two, with no trailing zeros.
            DecimalFormat x = new DecimalFormat("#.###");
            DecimalFormat y = new DecimalFormat("#.##");
            String vesOne2 = x.format(vesOne);
            String vesAll2 = x.format(vesAll);
            String costOne = y.format(vesOne * cost);
            String costAll = y.format(vesAll * cost);

            otvet.setText(getResources().getString(R.string.massa) + ":  " + vesOne2 + "  " + getResources().getString(R.string.kilogram) +
                    "\n" + getResources().getString(R.string.stoimost) + costOne);
            // The count comes from the float kolich, so 5 pieces show as "5.0".
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + vesAll2 + "  " + getResources().getString(R.string.kilogram)
                    + "\n" + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " + getResources().getString(R.string.shtuk) + "  = " + costAll);
        }
        // Reverse mode: mass and count are required, and the price field plays no part.
        if (!TextUtils.isEmpty(massa.getText().toString()) && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(massa.getText().toString(),".") && !TextUtils.equals(kolvo.getText().toString(),".") && !(flag)) {
            double ves = Float.parseFloat(massa.getText().toString());
            float kolvo1 = Float.parseFloat(kolvo.getText().toString());
            kolich = kolvo1;

            // Example: mass 4.3 over vesMetra 2.15 gives 2 metres per piece; dividing by a
            // vesMetra of 0 gives infinity or NaN rather than an exception.
            double metr = (ves / vesMetra);
            DecimalFormat x = new DecimalFormat("#.###");

            String metr1 = x.format(metr);
            String metr2 = x.format(metr * kolvo1);

            otvet.setText(getResources().getString(R.string.dlina) + ":  " + metr1 + "  " + getResources().getString(R.string.metr));
            otvetAll.setText(getResources().getString(R.string.dlina) + " " + kolich + " " + getResources().getString(R.string.shtuk) + " = " + metr2 + "  " + getResources().getString(R.string.metr));

        }
    }
}
