/*
 * Runs a twelve-card memory game. Each card gets a photo name drawn from a shuffled deck of six
 * names dealt twice, shows its face from a jpg in the app's external Files folder, and two cards
 * with equal names make a pair. Each card's click listener draws the card's name on its first
 * click, shows the face and hands off to verification, which keeps the turn's state in compteur,
 * verifnom and numv2. A mismatch locks the turn by setting compteur to 2 and strips both cards'
 * listeners through attente; after 1.5 seconds it restores them, turns both cards face down with
 * pause and resets the turn with raz. A match removes both listeners for good and counts the pair,
 * and the sixth pair opens a dialog that starts Memoire and closes this activity.
 */
package com.example.nicolas.memoire;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

public class Perso1 extends Activity {
    /**
     * The twelve card views in layout order, so carteN is card number N wherever num, qui or v is
     * used; carte is the view being handled now and cartev2 the first card of the current turn,
     * which the match branch needs to disable.
     */
    private ImageView carte1, carte2, carte3, carte4, carte5, carte6,carte7,
            carte8, carte9,carte10, carte11, carte12, carte,cartev2;
    private Button retour;
    private String nomr, niveau, nomrv2;
    private TextView rapport, temps;
    private String image;
    final String EXTRA_NIVEAU = "1";
    /**
     * Photo name drawn for each card, empty until that card's first click; the listener passes the
     * same name to affiche and verification on every later click.
     */
    private String nomimg1 = "",nomimg2 = "",nomimg3 = "",nomimg4 = "",nomimg5 = "",nomimg6 = "",
            nomimg7 = "", nomimg8 = "", nomimg9 = "", nomimg10 = "", nomimg11 = "", nomimg12 = "";
    /**
     * Deck source of six names, each twice, so the twelve cards form exactly six pairs and
     * cptnbcarte reaching 6 means every card is matched.
     */
    private String[] tabimg = {"photo1", "photo2", "photo3", "photo4", "photo5", "photo6",
            "photo1", "photo2", "photo3", "photo4", "photo5", "photo6"};
	/**
	 * tabalea overwrites indices 0 to 11 with 0 to 11 each time it refills the deck; index 12
	 * keeps 13.
	 */
	private int[] tabimgInit = {1, 2, 3, 4, 5, 6,7, 8, 9,10, 11,12, 13};
    /**
     * Names of the first and second card of the turn; an empty string marks a slot not filled yet,
     * and raz empties both.
     */
    private String[] verifnom = {"", ""};
    /**
     * Cards turned in the current turn: 0 before the first, 1 while the first is face up, 2 while
     * a mismatched pair waits to be turned back; every listener ignores clicks unless it is 0 or
     * 1.
     */
    private int compteur = 0;
    private boolean flag = false;
    /**
     * flag1 to flag12 are set on a card's first click, once its name is drawn, and are not cleared
     * anywhere here, so a card keeps the same photo for the whole game and takes one name from the
     * deck.
     */
    private boolean flag1 = false;
    private boolean flag2 = false;
    private boolean flag3 = false;
    private boolean flag4 = false;
    private boolean flag5 = false;
    private boolean flag6 = false;
    private boolean flag7 = false;
    private boolean flag8 = false;
    private boolean flag9 = false;
    private boolean flag10 = false;
    private boolean flag11 = false;
    private boolean flag12 = false;
    /**
     * flag111 to flag1212 gate the affiche call in each listener; verification sets the card's
     * flag back to false at its start, so the face is drawn again on every accepted click.
     */
    private boolean flag111 = false;
    private boolean flag222 = false;
    private boolean flag333 = false;
    private boolean flag444 = false;
    private boolean flag555 = false;
    private boolean flag666 = false;
    private boolean flag777 = false;
    private boolean flag888 = false;
    private boolean flag999 = false;
    private boolean flag1010 = false;
    private boolean flag1111 = false;
    private boolean flag1212 = false;
    private int depart = 0;
    private long startGame = 0;
    private long startTime = 0;
    /**
     * customHandler reposts the stopwatch runnable and handler runs the delayed turn-back after a
     * mismatch; both are built with the no-argument Handler constructor during field
     * initialisation, so they post to the looper of the thread that creates the activity.
     */
    private Handler customHandler = new Handler();
    /**
     * Stopwatch state: startTime is the uptime origin, timeSwapBuff a carried-over total added on
     * top, and updatedTime the sum that updateTimerThread shows.
     */
    long timeInMilliseconds = 0;
    long timeSwapBuff = 0;
    long updatedTime = 0;
    private TextView timerValue;
    private Timer timer;
    private Context context = getBaseContext();
    private String test;
    private Handler handler = new Handler();
    /**
     * Shuffled deck of the names still to draw. onCreate empties it, so each game deals a full
     * deck of twelve.
     */
    public static ArrayList<String> myList = new ArrayList<String>();
    /**
     * v2 is the view id of the first card of the turn, id2 its photo number and numv2 its card
     * number 1 to 12; raz puts all three back to 0, and since card numbers start at 1, numv2 of 0
     * means no first card.
     */
    private int v2 = 0;
    private int idv2 = 0;
    private int id2 = 0;
    private int id = 0;
    private int numv2 = 0;
    /**
     * Pairs found so far; verification opens the end dialog when it reaches 6.
     */
    private int cptnbcarte = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_perso1);
        myList.clear();


            rapport = (TextView) findViewById(R.id.txtrapport);

            // Timer
            timerValue  = (TextView) findViewById(R.id.txttemps);

        // Icone et action sur la cate 1
        carte1 = (ImageView) findViewById(R.id.imageView1);
            // Each card gets its own listener object kept in a field, so attente can detach it
            // with null and later attach the very same object again.
            carte1.setOnClickListener(carte1Listener);


            // Icone et action sur la cate 2
            carte2 = (ImageView) findViewById(R.id.imageView2);
            carte2.setOnClickListener(carte2Listener);

            // Icone et action sur la cate 3
            carte3 = (ImageView) findViewById(R.id.imageView3);
            carte3.setOnClickListener(carte3Listener);

            // Icone et action sur la cate 4
            carte4 = (ImageView) findViewById(R.id.imageView4);
            carte4.setOnClickListener(carte4Listener);

            // Icone et action sur la cate 5
            carte5 = (ImageView) findViewById(R.id.imageView5);
            carte5.setOnClickListener(carte5Listener);

            // Icone et action sur la cate 6
            carte6 = (ImageView) findViewById(R.id.imageView6);
            carte6.setOnClickListener(carte6Listener);

            // Icone et action sur la cate 7
            carte7 = (ImageView) findViewById(R.id.imageView7);
            carte7.setOnClickListener(carte7Listener);

            // Icone et action sur la cate 8
            carte8 = (ImageView) findViewById(R.id.imageView8);
            carte8.setOnClickListener(carte8Listener);

            // Icone et action sur la cate 9
            carte9 = (ImageView) findViewById(R.id.imageView9);
            carte9.setOnClickListener(carte9Listener);

            // Icone et action sur la cate 10
            carte10 = (ImageView) findViewById(R.id.imageView10);
            carte10.setOnClickListener(carte10Listener);

            // Icone et action sur la cate 11
            carte11 = (ImageView) findViewById(R.id.imageView11);
            carte11.setOnClickListener(carte11Listener);

            // Icone et action sur la cate 12
            carte12 = (ImageView) findViewById(R.id.imageView12);
            carte12.setOnClickListener(carte12Listener);

            retour = (Button) findViewById(R.id.btnretour);
            // The back button only finishes this activity, returning to whatever screen started
            // it.
            retour.setOnClickListener(retourListener);

    }
    // Clique carte 1
    private View.OnClickListener carte1Listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clicks are taken only while 0 or 1 cards are up this turn; while a mismatched pair
            // stays visible compteur is 2, so every card ignores clicks until the delayed raz.
            if (compteur <= 1) {
                // The name is drawn only on the first click, so each card takes one name per game
                // and twelve cards use up the twelve names of the deck exactly.
                if (!flag1) {
                    nomimg1 = tabalea();
                    flag1 = true;

                }
                // Draws the face now; verification then clears flag111, so this runs again on the
                // next accepted click of card 1.
                if (!flag111) {
                    affiche(1, nomimg1);
                    flag111 = true;
                }
                // v.getId() is the layout id of this view; verification keeps it as v2 when this
                // is the first card of the turn.
                verification(1, v.getId(), nomimg1);
                // compteur is read after verification has changed it: a first card raises it to 1,
                // a repeated click on the first card leaves it at 1 and a mismatch sets it to 2,
                // so this runs only after a match made raz put it back to 0.
                if (compteur == 0) {
                    // The cast succeeds only if the application object of this app is a Sauv; any
                    // other type throws ClassCastException here.
                    final Sauv sauve = (Sauv) getApplicationContext();
                    sauve.setV2(v);
                }

            }
        }
    };
    // Clique carte 2
    private View.OnClickListener carte2Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // Card 2 follows the same steps as card 1, with flag2 for the one-time draw,
                    // flag222 for the redraw and 2 as the number passed to affiche and
                    // verification.
                    if (compteur <= 1) {
                        if (!flag2) {
                            nomimg2 = tabalea();
                            flag2 = true;
                        }
                        if (!flag222) {
                            affiche(2, nomimg2);
                            flag222 = true;
                        }
                        verification(2, v.getId(), nomimg2);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };
    // Clique carte 3
    private View.OnClickListener carte3Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // The number 3 passed here must match the cases in affiche, verification,
                    // attente and pause that pick carte3; another number would show or disable a
                    // different card's view.
                    if (compteur <= 1) {
                        if (!flag3) {
                            nomimg3 = tabalea();
                            flag3 = true;
                        }
                        if (!flag333) {
                            affiche(3, nomimg3);
                            flag333 = true;
                        }
                        verification(3, v.getId(), nomimg3);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };
    // Clique carte 4
    private View.OnClickListener carte4Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // As with card 1: flag4 keeps the drawn name for the game and flag444 lets the
                    // face be drawn again on each accepted click.
                    if (compteur <= 1) {
                        if (!flag4) {
                            nomimg4 = tabalea();
                            flag4 = true;
                        }
                        if (!flag444) {
                            affiche(4, nomimg4);
                            flag444 = true;
                        }
                        verification(4, v.getId(), nomimg4);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };
    // Clique carte 5
    private View.OnClickListener carte5Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // When card 5 is the second card of a turn, verification compares nomimg5 with
                    // the first card's name held in verifnom[0].
                    if (compteur <= 1) {
                        if (!flag5) {
                            nomimg5 = tabalea();
                            flag5 = true;
                        }
                        if (!flag555) {
                            affiche(5, nomimg5);
                            flag555 = true;
                        }
                        verification(5, v.getId(), nomimg5);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }

    };
    // Clique carte 6
    private View.OnClickListener carte6Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // Clicking card 6 again while it is the first card up reaches verification,
                    // which returns early and leaves compteur at 1, so the turn still waits for a
                    // different card.
                    if (compteur <= 1) {
                        if (!flag6) {
                            nomimg6 = tabalea();
                            flag6 = true;
                        }
                        if (!flag666) {
                            affiche(6, nomimg6);
                            flag666 = true;
                        }
                        verification(6, v.getId(), nomimg6);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };
    // Clique carte 7
    private View.OnClickListener carte7Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // Once card 7 is matched, verification removes this listener and nothing
                    // attaches it again, so this code no longer runs for card 7.
                    if (compteur <= 1) {
                        if (!flag7) {
                            nomimg7 = tabalea();
                            flag7 = true;
                        }
                        if (!flag777) {
                            affiche(7, nomimg7);
                            flag777 = true;
                        }
                        verification(7, v.getId(), nomimg7);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };

    // Clique carte 8
    private View.OnClickListener carte8Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // After a mismatch involving card 8, attente detaches this listener for the
                    // 1.5 s delay and then attaches this same object again.
                    if (compteur <= 1) {
                        if (!flag8) {
                            nomimg8 = tabalea();
                            flag8 = true;
                        }
                        if (!flag888) {
                            affiche(8, nomimg8);
                            flag888 = true;
                        }
                        verification(8, v.getId(), nomimg8);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };
    // Clique carte 9
    private View.OnClickListener carte9Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // Names are drawn at click time, so the card clicked first in a game gets the
                    // head of the shuffled deck whatever its number.
                    if (compteur <= 1) {
                        if (!flag9) {
                            nomimg9 = tabalea();
                            flag9 = true;
                        }
                        if (!flag999) {
                            affiche(9, nomimg9);
                            flag999 = true;
                        }
                        verification(9, v.getId(), nomimg9);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };
    // Clique carte 10
    private View.OnClickListener carte10Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // Card number 10 still has its own case in affiche's qui switch, which runs to
                    // 12; only the photo number taken from the name is limited to one digit.
                    if (compteur <= 1) {
                        if (!flag10) {
                            nomimg10 = tabalea();
                            flag10 = true;
                        }
                        if (!flag1010) {
                            affiche(10, nomimg10);
                            flag1010 = true;
                        }
                        verification(10, v.getId(), nomimg10);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }


    };
    // Clique carte 11
    private View.OnClickListener carte11Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // When this runs after a match, setV2 receives the view of this click, which
                    // is the second card of the pair.
                    if (compteur <= 1) {
                        if (!flag11) {
                            nomimg11 = tabalea();
                            flag11 = true;
                        }
                        if (!flag1111) {
                            affiche(11, nomimg11);
                            flag1111 = true;
                        }
                        verification(11, v.getId(), nomimg11);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }

    };
    // Clique carte 12
    private View.OnClickListener carte12Listener = new View.OnClickListener() {


        public void onClick(View v) {

                    // Same steps as card 1 with flag12 and flag1212; the deck is shared, so card
                    // 12 may receive any of the six names.
                    if (compteur <= 1) {
                        if (!flag12) {
                            nomimg12 = tabalea();
                            flag12 = true;
                        }
                        if (!flag1212) {
                            affiche(12, nomimg12);
                            flag1212 = true;
                        }
                        verification(12, v.getId(), nomimg12);
                        if (compteur == 0) {
                            final Sauv sauve = (Sauv) getApplicationContext();
                            sauve.setV2(v);
                        }
                    }
                }
    };

    // Mise a jour de l'affichage du chronometre (min:sec:ms)
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            // SystemClock.uptimeMillis does not count time in deep sleep, so the elapsed time
            // excludes periods when the device slept.
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            // Worked example: updatedTime 75432 gives secs 75, mins 1, secs 15 after the modulo
            // and milliseconds 432, shown as "1:15:432".
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            timerValue.setText(mins + ":" + String.format("%02d", secs) + ":"
                    + String.format("%03d", milliseconds));
            // Reposts itself with zero delay, so once started it keeps running on each pass of
            // customHandler's queue.
            customHandler.postDelayed(this, 0);
        }
    };

    // Bouton retour
    private View.OnClickListener retourListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Tells changeBack which background to set next; true at start, so the first call gives
     * retourvert.
     */
    public boolean firstImage = true;

    /**
     * Alternates the back button's background between two images on each call; the View argument
     * is not used.
     */
    public void changeBack(View view) {
        if (firstImage) {
            // change the background
            retour.setBackgroundResource(R.mipmap.retourvert);
        } else {
            // change back
            retour.setBackgroundResource(R.mipmap.retourvertclic);
        }

        firstImage = !firstImage;
    }



    // Choix aléatoire des images
    private String tabalea() {
        // Returns one photo name taken off the shared deck, refilling and shuffling the deck first
        // when it is empty.
        String data = "";
        int index;
        // Refill only when the deck is empty; in a game of twelve one-time draws that happens
        // once, on the first card clicked after onCreate cleared the list.
        if (myList.size() == 0) {
            // Fill The ArrayList
            for (int j = 0; j < tabimg.length; j++) {
                myList.add(tabimg[j]);
                tabimgInit[j] = j; // tableau initiale
            }

            // Collections.shuffle puts the twelve names in random order in place.
            Collections.shuffle(myList); // Melange du tableau alea

        }
        // recuperation de l'indice
        for (int i = 0; i < 1; i++) {
            index = i;
            data = myList.get(index); // recuperation des images
            myList.remove(index);
        }
        return data;
    }

    // Affiche les Images
    private void affiche(int qui, String nom) {
        // Transforme la chaine en entier
        if (nom.compareTo("photo") == 1) {
            // indexOf("t") finds the t of "photo" at index 3, so the number starts at index 5;
            // "photo3" gives substring "3" and nbnom 3.
            int nbnom = Integer.parseInt(nom.substring(nom.indexOf("t") + 2));
            // Maps the card number to its view; cartev2 is recorded only when compteur is 0, so a
            // second card's call leaves it pointing at the first card, and a qui outside 1 to 12
            // leaves carte unchanged.
            switch (qui) {
                // Affichage Carte 1
                case 1:
                    carte = (ImageView) findViewById(R.id.imageView1);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView1);
                    break;

                // Affichage Carte 2
                case 2:
                    carte = (ImageView) findViewById(R.id.imageView2);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView2);
                    break;
                // Affichage Carte 3
                case 3:
                    carte = (ImageView) findViewById(R.id.imageView3);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView3);
                    break;
                // Affichage Carte 4
                case 4:
                    carte = (ImageView) findViewById(R.id.imageView4);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView4);
                    break;
                // Affichage Carte 5
                case 5:
                    carte = (ImageView) findViewById(R.id.imageView5);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView5);
                    break;
                // Affichage Carte 6
                case 6:
                    carte = (ImageView) findViewById(R.id.imageView6);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView6);
                    break;
                // Affichage Carte 7
                case 7:
                    carte = (ImageView) findViewById(R.id.imageView7);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView7);
                    break;
                // Affichage Carte 8
                case 8:
                    carte = (ImageView) findViewById(R.id.imageView8);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView8);
                    break;
                // Affichage Carte 9
                case 9:
                    carte = (ImageView) findViewById(R.id.imageView9);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView9);
                    break;
                // Affichage Carte 10
                case 10:
                    carte = (ImageView) findViewById(R.id.imageView10);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView10);
                    break;
                // Affichage Carte 11
                case 11:
                    carte = (ImageView) findViewById(R.id.imageView11);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView11);
                    break;
                // Affichage Carte 12
                case 12:
                    carte = (ImageView) findViewById(R.id.imageView12);
                    if (compteur == 0) cartev2 = (ImageView) findViewById(R.id.imageView12);
                    break;
            }
            // Every case 1 to 6 decodes the same path built from nom; a photo number outside 1 to
            // 6 leaves the card's picture unchanged.
            switch (nbnom) {
                // Affichage image1
                case 1:
                    // BitmapFactory.decodeFile returns null when the file cannot be opened or
                    // decoded, and setImageBitmap(null) then leaves the card with no picture.
                    Bitmap image1 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + nom + ".jpg");
                    carte.setImageBitmap(image1);
                    break;

                // Affichage image2
                case 2:
                    Bitmap image2 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + nom + ".jpg");
                    carte.setImageBitmap(image2);
                    break;

                // Affichage image3
                case 3:
                    Bitmap image3 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + nom + ".jpg");
                    carte.setImageBitmap(image3);
                    break;

                // Affichage image4
                case 4:
                    Bitmap image4 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + nom + ".jpg");
                    carte.setImageBitmap(image4);
                    break;

                // Affichage image5
                case 5:
                    Bitmap image5 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + nom + ".jpg");
                    carte.setImageBitmap(image5);
                    break;

                // Affichage image6
                case 6:
                    Bitmap image6 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + nom + ".jpg");
                    carte.setImageBitmap(image6);
                    break;
            }
        }
    }


    // Attente de 2 cartes cliquees
    public void attente(int v1, int v2, int quand) {
        // Detaches (quand 0) or reattaches (quand 1) the listeners of cards v1 and v2. For each of
        // the two numbers the inner loop visits the twelve entries of tabqui and the switch acts
        // for the eleven that differ, setting that same card's listener eleven times to one value;
        // attente(3, 7, 0) leaves carte3 and carte7 without a listener and the other ten
        // untouched.
        int[] tabqui = {1, 2, 3, 4, 5, 6,7, 8, 9, 10, 11,12};
        int[] tabv = {v1, v2};
        String rap = "";
        if (quand == 0) {
            // Desactivation des 2 cartes selectionnees
            for (int tdou : tabv) {
                for (int tqui : tabqui) {
                    rap += "|_" + tqui + "_|";
                    if (tdou != tqui) {
                        rap += " " + tdou + " ";
                        switch (tdou) {
                            case 1:
                                carte1.setOnClickListener(null);
                                break;
                            case 2:
                                carte2.setOnClickListener(null);
                                break;
                            case 3:
                                carte3.setOnClickListener(null);
                                break;
                            case 4:
                                carte4.setOnClickListener(null);
                                break;
                            case 5:
                                carte5.setOnClickListener(null);
                                break;
                            case 6:
                                carte6.setOnClickListener(null);
                                break;
                            case 7:
                                carte7.setOnClickListener(null);
                                break;
                            case 8:
                                carte8.setOnClickListener(null);
                                break;
                            case 9:
                                carte9.setOnClickListener(null);
                                break;
                            case 10:
                                carte10.setOnClickListener(null);
                                break;
                            case 11:
                                carte11.setOnClickListener(null);
                                break;
                            case 12:
                                carte12.setOnClickListener(null);
                                break;
                        }
                    }
                }
            }
        }
        // Reattaches the same listener objects held in the fields, so the cards resume with their
        // drawn names and flags intact; a quand other than 0 or 1 changes nothing.
        if (quand == 1) {
            // reactivation des 2 cartes selectionnees
            for (int tdou : tabv) {
                for (int tqui : tabqui) {
                    if (tdou != tqui) {
                        switch (tdou) {
                            case 1:
                                carte1.setOnClickListener(carte1Listener);
                                break;
                            case 2:
                                carte2.setOnClickListener(carte2Listener);
                                break;
                            case 3:
                                carte3.setOnClickListener(carte3Listener);
                                break;
                            case 4:
                                carte4.setOnClickListener(carte4Listener);
                                break;
                            case 5:
                                carte5.setOnClickListener(carte5Listener);
                                break;
                            case 6:
                                carte6.setOnClickListener(carte6Listener);
                                break;
                            case 7:
                                carte7.setOnClickListener(carte7Listener);
                                break;
                            case 8:
                                carte8.setOnClickListener(carte8Listener);
                                break;
                            case 9:
                                carte9.setOnClickListener(carte9Listener);
                                break;
                            case 10:
                                carte10.setOnClickListener(carte10Listener);
                                break;
                            case 11:
                                carte11.setOnClickListener(carte11Listener);
                                break;
                            case 12:
                                carte12.setOnClickListener(carte12Listener);
                                break;
                        }
                    }
                }
            }
        }
    }

    // Met le dos à la carte
    public void pause(int v) {
        // Shows the card back on card v without touching its listener or flags, so the card keeps
        // its drawn name; numbers outside 1 to 12 change nothing.
        switch (v) {
            case 1:
                carte1.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 2:
                carte2.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 3:
                carte3.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 4:
                carte4.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 5:
                carte5.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 6:
                carte6.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 7:
                carte7.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 8:
                carte8.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 9:
                carte9.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 10:
                carte10.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 11:
                carte11.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 12:
                carte12.setImageResource(R.mipmap.fonddoscarte);
                break;
        }
    }



    // Verifie les cartes si identiques
    public final void verification(int num, int v, String nom) {
        // Runs once per accepted click with the card number, its view id and its photo name; this
        // switch clears the card's redraw flag and points carte at the card's view for the match
        // branch below.
        switch (num) {
            case 1:
                flag111 = false;
                carte = carte1;
                break;
            case 2:
                flag222 = false;
                carte = carte2;
                break;
            case 3:
                flag333 = false;
                carte = carte3;
                break;
            case 4:
                flag444 = false;
                carte = carte4;
                break;
            case 5:
                flag555 = false;
                carte = carte5;
                break;
            case 6:
                flag666 = false;
                carte = carte6;
                break;
            case 7:
                flag777 = false;
                carte = carte7;
                break;
            case 8:
                flag888 = false;
                carte = carte8;
                break;
            case 9:
                flag999 = false;
                carte = carte9;
                break;
            case 10:
                flag1010 = false;
                carte = carte10;
                break;
            case 11:
                flag1111 = false;
                carte = carte11;
                break;
            case 12:
                flag1212 = false;
                carte = carte12;
                break;
           }
        // The first card of the turn clicked again is not its own pair.
        if (compteur == 1 && num == numv2) return;
        final Context thecontext = getBaseContext();
        final Sauv sauve = (Sauv) getApplicationContext();
        // Second card of the turn: its name fills slot 1, giving verifnom a full pair for the
        // comparisons below. This test must stay before the first-card block, which raises
        // compteur to 1; placed after it, the first card's name would land in slot 1 too and the
        // card would match itself.
        if (compteur == 1) {

            verifnom[compteur] = nom;

        }
        // First card of the turn: records its name, view id, photo number and card number, and
        // raises compteur so the next accepted click counts as the second card; Sauv receives the
        // name and number, which the branches below read back through getNom and getNum.
        if (compteur == 0) {
            verifnom[compteur] = nom;
            v2 = v;
            // Same parse as in affiche: "photo5" gives substring "5" and id2 5.
            id2 = Integer.parseInt(nom.substring(nom.indexOf("t") + 2));
            // Sauvegarde de la carte
			
            numv2 = num;
			
            compteur++;
			
            nomrv2 = nom;
			
            sauve.setNom(nom);
            sauve.setNum(num);
			

        }
        if (compteur > 1) {
            Toast.makeText(getBaseContext(), " ERREUR compteur sup a 1 ", Toast.LENGTH_SHORT).show();
        }

        // Both slots set and different means a mismatch; on the first card's click slot 1 is still
        // empty, so neither this branch nor the match branch runs.
        if (!verifnom[0].equals("") && !verifnom[1].equals("") && !verifnom[0].equals(verifnom[1])) // si differentes
        {
            // compteur 2 makes every listener ignore clicks until the delayed raz sets it back to
            // 0.
            compteur = 2; // arret du compt

            id = getResources().getIdentifier(nom, "id", getPackageName());
            affiche(sauve.getNum(), "t" + sauve.getNom().substring(sauve.getNom().indexOf("t") + 2));
            affiche(num, "t" + nom.substring(nom.indexOf("t") + 2));
            // Removes the listeners of the two shown cards for the length of the delay.
            attente(num, numv2, 0);
            // After 1500 ms on handler's looper the listeners come back, both cards turn face down
            // and the turn resets; raz must run last because attente and pause read numv2 and the
            // stored card number before raz sets numv2 to 0.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attente(num, numv2, 1);
                    pause(num);
                    pause(sauve.getNum());
                    raz();
                }
            }, 1500); //the time is in miliseconds
            // The toast appears at once, while both cards are still face up.
            Toast.makeText(thecontext, " Les cartes ne sont pas identiques ", Toast.LENGTH_SHORT).show();
        }
        if (!verifnom[0].equals("") && !verifnom[1].equals("") && verifnom[0].equals(verifnom[1])) // si identique
        {

            affiche(sauve.getNum(), "t" + sauve.getNom().substring(sauve.getNom().indexOf("t") + 2));
            affiche(num, "t" + nom.substring(nom.indexOf("t") + 2));
            // carte is the current card, set by the switch above, and cartev2 the first card of
            // the turn, set in affiche; both lose their listeners for good, so matched cards stay
            // face up and ignore clicks.
            carte.setOnClickListener(null);
            cartev2.setOnClickListener(null);
            // The deck holds six pairs, so 6 here means all twelve cards are matched.
            cptnbcarte++;
            Toast.makeText(thecontext, " Les cartes sont identiques ", Toast.LENGTH_SHORT).show();
            // Reset at once, with no delay, because nothing has to be turned back after a match.
            raz();
        }

        // Checked on every call, but cptnbcarte changes only in the match branch, so the dialog
        // opens on the click that completes the sixth pair.
        if(cptnbcarte == 6) {

            // layout_finpartie must contain text, image and dialogButtonOK; findViewById returns
            // null for a missing id and the calls below would then throw NullPointerException.
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.layout_finpartie);
            dialog.setTitle("Bravo");


            // set the custom dialog components - text, image and button
            TextView text = (TextView) dialog.findViewById(R.id.text);
            text.setText("Vous avez reussi!");
            ImageView image = (ImageView) dialog.findViewById(R.id.image);
            image.setImageResource(R.mipmap.icon_memoire);



            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            // if button is clicked, close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(Perso1.this, Memoire.class);
                    // The new activity grows from the button's own area, from its top-left corner
                    // (0, 0) to its full width and height.
                    ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v,
                            0, 0, v.getWidth(), v.getHeight());
                    startActivity(intent, options.toBundle());
                    finish();
                }
            });

            dialog.show();
        }
    }

    // remise a zero des cartes
    private void raz() {
        // Clears only the per-turn state; cptnbcarte, the drawn names and the values held by Sauv
        // stay as they are, and the next accepted click counts as the first card of a new turn.
        verifnom[0] = "";
        verifnom[1] = "";
        compteur = 0;
        v2 = 0;
        id2 = 0;
        numv2 = 0;

    }

    //Recuperation du nom du fichier
    public String[] NomFichier(int cpt) {
        //cherche les fichiers .jpg et les stocke dans nomFic
        File fichiers_dir;
        // cpt + 1 slots, so at most cpt + 1 names are stored and unfilled slots stay null; cpt 5
        // with three jpg files returns three names followed by three nulls.
        String[] nomFic = new String[cpt + 1];
        // recuperation des fichiers image du repertoire Files
        String pp = "sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files";
        fichiers_dir = new File(pp);
        // listFiles returns null when the path is not a readable directory; the null check then
        // skips the loop and an array of nulls is returned.
        File[] fichiers = fichiers_dir.listFiles();
        int x = 0;
        if (fichiers != null) for (File f : fichiers) {
            // The extension is everything after the first dot: "photo1.jpg" gives "jpg", but
            // "a.b.jpg" gives "b.jpg" and is skipped, and since the comparison is case-sensitive
            // "JPG" is skipped too.
            String extension = f.getName().substring(f.getName().indexOf(".") + 1);
            // x < nomFic.length keeps the write in bounds when there are more jpg files than
            // slots; extra files are ignored, in the order listFiles returns them.
            if (extension.compareTo("jpg") == 0 && x < nomFic.length) {
                nomFic[x] = f.getName();
                x++;
            }

        }
        return nomFic;
    }

}
