/*
 * Calculates the weight and cost of rectangular strip, or the length that a given weight of strip
 * makes, from thickness, width, count and a density picked from the MATERIAL table. onCreate binds
 * the views, fills the material spinner from a database cursor and wires the length-unit spinner.
 * Every selection, radio change and toggle change ends in button.performClick(), so onClick is the
 * one place results are recomputed, from the input fields and from the flag, flagToggle and
 * coefficient fields those handlers set. onResume swaps a fresh cursor into the adapter so that
 * edits made in MaterialActivity appear, and onDestroy closes the last cursor and its database.
 */
package ru.velneren.metallCalck;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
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

public class Activity_polosa extends AppCompatActivity implements View.OnClickListener {

    EditText tolshina;
    EditText shirina;
    EditText dlina;
    TextView otvet;
    TextView coastText;
    EditText massa;
    EditText myVes;
    LinearLayout lDlina;
    LinearLayout lMassa;
    Button button;
    EditText kolvo;
    TextView otvetAll;
    EditText coast;
    LinearLayout linCoast;
    ToggleButton mToggleButton;
    Spinner spinner;
    private SQLiteDatabase db;
    private Cursor cursor;
    Spinner spinnerDlina;

    TextView razmernostA;
    TextView razmernostB;
    TextView razmernostWes;

    final String LOG_TAG = "myLogs";

    /**
     * True means the length row is active and onClick computes mass and cost; false means the mass
     * row is active and onClick computes length. onRadioButtonClicked sets it, and chekButton and
     * onClick read it.
     */
    boolean flag = true;
    /**
     * Piece count and density are rewritten from kolvo and myVes on each calculation; the material
     * spinner listener also writes ves before copying it into myVes.
     */
    float kolich;
    double ves;
    /**
     * Multipliers indexed by the spinnerDlina position that turn the entered length into metres:
     * 0.001, 1, 0.0254 and 0.3048 are the metre sizes of a millimetre, a metre, an inch and a
     * foot. The spinner positions must line up with these entries, and a position past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    double[] koficientDlina = {0.001, 1, 0.0254, 0.3048};
    /**
     * Factor picked from koficientDlina. It stays 0.0 until spinnerDlina reports its first
     * selection, and onClick multiplies the length by it.
     */
    double koficientDlaDlina;
    /**
     * Factor for cross-section sizes: 25.4 in inch mode turns inches into millimetres, and 1 in
     * metric mode. onToggleButtonClicked sets it together with koficientDlaVes.
     */
    double koficientDlaRazmer;
    /**
     * Factor for the entered weight in the by-mass calculation: 0.453592 turns pounds into
     * kilograms, and 1 leaves kilograms as entered.
     */
    double koficientDlaVes;

    /**
     * Follows the toggle: true shows results in pounds and feet, false shows them in kilograms and
     * metres.
     */
    boolean flagToggle = false;

