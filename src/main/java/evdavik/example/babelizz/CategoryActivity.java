/*
 * A pre-game settings screen that reads the game mode, player mode and pseudo from the launching
 * intent. It shows category checkboxes only in WORD mode and the level group only in solo mode,
 * and it lets the player tick known languages, pick a level, change the pseudo and change the app
 * language. A language change reorders languesSpinner and restarts the activity with its own
 * intent carrying that list as "New list", which onStart reads back. The Start button stays hidden
 * until levelSelected runs, and startGame then hands the chosen settings to GameActivity.
 */
package evdavik.example.babelizz;

import adaptateur.AdaptateurListEnigmesKeyCateg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import data.Stub;

import java.util.ArrayList;

import modele.GameMode;
import modele.ListEnigme;
import modele.LocaleHelper;

public class CategoryActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Filled only in WORD mode, so handlerCheckBoxCateg depends on that mode having loaded it.
     */
    private ListEnigme list;
    private GameMode gameMode;
    private Button startGame;
    private String playerMode;
    private TextView pseudoShown;
    /**
     * Languages the player ticked as already known, which are sent to GameActivity;
     * nbCheckedLangues is kept equal to its size.
     */
    private ArrayList<String> languesConnues;
    private Spinner spinnerLanguage;
    /**
     * Spinner entries in display order; index 0 holds the language in use, and the order survives
     * restarts through the "New list" extra.
     */
    private ArrayList<String> languesSpinner;
    private int nbCheckedLangues = 0;
    /**
     * Captured in onStart, so it carries any extras goToPseudo added before restartActivity reuses
     * it.
     */
    private Intent intentToRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choix_categorie);
        startGame = findViewById(R.id.startGame);

        pseudoShown = findViewById(R.id.pseudoInToolBar);

        languesConnues = new ArrayList<>();

        gameMode = (GameMode) getIntent().getSerializableExtra("gameMode");
        // Categories are listed only in WORD mode; each key of the Stub-filled list becomes one
        // row with a checkbox.
        if (gameMode == GameMode.WORD) {
            ListView listLangues = findViewById(R.id.listCateg);
            list = new Stub(this).remplirList(gameMode);
            listLangues.setAdapter(new AdaptateurListEnigmesKeyCateg(this, R.layout.list_categ, list.getListKey()));
        }

        spinnerLanguage = findViewById(R.id.spinner_language);
        languesSpinner = new ArrayList<>();
        // Default order, used until onStart receives a reordered list from a language restart.
        languesSpinner.add("English");
        languesSpinner.add("Français");
        languesSpinner.add("Português");
        languesSpinner.add("Espanol");
        languesSpinner.add("Arabic");

        ArrayAdapter<String> adapterSpinnerLanguage = new ArrayAdapter<>(this, R.layout.list_spinner, R.id.langue, languesSpinner);

        spinnerLanguage.setAdapter(adapterSpinnerLanguage);
        spinnerLanguage.setOnItemSelectedListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // playerMode is required, because a null extra makes the equals call below throw.
        playerMode = getIntent().getStringExtra("playerMode");
        String pseudoText = getIntent().getStringExtra("pseudo");
        ArrayList<String> newList = getIntent().getStringArrayListExtra("New list");
        // After a language restart the intent carries the reordered names; they replace the
        // defaults so the current language stays at position 0.
        if (newList != null) {
            languesSpinner = newList;
            ArrayAdapter<String> adapterSpinner = new ArrayAdapter<>(this, R.layout.list_spinner, R.id.langue, newList);
            spinnerLanguage.setAdapter(adapterSpinner);
        }

        ConstraintLayout layoutLevel = findViewById(R.id.levelLayout);
        ConstraintLayout layoutCategory = findViewById(R.id.categLayout);

        if (!playerMode.equals("solo")) {
            layoutLevel.setVisibility(View.INVISIBLE);
        }
        if (gameMode != GameMode.WORD) {
            layoutCategory.setVisibility(View.INVISIBLE);
        }
        pseudoShown.setText(pseudoText);
        // Hidden on every start, so a level radio has to be picked again before a game can begin.
        startGame.setVisibility(View.INVISIBLE);
        intentToRestart = getIntent();
    }

    @Override
    public void onBackPressed() {
        // Back opens SettingsActivity instead of finishing, passing the current spinner order,
        // mode and displayed pseudo as extras.
        Intent retour = new Intent(this, SettingsActivity.class);
        retour.putStringArrayListExtra("New list",languesSpinner);
        retour.putExtra("gameMode", gameMode);
        retour.putExtra("pseudo", pseudoShown.getText().toString());
        startActivity(retour);
    }

    public void startGame(View view) {
        Intent intent = new Intent(this, GameActivity.class);
        RadioGroup groupLevel = findViewById(R.id.groupLevel);
        intent.putExtra("playerMode", playerMode);
        intent.putExtra("gameMode", gameMode);
        intent.putExtra("pseudo", pseudoShown.getText().toString());
        intent.putStringArrayListExtra("listLanguesConnues", languesConnues);
        // The level is the tag of the checked radio button; this relies on a level being checked,
        // which holds because the Start button only appears after levelSelected.
        intent.putExtra("level", findViewById(groupLevel.getCheckedRadioButtonId()).getTag().toString());

        startActivity(intent);
    }

    public void handlerCheckBoxCateg(View view){
        CheckBox checkBox = (CheckBox) view;
        if(checkBox.isChecked()) {
            // At least three languages must stay unchecked to be guessed
            if (list.getListKeyInArrayList().size() - nbCheckedLangues <= 3) {
                checkBox.setChecked(false);
            }else{
                nbCheckedLangues ++;
                languesConnues.add(checkBox.getText().toString());
            }
        }else{
            // The contains check keeps the counter from dropping for a box that was never counted.
            if(!languesConnues.isEmpty() && languesConnues.contains(checkBox.getText().toString())){
                nbCheckedLangues--;
                languesConnues.remove(checkBox.getText().toString());
            }
        }
    }

    public void goToPseudo(View view){

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popUpPseudoView = inflater.inflate(R.layout.choix_pseudo, null);
        Button buttonMenu = popUpPseudoView.findViewById(R.id.buttonMenuOnPseudo);
        final EditText pseudoEntered = popUpPseudoView.findViewById(R.id.pseudo);

        // The popup is focusable (true), which lets the EditText inside take keyboard input.
        final PopupWindow popUpPseudoWindow = new PopupWindow(popUpPseudoView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        popUpPseudoWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pseudoEntered.getText() != null) {
                    pseudoShown.setText(pseudoEntered.getText().toString());
                    // Kept in the intent too, which onStart and the language restart read.
                    getIntent().putExtra("pseudo", pseudoEntered.getText().toString());
                }
                popUpPseudoWindow.dismiss();
            }
        });

    }

    public void levelSelected(View view){
        startGame.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String langue = parent.getItemAtPosition(position).toString();
        String langueDefaut = parent.getItemAtPosition(0).toString();
        String language = null;
        // Maps the display name to a locale code; any other name leaves language null and nothing
        // changes.
        if (langue.equals("Français")) {
            language = "fr";
        } else if (langue.equals("English")) {
            language = "en";
        }else if(langue.equals("Português")){
            language = "pt";
        }else if(langue.equals("Espanol")){
            language = "es";
        }else if(langue.equals("Arabic")){
            language = "ar";
        }

        // Position 0 is the language already in use, so selecting it, including the spinner's
        // first selection, does not restart the activity and cannot loop.
        if (language != null && position != 0) {
            LocaleHelper.setLocale(this, language);
            // Move the chosen language to the top of the spinner
            int posLangueModifier = languesSpinner.indexOf(langue);
            languesSpinner.set(0,langue);
            languesSpinner.set(posLangueModifier, langueDefaut);
            restartActivity();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Resources come from the context that LocaleHelper.onAttach returns, which is why a
        // language change restarts the activity rather than updating views.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    private void restartActivity() {
        // Finishes this instance and starts a new one from the same intent, now carrying the
        // reordered spinner list.
        intentToRestart.putStringArrayListExtra("New list",languesSpinner);
        finish();
        startActivity(intentToRestart);
    }
}
