/*
 * A ten-round quiz. onCreate reads the settings, loads entries from Stub for the game mode, sets
 * the number of options from the level and calls nextRound. nextRound asks one mode-specific
 * method to set wordToGet, answer and keysToGet, then shows the prompt and the options and appends
 * the round to the parallel lists. A tap on an option records the answer, colours it and, after
 * two seconds, either starts the next round or, after round ten, empties the entries and opens
 * EndActivity. alreadyCheckedRadio locks choices during that delay, and nbRounds drives both
 * adapter reuse and the end of the game.
 */
package evdavik.example.babelizz;

import adaptateur.AdaptateurListEnigmesKeyGame;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import data.Stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import modele.GameMode;
import modele.ListEnigme;

public class GameActivity extends AppCompatActivity  {
    /**
     * Opaque ARGB colours used to mark a picked option right or wrong.
     */
    private static final int GREEN = 0xFF00FF00;
    private static final int RED = 0xFFFF0000;

    private TextView viewWordToGet;
    private String wordToGet;

    private ListView listOptions;
    private Handler handler;

    /**
     * Three lists grow by one entry per round and stay aligned by index, which EndActivity relies
     * on for scoring.
     */
    private ArrayList<String> listRightAnswers =  new ArrayList<>();
    private ArrayList<String> listUserAnswers =  new ArrayList<>();
    private ArrayList<String> listAnswersWord = new ArrayList<>();


    private ProgressBar progressBar;
    private Random random = new Random();
    private int indexOfRandomWord;
    /**
     * One-based number of the round being played.
     */
    private int nbRounds = 1;
    private int idCheckedRadio;
    private String answer;

