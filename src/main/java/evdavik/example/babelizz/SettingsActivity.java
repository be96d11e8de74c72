/*
 * Lets the player choose solo or Bluetooth multiplayer for the game mode chosen on the previous
 * screen, with a language spinner and a name popup like the first screen's. onStart reads the
 * "gameMode", "pseudo" and "New list" extras, and every outgoing intent passes them on: to
 * CategoryActivity for solo, to GameActivity for multiplayer, or back to MainActivity. For
 * multiplayer, the popup buttons switch Bluetooth on or off, make the device discoverable and
 * start a Serveur thread that waits, or start a Client thread that connects to the single bonded
 * device. Both threads use MY_UUID, and whichever side connects first opens GameActivity.
 */
package evdavik.example.babelizz;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;

import modele.GameMode;
import modele.LocaleHelper;

/**
 * Registered as the spinner's listener in onCreate, so each selection comes back to
 * onItemSelected.
 */
public class SettingsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private TextView pseudoShown;

    /**
     * Index 0 always holds the active language; onItemSelected swaps entries to keep it so, and
     * the list travels between screens as the "New list" extra.
     */
    private ArrayList<String> langues;
    private Spinner spinnerLanguage;

    /**
     * Taken from the launching intent in onStart and forwarded unchanged to the solo and
     * multiplayer games.
     */
    private GameMode gameMode;
    /**
     * The same object as the launching intent, so extras written by goToPseudo and restartActivity
     * are still there when the activity is relaunched with it.
     */
    private Intent intentToRestart;

    /**
     * Points at the icon in the most recently opened Bluetooth popup; onActivityResult updates it,
     * so that result only arrives after playMultiplayer has run.
     */
    private ImageView imageBluetooth;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothSocket socket;

    /**
     * Each holds the last thread started; pressing the button again replaces the reference without
     * stopping the earlier thread.
     */
    private Serveur serveur;
    private Client client;

    /**
     * Request codes let onActivityResult tell the two system dialogs apart; only the enable
     * request is handled there.
     */
    private static final int REQUEST_ENABLE_BT = 0;
    private static final int REQUEST_DISCOVER_BT = 1;

    private static final String SERVEUR_NAME = "Serveur";
    /**
     * Server and client must use the same UUID, because the client finds the listening service by
     * it.
     */
    private static final UUID MY_UUID = UUID.fromString("90f511d9-4125-4855-a73f-06dc5ab707fe");

    @Override
    protected void onCreate(Bundle savedInstance) {

        super.onCreate(savedInstance);
        setContentView(R.layout.choix_solo_multi);

        pseudoShown = findViewById(R.id.pseudoInToolBar);

        spinnerLanguage = findViewById(R.id.spinner_language);

        // Default order with English first; onStart replaces it when a reordered list arrives.
        langues = new ArrayList<>();
        langues.add("English");
        langues.add("Français");
        langues.add("Português");
        langues.add("Espanol");
        langues.add("Arabic");


        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_spinner, R.id.langue, langues);

        spinnerLanguage.setAdapter(adapter);

        spinnerLanguage.setOnItemSelectedListener(this);

    }

    @Override
    protected void onStart(){

        super.onStart();

        // Hidden every time the screen becomes visible, not just on creation.
        Button transparentButton = findViewById(R.id.playMultiplayer);
        transparentButton.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, so gameMode is then null.
        gameMode = (GameMode) intent.getSerializableExtra("gameMode");

        String pseudo = intent.getStringExtra("pseudo");

        ArrayList<String> listLanguageExtra = getIntent().getStringArrayListExtra("New list"); //Recup la liste sous la nouvelle forme à cause de la langue sélectionnée

        // When the previous screen sent a reordered list, the field and a new adapter both use
        // that list, so later swaps match what the spinner shows.
        if (listLanguageExtra != null){
            //Garder la liste affichée et la liste des langues identiques
            langues = listLanguageExtra;
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list_spinner, R.id.langue, listLanguageExtra);
            spinnerLanguage.setAdapter(adapter);
        }

        pseudoShown.setText(pseudo);

        //Intent pour recréer l'activité
        intentToRestart = getIntent();
    }

    @Override
    public void onBackPressed() {
        // Back starts a fresh MainActivity with the current list order and shown name instead of
        // using the default back behaviour; this activity is not finished here.
        Intent intentToReturnTo = new Intent(this, MainActivity.class);
        intentToReturnTo.putStringArrayListExtra("New list", langues);
        intentToReturnTo.putExtra("pseudo", pseudoShown.getText().toString());
        startActivity(intentToReturnTo);
    }


        //Aller jouer
    public void playSolo(View view){

        // Solo marks playerMode as "solo" and passes the mode, list and name on to the category
        // screen.
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putStringArrayListExtra("New list", langues);
        intent.putExtra("playerMode", "solo");
        intent.putExtra("gameMode", gameMode);
        intent.putExtra("pseudo", pseudoShown.getText().toString());
        startActivity(intent);
    }

    //Gérer la bluetooth
    public void playMultiplayer(View view){

        // getDefaultAdapter returns null on a device without Bluetooth, which is checked next.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no adapter.
        if (bluetoothAdapter == null) {
            showToastMessage(this, "Bluetooth is not available");
            return;
        }

        // A new popup is inflated and shown on each press, so the listeners below belong to this
        // popup only.
        LayoutInflater inflater_bis = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popUpBluetoothView = inflater_bis.inflate(R.layout.connection_bluetooth, null);

        //Initialise les boutons du layout de "connection_bluetooth"
        imageBluetooth = popUpBluetoothView.findViewById(R.id.imageBluetooth);
        final TextView pairedDevice = popUpBluetoothView.findViewById(R.id.pairedDevice);

        final Button playSoloButton = popUpBluetoothView.findViewById(R.id.buttonStartOnBluetooth);
        final Button startBluetoothButton = popUpBluetoothView.findViewById(R.id.startBluetooth);
        final Button stopBluetoothButton = popUpBluetoothView.findViewById(R.id.stopBluetooth);
        final Button discoverableButton = popUpBluetoothView.findViewById(R.id.discoverableBluetooth);
        final Button reloadButton = popUpBluetoothView.findViewById(R.id.reloadPairedDevicesBluetooth);

        //Créer une nouvelle fenêtre à chaque appui
        PopupWindow popUpBluetoothWindow = new PopupWindow(popUpBluetoothView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popUpBluetoothWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        // The icon shows the adapter state when the popup opens; the buttons below change it
        // later.
        if (bluetoothAdapter.isEnabled()) {
            imageBluetooth.setImageResource(R.drawable.ic_action_bluetooth_on);
        } else {
            imageBluetooth.setImageResource(R.drawable.ic_action_bluetooth_off);
        }

        //Allume et eteint le bluetooth
        startBluetoothButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!bluetoothAdapter.isEnabled()) {
                    showToastMessage(popUpBluetoothView.getContext(), "Turning on...");
                    // The system asks the user; the icon changes only when onActivityResult gets
                    // RESULT_OK for REQUEST_ENABLE_BT.
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, REQUEST_ENABLE_BT);
                } else {
                    showToastMessage(popUpBluetoothView.getContext(), "Already on");
                }
            }
        });

        stopBluetoothButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bluetoothAdapter.isEnabled()) {
                    showToastMessage(popUpBluetoothView.getContext(), "Turning off...");
                    // The icon is set to off right away, without waiting for the adapter to finish
                    // turning off.
                    bluetoothAdapter.disable();
                    imageBluetooth.setImageResource(R.drawable.ic_action_bluetooth_off);
                } else {
                    showToastMessage(popUpBluetoothView.getContext(), "Already off");
                }
            }
        });

        discoverableButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only while the adapter is not discovering. The server thread starts
                // listening at once, without waiting for the discoverability answer.
                if (!bluetoothAdapter.isDiscovering()) {
                    showToastMessage(popUpBluetoothView.getContext(), "Making your device discoverable");
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                    startActivityForResult(intent, REQUEST_DISCOVER_BT);
                    // This device waits for the other one to connect.
                    serveur = new Serveur();
                    serveur.start();
                }
            }
        });

        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bluetoothAdapter.isEnabled()) {
                    // Discovery is stopped before pairing details are read, since a running
                    // discovery slows down connections.
                    bluetoothAdapter.cancelDiscovery();
                    Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

                    if (!bondedDevices.isEmpty()) {
                        imageBluetooth.setImageResource(R.drawable.ic_action_bluetooth_connected);
                        // Exactly one bonded device is needed, so the loop runs once. With two
                        // bonded devices the user gets "Too many connected devices" and no client
                        // starts.
                        if (bondedDevices.size() == 1) {
                            for(BluetoothDevice device : bondedDevices) {
                                // Clearing first and then appending replaces the earlier name
                                // instead of adding to it.
                                pairedDevice.setText("");
                                pairedDevice.append("Device : " + device.getName());
                                client = new Client(device);
                                client.start();
                            }
                        } else {
                            showToastMessage(popUpBluetoothView.getContext(), "Too many connected devices");
                        }

                    } else {
                        showToastMessage(popUpBluetoothView.getContext(), "No paired devices");
                    }
                } else {
                    showToastMessage(popUpBluetoothView.getContext(), "Turn on bluetooth to see paired devices");
                }
            }
        });

        playSoloButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view here is the multiplayer button that opened the popup; playSolo ignores
                // its argument.
                playSolo(view);
            }
        });
    }

    //Changer le pseudo
    public void goToPseudo(View view){

        // Each call inflates a new name popup; it is focusable so the EditText can take keyboard
        // input.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View pseudoView = inflater.inflate(R.layout.choix_pseudo, null);

        //Initialise les boutons du layout de "choix_pseudo"
        final Button pseudoButton = pseudoView.findViewById(R.id.buttonMenuOnPseudo);

        final EditText pseudoEntered = pseudoView.findViewById(R.id.pseudo);

        //Créer une nouvelle fenêtre à chaque appui
        final PopupWindow popUpPseudoWindow = new PopupWindow(pseudoView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popUpPseudoWindow.showAtLocation(view, Gravity.CENTER, 0,0);

        //Valider le pseudo et afficher son nouveau pseudo
        pseudoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shown name and the intent's "pseudo" extra are updated together, so a
                // restart or onStart shows the new name.
                if (pseudoEntered.getText() != null) {
                    pseudoShown.setText(pseudoEntered.getText().toString());
                    // Kept in the intent too, which onStart and the language restart read.
                    getIntent().putExtra("pseudo", pseudoEntered.getText().toString());
                }
                popUpPseudoWindow.dismiss();
            }
        });
    }

    //Méthode Spinner Language change
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        //Récupérer la langue selectionnée
        String language = parent.getItemAtPosition(position).toString();
        // Item 0 is the active language. Choosing position 0, which includes the callback fired
        // when the adapter is first set, changes nothing and does not restart.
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
            // The locale is handed to LocaleHelper before the restart so that the new instance
            // loads its texts in that language.
            LocaleHelper.setLocale(this, code);

            //Recupère l'index du nom dans un pays à définir
            int index = langues.indexOf(language);
            //Et met le nom dans la place "par défaut" pour notre choix et inversement
            langues.set(0, language);
            // Swap example: [English, Français, Português, Espanol, Arabic] with Português at
            // position 2 gives index 2, then [Português, Français, English, Espanol, Arabic];
            // indexOf relies on names being unique.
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
        // The context returned by LocaleHelper.onAttach becomes the base, so the resources of each
        // new instance use the stored language.
        super.attachBaseContext(LocaleHelper.onAttach(context));
    }

    /**
     * Puts the swapped list into the launching intent, finishes, then relaunches it; the new
     * onStart reads the list, the name and the unchanged gameMode from it.
     */
    private void restartActivity(){

        //Remet la nouvelle liste de la langue défini
        intentToRestart.putStringArrayListExtra("New list", langues);

        //Quitter cette activité
        finish();

        //Lancer l'intent
        startActivity(intentToRestart);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The discoverability request falls straight through to super; only the enable result
        // updates the icon.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                imageBluetooth.setImageResource(R.drawable.ic_action_bluetooth_on);
                showToastMessage(this, "Bluetooth is on");
            } else {
                showToastMessage(this, "Couldn't turn it on ");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Short toast; callers pass either the activity or the popup view's context.
     */
    private void showToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show() ;
    }

    /**
     * Server side: the listening socket is opened in the constructor, and run blocks on accept on
     * this background thread.
     */
    private class Serveur extends Thread {
        private final BluetoothServerSocket mmServerSocket;

        public Serveur() {
            BluetoothServerSocket tmp = null;
            try {
                // Registers a service record under SERVEUR_NAME and MY_UUID that the Client on the
                // other device connects to.
                tmp = bluetoothAdapter.listenUsingRfcommWithServiceRecord(SERVEUR_NAME, MY_UUID);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mmServerSocket = tmp;
        }

        @Override
        public void run() {
            BluetoothSocket socket = null;
            // Ends on the first accepted socket or on an IOException, including the one accept
            // throws when cancel closes the server socket.
            while (true) {
                try {
                    socket = mmServerSocket.accept();
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                if (socket != null) {
                    // The game starts first and the listening socket closes afterwards, so no
                    // second peer is accepted.
                    startGameServeur();
                    try {
                        mmServerSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        void startGameServeur()
        {
            // pseudoShown's context is this activity; the intent is built and started from the
            // worker thread.
            Intent i = new Intent(pseudoShown.getContext(), GameActivity.class);
            i.putExtra("playerMode", "multiplayer");
            i.putExtra("gameMode", gameMode);
            i.putExtra("pseudo", pseudoShown.getText().toString());
            // Both sides send an empty known-languages list and the fixed level "Medium", so the
            // two players start with the same settings.
            i.putStringArrayListExtra("listLanguesConnues", new ArrayList<String>());
            i.putExtra("level", "Medium");

            SettingsActivity.this.startActivity(i);
        }

        /**
         * Closing the server socket makes a blocked accept throw, which ends run.
         */
        public void cancel() {
            try {
                mmServerSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Client side: connects to the chosen bonded device's service with the same MY_UUID.
     */
    private class Client extends Thread {
        private final BluetoothSocket mmSocket;
        private final BluetoothDevice mmDevice;
        public Client(BluetoothDevice device) {
            BluetoothSocket tmp = null;
            mmDevice = device;
            try {
                // Only creates the socket; no connection is made until run calls connect.
                tmp = device.createRfcommSocketToServiceRecord(MY_UUID);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mmSocket = tmp;
        }

        @Override
        public void run() {
            // An ongoing discovery slows connection attempts, so it is stopped before connect.
            bluetoothAdapter.cancelDiscovery();

            try {
                // connect blocks until the link is up or fails. On failure the socket is closed
                // and run returns without starting a game.
                mmSocket.connect();
            } catch (IOException e) {
                try {
                    mmSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            }
            startGameClient();
        }

        void startGameClient()
        {
            Intent i = new Intent(pseudoShown.getContext(), GameActivity.class);
            i.putExtra("playerMode", "multiplayer");
            i.putExtra("gameMode", gameMode);
            i.putExtra("pseudo", pseudoShown.getText().toString());
            i.putStringArrayListExtra("listLanguesConnues", new ArrayList<String>());
            i.putExtra("level", "Medium");

            SettingsActivity.this.startActivity(i);
        }

        /**
         * Closing the socket from another thread makes a blocked connect fail, so run ends without
         * starting the game.
         */
        public void cancel() {
            try {
                mmSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