    @Override   //при создании
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polosa);
        shirina = findViewById(R.id.shirina);
        tolshina = findViewById(R.id.tolshina);
        dlina = findViewById(R.id.dlina);
        massa = findViewById(R.id.ves);
        myVes = findViewById(R.id.myVes);
        button = findViewById(R.id.button1);
        button.setOnClickListener(this);
        otvet = findViewById(R.id.otvet);
        lDlina = findViewById(R.id.LinerDlina);
        lMassa = findViewById(R.id.LinerMassa);
        kolvo = findViewById(R.id.kolvo);
        otvetAll = findViewById(R.id.otvetAll);
        coast = findViewById(R.id.coastEditText);
        linCoast = findViewById(R.id.LinerCoast);

        coastText = findViewById(R.id.coast);

        razmernostA = findViewById(R.id.textViewMm);
        razmernostB =findViewById(R.id.textViewMm2);
        razmernostWes = findViewById(R.id.textViewKg);



        mToggleButton = findViewById(R.id.toggleButton);
        // performClick flips the toggle's checked state and runs its click handling. chekButton
        // then shows the length row, because flag starts as true.
        mToggleButton.performClick() ;
        chekButton();

        //создать коллекцию в спинер   вид данных
        //Find the spinner
        try{
            MetallCalckDatabaseHelper dbHelper = new MetallCalckDatabaseHelper(this);
            // The database stays open in db because the cursor below reads from it for as long as
            // the spinner shows it.
            db = dbHelper.getWritableDatabase();
            // открываем курсор и закрываем в (onDestroy)
            cursor = db.query("MATERIAL",  //таблица
                    new String[] {"_id", "NAME", "VES"},  //колонки
                    null,     //строки для колонок
                    null,
                    null,     //группировать строки
                    null,     //фильтровать строки
                    null);    //сортировать строки
            // Only NAME is mapped into the spinner rows. CursorAdapter needs the _id column in the
            // cursor, which is why _id is queried too. Flag 0 turns off automatic requery.
            SimpleCursorAdapter listAdapter = new SimpleCursorAdapter(this,     //контекст
                    R.layout.spinner_item,    //разметка
                    cursor,                    //курсор
                    new String[]{"NAME"},      //массив с данными
                    new int[]{android.R.id.text1}, //список вью
                    0);   // флаг для определения поведения адаптера при изменении курсора

            spinner = findViewById(R.id.metall);
            //метод отображения "спинера"
            spinner.setAdapter(listAdapter);
            //метод выбора
            spinner.setOnItemSelectedListener(
                    new AdapterView.OnItemSelectedListener(){
                        public void onItemSelected(AdapterView<?> parent,
                                                   View itemSelected,
                                                   int selectedItemPosition,
                                                   long selectedId ){
                            //получаем значение плотности, установим текущую (по идентифаикатору)
                            cursor.moveToPosition(selectedItemPosition);
                            // The spinner position equals the cursor row, so moving the cursor
                            // there reads the matching density from VES, index 2 in the
                            // projection. onClick reads density only from myVes, so the user can
                            // still overwrite the value copied there.
                            ves = cursor.getDouble(2);  //номер колнки -1 в БД
                            //передаем значение плотности
                            myVes.setText(String.valueOf(ves));
                            //обновляем  расчет
                            button.performClick() ;
                        }
                        public void onNothingSelected(AdapterView<?> parent){ } });
        } catch(SQLiteException e){
            Toast toast = Toast.makeText(this, "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }
        // Picking a length unit only stores its factor and recalculates; the mass-to-length result
        // ignores this unit.
        spinnerDlina = findViewById(R.id.spinnerDlina);
        spinnerDlina.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener(){
                    public void onItemSelected(AdapterView<?> parent,
                                               View itemSelected,
                                               int selectedItemPosition,
                                               long selectedId ){
                        //коэффициент для выбранной единицы длины
                        koficientDlaDlina = koficientDlina[selectedItemPosition];
                        button.performClick() ;
                    }
                    public void onNothingSelected(AdapterView<?> parent){ } });
    }


    /**
     * Opens MaterialActivity to edit the material list. When the user returns, onResume reloads
     * the spinner.
     */
    public void onClickChangeItem(View view){
        startActivity(new Intent(this, MaterialActivity.class));
    }


    /**
     * The checked test only decides whether the cost row is shown. The length and mass rows, flag
     * and the recalculation change on any click of either button. Choosing by mass hides the cost
     * row because that mode outputs only length.
     */
    public void onRadioButtonClicked(View view) {   //если выбрановидно
        boolean checked = ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.poDline :
                if (checked) {
                    linCoast.setVisibility(View.VISIBLE);
                }
                lMassa.setVisibility(View.GONE);
                lDlina.setVisibility(View.VISIBLE);
                flag = true;   //по длине  по массе (для определени отображения)
                button.performClick() ;
                break;
            case R.id.poMasse :
                if (checked) {
                    linCoast.setVisibility(View.GONE);
                }
                lDlina.setVisibility(View.GONE);
                lMassa.setVisibility(View.VISIBLE);
                flag = false;
                button.performClick() ;
                break;
        }

    }

    /**
     * Switches the labels and both input factors between inch/pound and millimetre/kilogram, then
     * recalculates so the shown results use the new units. Results are still computed in metric
     * and converted for display only at the end of onClick.
     */
    public void onToggleButtonClicked(View view) {
            // Определяем нажата ли кнопка
            boolean on = ((ToggleButton) view).isChecked();
            if (on) {

                razmernostA.setText(R.string.in);
                razmernostB.setText(R.string.in);
                razmernostWes.setText(R.string.lbs);
                coastText.setText(R.string.coast_lb);
                flagToggle = true;
                koficientDlaRazmer = 25.4;
                koficientDlaVes = 0.453592;
                button.performClick() ;
            } else {
                razmernostA.setText(R.string.milimetr);
                razmernostB.setText(R.string.milimetr);
                razmernostWes.setText(R.string.kilogram);
                coastText.setText(R.string.coast);
                flagToggle = false;
                koficientDlaRazmer = 1;
                koficientDlaVes = 1;
                button.performClick() ;
            }

    }

    /**
     * Shows exactly one of the length and mass input rows, according to flag.
     */
    public void chekButton(){    //для отображения разметки
        if (flag){
            lMassa.setVisibility(View.GONE);
            lDlina.setVisibility(View.VISIBLE);
        }
        if (!flag){
            lDlina.setVisibility(View.GONE);
            lMassa.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {  //при нажатии на кнопку

        // Returns and leaves the old results while any required field is empty or holds only a
        // decimal point, because parseDouble and parseFloat throw NumberFormatException on "" and
        // ".". The length, mass and cost fields are checked in the branches below.
        if ((TextUtils.isEmpty(shirina.getText().toString())) ||
                (TextUtils.isEmpty(tolshina.getText().toString())) ||
                (TextUtils.isEmpty(kolvo.getText().toString()) || TextUtils.equals(kolvo.getText().toString(), ".")) ||
                (TextUtils.isEmpty(myVes.getText().toString()) || TextUtils.equals(myVes.getText().toString(), ".")) ||
                TextUtils.equals(shirina.getText().toString(), ".") ||
                TextUtils.equals(tolshina.getText().toString(), "."))
            return;

        // Mass mode needs a usable length and flag set to true; otherwise the previous result text
        // stays on screen.
        if ((!TextUtils.isEmpty(dlina.getText().toString())) &&
            (!TextUtils.equals(dlina.getText().toString(), ".")) && (flag)){  //если поискпо длине  или по весу

            //расчитываем

            double coastV;
            // An empty cost counts as 0, so the costs print as 0 and do not block the mass result.
            if (!TextUtils.isEmpty(coast.getText().toString()) && !TextUtils.equals(coast.getText().toString(), ".")) {
                coastV = Float.parseFloat(coast.getText().toString());
            }
            else coastV = 0;

            double tolV = Double.parseDouble(tolshina.getText().toString());
            // Sizes are brought to millimetres and the length to metres before multiplying, e.g. 1
            // in × 25.4 = 25.4 mm.
            double tolVmetric = koficientDlaRazmer * tolV;
            double shirV = Double.parseDouble(shirina.getText().toString());
            double shirVmetric = koficientDlaRazmer * shirV;
            double dlinaV = Double.parseDouble(dlina.getText().toString());
            double dlinaVmetric = koficientDlaDlina * dlinaV;

            // Volume in mm²·m, e.g. 5 mm × 40 mm × 2 m = 400.
            double voll = tolVmetric*shirVmetric*dlinaVmetric;

            kolich = Float.parseFloat(kolvo.getText().toString());
            // With density 7.85, one piece weighs 400 × 7.85 × 0.001 = 3.14 kg, and 10 pieces
            // weigh 31.4 kg.
            ves = Double.parseDouble(myVes.getText().toString());

            //масса одной заготовки
            double massaVesV = voll*ves*0.001;
            // масса всех заготовок
            double massaTotalVesV = kolich * massaVesV;
            // массаЛБ
            double Lb = 2.20462;
            // Pounds come from the metric mass at 2.20462 lb per kg, so 3.14 kg shows as 6.923 lb.
            // In inch mode the costs multiply these pound values by the entered price.
            double massaVesVlb = massaVesV * Lb;
            double massaTotalVesVLb = kolich * massaVesVlb;

            // DecimalFormat rounds HALF_EVEN and drops trailing zeros, so 3.14 prints as "3.14",
            // not "3.140". The decimal separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#.###");// не более трёх знаков после запятой
            DecimalFormat df1 = new DecimalFormat("#.##");// не более двух знаков после запятой
            String massaVesS = df.format(massaVesV);
            String massaTotalVesS = df.format(massaTotalVesV);
            String coastS = df1.format(massaVesV * coastV);
            String coastTotalS = df1.format(massaTotalVesV * coastV);
            String massaVesLbS = df.format(massaVesVlb);
            String massaTotalVesLbS = df.format(massaTotalVesVLb);
            String coastLbS = df1.format(massaVesVlb * coastV);
            String coastTotalLbS = df1.format(coastV * massaTotalVesVLb);

            //вывод ОДНОЙ заготовки
            if (!flagToggle) {
            // All eight strings are formatted, but only the unit set chosen by flagToggle is
            // shown.
            otvet.setText(getResources().getString(R.string.massa) + ":  "
                    + massaVesS + "  " + getResources().getString(R.string.kilogram) + "\n"
                    + getResources().getString(R.string.stoimost) + coastS);}
            else {
                otvet.setText(getResources().getString(R.string.massa) + ":  "
                        + massaVesLbS + "  " + getResources().getString(R.string.lbs) + "\n"
                        + getResources().getString(R.string.stoimost) +  coastLbS);
            }

            // вывод ВСЕХ заготовок
            if (!flagToggle) {
                // kolich is a float, so a count of 10 prints as "10.0".
                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + ": " + massaTotalVesS + "  "
                        + getResources().getString(R.string.kilogram) + "\n"
                        + getResources().getString(R.string.stoimostAll) + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + "  = " + coastTotalS);}
            else {
                otvetAll.setText(getResources().getString(R.string.massa) + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + ": " + massaTotalVesLbS + "  "
                        + getResources().getString(R.string.lbs) + "\n"
                        + getResources().getString(R.string.stoimostAll) + " " + kolich + "  "
                        + getResources().getString(R.string.shtuk) + "  = " + coastTotalLbS);
            }

        }
        // Length mode needs a usable mass and flag set to false; the cost field plays no part
        // here.
        if ((!TextUtils.isEmpty(massa.getText().toString())) &&
                (!TextUtils.equals(massa.getText().toString(), ".")) && (!flag)){  //если при расчете по весу

            double tolV = Double.parseDouble(tolshina.getText().toString());
            double tolVmetric = koficientDlaRazmer * tolV;
            double shirV = Double.parseDouble(shirina.getText().toString());
            double shirVmetric = koficientDlaRazmer * shirV;
            double massaV = Double.parseDouble(massa.getText().toString());
            // In inch mode the entered pounds become kilograms, e.g. 10 lb × 0.453592 = 4.53592
            // kg.
            double massaVmetric = koficientDlaVes * massaV;
            kolich = Float.parseFloat(kolvo.getText().toString());

            ves = Float.parseFloat(myVes.getText().toString());
            // Kilograms per metre of strip: thickness × width × density × 0.001, e.g. 5 × 40 ×
            // 7.85 × 0.001 = 1.57. A zero thickness, width or density gives 0, and the division
            // below then yields Infinity.
            double voll = tolVmetric*shirVmetric*ves*0.001;

            // длина одной заготовки
            double dlinaV = massaVmetric/voll;
            // длина всех заготовок
            double dlinaTotalV = kolich * dlinaV;
            // в футах
            double ft = 3.28084;
            // The piece length is mass divided by kilograms per metre, e.g. 3.14 / 1.57 = 2 m. At
            // 3.28084 ft per metre that becomes 6.562 ft, and 10 pieces give 20 m or 65.617 ft.
            double dlinaVft = dlinaV * ft;
            double dlinaTotalVft = kolich * dlinaVft;


            DecimalFormat df = new DecimalFormat("#.###");// не более трёх знаков после запятой
            String dlinaS = df.format(dlinaV);
            String dlinaTotalS = df.format(dlinaTotalV);
            String dlinaFtS = df.format(dlinaVft);
            String dlinaTotalFtS = df.format(dlinaTotalVft);

            if (!flagToggle) {
                // The result is always in metres or feet, whatever unit spinnerDlina shows.
                otvet.setText(getResources().getString(R.string.dlina) + ":  "
                        + dlinaS + "  " + getResources().getString(R.string.metr));
            }
            else {
                otvet.setText(getResources().getString(R.string.dlina) + ":  "
                        + dlinaFtS + "  " + getResources().getString(R.string.ft));
            }

            //вывод всех лент
            if (!flagToggle) {

                otvetAll.setText(getResources().getString(R.string.dlina)
                        + " " + kolich + " "
                        + getResources().getString(R.string.shtuk)
                        + " : " + dlinaTotalS + "  "
                        + getResources().getString(R.string.metr));
            }
            else {
                otvetAll.setText(getResources().getString(R.string.dlina)
                        + " " + kolich + " "
                        + getResources().getString(R.string.shtuk)
                        + " : " + dlinaTotalFtS + "  "
                        + getResources().getString(R.string.ft));
            }

        }

    }

    @Override
    //получение значений из базы при возврате
    public void onResume(){
        super.onResume();

        //обновление списка при возврате
        try{
            // This also runs right after onCreate, so the cursor opened there is replaced at once.
            // changeCursor closes the cursor it replaces, so only the old database handle has to
            // be closed here.
            MetallCalckDatabaseHelper dbHelper = new MetallCalckDatabaseHelper(this);
            SQLiteDatabase oldDb = db;
            db = dbHelper.getWritableDatabase();
            // The projection matches onCreate, so the adapter's NAME mapping and the listener's
            // column index 2 stay valid.
            Cursor newCursor = db.query("MATERIAL",
                    new String[] {"_id", "NAME", "VES"},
                    null, null, null, null, null);

            spinner = findViewById(R.id.metall);
            CursorAdapter adapter = (CursorAdapter) spinner.getAdapter();
            adapter.changeCursor(newCursor);
            // The spinner listener reads the cursor field, so that field must point at the cursor
            // the adapter now shows.
            cursor = newCursor;
            // The connection opened with the old cursor is closed too, so one stays open.
            oldDb.close();
        } catch(SQLiteException e){
            Toast toast = Toast.makeText(this, "Database unavailable", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    //закрытие курсора и базы
    public void onDestroy(){
        super.onDestroy();
        // Closes the cursor swapped in by the latest onResume, then the database it was read from.
        cursor.close();
        db.close();
    }
}
