/*
 * Robolectric tests of the settings screen's multiplayer popup, run against Robolectric's shadow
 * Bluetooth adapter. They check that the popup's icon follows the adapter's state and that the
 * turn-on and discoverable requests go out. A connection accepted by the listening thread, or made
 * by the client thread to the one paired device, must start a medium multiplayer game. A missing
 * adapter must give a toast instead of the popup. openSettings is also used by
 * CategoryActivityTest. field reads the screen's private threads by reflection, so the tests can
 * wait for them.
 */
package evdavik.example.babelizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import modele.GameMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The shadowed default adapter; each test sets its state before opening the settings screen.
     */
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

    @Test
    public void popupTurnsBluetoothOnAndOffAndPlaysSolo() {
        shadowOf(adapter).setEnabled(false);
        SettingsActivity settings = openSettings();
        View popup = openPopup(settings);
        assertEquals(R.drawable.ic_action_bluetooth_off, icon(popup));

        popup.findViewById(R.id.startBluetooth).performClick();
        // getNextStartedActivityForResult gives the request the button sent; receiveResult answers
        // it with RESULT_OK, as if the user had agreed.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(R.drawable.ic_action_bluetooth_on, icon(popup));

        // The shadow adapter does not turn itself on after the request, so the test marks it
        // enabled before pressing stop.
        shadowOf(adapter).setEnabled(true);
        popup.findViewById(R.id.stopBluetooth).performClick();
        assertFalse(adapter.isEnabled());
        assertEquals(R.drawable.ic_action_bluetooth_off, icon(popup));

        // The popup's start button plays solo and opens the category screen.
        popup.findViewById(R.id.buttonStartOnBluetooth).performClick();
        assertEquals(CategoryActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoverableDeviceWaitsForTheOtherAndStartsTheMultiplayerGame() throws Exception {
        shadowOf(adapter).setEnabled(true);
        SettingsActivity settings = openSettings();
        View popup = openPopup(settings);

        popup.findViewById(R.id.discoverableBluetooth).performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, request.getAction());
        // The system answers with the discoverable time, which is no answer to "turn on".
        shadowOf(settings).receiveResult(request, 120, null);
        // No failure toast for turning Bluetooth on may follow the discoverable answer.
        assertNotEquals("Couldn't turn it on ", ShadowToast.getTextOfLatestToast());

        // "serveur" is the screen's private listening thread, and "mmServerSocket" is the server
        // socket it listens on.
        Thread serveur = (Thread) field(settings, "serveur");
        BluetoothServerSocket listening = (BluetoothServerSocket) field(serveur, "mmServerSocket");
        // deviceConnected has the listening socket accept a connection from a device named
        // "Other".
        shadowOf(listening).deviceConnected(device("Other"));
        // Waits up to five seconds for the listening thread to end, after which the game intent
        // has been started.
        serveur.join(5000);

        playsMultiplayerGame(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void reloadShowsTheOnePairedDeviceAndConnectsToIt() throws Exception {
        shadowOf(adapter).setEnabled(true);
        SettingsActivity settings = openSettings();
        View popup = openPopup(settings);
        View reload = popup.findViewById(R.id.reloadPairedDevicesBluetooth);

        shadowOf(adapter).setBondedDevices(Collections.<BluetoothDevice>emptySet());
        reload.performClick();
        // An empty bonded set leads only to this toast.
        assertEquals("No paired devices", ShadowToast.getTextOfLatestToast());

        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(device("One"), device("Two"))));
        reload.performClick();
        // Two bonded devices lead to a toast, and no client thread is created.
        assertEquals("Too many connected devices", ShadowToast.getTextOfLatestToast());
        assertEquals(null, field(settings, "client"));

        shadowOf(adapter).setBondedDevices(Collections.singleton(device("Other")));
        reload.performClick();
        // With exactly one bonded device its name is shown, the icon shows a connection, and a
        // client thread starts.
        assertEquals("Device : Other", ((TextView) popup.findViewById(R.id.pairedDevice)).getText().toString());
        assertEquals(R.drawable.ic_action_bluetooth_connected, icon(popup));
        ((Thread) field(settings, "client")).join(5000);

        // Once the client thread has been waited for, the multiplayer game intent is ready.
        playsMultiplayerGame(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void withoutBluetoothThePopupSaysSo() {
        // The shadow adapter is marked as unsupported before the screen is opened.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        SettingsActivity settings = openSettings();

        // The button's click handler is called directly with the button as its view.
        settings.playMultiplayer(settings.findViewById(R.id.playMultiplayer));

        assertEquals("Bluetooth is not available", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks the multiplayer extras, then plays the game through; Medium with no known language
     * shows four options.
     */
    private static void playsMultiplayerGame(Intent game) throws Exception {
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("multiplayer", game.getStringExtra("playerMode"));
        assertEquals("Medium", game.getStringExtra("level"));
        assertEquals("Ana", game.getStringExtra("pseudo"));
        GameActivityTest.play(game, 4);
    }

    /**
     * Word mode with pseudo "Ana"; the intent carries no level and no known languages.
     */
    static SettingsActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        intent.putExtra("gameMode", GameMode.WORD);
        intent.putExtra("pseudo", "Ana");
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    /**
     * playMultiplayer opens the popup; its content is taken from the latest popup window shown.
     */
    private static View openPopup(SettingsActivity settings) {
        settings.playMultiplayer(settings.findViewById(R.id.playMultiplayer));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static int icon(View popup) {
        // getCreatedFromResId gives the resource id the shown drawable was loaded from, so it can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) popup.findViewById(R.id.imageBluetooth)).getDrawable()).getCreatedFromResId();
    }

    private static BluetoothDevice device(String name) {
        // The last byte of the address is the low byte of the name's hash, in two hex digits, so
        // the same name always yields the same address.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(String.format("00:11:22:33:44:%02X", name.hashCode() & 0xFF));
        shadowOf(device).setName(name);
        return device;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, and
        // setAccessible lets a private field be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
