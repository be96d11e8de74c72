/*
 * Robolectric tests of the end screen, built from the intent GameActivityTest.play returns after
 * ten rounds answered right in odd rounds and wrong in even ones. The first test checks the score,
 * the winner line, the three answer lists with their colours and row recycling. It then restarts
 * with the same level and goes back to the menu, checking that the pseudo "Ana" is kept at each
 * step. The second test blanks the pseudo in the end intent and expects no winner block.
 */
package evdavik.example.babelizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import modele.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EndActivityTest {

    @Test
    public void endScreenShowsScoreAnswersAndWinnerAndReplayKeepsThePseudo() throws IOException {
        // Capital mode at Easy level gives three options a round; with five of ten rounds right
        // the score is five out of ten.
        Intent end = GameActivityTest.play(GameActivityTest.gameIntent(GameMode.CAPITAL, "Easy"), 3);
        EndActivity screen = Robolectric.buildActivity(EndActivity.class, end).setup().get();

        // The leading space is part of the text the screen shows.
        assertEquals(" 5/10", text(screen.findViewById(R.id.scoreText)));
        assertEquals(" Ana", text(screen.findViewById(R.id.winnerName)));
        assertTrue(screen.findViewById(R.id.winner).isShown());
        assertFalse(screen.findViewById(R.id.loser).isShown());
        List<String> prompts = end.getStringArrayListExtra("listWordsAnswers");
        List<String> rights = end.getStringArrayListExtra("listRightAnswers");
        List<String> answers = end.getStringArrayListExtra("listUserAnswers");
        ListView promptList = screen.findViewById(R.id.list_word_answers);
        ListView answerList = screen.findViewById(R.id.list_user_answer);
        ListView rightList = screen.findViewById(R.id.list_right_answer);
        // At least two rows must be laid out so that both a right answer (row 0) and a wrong one
        // (row 1) are compared.
        assertTrue(answerList.getChildCount() >= 2);
        // Row i holds round i + 1, so even rows are odd rounds; the loop stops at the rows laid
        // out, not at the list sizes.
        for (int i = 0; i < answerList.getChildCount(); i++) {
            assertEquals(prompts.get(i), text(promptList.getChildAt(i)));
            assertEquals(rights.get(i), text(rightList.getChildAt(i)));
            assertEquals(answers.get(i), text(answerList.getChildAt(i)));
            // Odd rounds were answered right.
            assertEquals(i % 2 == 0 ? Color.GREEN : Color.RED, ((TextView) answerList.getChildAt(i)).getCurrentTextColor());
        }
        // A row scrolled out of sight comes back for another answer, with that answer and its colour.
        TextView recycled = (TextView) answerList.getAdapter().getView(1, answerList.getChildAt(0), answerList);
        // Row 1 is round two, which play answers wrong, hence the red colour expected for the
        // reused view.
        assertEquals(answers.get(1), text(recycled));
        assertEquals(Color.RED, recycled.getCurrentTextColor());

        screen.findViewById(R.id.restartGame).performClick();
        // Restart queues a game intent, whose level and pseudo are checked below through the
        // replay.
        Intent replay = shadowOf(screen).getNextStartedActivity();
        assertEquals("Easy", replay.getStringExtra("level"));
        // The replayed game still offers three options, so the mode and level came through the
        // restart.
        Intent replayEnd = GameActivityTest.play(replay, 3);
        EndActivity replayScreen = Robolectric.buildActivity(EndActivity.class, replayEnd).setup().get();
        // The winner line on the second end screen still shows the pseudo carried through the
        // restart.
        assertEquals(" Ana", text(replayScreen.findViewById(R.id.winnerName)));

        replayScreen.findViewById(R.id.goToMenu).performClick();
        // The menu button's intent builds a fresh menu, whose toolbar must show the pseudo carried
        // from the end screen.
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, shadowOf(replayScreen).getNextStartedActivity()).setup().get();
        assertEquals("Ana", text(menu.findViewById(R.id.pseudoInToolBar)));
    }

    @Test
    public void withoutPseudoNoWinnerIsShown() throws IOException {
        // Food mode is played with pseudo "Ana"; only the end intent is changed afterwards, so
        // only the end screen sees the empty pseudo.
        Intent end = GameActivityTest.play(GameActivityTest.gameIntent(GameMode.FOOD, "Easy"), 3);
        end.putExtra("pseudo", "");

        EndActivity screen = Robolectric.buildActivity(EndActivity.class, end).setup().get();

        assertFalse(screen.findViewById(R.id.winner).isShown());
    }

    /**
     * Takes Object so the results of findViewById and getChildAt can be passed without a cast at
     * each call.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