    private ArrayList<String> listLanguesConnues;
    private ArrayList<String> otherLangues;
    private ListEnigme list;
    private GameMode gameMode;
    private TextView expressionInstruction;
    private TextView modeInstruction;
    /**
     * True from the first pick of a round until the delayed step runs, so only one answer counts
     * per round.
     */
    private boolean alreadyCheckedRadio = false;
    private List keysToGet;
    /**
     * Extra wrong options on top of the base three.
     */
    private int nbOtherKey;
    private int sizeOtherLangue;
    private String playerMode;
    private String level;
    private String pseudo;
    /**
     * Starts at 0, so the first back press can never count as a second press.
     */
    private long timeBackPressed;
    private Toast backToast;
    private String[] detailExpression;
    private AdaptateurListEnigmesKeyGame adapteurList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game);
        gameMode = (GameMode) getIntent().getSerializableExtra("gameMode");
        playerMode = getIntent().getStringExtra("playerMode");
        // level is required: a null extra makes the equals call throw. Easy gives 3 options,
        // Medium 4, and any other level 5.
        level = getIntent().getStringExtra("level");
        pseudo = getIntent().getStringExtra("pseudo");

        // Extra wrong options on top of the base three; none on Easy
        if (!level.equals("Easy")) {
            if (!level.equals("Medium")) {
                nbOtherKey = 2;
            } else {
                nbOtherKey = 1;
            }
        }

        listLanguesConnues = getIntent().getStringArrayListExtra("listLanguesConnues");
        handler = new Handler();
        list = new Stub(this).remplirList(gameMode);
        modeInstruction = findViewById(R.id.modeInstruction);
        expressionInstruction = findViewById(R.id.expressionInstruction);
        listOptions = findViewById(R.id.listGame);
        viewWordToGet = findViewById(R.id.wordToGet);
        progressBar = findViewById(R.id.progressBar);


        if (gameMode == GameMode.WORD) {
            // In WORD mode the answer pool is computed once, from the languages not marked as
            // known.
            otherLangues = list.getArrayOtherLangueFromListLangueConnues(listLanguesConnues);
            sizeOtherLangue = otherLangues.size();
        }

        nextRound();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (gameMode != GameMode.EXPRESSION) {
            expressionInstruction.setVisibility(View.INVISIBLE);
            if (gameMode == GameMode.WORD) {
                modeInstruction.setText(R.string.mode_instruction_language);
            } else if (gameMode == GameMode.CAPITAL) {
                modeInstruction.setText(R.string.mode_instruction_capital);
            } else {
                modeInstruction.setText(R.string.mode_instruction_food);
            }
        } else {
            modeInstruction.setText(R.string.mode_instruction_expression);
        }
    }

    @Override
    public void onBackPressed() {
        // A second press within three seconds leaves the game
        if (timeBackPressed + 3000 > System.currentTimeMillis()) {
            // backToast is set here, because this branch needs an earlier press, and that press
            // took the else branch and created the toast.
            backToast.cancel();
            // A round still waiting must not go on once the game is left.
            handler.removeCallbacksAndMessages(null);
            Intent intent = new Intent(this, CategoryActivity.class);
            intent.putExtra("playerMode", playerMode);
            intent.putExtra("gameMode", gameMode);
            intent.putExtra("pseudo", pseudo);

            startActivity(intent);
        } else {
            backToast = Toast.makeText(this, R.string.return_instruction_game, Toast.LENGTH_SHORT);
            backToast.show();
            timeBackPressed = System.currentTimeMillis();
        }
    }

    private void nextRound() {
        // The mode method must run first: the lines below read the wordToGet, answer and keysToGet
        // it sets.
        if (gameMode == GameMode.WORD) {
            inWordGame();
        } else if (gameMode == GameMode.FOOD) {
            inFoodGame();
        } else if (gameMode == GameMode.CAPITAL) {
            inCapitalGame();
        } else {
            inExpressionGame();
        }
        viewWordToGet.setText(wordToGet);
        listRightAnswers.add(answer);
        listAnswersWord.add(wordToGet);
        // Round 1 builds the adapter; later rounds swap its keys, and setting it again makes the
        // ListView rebuild its rows.
        if (nbRounds == 1) {
            adapteurList = new AdaptateurListEnigmesKeyGame(this, R.layout.list_radio_game, keysToGet);
        }else {
            adapteurList.changeListAdapteur(keysToGet);
        }
        listOptions.setAdapter(adapteurList);
    }


    private void inExpressionGame() {
        indexOfRandomWord = random.nextInt(list.getListKeyInArrayList().size());
        answer = list.getListKeyInArrayList().get(indexOfRandomWord);
        String expressionAndDefinition = list.getRandomValue(answer);
        // Entries have the form "X => Y = Z": X is the prompt, and Y and Z go to detailExpression
        // for showDetail. A value without " => " fails at index 1.
        String[] expressionAndDefinitionTab = expressionAndDefinition.split(" => ");
        wordToGet = expressionAndDefinitionTab[0];
        detailExpression = expressionAndDefinitionTab[1].split(" = ");
        // Asks for nbOtherKey + 3 keys, passing the answer and the pool of all keys.
        keysToGet = list.getArrayKeyToGetFromListPossibleKey(nbOtherKey + 3, answer, list.getListKeyInArrayList());
    }

    private void inFoodGame() {
        indexOfRandomWord = random.nextInt(list.getListKeyInArrayList().size());
        answer = list.getListKeyInArrayList().get(indexOfRandomWord);
        wordToGet = list.getRandomValue(answer);
        keysToGet = list.getArrayKeyToGetFromListPossibleKey(nbOtherKey + 3, answer, list.getListKeyInArrayList());
    }

    private void inCapitalGame() {
        // Reversed lookup: a key is the prompt and its first value is the answer, so the options
        // are drawn from the values pool.
        indexOfRandomWord = random.nextInt(list.getListKey().size());
        wordToGet = (String) list.getListKey().get(indexOfRandomWord);
        answer = list.getFirstValue(wordToGet);
        keysToGet = list.getArrayKeyToGetFromListPossibleKey(nbOtherKey + 3, answer, list.getListValueForCapitalInArrayList());
    }

    private void inWordGame() {
        // otherLangues must not be empty, since Random.nextInt throws for a bound of 0.
        indexOfRandomWord = random.nextInt(otherLangues.size());
        if (nbRounds != 1) {
            // The current round is not yet in listRightAnswers, so index nbRounds - 2 is the
            // previous round's answer; the draw repeats while it picks that answer again.
            while (indexOfRandomWord == otherLangues.indexOf(listRightAnswers.get(nbRounds - 2))) {
                indexOfRandomWord = random.nextInt(otherLangues.size());
            }
        }

        answer = otherLangues.get(indexOfRandomWord);
        wordToGet = list.getRandomValue(answer);
        // The option count is capped at the pool size; for example, 4 remaining languages at a
        // level wanting 5 gives 4 options.
        if (otherLangues.size() < nbOtherKey + 3) {
            keysToGet = list.getArrayKeyToGetFromListPossibleKey(otherLangues.size(), answer, otherLangues);
        } else {
            keysToGet = list.getArrayKeyToGetFromListPossibleKey(nbOtherKey + 3, answer, otherLangues);
        }
    }

    public void handlerRadioButtonGame(View view) {
        RadioButton radio = (RadioButton) view;
        if (radio.isChecked()) {
            // Once a pick is locked in, any other radio is unticked straight away.
            if (alreadyCheckedRadio) {
                if (idCheckedRadio != radio.getId()) {
                    radio.setChecked(false);
                }
            } else {
                idCheckedRadio = radio.getId();
                alreadyCheckedRadio = true;
                // The first pick of the round is recorded once and coloured by comparing it with
                // answer.
                listUserAnswers.add(radio.getText().toString());
                if (radio.getText().toString().equals(answer)) {
                    radio.setTextColor(GREEN);
                } else {
                    radio.setTextColor(RED);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alreadyCheckedRadio = false;
                        // Progress is set before the increment, so the end of round 10 sets it to
                        // 100.
                        progressBar.setProgress(nbRounds * 10);
                        nbRounds++;
                        // Reaching 11 means ten rounds were played; the entry list is emptied
                        // before leaving.
                        if (nbRounds == 11) {
                            list.viderListe();
                            goToEndPage();
                        } else {
                            nextRound();
                        }
                    }
                }, 2000);
            }
        }
    }

    public void goToEndPage() {
        // Sends the settings and the three aligned lists, so EndActivity can score them and start
        // a replay.
        Intent endGameIntent = new Intent(this, EndActivity.class);
        endGameIntent.putExtra("playerMode", playerMode);
        endGameIntent.putExtra("gameMode", gameMode);
        endGameIntent.putExtra("level", level);
        endGameIntent.putExtra("pseudo", pseudo);
        endGameIntent.putStringArrayListExtra("listLanguesConnues", listLanguesConnues);
        endGameIntent.putStringArrayListExtra("listRightAnswers", listRightAnswers);
        endGameIntent.putStringArrayListExtra("listUserAnswers", listUserAnswers);
        endGameIntent.putStringArrayListExtra("listWordsAnswers", listAnswersWord);
        startActivity(endGameIntent);
    }

    public void showDetail(View view) {
        // Only EXPRESSION mode has details; the popup shows the parts split from the current
        // round's entry, which needs a " = " in it.
        if (gameMode == GameMode.EXPRESSION) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View popUpDetail = inflater.inflate(R.layout.detail_expression, null);
            TextView expression = popUpDetail.findViewById(R.id.translationExpression);
            TextView definition = popUpDetail.findViewById(R.id.definitionExpression);
            PopupWindow popupWindow = new PopupWindow(popUpDetail, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            expression.setText(detailExpression[0]);
            definition.setText(detailExpression[1]);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        }
    }
}
