/*
 * Robolectric tests of the game screen in its four modes, plus helpers shared by the other test
 * classes. gameIntent builds a solo start intent with pseudo "Ana" and no known languages. play
 * drives the ten rounds and returns the intent for the end screen. It reads the allowed answer and
 * prompt pairs that pairs builds from the raw resources through lines. In each round play checks
 * that every option answers something and that no two options repeat, clicks the right option in
 * odd rounds and a wrong one in even rounds, then moves the main looper's clock two seconds
 * forward so the next round shows. The progress bar must gain ten per round.
 */
package evdavik.example.babelizz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import modele.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void wordGameAsksWordsOfTheirLanguages() throws IOException {
        // With no known languages, Hard level shows five options in every round.
        play(gameIntent(GameMode.WORD, "Hard"), 5);
    }

    @Test
    public void foodGameAsksDishesOfTheirCountries() throws IOException {
        play(gameIntent(GameMode.FOOD, "Easy"), 3);

        // A row drawn again in the next round shows that round's option.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, gameIntent(GameMode.FOOD, "Easy")).setup().get();
        // A view taken from row 2 is later handed back to the adapter to draw row 1 of the next
        // round.
        ListView options = game.findViewById(R.id.listGame);
        View row = options.getChildAt(2);
        options.getChildAt(0).performClick();
        // Advancing the main looper's clock two seconds runs what the click posted, so the next
        // round's options are laid out.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The reused row must take the text now shown at position 1 and an id equal to its
        // position.
        RadioButton redrawn = (RadioButton) options.getAdapter().getView(1, row, options);
        assertEquals(((RadioButton) options.getChildAt(1)).getText(), redrawn.getText());
        assertEquals(1, redrawn.getId());
    }

    @Test
    public void capitalGameAsksCapitalsOfTheirCountries() throws IOException {
        // Medium level shows four options when no language is known.
        play(gameIntent(GameMode.CAPITAL, "Medium"), 4);
    }

    @Test
    public void expressionGameShowsTheExpressionsDetail() throws IOException {
        GameActivity game = Robolectric.buildActivity(GameActivity.class, gameIntent(GameMode.EXPRESSION, "Hard")).setup().get();
        // The prompt is read before the instruction is clicked, to find the matching line in the
        // raw file.
        String prompt = ((TextView) game.findViewById(R.id.wordToGet)).getText().toString();

        game.findViewById(R.id.expressionInstruction).performClick();

        // getLatestPopupWindow gives the last popup window shown in the application, here the one
        // the instruction click opened.
        View detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String translation = ((TextView) detail.findViewById(R.id.translationExpression)).getText().toString();
        String definition = ((TextView) detail.findViewById(R.id.definitionExpression)).getText().toString();
        boolean found = false;
        // An expressions line reads "expression => translation = definition : answer"; found turns
        // true once any line starts with the three parts the popup shows.
        for (String line : lines(R.raw.expressions)) {
            found |= line.startsWith(prompt + " => " + translation + " = " + definition + " : ");
        }
        assertTrue(prompt + " => " + translation + " = " + definition, found);

        play(gameIntent(GameMode.EXPRESSION, "Hard"), 5);
    }

    @Test
    public void twoBackPressesWithinThreeSecondsLeaveTheGame() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class, gameIntent(GameMode.FOOD, "Easy")).setup().get();

        // One back press alone starts nothing.
        game.onBackPressed();
        assertEquals(null, shadowOf(game).getNextStartedActivity());
        game.onBackPressed();

        // The second press comes with no clock advance between them, so it is within three seconds
        // and starts the category screen with the same game mode.
        Intent category = shadowOf(game).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(GameMode.FOOD, category.getSerializableExtra("gameMode"));
    }

    /**
     * The empty known-languages list leaves all seven languages open in word mode; "Ana" is the
     * pseudo the other test classes expect.
     */
    static Intent gameIntent(GameMode mode, String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra("playerMode", "solo");
        intent.putExtra("gameMode", mode);
        intent.putExtra("pseudo", "Ana");
        intent.putExtra("level", level);
        intent.putStringArrayListExtra("listLanguesConnues", new ArrayList<String>());
        return intent;
    }

    /**
     * Plays the ten rounds of the game the intent starts, picking the right option in odd rounds
     * and a wrong one in even rounds, and checks each round against the raw files. Returns the
     * intent the game starts for the end screen.
     */
    static Intent play(Intent intent, int nbOptions) throws IOException {
        GameMode mode = (GameMode) intent.getSerializableExtra("gameMode");
        // Each entry of pairs is "answer\tprompt"; the first field is kept as the set of texts
        // that any option may show.
        Set<String> pairs = pairs(mode);
        Set<String> answers = new HashSet<>();
        for (String pair : pairs) {
            answers.add(pair.split("\t")[0]);
        }
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        ListView options = game.findViewById(R.id.listGame);
        TextView prompt = game.findViewById(R.id.wordToGet);
        ProgressBar progress = game.findViewById(R.id.progressBar);

        // Ten rounds, so the progress bar must read 100 after the last one.
        for (int round = 1; round <= 10; round++) {
            // getChildCount counts only rows that are laid out, so all nbOptions rows must fit on
            // the screen.
            assertEquals(nbOptions, options.getChildCount());
            Set<String> shown = new HashSet<>();
            RadioButton right = null;
            RadioButton wrong = null;
            for (int i = 0; i < nbOptions; i++) {
                RadioButton option = (RadioButton) options.getChildAt(i);
                shown.add(option.getText().toString());
                assertTrue(option.getText() + " answers nothing", answers.contains(option.getText().toString()));
                // An option is right when "option\tprompt" is an allowed pair; if several options
                // match, right is the last of them.
                if (pairs.contains(option.getText() + "\t" + prompt.getText())) {
                    right = option;
                } else {
                    wrong = option;
                }
            }
            // The set's size equals nbOptions only if no option text appears twice.
            assertEquals(nbOptions, shown.size());
            assertTrue("no right option for " + prompt.getText(), right != null);

            // Right in odd rounds gives five right answers out of ten, the score EndActivityTest
            // expects.
            RadioButton picked = round % 2 == 1 ? right : wrong;
            picked.performClick();
            // The colour changes on the click itself, before the looper moves on to the next
            // round.
            assertEquals(picked == right ? Color.GREEN : Color.RED, picked.getCurrentTextColor());
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
            // After round 3, for example, the bar must read 30.
            assertEquals(round * 10, progress.getProgress());
        }
        // After the tenth round the game has queued the end-screen intent, which carries the
        // answer lists.
        return shadowOf(game).getNextStartedActivity();
    }

    /**
     * "answer\tprompt" for every round the raw files allow in that mode.
     */
    static Set<String> pairs(GameMode mode) throws IOException {
        Set<String> pairs = new HashSet<>();
        if (mode == GameMode.WORD) {
            // The names are in the same order as the files, so languages[i] is the answer for
            // every line of files[i].
            String[] languages = {"French", "English", "Spanish", "Deutsch", "Italian", "Norwegian", "Portuguese"};
            int[] files = {R.raw.francais_short, R.raw.engmix__short, R.raw.espanol_short, R.raw.deutsch_short,
                    R.raw.italiano_short, R.raw.norsk_short, R.raw.portugais_short};
            for (int i = 0; i < files.length; i++) {
                for (String word : lines(files[i])) {
                    pairs.add(languages[i] + "\t" + word);
                }
            }
            return pairs;
        }
        // Any mode other than food or capital reads the expressions file.
        int file = mode == GameMode.FOOD ? R.raw.gastronomie : mode == GameMode.CAPITAL ? R.raw.capitale : R.raw.expressions;
        for (String line : lines(file)) {
            // Each line is split at " : ": a line "A : B" gives "B\tA" in capital mode and "A\tB"
            // in food mode, while for expressions the prompt is the part before " => ".
            String[] parts = line.split(" : ");
            if (mode == GameMode.CAPITAL) {
                pairs.add(parts[1] + "\t" + parts[0]);
            } else if (mode == GameMode.FOOD) {
                pairs.add(parts[0] + "\t" + parts[1]);
            } else {
                pairs.add(parts[1] + "\t" + parts[0].split(" => ")[0]);
            }
        }
        return pairs;
    }

    /**
     * Reads a raw resource as UTF-8 and returns its lines without their line endings.
     */
    static List<String> lines(int raw) throws IOException {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(raw), StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            lines.add(line);
        }
        return lines;
    }
}
