/*
 * A result screen fed by the extras GameActivity sends. It shows three parallel lists (prompted
 * words, the player's answers, the right answers), and the player's list also receives the right
 * answers for comparison. onStart shows the winner name only for a non-empty pseudo, hides the
 * loser panel in solo mode, and displays the score as matches over answers given. From here the
 * player can replay with the same settings, return to CategoryActivity, or go to the main menu.
 */
package evdavik.example.babelizz;

import adaptateur.AdaptateurListAnswers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import modele.GameMode;

public class EndActivity extends AppCompatActivity {
    private GameMode gameMode;
    private String playerMode;
    private String pseudo;
    private String level;
    /**
     * Kept only to be passed on by restartGame, so a replay keeps the same known languages.
     */
    ArrayList<String> listLanguesConnues;
    ArrayList<String> listRightAnswers;
    ArrayList<String> listUserAnswers;
    ArrayList<String> listWordsAnswers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resultat);

        ListView listeUserAnswer = findViewById(R.id.list_user_answer);
        ListView listeRightAnswer = findViewById(R.id.list_right_answer);
        ListView listeWordsAnswers = findViewById(R.id.list_word_answers);

        gameMode = (GameMode) getIntent().getSerializableExtra("gameMode");
        playerMode = getIntent().getStringExtra("playerMode");
        level = getIntent().getStringExtra("level");
        pseudo = getIntent().getStringExtra("pseudo");
        listLanguesConnues = getIntent().getStringArrayListExtra("listLanguesConnues");
        listRightAnswers = getIntent().getStringArrayListExtra("listRightAnswers");
        listUserAnswers = getIntent().getStringArrayListExtra("listUserAnswers");
        listWordsAnswers = getIntent().getStringArrayListExtra("listWordsAnswers");

        // All three answer lists are required: Collections.unmodifiableList throws on a null list.
        AdaptateurListAnswers adapteurWordsAnswer = new AdaptateurListAnswers(this, R.id.list_word_answers, Collections.unmodifiableList(listWordsAnswers), null);
        AdaptateurListAnswers adapteurUserAnswer = new AdaptateurListAnswers(this, R.id.list_user_answer, Collections.unmodifiableList(listUserAnswers), listRightAnswers);
        AdaptateurListAnswers adapteurRightAnswer = new AdaptateurListAnswers(this, R.id.list_right_answer, Collections.unmodifiableList(listRightAnswers), null);
        listeWordsAnswers.setAdapter(adapteurWordsAnswer);
        listeUserAnswer.setAdapter(adapteurUserAnswer);
        listeRightAnswer.setAdapter(adapteurRightAnswer);

    }

    @Override
    protected void onStart() {
        super.onStart();
        TextView textScore = findViewById(R.id.scoreText);
        LinearLayout loserLayoutPart = findViewById(R.id.loser);
        LinearLayout winnerLayoutPart = findViewById(R.id.winner);
        TextView nameWinnerText = winnerLayoutPart.findViewById(R.id.winnerName);

        // Solo mode hides the loser panel.
        if (playerMode.equals("solo")) {
            loserLayoutPart.setVisibility(View.INVISIBLE);
        }

        // The winner panel shows only for a non-empty pseudo.
        if (pseudo != null && !pseudo.equals("")) {
            nameWinnerText.setText(" " + pseudo);
        } else {
            winnerLayoutPart.setVisibility(View.INVISIBLE);
        }
        // For example, answers [a, b, c] against right answers [a, x, c] show " 2/3"; the
        // denominator is the number of answers given.
        textScore.setText(" " + getScore(listUserAnswers, listRightAnswers) + "/" + listUserAnswers.size());
    }

    @Override
    public void onBackPressed() {
        // Back passes only player mode, game mode and pseudo, so known languages and level are
        // chosen again.
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("playerMode", playerMode);
        intent.putExtra("gameMode", gameMode);
        intent.putExtra("pseudo", pseudo);

        startActivity(intent);
    }

    /**
     * Compares index by index, so round i of one list pairs with round i of the other;
     * listRightAnswer must be at least as long as listAnswer.
     */
    private int getScore(ArrayList<String> listAnswer, ArrayList<String> listRightAnswer) {
        int score = 0;
        for (int i = 0; i < listAnswer.size(); i++) {
            if (listAnswer.get(i).equals(listRightAnswer.get(i))) {
                score++;
            }
        }
        return score;
    }

    /**
     * Replays with the same settings and pseudo.
     */
    public void restartGame(View view) {
        // Resends every extra GameActivity.onCreate reads, including level, which it needs to size
        // the options.
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra("playerMode",playerMode);
        intent.putExtra("gameMode", gameMode);
        intent.putExtra("pseudo", pseudo);
        intent.putStringArrayListExtra("listLanguesConnues", listLanguesConnues);
        intent.putExtra("level", level);
        startActivity(intent);
    }

    public void goToMenu(View view) {
        // Only the pseudo is carried to the main menu.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("pseudo",pseudo);
        startActivity(intent);
    }
}
