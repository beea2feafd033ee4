/*
 * Calculates, for a square bar, either the mass and cost of pieces from side and length, or the
 * length from a given mass, for one piece and for a count of pieces. Both spinners, the radio pair
 * and the unit toggle end with button.performClick(), so onClick alone reads all inputs and
 * rewrites both result views. Fields shared between handlers hold the mode (flag), the unit system
 * (flagToggle and the koficient multipliers) and the MATERIAL cursor whose VES value fills myVes.
 * onCreate wires views and opens the database, onResume re-queries MATERIAL, onDestroy closes
 * cursor and connection.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;

public class Activity_kvadrat extends AppCompatActivity implements View.OnClickListener {
    EditText storona;
    EditText dlina;
    EditText kolvo;
    EditText massa;
    EditText coast;
    EditText myVes;
    Button button;
    TextView otvet;
    TextView otvetAll;
    TextView coastText;
    Spinner spinner;
    LinearLayout lMassa;
    LinearLayout lDlina;
    LinearLayout linCoast;
    /**
     * Count from kolvo; concatenated into output as a float, so 5 shows as "5.0".
     */
    float kolich;
    private SQLiteDatabase db;
    private Cursor cursor;
    Spinner spinnerDlina;
    /**
     * true: length entered, mass computed; false: mass entered, length computed. Starting true
     * makes chekButton show the length row on creation.
     */
    boolean flag=true;
    ToggleButton mToggleButton;
    /**
     * Set from the selected material's VES, but onClick rereads it from myVes, so a typed value is
     * used until the next selection overwrites it.
     */
    double ves;
    TextView razmernostD;
    TextView razmernostWes;
    final String LOG_TAG="myLogs";


    /**
     * Length-unit multipliers to metres, indexed by spinnerDlina position; e.g. position 3 turns 2
     * feet into 0.6096 m.
     */
    double[] koficientDlina= {0.001,1,0.0254,0.3048};
    // mm    m     inch  foot
    double koficientDlaDlina;
    /**
     * Side multiplier to millimetres: 1 metric, 25.4 imperial. This and koficientDlaDlina stay 0
     * until their handlers run, and 0 would make results 0 or infinite.
     */
    double koficientDlaRazmer;
    /**
     * Entered mass to kilograms: 1 for kg, 0.453592 for pounds.
     */
    double koficientDlaVes;
    /**
     * Set only in onToggleButtonClicked; true routes pound and foot results to the views.
     */
    boolean flagToggle=false ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kvadrat);

        storona=findViewById(R.id.storonaKvadrata);
        dlina=findViewById(R.id.dlina);
        massa=findViewById(R.id.ves);
        myVes=findViewById(R.id.myVes);
        button=findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet=findViewById(R.id.otvet);

        lDlina= findViewById(R.id.LinerDlina);
        lMassa= findViewById(R.id.LinerMassa);
        kolvo=findViewById(R.id.kolvo);
        otvetAll=findViewById(R.id.otvetAll);
        coast=findViewById(R.id.coastEditText);
        linCoast=findViewById(R.id.LinerCoast);
        coastText =findViewById(R.id.coast);
        razmernostD=findViewById(R.id.textViewMm);
        razmernostWes=findViewById(R.id.textViewKg);

        mToggleButton=findViewById(R.id.toggleButton);
        // A programmatic click flips the checked state and dispatches the toggle's click, so
        // labels and multipliers are set before any calculation.
        mToggleButton.performClick();
        // Matches the visible input row to flag before the user picks a mode.
        chekButton();
        //создать курсор для выборки из базы
        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            db = databaseHelper.getWritableDatabase();
            // Columns in this order because the listener reads index 2 as VES; CursorAdapter needs
            // the _id column.
            cursor = db.query("MATERIAL",
                    new String[]{"_id", "NAME","VES"},
                    null, null, null, null, null);
            //курсор используется как источник данных для адаптера
            //ч-з адаптер он будет подключен к Spinner

            SimpleCursorAdapter adapter = new SimpleCursorAdapter(this,
                    R.layout.spinner_item,
                    cursor,
                    new String[]{"NAME"},
                    new int[]{android.R.id.text1},
                    0);


            spinner = findViewById(R.id.metall);
            // Each adapter position maps to the cursor row with the same index, which the listener
            // below relies on.
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Uses the field cursor, so after onResume swaps it the listener reads current
                    // rows. Setting myVes discards any hand-typed value, then the result is
                    // recomputed.
                    cursor.moveToPosition(position);
                    ves=cursor.getDouble(2);
                    myVes.setText(String.valueOf(ves));

                    button.performClick();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });



        } catch (SQLiteException e) {
            // Without a database the metal spinner has no adapter, and myVes must be typed for
            // onClick to compute anything.
            Toast toast = Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }

        spinnerDlina=findViewById(R.id.spinnerDlina);
        spinnerDlina.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // Spinner position indexes koficientDlina as is: items must follow mm, m, inch,
                // foot and number at most four.
                koficientDlaDlina=koficientDlina[position];
                button.performClick();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }






    /**
     * Opens the material screen; onResume re-queries MATERIAL when this screen returns.
     */
    public void onClickChangeItem(View view) {

        startActivity(new Intent(this, MaterialActivity.class));
    }

    /**
     * Length mode shows the length and cost rows; mass mode shows the mass row and hides cost,
     * which that mode never computes. Each case updates flag and recomputes immediately.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {


            case R.id.poDline:
                if (checked){
                    linCoast.setVisibility(View.VISIBLE);} //CoastText

                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag=true;

                button.performClick();

                break;

            case R.id.poMasse:
                if (checked){
                    linCoast.setVisibility(View.GONE);//CoastText
                }
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag=false;

                button.performClick();
                break;
        }
    }
    /**
     * Labels, flagToggle and multipliers change together, then the result is recomputed in the new
     * units. Length input units come only from spinnerDlina, not from this toggle.
     */
    public void onToggleButtonClicked(View view) {
        boolean on=((ToggleButton) view).isChecked();
        if (on )
        {
            //переключатель включен
            razmernostD.setText(R.string.in);
            razmernostWes.setText(R.string.lbs);
            coastText.setText(R.string.coast_lb);
            flagToggle=true;

            // An inch side becomes millimetres (1 in gives 25.4) and pounds become kilograms.
            koficientDlaRazmer=25.4;
            koficientDlaVes=0.453592;
            button.performClick();

        } else {
            // переключатель выключен
            razmernostD.setText(R.string.milimetr);
            razmernostWes.setText(R.string.kilogram);
            coastText.setText(R.string.coast);
            flagToggle=false;
            koficientDlaRazmer=1;
            koficientDlaVes=1;
            button.performClick();
        }

    }


    /**
     * Exclusive conditions: one input row is always visible, the other gone.
     */
    public void chekButton (){
        if(flag)       //нажата кнопка по длине
        {

            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);


        }
        if (!flag)  //нажата кнопка по массе
        {

            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {




        // Stops early, leaving old output, while side, count or density is empty or just "." (a
        // half-typed decimal), so the parses below do not get those strings.
        if (TextUtils.isEmpty(storona.getText().toString()) ||
                TextUtils.isEmpty(kolvo.getText().toString()) || TextUtils.equals(kolvo.getText().toString(), ".") ||
                TextUtils.isEmpty(myVes.getText().toString()) || TextUtils.equals(myVes.getText().toString(), ".") ||
                TextUtils.equals(storona.getText().toString(), ".")

        ) return;

     // Length mode also needs dlina; if it is empty or ".", neither branch writes and the previous
     // result stays.
     if(!(TextUtils.isEmpty(dlina.getText().toString()) ||  // Длина
             TextUtils.equals(dlina.getText().toString(), ".")) && flag ) {


         double price=0;
         // Price is optional; empty or "." keeps it 0 and all costs show 0.
         if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")){
             price=Float.parseFloat(coast.getText().toString());
         }
         double s=Double.parseDouble(storona.getText().toString());
         // Side to millimetres and, next, length to metres.
         s=koficientDlaRazmer*s;
         double l=Double.parseDouble(dlina.getText().toString());
         l=koficientDlaDlina*l;
         kolich=Float.parseFloat(kolvo.getText().toString());
         ves=Double.parseDouble(myVes.getText().toString());
         // Example: s=10 mm, l=1 m, ves=7.85 gives 100*1*7.85*0.001 = 0.785 kg. In imperial mode,
         // 1 in and 1 ft (0.3048 m) give 645.16*0.3048*7.85*0.001 ≈ 1.544 kg before the pound
         // conversion.
         double m1=s*s*l*ves*0.001; // масса одной штуки, кг
         //расчёт значений

         double m10=m1*kolich;
         // Imperial cost is pound mass times price, so price is taken per pound, as the coast_lb
         // label shows.
         double m1Lb=m1*2.20462;// переводим в фунты
         double m10Lb=m1Lb*kolich;

         //выводим результат
         DecimalFormat df = new DecimalFormat("#.###");
         // Masses keep at most three decimals and costs two, in default-locale format. With price
         // 50 and kolich 4: cost 39.25, total mass 3.14, total cost 157.
         DecimalFormat cst = new DecimalFormat("#.##");

         String d1 = df.format(m1);
         String d10 = df.format(m10);
         String cst1 = cst.format(m1*price);
         String cst10 = cst.format(m10*price);
         String d1Lb = df.format(m1Lb);
         String d10Lb = df.format(m10Lb);
         String cst1Lb = cst.format(m1Lb*price);
         String cst10Lb = cst.format(m10Lb*price);
         // Both unit sets are prepared above; flagToggle picks which one is shown.
         if(!flagToggle) //метрическая система
         {
             otvet.setText(getResources().getString(R.string.massa)+":  "+d1+"  "+
                     getResources().getString(R.string.kilogram)+"\n"+
                     getResources().getString(R.string.stoimost)+cst1);

             otvetAll.setText(getResources().getString(R.string.massa)+" "+kolich+"  "+
                     getResources().getString(R.string.shtuk)+": "+ d10+"  "+
                     getResources().getString(R.string.kilogram)+"\n"+
                     getResources().getString(R.string.stoimostAll)+
                     " "+kolich+"  "+
                     getResources().getString(R.string.shtuk)+
                     "  = "+cst10);

         }  else{        //имперская система (mToggleButton.isChecked())

             otvet.setText(getResources().getString(R.string.massa)+":  "+d1Lb+"  "+
                     getResources().getString(R.string.lbs)+"\n"+
                     getResources().getString(R.string.stoimost)+cst1Lb);

             otvetAll.setText(getResources().getString(R.string.massa)+" "+kolich+"  "+
                     getResources().getString(R.string.shtuk)+": "+ d10Lb+"  "+
                     getResources().getString(R.string.lbs)+"\n"+
                     getResources().getString(R.string.stoimostAll)+
                     " "+kolich+"  "+
                     getResources().getString(R.string.shtuk)+
                     "  = "+cst10Lb);
         }


    }

      // Mass mode: length per piece in metres is mass over the cross-section term. Example:
      // m=0.785 kg, s=10 mm, ves=7.85 gives 0.785/(100*7.85*0.001) = 1, shown as "1" m or "3.281"
      // ft.
      if(!(TextUtils.isEmpty(massa.getText().toString()) || //масса
                TextUtils.equals(massa.getText().toString(), ".")) && !flag) {

        //переменные которые вносит пользователь и обрабатываем их
        double s=Double.parseDouble(storona.getText().toString());
        s=koficientDlaRazmer*s;
        double m=Double.parseDouble(massa.getText().toString());
        // Pounds become kilograms before dividing, so imperial input gives metres, later turned
        // into feet.
        m=koficientDlaVes*m;
        kolich=Float.parseFloat(kolvo.getText().toString());
        ves=Double.parseDouble(myVes.getText().toString());
        // In doubles a side of 0 gives Infinity (NaN when mass is 0 too), printed by DecimalFormat
        // as its symbol, with no exception.
        double l=m/(s*s*ves*0.001);

        //расчёт значений
        double l10=l*kolich;
        // Feet are used only for imperial output; spinnerDlina affects only length input in the
        // other branch.
        double lFt=l*3.28084;// переводим в футы
        double l10Ft=lFt*kolich;
        DecimalFormat df = new DecimalFormat("#.###");
        String l1 = df.format(l);
        String l10A = df.format(l10);

        String lFtText = df.format(lFt);
        String l10FtText = df.format(l10Ft);
        // No cost output here, consistent with the hidden cost row.
        if(!flagToggle) //метрическая система
        {
            otvet.setText(getResources().getString(R.string.dlina)+": " +
                    " "+ l1+"  "+
                    getResources().getString(R.string.metr));

            otvetAll.setText(getResources().getString(R.string.dlina) +
                    " "+kolich+
                    " "+getResources().getString(R.string.shtuk)+
                    " : "+l10A+"  "+
                    getResources().getString(R.string.metr));
        }

        else{
            otvet.setText(getResources().getString(R.string.dlina)+": " +
                    " "+ lFtText+"  "+
                    getResources().getString(R.string.ft));

            otvetAll.setText(getResources().getString(R.string.dlina) +
                    " "+kolich+" "+
                    getResources().getString(R.string.shtuk)+
                    " : "+l10FtText+"  "+
                    getResources().getString(R.string.ft));
        }





    }

    }

    @Override
    public void onResume(){
        super.onResume();
        try {
            SQLiteOpenHelper databaseHelper = new MetallCalckDatabaseHelper(this);
            // Old connection is held until the adapter has switched cursors, then closed.
            SQLiteDatabase oldDb = db;
            db = databaseHelper.getWritableDatabase();
            // Fresh query each resume so the spinner shows current MATERIAL rows; changeCursor
            // closes the previous cursor, and updating the field keeps the listener reading the
            // live one.
            Cursor newCursor = db.query("MATERIAL",
                    new String[]{"_id", "NAME", "VES"},
                    null, null, null, null, null);
            //Получить Spinner
            spinner = findViewById(R.id.metall);

            //Получить адаптер, подключённый к Spinner
            CursorAdapter adapter = (CursorAdapter) spinner.getAdapter();

            //Указать адаптеру новый курсор
            adapter.changeCursor(newCursor);
            //Сохранить ссылку на курсор
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();

        } catch (SQLiteException e) {
            // Same fallback as onCreate; the earlier cursor and connection remain in use.
            Toast toast = Toast.makeText(this,
                    "Database unavailable",
                    Toast.LENGTH_SHORT);
            toast.show();
        }

    }
    @Override
    public  void onDestroy(){
        super.onDestroy();
        // Cursor is closed first, then the connection it was read from.
        cursor.close();
        db.close();
    }
}
