/*
 * Robolectric tests that open the word mode's category screen from the settings screen's solo
 * button, then follow each started intent into the game and end screens. The first test checks the
 * cap on checked languages, that picking a level reveals the start button, the extras handed to
 * the game and how the language list recycles rows. The second plays a hard word game, then
 * replays it twice through the end screen's restart, checking that no two rounds in a row have the
 * same right answer. Both tests rely on openCategory and on GameActivityTest.play, which drives
 * the ten rounds.
 */
package evdavik.example.babelizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import modele.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs the activities on the JVM, so their views can be built, clicked and read
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Test
    public void levelShowsStartAndStartOpensTheGameWithTheChoices() throws IOException {
        // Because the screen comes through openCategory, pseudo "Ana", solo play and word mode all
        // carry through to the game intent checked below.
        CategoryActivity category = openCategory();
        assertFalse(category.findViewById(R.id.startGame).isShown());
        ListView languages = category.findViewById(R.id.listCateg);
        // Seven rows, one for each of the seven languages GameActivityTest.pairs knows in word
        // mode.
        assertEquals(7, languages.getAdapter().getCount());

        List<String> known = new ArrayList<>();
        // Five rows are clicked, but the check below expects only the first four to end up
        // checked.
        for (int i = 0; i < 5; i++) {
            languages.getChildAt(i).performClick();
        }
        for (int i = 0; i < 4; i++) {
            assertTrue(box(languages, i).isChecked());
            known.add(box(languages, i).getText().toString());
        }
        // A fifth box would leave only two languages to guess.
        assertFalse(box(languages, 4).isChecked());
        // Unchecking row 0 frees a slot, so row 4 can now be checked; the expected list drops the
        // first label and adds row 4's, giving rows 1, 2, 3, 4 in click order.
        languages.getChildAt(0).performClick();
        languages.getChildAt(4).performClick();
        assertTrue(box(languages, 4).isChecked());
        known.remove(0);
        known.add(box(languages, 4).getText().toString());

        // No start button is shown until a level is clicked.
        category.findViewById(R.id.levelMedium).performClick();
        assertTrue(category.findViewById(R.id.startGame).isShown());
        category.findViewById(R.id.startGame).performClick();

        // getNextStartedActivity hands back the intent the start click queued, so its extras can
        // be read.
        Intent game = shadowOf(category).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("Medium", game.getStringExtra("level"));
        assertEquals("solo", game.getStringExtra("playerMode"));
        assertEquals("Ana", game.getStringExtra("pseudo"));
        assertEquals(GameMode.WORD, game.getSerializableExtra("gameMode"));
        // List equality also compares order, so the known languages must reach the game in the
        // order they were checked.
        assertEquals(known, game.getStringArrayListExtra("listLanguesConnues"));
        // Only the three unchecked languages are offered.
        GameActivityTest.play(game, 3);

        // A row scrolled out of sight comes back for another language, with its label and position.
        CheckBox recycled = (CheckBox) languages.getAdapter().getView(6, languages.getChildAt(0), languages);
        // Row 0 is passed to getView as the view to reuse; the adapter must relabel it with item 6
        // and set its id to the position.
        assertEquals(languages.getAdapter().getItem(6), recycled.getText().toString());
        assertEquals(6, recycled.getId());
    }

    @Test
    public void wordGameNeverAsksTheSameLanguageTwiceInARow() throws IOException {
        CategoryActivity category = openCategory();
        ListView languages = category.findViewById(R.id.listCateg);
        // Four checked languages out of seven leave three to guess, which is why every play below
        // expects three options.
        for (int i = 0; i < 4; i++) {
            languages.getChildAt(i).performClick();
        }
        // Hard is picked here, and the option count still stays at three because only three
        // languages remain.
        category.findViewById(R.id.levelHard).performClick();
        category.findViewById(R.id.startGame).performClick();
        Intent game = shadowOf(category).getNextStartedActivity();

        // Replayed three times: each draw among three languages could repeat the last one.
        for (int replay = 0; replay < 3; replay++) {
            // The returned end-screen intent carries listRightAnswers, one right answer per round,
            // which in word mode is a language name.
            Intent end = GameActivityTest.play(game, 3);
            List<String> answers = end.getStringArrayListExtra("listRightAnswers");
            for (int i = 1; i < answers.size(); i++) {
                // The message shows the whole list, so a failure shows where two neighbouring
                // rounds match.
                assertNotEquals(answers.toString(), answers.get(i - 1), answers.get(i));
            }
            // Restart on the end screen queues a new game intent, which becomes the next replay's
            // input; each replay's play call expecting three options confirms the choices survive.
            EndActivity endScreen = Robolectric.buildActivity(EndActivity.class, end).setup().get();
            endScreen.findViewById(R.id.restartGame).performClick();
            game = shadowOf(endScreen).getNextStartedActivity();
        }
    }

    /**
     * Opens the word mode's category screen as the settings screen's "play solo" does, for pseudo
     * "Ana".
     */
    private static CategoryActivity openCategory() {
        // The settings screen is opened for word mode with pseudo "Ana", as
        // SettingsActivityTest.openSettings sets up.
        SettingsActivity settings = SettingsActivityTest.openSettings();
        settings.findViewById(R.id.playSolo).performClick();
        // The category screen is built from the intent the solo click queued, so it gets exactly
        // the extras settings passes on.
        return Robolectric.buildActivity(CategoryActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /**
     * Each row of the list is itself a CheckBox, so a child is cast directly; getChildAt only
     * counts rows that are laid out.
     */
    private static CheckBox box(ListView languages, int position) {
        return (CheckBox) languages.getChildAt(position);
    }
}
