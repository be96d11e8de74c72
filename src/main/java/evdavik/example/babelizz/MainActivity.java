package evdavik.example.babelizz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import modele.GameMode;
import modele.LocaleHelper;

/**
 * Main menu. The spinner list always puts the active language at index 0; picking any other entry
 * swaps it to the front, changes the locale and restarts the screen.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private TextView pseudoShown;
    private Spinner spinnerLanguage;
    private ArrayList<String> langues;
    private Intent intentToRestart;
    private Toast backToast;
    private long timeBackPressed;

@Override
protected void onCreate(Bundle savedInstance) {

    super.onCreate(savedInstance);
    setContentView(R.layout.activity_main);

    pseudoShown = findViewById(R.id.pseudoInToolBar);

    spinnerLanguage = findViewById(R.id.spinner_language);

    // The order matters: the first entry is the one shown as selected, so English appears active
    // until the user picks another language.
    langues = new ArrayList<>();
    langues.add("English"); //Définit automatiquement la langue à anglais
    langues.add("Français");
    langues.add("Português");
    langues.add("Espanol");
    langues.add("Arabic");

    ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_spinner, R.id.langue, langues);

    spinnerLanguage.setAdapter(adapter);

    // The spinner also reports its first selection at position 0 once laid out; onItemSelected
    // ignores position 0, so this never triggers a restart loop.
    spinnerLanguage.setOnItemSelectedListener(this);

}

@Override
protected void onStart(){

    super.onStart();

    //Récupère l'extra de l'intent pour le déclarer dans l'intent à renvoyer
    Intent intentExtra = getIntent();
    // This is null when the launching intent carries no "pseudo" extra, and the toolbar then shows
    // no name.
    String pseudo = intentExtra.getStringExtra("pseudo"); //Récup le pseudo de l'intent qui a lancé cette activité pour le remettre dans le solo/multi

    ArrayList<String> listLanguageExtra = getIntent().getStringArrayListExtra("New list"); //Recup la liste sous la nouvelle forme à cause de la langue sélectionnée

    // The list is only present after a language restart or a return from settings; it replaces the
    // default order so index 0 matches the current locale.
    if (listLanguageExtra != null){
        //Garder la liste affichée et la liste des langues identiques
        langues = listLanguageExtra;
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_spinner, R.id.langue, listLanguageExtra);
        spinnerLanguage.setAdapter(adapter);
    }

    //Intent pour recréer l'activité
    intentToRestart = getIntent();

    //Montrer le pseudo du joueur dans la toolbar
    pseudoShown.setText(pseudo);
}

/**
 * Two presses within 3000 ms close the screen. For example, presses at t and t+2500 close it,
 * while a press at t+3500 only shows the toast again.
 */
@Override
public void onBackPressed() {

    //Précision du temps quand on a appuyé
    if (timeBackPressed + 3000 > System.currentTimeMillis()) {
        // This branch needs a previous press within 3 s, and that press created backToast.
        backToast.cancel();
        finish();
    }else {
        backToast = Toast.makeText(this, R.string.return_instruction_close, Toast.LENGTH_SHORT);
        backToast.show();
    }
    // This is updated on every press, so the 3 s window is counted from the latest press.
    timeBackPressed = System.currentTimeMillis();
}

    //Aller aux réglages du mode de jeu choisi
    public void goToSettings(View view){

        //Recuperer la view pour créer l'intent et mettre la gamemode
        String valueTag = view.getTag().toString();
        // Any tag other than "Word", "Capital" or "Food" falls back to EXPRESSION.
        GameMode gamemode;
        if (valueTag.equals("Word")){
            gamemode = GameMode.WORD;
        }else if (valueTag.equals("Capital")){
            gamemode = GameMode.CAPITAL;
        }else if (valueTag.equals("Food")){
            gamemode = GameMode.FOOD;
        }else {
            gamemode = GameMode.EXPRESSION;
        }

        Intent intent = new Intent(this, SettingsActivity.class);

        // Pass the current order on so the next screen opens with the active language first.
        intent.putStringArrayListExtra("New list", langues);
        intent.putExtra("gameMode", gamemode);
        intent.putExtra("pseudo", pseudoShown.getText().toString());

        startActivity(intent);
    }

    //Changer le pseudo
    public void goToPseudo(View view) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View pseudoView = inflater.inflate(R.layout.choix_pseudo, null);

        //Initialise les boutons du layout de "choix_pseudo"
        final Button pseudoButton = pseudoView.findViewById(R.id.buttonMenuOnPseudo);

        final EditText pseudoEntered = pseudoView.findViewById(R.id.pseudo);

        //Créer une nouvelle fenêtre à chaque appui
        final PopupWindow popUpPseudoWindow = new PopupWindow(pseudoView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popUpPseudoWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        //Valider le pseudo et afficher son nouveau pseudo
        pseudoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry is accepted and clears the shown pseudo.
                if (pseudoEntered.getText() != null) {
                    pseudoShown.setText(pseudoEntered.getText().toString());
                    // Kept in the intent too, which onStart and the language restart read.
                    getIntent().putExtra("pseudo", pseudoEntered.getText().toString());
                }
                popUpPseudoWindow.dismiss();
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //Récupérer la langue selectionnée (par son pays)
        String language = parent.getItemAtPosition(position).toString();
        String languageOld= parent.getItemAtPosition(0).toString();
        String code = null;
        //Selon le pays sélectionnée, on définit la langue
        if (language.equals("Français")) {
            code = "fr";
        }else if (language.equals("English")) {
            code = "en";
        }else if (language.equals("Português")) {
            code = "pt";
        }else if (language.equals("Espanol")) {
            code = "es";
        }else if(language.equals("Arabic")) {
            code = "ar";
        }

        //Si on ne garde pas la langue de base, on change tt
        if (code != null && position != 0) {
            // The locale is stored before the restart, so the new instance's attachBaseContext
            // runs after it.
            LocaleHelper.setLocale(this, code);
            //Recupère l'index du nom dans un pays à définir
            int index = langues.indexOf(language);
            //Et met le nom dans la place "par défaut" pour notre choix et inversement
            langues.set(0, language);
            // Swap the first entry with the picked one. Picking Português at 2 in [English,
            // Français, Português, Espanol, Arabic] gives [Português, Français, English, Espanol,
            // Arabic].
            langues.set(index, languageOld);
            //Redémarrer à zéro pour les textes exterieurs
            restartActivity();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    //Redéfinir la langue par défaut en déclarant un nouveau contexte
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    /**
     * Reusing the launching intent keeps its "pseudo" extra, which goToPseudo updates, so the name
     * survives the restart along with the reordered list.
     */
    private void restartActivity(){

        //Remet la nouvelle liste de la langue défini
        intentToRestart.putStringArrayListExtra("New list", langues);

        //Quitter cette activité
        finish();

        //Lancer l'intent
        startActivity(intentToRestart);
    }
}
