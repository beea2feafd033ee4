/*
 * Turns a beam size picked from a drop-down into a mass per metre, then converts either length to
 * mass and cost, or mass to length, for one piece and for a given number of pieces. The nomer and
 * vesArr arrays are paired by index, and the spinner listener copies the chosen entry into
 * vesMetra. The radio handler sets flag, which picks which input row is shown and which branch
 * onClick runs. Changing the size or the mode calls button.performClick(), so the result is
 * recomputed at once from whatever is already typed in.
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

public class balka_26020 extends AppCompatActivity implements View.OnClickListener {
    final  String LOG_TAG = "myLogs";
    EditText dlina, massa, kolvo, coast;
    /**
     * Mass per metre of the selected size. It is set only in the spinner listener and read by both
     * branches of onClick.
     */
    float vesMetra;
    /**
     * Quantity of pieces, parsed as a float. It is printed as is, so 3 shows as "3.0".
     */
    float kolich;
    Button button;
    TextView otvet, otvetAll;
    LinearLayout lDlina, lMassa, linCoast;
    ImageView img;
    Spinner spinner;
    /**
     * Labels shown in the spinner. Entry i belongs with vesArr[i], so any entry added, removed or
     * reordered here needs the same change in vesArr.
     */
    String[] nomer = { "10\u04111", "12\u04111", "12\u04112",
            "14\u04111", "14\u04112", "16\u04111",
            "16\u04112", "18\u04111", "18\u04112",
            "20\u04111", "23\u04111", "26\u04111",
            "26\u04112", "30\u04111", "30\u04112",
            "35\u04111", "35\u04112", "40\u04111",
            "40\u04112", "45\u04111", "45\u04112",
            "50\u04111", "50\u04112", "55\u04111",
            "55\u04112", "60\u04111", "60\u04112",
            "70\u04111", "70\u04112", "80\u04111",
            "80\u04112", "90\u04111", "90\u04112",
            "100\u04111", "100\u04112", "100\u04113",
            "100\u04114", "20\u04281", "23\u04281",
            "26\u04281", "26\u04282", "30\u04281",
            "30\u04282", "30\u04283", "35\u04281",
            "35\u04282", "35\u04283", "40\u04281",
            "40\u04282", "40\u04283", "50\u04281",
            "50\u04282", "50\u04283", "50\u04284",
            "60\u04281", "60\u04282", "60\u04283",
            "60\u04284", "70\u04281", "70\u04282",
            "70\u04283", "70\u04284", "70\u04285",
            "20\u041a1", "20\u041a2", "23\u041a1",
            "23\u041a2", "26\u041a1", "26\u041a2",
              "26\u041a3", "30\u041a1", "30\u041a2",
              "30\u041a3", "35\u041a1", "35\u041a2",
              "35\u041a3", "40\u041a1", "40\u041a2",
              "40\u041a3", "40\u041a4", "40\u041a5",
              "24\u0414\u04111","27\u0414\u04111","36\u0414\u04111","35\u0414\u04111", "40\u0414\u04111"
    ,"45\u0414\u04111","45\u0414\u04112","30\u0414\u04281","40\u0414\u04281","50\u0414\u04281"};
    /**
     * Mass per metre for each label in nomer, in the same order. Entries are parsed with
     * Float.parseFloat on selection, so they must be plain numbers with a dot as the decimal mark.
     */
    String[] vesArr = { "8.1", "8.7", "10.4",
            "10.5", "12.9", "12.7",
            "15.8", "15.4", "18.8",
            "22.4", "25.8", "28", "31.2",
            "32.9", "36.6", "38.9", "43.3",
            "48.1",  "54.7", "59.8", "67.5", "73",
            "80.7",  "89", "97.9", "106.2",
            "115.6",  "129.3", "144.2", "159.5", "177.9",
            "194", "213.8", "230.6",  "258.2",
            "285.7", "314.5", "30.6", "36.2", "42.7",
             "49.2", "53.6", "61",  "68.3", "75.1",
             "82.2", "91.3",  "96.1", "111.1", "123.4",
            "114.4", "138.7",  "156.4", "174.1", "142.1",
            "176.9", "205.5", "234.2", "169.9", "197.6",
            "235.4", "261.1", "305.9", "41.5", "46.9","52.2",
            "59.5",  "65.2", "73.2", "83.1", "84.8",
            "96.3", "108.9",  "109.7", "125.9",
            "144.5", "138", "165.6", "202.3", "242.2",
            "291.2", "35.45", "40.68","62.6","42.78",
              "50.58", "67.05",  "82.8", "92.6",
              "159", "198"};

    /**
     * true means length to mass (the cost row can be shown), false means mass to length. onClick
     * checks it so that only one branch runs.
     */
    boolean flag = true; //чтобы знать какой радиобатон выбрал пользователь


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balka_st);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);

        button = findViewById(R.id.button1);
        // The same handler also runs on programmatic performClick() calls from the spinner
        // listener and onRadioButtonClicked.
        button.setOnClickListener((View.OnClickListener) this);

        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        img = findViewById(R.id.imageView1);
        img.setImageResource(R.drawable.dvutavr_gost26020);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);  //скрываем при преобразовании масса->длина, включаем длина->масса

        // flag starts true, so the length row is shown and the mass row hidden before any radio
        // button is touched.
        chekButton();



        // выпадающий список
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, nomer);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner = findViewById(R.id.oboznach);
        spinner.setAdapter(adapter);
        // Android reports the initial selection to the listener once the spinner is laid out, and
        // that call is what first fills vesMetra.
        spinner.setSelection(0);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // position comes from the adapter built on nomer, so vesArr must be at least as
                // long as nomer.
                String  myVes = vesArr[position];
                vesMetra = Float.parseFloat(myVes);
                // Recomputes with the new weight using the inputs already typed in.
                button.performClick();
                Log.d(LOG_TAG, "ves " + vesMetra);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Both cases switch the visible input row, set flag and recompute. The cost row changes only
     * when the clicked button is checked.
     */
    public void onRadioButtonClicked(View view){
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()){
            case R.id.poDline:
                if (checked){
                    linCoast.setVisibility(View.VISIBLE);       //показываем или скрываем цену
                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;
                button.performClick();
                break;
            case R.id.poMasse:
                if (checked){
                    linCoast.setVisibility(View.GONE);       //показываем или скрываем цену
                }
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick();
                break;
        }
    }


    /**
     * Makes row visibility match flag. It is called only from onCreate; later mode changes set
     * visibility directly in onRadioButtonClicked.
     */
    public void chekButton(){
        if (flag == true){
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (flag == false)
        {
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }

    }
    // умножаем дину на количество и 1 метр и получаем массу
    @Override
    public void onClick(View v) {

        //------------- пересчет массы и стоимости по длине ----------------------
        if (!TextUtils.isEmpty(dlina.getText().toString())
                && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
                && !TextUtils.equals(dlina.getText().toString(), ".")
                && flag) {
            // Price per kilogram, since it is multiplied by mass below. An empty field or a lone
            // "." gives 0, so the cost shows as 0 instead of blocking the mass result.
            double stopmiost;
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                stopmiost = Float.parseFloat(coast.getText().toString());
            }
            else {
                stopmiost = 0;
            }
            double din =Float.parseFloat(dlina.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            // Example: a length of 6 m with vesMetra 8.1 gives 48.6 kg, and kolich 3 then gives
            // 145.8 kg in total.
            double match = din * vesMetra;
            double massaAll = match * kolich;
            // Masses print with up to three decimals and costs with up to two, with trailing zeros
            // dropped. DecimalFormat uses the default locale, so the decimal mark may be a comma.
            DecimalFormat format = new DecimalFormat("#.###");
            DecimalFormat formatCoast = new DecimalFormat("#.##");
            String str = format.format(match);
            String strAll = format.format(massaAll);
            // This local String hides the coast EditText field for the rest of the block. Example:
            // 48.6 kg at a price of 50 gives 2430 per piece.
            String coast = formatCoast.format(match*stopmiost);
            String coastALL = formatCoast.format(stopmiost*massaAll);
            otvet.setText(getResources().getString(R.string.massa) + ":  " + str + "  " + getResources().getString(R.string.kilogram)+ "\n"
                    + getResources().getString(R.string.stoimost) + coast);
            otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  " +getResources().getString(R.string.shtuk) + "  = " + strAll + "  " + getResources().getString(R.string.kilogram) +"\n"
                    + getResources().getString(R.string.stoimostAll) + " " + kolich + "  " +getResources().getString(R.string.shtuk) + "  = " + coastALL);
        }

       // ------------------- пересчет длины по массе -----------------------------------------
       if (!TextUtils.isEmpty(massa.getText().toString())
               && !TextUtils.isEmpty(kolvo.getText().toString()) && !TextUtils.equals(kolvo.getText().toString(), ".")
               && !TextUtils.equals(massa.getText().toString(), ".")
               && flag == false) {
            // Each piece weighs mas. Dividing by the mass per metre gives the length of one piece,
            // and multiplying by kolich gives the total length. Example: 81 kg / 8.1 = 10 m, and 2
            // pieces give 20 m.
            double mas = Float.parseFloat(massa.getText().toString());
            kolich = Float.parseFloat(kolvo.getText().toString());
            double match = mas / vesMetra;
            double massaAll = match * kolich;

            DecimalFormat format = new DecimalFormat("#.###");
            String str = format.format(match);
           String strAll = format.format(massaAll);
            // No cost is shown in this mode, which matches the cost row being hidden by
            // onRadioButtonClicked.
            otvet.setText(getResources().getString(R.string.dlina) + ":  " +str +"  " + getResources().getString(R.string.metr));
           otvetAll.setText(getResources().getString(R.string.dlina) +  " " + kolich + " "  + getResources().getString(R.string.shtuk) + " = " + strAll + "  "+getResources().getString(R.string.metr));
        }
    }
}
