/*
 * Robolectric tests of the main menu. The first checks that the manifest's launcher entry opens
 * the menu with its four mode buttons and its toolbar. The second switches the interface to French
 * through the language spinner and follows that choice through settings, category and a fresh
 * start. The third sets a pseudo through the toolbar popup and checks that it stays across the
 * menu's lifecycle, a language change and the next screens. The helpers drive and read the
 * toolbar's pseudo popup, pseudo text and language spinner, which every screen here shares.
 */
package evdavik.example.babelizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherEntryStartsTheMenuWithItsModesAndToolBar() {
        Context context = RuntimeEnvironment.getApplication();
        // The application object must be a Home, so the manifest's application class is the one
        // created.
        assertTrue(context instanceof Home);
        // The launch intent is resolved from the manifest's MAIN/LAUNCHER entry, as a home screen
        // would do.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        View content = menu.findViewById(android.R.id.content);
        // The mode buttons are found by tag, so this check does not depend on the translated
        // labels.
        for (String tag : new String[] {"Word", "Capital", "Food", "Expression"}) {
            assertTrue(tag, content.findViewWithTag(tag).isShown());
        }
        assertTrue(menu.findViewById(R.id.pseudoInToolBar).isShown());
        assertTrue(menu.findViewById(R.id.goToPseudo).isShown());
        // Under the test's default locale the spinner shows English.
        assertEquals("English", shownLanguage(menu));
    }

    @Test
    public void pickingFrancaisShowsTheMenuAndTheScreensAfterItInFrench() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

        // What the spinner tells its listener when the player picks its second entry.
        Spinner spinner = menu.findViewById(R.id.spinner_language);
        // The listener is called directly with position 1 and id 1, as a real pick would do.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);

        // Picking a language finishes this menu and starts a new one, which is built next and
        // shows French text.
        assertTrue(menu.isFinishing());
        MainActivity french = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("Français", shownLanguage(french));
        View word = french.findViewById(android.R.id.content).findViewWithTag("Word");
        assertEquals("Deviner la langue d'un mot", ((TextView) word).getText().toString());

        word.performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(french).getNextStartedActivity()).setup().get();
        assertEquals("Français", shownLanguage(settings));
        assertEquals("Jouer seul", ((TextView) settings.findViewById(R.id.playSolo)).getText().toString());

        settings.findViewById(R.id.playSolo).performClick();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Français", shownLanguage(category));
        assertEquals("Commencer", ((TextView) category.findViewById(R.id.startGame)).getText().toString());
        category.onBackPressed();
        // Back from the category screen starts an intent whose "New list" extra begins with the
        // language now selected.
        assertEquals("Français", shadowOf(category).getNextStartedActivity().getStringArrayListExtra("New list").get(0));

        // A new start of the app reads the stored language.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A menu built without any intent still shows French text, so the choice outlived the
        // screens that made it.
        assertEquals("Deviner la langue d'un mot", ((TextView) again.findViewById(android.R.id.content).findViewWithTag("Word")).getText().toString());
    }

    @Test
    public void pseudoFromThePopupShowsInTheToolBarAndTravelsToTheNextScreens() {
        // The controller is kept so the same menu can be taken through pause, stop and restart
        // below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        enterPseudo(menu, "Ana");
        assertEquals("Ana", shownPseudo(menu));
        // Coming back to the menu, or picking another language, keeps the name.
        controller.pause().stop().restart().start().resume();
        // The pseudo is still shown after the menu goes through a stop and a restart.
        assertEquals("Ana", shownPseudo(menu));
        Spinner spinner = menu.findViewById(R.id.spinner_language);
        // The same spinner pick as in the French test starts a new menu, which must keep the
        // pseudo.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        MainActivity french = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("Ana", shownPseudo(french));

        // The word button is clicked on the first menu, which is finishing but still starts the
        // settings screen.
        menu.findViewById(android.R.id.content).findViewWithTag("Word").performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("Ana", shownPseudo(settings));
        // A pseudo changed on the settings screen is the one the category screen receives.
        enterPseudo(settings, "Bob");

        settings.findViewById(R.id.playSolo).performClick();
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("Bob", shownPseudo(category));
        // An empty pseudo is accepted and shown as empty text.
        enterPseudo(category, "");
        assertEquals("", shownPseudo(category));
    }

    /**
     * Opens the toolbar's pseudo popup, types the name and confirms with the popup's button.
     */
    private static void enterPseudo(Activity screen, String pseudo) {
        screen.findViewById(R.id.goToPseudo).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.pseudo)).setText(pseudo);
        popup.findViewById(R.id.buttonMenuOnPseudo).performClick();
    }

    private static String shownPseudo(Activity screen) {
        return ((TextView) screen.findViewById(R.id.pseudoInToolBar)).getText().toString();
    }

    private static String shownLanguage(Activity screen) {
        // Reads the label of the spinner's selected entry, the interface language the screen
        // shows.
        return ((Spinner) screen.findViewById(R.id.spinner_language)).getSelectedItem().toString();
    }
}
