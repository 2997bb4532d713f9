/*
 * Runs a 12-card memory game in which six colour images each appear on two cards, dealt by
 * shuffling a list of resource names and drawing one name the first time each card is clicked.
 * Each card listener draws and shows its card's colour, then hands the click to verification.
 * verification records the first card of a turn, compares the second card against it, and either
 * locks a matching pair or blocks the board for 1.5 seconds before turning a mismatched pair face
 * down. Turn state lives in compteur, verifnom and numv2 and is cleared by raz, while the first
 * card's name and number are also kept in the application object cast to Sauv. After six pairs a
 * dialog leads back to the Memoire activity.
 */
package com.example.nicolas.memoire;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

public class Couleurs extends Activity {
    //ArrayList où sont rangés les url des images
    public static ArrayList<String> myList=new ArrayList<>();

    /**
     * carte1 to carte12 are the twelve card views; carte is the view most recently targeted by
     * affiche or verification, and cartev2 is the first card clicked in the current turn, set by
     * affiche only while compteur is 0.
     */
    private ImageView carte1, carte2, carte3, carte4, carte5, carte6, carte7, carte8, carte9, carte10,
            carte11, carte12, carte, cartev2;
    final String EXTRA_NIVEAU="1";
    /**
     * nomimg1 to nomimg12 hold each card's drawn resource name, such as "R.mipmap.fondcouleur3",
     * and stay fixed for the rest of the game once set.
     */
    private String nomr, nomrv2, nomimg1 = "", nomimg2 = "", nomimg3 = "", nomimg4 = "", nomimg5 = "", nomimg6 = "", nomimg7 = "",
            nomimg8 = "", nomimg9 = "", nomimg10 = "", nomimg11 = "", nomimg12 = "", image, niveau, test;

    /**
     * Each of the six colour names appears twice, giving the six pairs; changing the pair count
     * means changing this array, the cptnbcarte==6 win test and the six colour cases in affiche
     * together.
     */
    private String[] tabimg = {
            "fondcouleur1",
            "fondcouleur2",
            "fondcouleur3",
            "fondcouleur4",
            "fondcouleur5",
            "fondcouleur6",
            "fondcouleur1",
            "fondcouleur2",
            "fondcouleur3",
            "fondcouleur4",
            "fondcouleur5",
            "fondcouleur6"
    };
    /**
     * tabalea overwrites the first twelve entries with 0 to 11 when it fills the deck.
     */
    private int[] tabimgInit = {1,2,3,4,5,6,7,8,9,10,11,12,13};
    private Button retour;
    /**
     * Slot 0 holds the first card's name of the turn and slot 1 the second's; the empty string
     * means "not chosen yet", which is how verification tells whether both cards of a turn are in.
     */
    private String[] verifnom = {"", ""};
    /**
     * Turn state: 0 before the first card, 1 after it, and 2 while a mismatched pair waits to be
     * flipped back; every listener ignores clicks unless compteur is at most 1, so the value 2
     * freezes the whole board during the delay.
     */
    private int compteur = 0;
    /**
     * flag1 to flag12 mark that a card has already been dealt its colour, so it keeps that colour
     * all game; flag111 to flag1212 guard the affiche call in each listener and are cleared again
     * by verification in the same click, so every click shows the face anew.
     */
    private boolean flag=false, flag1=false, flag2=false, flag3=false, flag4=false, flag5=false, flag6=false, flag7=false, flag8=false, flag9=false, flag10=false,
            flag11=false, flag12=false, flag111=false, flag222=false, flag333=false, flag444=false, flag555=false, flag666=false, flag777=false, flag888=false, flag999=false,
            flag1010=false, flag1111=false, flag1212=false;
    private int depart=0;
    private Timer timer;
    private long startGame = 0;
    private TextView timerValue,rapport;
    /**
     * updateTimerThread shows timeSwapBuff plus the uptime elapsed since startTime, both in
     * milliseconds.
     */
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    private Context context = this.getBaseContext();
    private Handler handler = new Handler();
    private Handler handler2 = new Handler();
    /**
     * numv2 is the number (1 to 12) of the turn's first card, v2 its view id and id2 its colour
     * number; cptnbcarte counts matched pairs, and reaching six ends the game.
     */
    private int v2 = 0, idv2=0, id2=0, id=0, numv2=0, cptnbcarte=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_couleurs);
        // Emptying the shared list here makes the first card click of this game build and shuffle
        // a fresh deck of twelve names.
        myList.clear();
        // timerValue and rapport both refer to the txtrapport view, so the timer text and any
        // report text share one TextView.
        timerValue = (TextView) findViewById(R.id.txtrapport);
        carte1 = (ImageView) findViewById(R.id.imageView1);
        // Each card gets its own listener object; attente removes and later restores these same
        // field objects, so they must remain stored in the fields.
        carte1.setOnClickListener(carte1Listener);
        carte2 = (ImageView) findViewById(R.id.imageView2);
        carte2.setOnClickListener(carte2Listener);
        carte3 = (ImageView) findViewById(R.id.imageView3);
        carte3.setOnClickListener(carte3Listener);
        carte4 = (ImageView) findViewById(R.id.imageView4);
        carte4.setOnClickListener(carte4Listener);
        carte5 = (ImageView) findViewById(R.id.imageView5);
        carte5.setOnClickListener(carte5Listener);
        carte6 = (ImageView) findViewById(R.id.imageView6);
        carte6.setOnClickListener(carte6Listener);
        carte7 = (ImageView) findViewById(R.id.imageView7);
        carte7.setOnClickListener(carte7Listener);
        carte8 = (ImageView) findViewById(R.id.imageView8);
        carte8.setOnClickListener(carte8Listener);
        carte9 = (ImageView) findViewById(R.id.imageView9);
        carte9.setOnClickListener(carte9Listener);
        carte10 = (ImageView) findViewById(R.id.imageView10);
        carte10.setOnClickListener(carte10Listener);
        carte11 = (ImageView) findViewById(R.id.imageView11);
        carte11.setOnClickListener(carte11Listener);
        carte12 = (ImageView) findViewById(R.id.imageView12);
        carte12.setOnClickListener(carte12Listener);


        retour = (Button) findViewById(R.id.btnretour);
        retour.setOnClickListener(retourListener);
        rapport = (TextView) findViewById(R.id.txtrapport);

    }
    /**
     * Chooses which of the two back-button images changeBack applies next; it starts true and
     * flips on each call, so calls alternate between the plain and the clicked image.
     */
    public boolean firstImage = true;
    public void changeBack(View view) {

        if (firstImage) {
            retour.setBackgroundResource(R.mipmap.retourjaune2);
        } else {
            retour.setBackgroundResource(R.mipmap.retourjaune2clic);
        }
        firstImage = !firstImage;
    }

    /**
     * On a click, card 1 is dealt a colour the first time, shown face up, then checked by
     * verification; carte2Listener to carte12Listener repeat this with their own number, name
     * field and flags.
     */
    private View.OnClickListener carte1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // While compteur is 2 a mismatched pair is still face up, so clicks on any card do
            // nothing until raz runs in the delayed task.
            if (compteur <=1) {
                // nomimg1 is drawn only on the first click ever, so the card shows the same colour
                // after being turned back down.
                if(!flag1) {
                    nomimg1 = tabalea();
                    flag1=true;
                }
                if(!flag111){
                    affiche(1, nomimg1);
                    flag111=true;
                }
                // The card number 1 is what the rest of the logic uses to find the view; the view
                // id is only stored as v2 for the first card of a turn.
                verification(1, v.getId(), nomimg1);
                // Runs after verification, so compteur is 0 here only when this click completed a
                // matching pair and raz has reset the turn; this card's view is then stored in the
                // application object.
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    /**
     * Same flow as carte1Listener, for card 2 with nomimg2, flag2 and flag222.
     */
    private View.OnClickListener carte2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag2) {
                    nomimg2 = tabalea();
                    flag2=true;
                }
                if(!flag222){
                    affiche(2, nomimg2);
                    flag222=true;
                }
                verification(2, v.getId(), nomimg2);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag3) {
                    nomimg3 = tabalea();
                    flag3=true;
                }
                if(!flag333){
                    affiche(3, nomimg3);
                    flag333=true;
                }
                verification(3, v.getId(), nomimg3);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte4Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag4) {
                    nomimg4 = tabalea();
                    flag4=true;
                }
                if(!flag444){
                    affiche(4, nomimg4);
                    flag444=true;
                }
                verification(4, v.getId(), nomimg4);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte5Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag5) {
                    nomimg5 = tabalea();
                    flag5=true;
                }
                if(!flag555){
                    affiche(5, nomimg5);
                    flag555=true;
                }
                verification(5, v.getId(), nomimg5);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte6Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag6) {
                    nomimg6 = tabalea();
                    flag6=true;
                }
                if(!flag666){
                    affiche(6, nomimg6);
                    flag666=true;
                }
                verification(6, v.getId(), nomimg6);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte7Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag7) {
                    nomimg7 = tabalea();
                    flag7=true;
                }
                if(!flag777){
                    affiche(7, nomimg7);
                    flag777=true;
                }
                verification(7, v.getId(), nomimg7);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte8Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag8) {
                    nomimg8 = tabalea();
                    flag8=true;
                }
                if(!flag888){
                    affiche(8, nomimg8);
                    flag888=true;
                }
                verification(8, v.getId(), nomimg8);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte9Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag9) {
                    nomimg9 = tabalea();
                    flag9=true;
                }
                if(!flag999){
                    affiche(9, nomimg9);
                    flag999=true;
                }
                verification(9, v.getId(), nomimg9);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }


    };
    private View.OnClickListener carte10Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag10) {
                    nomimg10 = tabalea();
                    flag10=true;
                }
                if(!flag1010){
                    affiche(10, nomimg10);
                    flag1010=true;
                }
                verification(10, v.getId(), nomimg10);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }

    };
    private View.OnClickListener carte11Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag11) {
                    nomimg11 = tabalea();
                    flag11=true;
                }
                if(!flag1111){
                    affiche(11, nomimg11);
                    flag1111=true;
                }
                verification(11, v.getId(), nomimg11);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }

    };
    /**
     * Card 12 is the last card; adding cards needs a view field, a listener like this one, and new
     * cases in affiche, attente, pause and verification.
     */
    private View.OnClickListener carte12Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur <=1) {
                if(!flag12) {
                    nomimg12 = tabalea();
                    flag12=true;
                }
                if(!flag1212){
                    affiche(12, nomimg12);
                    flag1212=true;
                }
                verification(12, v.getId(), nomimg12);
                if(compteur==0){Sauv sauve=(Sauv)getApplicationContext();
                    sauve.setV2(v);
                }
            }

        }

    };
    /**
     * Deals one card by removing and returning the head of the shuffled list. Each card calls this
     * once per game, so the twelve calls use up the twelve names exactly and each colour lands on
     * exactly two cards.
     */
    private String tabalea(){
        String data = "";
        //si c'est la premiere image, alors le premier appel a cette fonction s'effectue et la ArrayList est vide.
        //On rempli la ArrayList à ce moment par les différentes url que l'on range de maniere aleatoire
        //si ce n'est pas la premiere image, la ArrayList est déjà remplie de maniere alétoire donc elle n'est pas remplie de nouveau
        if(myList.size() == 0) {
            //il y a 12 cartes, soit 6 paires d'images
            for (int j = 0; j<tabimg.length ; j++) {
                //on crée les url des images à partir de la classe R et donc on range ses url dans la ArrayList
                myList.add("R.mipmap."+tabimg[j]);

                // j only runs from 0 to 11, so the thirteenth entry of tabimgInit keeps its
                // initial value.
                tabimgInit[j] = j;
            }
            // Shuffled once per game; later calls only draw from this already shuffled order.
            Collections.shuffle(myList);
        }
        //compteur à un car on ne fait qu'un tour pour avoir 1 url dans la variable data
        for (int i = 0 ;i<1; i++){
            // The loop runs once, taking index 0; removing it makes the next call return the
            // following shuffled name, and the list is never empty here because the refill above
            // adds twelve names.
            data = myList.get(i);
            myList.remove(i);
        }
        return data;
    }

    /**
     * Shows the face of card qui with the colour number found at the end of nom and plays the
     * slide animation; it accepts both a full name such as "R.mipmap.fondcouleur4" and a short
     * form such as "r4".
     */
    private void affiche(int qui, String nom){
        int nbnom;
        int id;
        // Takes the text after the first lowercase r: in "R.mipmap.fondcouleur4" the only
        // lowercase r is the last letter of "couleur", leaving "4", and in "r4" it is at index 0,
        // also leaving "4"; a non-numeric suffix makes parseInt throw NumberFormatException.
        nbnom = Integer.parseInt(nom.substring(nom.indexOf("r") + 1));
        Resources res = getResources();
        // Picks the view for qui; while compteur is 0 (the first card of a turn) it also records
        // that view as cartev2, which the match branch of verification later locks. A qui outside
        // 1 to 12 leaves carte on the previous view.
        switch (qui) {
            case 1:
                carte = (ImageView) findViewById(R.id.imageView1);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView1);
                }
                break;
            case 2:
                carte = (ImageView) findViewById(R.id.imageView2);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView2);
                }
                break;
            case 3:
                carte = (ImageView) findViewById(R.id.imageView3);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView3);
                }
                break;
            case 4:
                carte = (ImageView) findViewById(R.id.imageView4);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView4);
                }
                break;
            case 5:
                carte = (ImageView) findViewById(R.id.imageView5);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView5);
                }
                break;
            case 6:
                carte = (ImageView) findViewById(R.id.imageView6);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView6);
                }
                break;
            case 7:
                carte = (ImageView) findViewById(R.id.imageView7);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView7);
                }
                break;
            case 8:
                carte = (ImageView) findViewById(R.id.imageView8);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView8);
                }
                break;
            case 9:
                carte = (ImageView) findViewById(R.id.imageView9);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView9);
                }
                break;
            case 10:
                carte = (ImageView) findViewById(R.id.imageView10);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView10);
                }
                break;
            case 11:
                carte = (ImageView) findViewById(R.id.imageView11);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView11);
                }
                break;
            case 12:
                carte = (ImageView) findViewById(R.id.imageView12);
                if (compteur == 0) {cartev2 = (ImageView) findViewById(R.id.imageView12);
                }
                break;
        }
        Bitmap b;
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide);
        // Only colours 1 to 6 have a case; any other number leaves the card as it was with no
        // animation.
        switch (nbnom) {

            case 1:
                id = R.mipmap.fondcouleur1;
                b = BitmapFactory.decodeResource(res, id);
                carte.startAnimation(animation);carte.setImageBitmap(b);

                break;
            case 2:
                id = R.mipmap.fondcouleur2;
                b = BitmapFactory.decodeResource(res, id);
                carte.startAnimation(animation); carte.setImageBitmap(b);

                break;
            case 3:
                id = R.mipmap.fondcouleur3;
                b = BitmapFactory.decodeResource(res, id);
                carte.startAnimation(animation); carte.setImageBitmap(b);

                break;
            case 4:
                id = R.mipmap.fondcouleur4;
                b = BitmapFactory.decodeResource(res, id);
                carte.startAnimation(animation); carte.setImageBitmap(b);

                break;
            case 5:
                id = R.mipmap.fondcouleur5;
                b = BitmapFactory.decodeResource(res, id);
                carte.startAnimation(animation); carte.setImageBitmap(b);

                break;
            case 6:
                id = R.mipmap.fondcouleur6;
                b = BitmapFactory.decodeResource(res, id);
                carte.startAnimation(animation); carte.setImageBitmap(b);

                break;
            //donner chaque image puis afficher celle-ci

        }
    }

    /**
     * Turns clicks off (quand 0) or back on (quand 1) for cards v1 and v2; any other quand does
     * nothing.
     */
    public void attente(int v1,int v2, int quand){
        int[] tabqui = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        int[] tabv={v1,v2};
        String rap="";
        //on désactive le clic sur les deux cartes retournées
        if(quand==0) {
            for(int tdou : tabv) {
                for (int tqui : tabqui) {
                    rap = rap + "|_" + tqui + "_|";
                    // The inner loop repeats the same switch once for every card number other than
                    // tdou, eleven times for a valid card, so the net effect is only to set the
                    // listener of card tdou; a tdou outside 1 to 12 matches no case.
                    if (tdou != tqui) {
                        rap=rap+" "+tdou+" ";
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
        //on réactive le clic sur ces deux cartes
        if(quand==1) {

            // Restores the listener objects held in the fields, so the two cards behave exactly as
            // before the wait.
            for(int tdou : tabv) {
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


    /**
     * Turns card v face down with the reverse slide animation and the card-back image; the dealt
     * colour stays in its nomimg field, so the next click on it shows the same colour.
     */
    public void pause(int v){
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slideinverse);
        switch(v) {
            case 1:
                carte1.startAnimation(animation);  carte1.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 2:
                carte2.startAnimation(animation); carte2.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 3:
                carte3.startAnimation(animation); carte3.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 4:
                carte4.startAnimation(animation); carte4.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 5:
                carte5.startAnimation(animation); carte5.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 6:
                carte6.startAnimation(animation); carte6.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 7:
                carte7.startAnimation(animation); carte7.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 8:
                carte8.startAnimation(animation); carte8.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 9:
                carte9.startAnimation(animation); carte9.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 10:
                carte10.startAnimation(animation); carte10.setImageResource(R.mipmap.fonddoscarte);
                break;

            case 11:
                carte11.startAnimation(animation); carte11.setImageResource(R.mipmap.fonddoscarte);
                break;
            case 12:
                carte12.startAnimation(animation); carte12.setImageResource(R.mipmap.fonddoscarte);
                break;


    }}

    /**
     * Handles one click on card num named nom: the first click of a turn records the card, and the
     * second compares the names and resolves the pair. The listeners call affiche before this, and
     * the match branch relies on that call having set cartev2 while compteur was 0.
     */
    public final void verification(int num, int v, String nom){

        // Clearing the card's display flag lets the next click on this card redraw its face; carte
        // is pointed at the clicked view for the match branch below.
        switch(num){
            case 1:flag111=false;
                carte=carte1;
                break;
            case 2:flag222=false;
                carte=carte2;
                break;
            case 3:flag333=false;
                carte=carte3;
                break;
            case 4:flag444=false;
                carte=carte4;
                break;
            case 5:flag555=false;
                carte=carte5;
                break;
            case 6:flag666=false;
                carte=carte6;
                break;
            case 7:flag777=false;
                carte=carte7;
                break;
            case 8:flag888=false;
                carte=carte8;
                break;
            case 9:flag999=false;
                carte=carte9;
                break;
            case 10:flag1010=false;
                carte=carte10;
                break;
            case 11:flag1111=false;
                carte=carte11;
                break;
            case 12:flag1212=false;
                carte=carte12;
                break;
        }
        // The first card of the turn clicked again is not its own pair.
        if(compteur==1 && num==numv2) return;
        Context thecontext = getBaseContext();
        Sauv sauve=(Sauv)getApplicationContext();
        //recuperation des valeurs de nom d'image
        if(compteur==1) {
            // Reached only for a second, different card, since a repeat click on the first card
            // returned above.
            verifnom[1] = nom;
        }
        // This test must come after the compteur==1 one: it raises compteur to 1, and if it ran
        // first the same click would also copy nom into verifnom[1], so every first card would
        // match itself.
        if(compteur==0) {
            verifnom[0] = nom;
            v2 = v;
            id2 = Integer.parseInt(nom.substring(nom.indexOf("r") + 1));
            numv2 = num;
            compteur++;
            nomrv2=nom;
            // The first card's name and number are kept in Sauv, and both branches below read them
            // back to redraw and flip that card.
            sauve.setNom(nom);
            sauve.setNum(num);
        }
        // Called from the card listeners, compteur is at most 1 here, since they skip clicks while
        // it is 2.
        if(compteur > 1){
            Toast.makeText(getBaseContext(), " ERREUR compteur sup a 1 ", Toast.LENGTH_SHORT).show();
        }
        //si les cartes ne sont pas identiques
        if((!verifnom[0].equals("")) && (!verifnom[1].equals("")) && (!verifnom[0].equals(verifnom[1]))) {

            // The value 2 makes every listener ignore clicks until raz runs in the delayed task.
            compteur = 2;
            id = this.getResources().getIdentifier(nom,"id", this.getPackageName());
            //on reaffiche les cartes
            affiche(sauve.getNum(),"r"+sauve.getNom().substring(sauve.getNom().indexOf("r")+1));
            // This call and the one before it show both cards face up, the first from the name and
            // number kept in Sauv and this one from nom; for nom "R.mipmap.fondcouleur5" the
            // argument is "r5".
            affiche(num,"r"+nom.substring(nom.indexOf("r")+1));
            // Only these two cards lose their listeners; the others keep theirs but are blocked by
            // compteur being 2.
            attente(num,numv2,0);
            // After 1500 ms the task restores both listeners, flips both cards back and calls raz,
            // which sets compteur to 0 and reopens the board; num and numv2 still name this pair
            // then, because no click can reach verification meanwhile.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //après 1.5 secondes nous réactivons le clic sur les cartes
                    attente(num,numv2,1);
                    //deretourne les cartes
                    pause(num);pause(sauve.getNum());
                    raz();
                }
            },1500);
            Toast.makeText(thecontext, " Les cartes ne sont pas identiques ", Toast.LENGTH_SHORT).show();
        }
//si les cartes sont identiques
        if((!verifnom[0].equals("")) && (!verifnom[1].equals("")) && (verifnom[0].equals(verifnom[1]))) {
            // Both cards are shown face up; the last affiche call leaves carte on this card while
            // cartev2 still holds the first card, so the next line locks exactly the matched pair.
            affiche(sauve.getNum(),"r"+sauve.getNom().substring(sauve.getNom().indexOf("r")+1));
            affiche(num,"r"+nom.substring(nom.indexOf("r")+1));
            //interdit de cliquer sur les carte deja valider
            carte.setOnClickListener(null);cartev2.setOnClickListener(null);
            // A match resets the turn through raz at once, so play goes on without a wait; six
            // pairs cover all twelve cards.
            cptnbcarte++;
            Toast.makeText(thecontext, " Les cartes sont identiques ", Toast.LENGTH_SHORT).show();
            raz();
        }
        // Checked on every click, but only a match raises cptnbcarte, so the dialog opens once, on
        // the click that finds the sixth pair.
        if(cptnbcarte==6)
        {
            //En cas de reussite
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.layout_finpartie);
            dialog.setTitle("Bravo");

            // set the custom dialog components - text, image and button
            TextView text = (TextView) dialog.findViewById(R.id.text);
            text.setText("Vous avez reussi!");
            ImageView image = (ImageView) dialog.findViewById(R.id.image);
            image.setImageResource(R.mipmap.icon_memoire);

            Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
            // if button is clicked, go back to the menu and close the custom dialog
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button starts Memoire with a scale-up animation from the button's
                    // bounds, finishes this activity, then dismisses the dialog.
                    Intent myIntent=new Intent(Couleurs.this, Memoire.class);
                    ActivityOptions options = ActivityOptions.makeScaleUpAnimation(v, 0, 0,
                            v.getWidth(), v.getHeight());
                    Couleurs.this.startActivity(myIntent, options.toBundle());
                    Couleurs.this.finish();
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * The back button only finishes this activity; the shared deck in myList is emptied at the
     * next onCreate.
     */
    private View.OnClickListener retourListener= new View.OnClickListener(){
        public void onClick(View v) {
            Couleurs.this.finish();

        }

    };
    //remet les valeurs d'initialisation afin de ne pas corrompre l'execution
    private void raz(){
        // Leaves cartev2 and the per-card flags alone: cards keep their dealt colours, and cartev2
        // is overwritten at the next first click.
        verifnom[0] = "";
        verifnom[1] ="";
        compteur = 0;
        v2 = 0;
        id2 = 0;
        numv2 = 0;

    }
    /**
     * Computes the elapsed time and writes it as minutes:seconds:milliseconds into timerValue,
     * then reposts itself with no delay so the label is refreshed as often as the handler's queue
     * allows.
     */
    private Runnable updateTimerThread = new Runnable()

    {

        public void run()

        {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            updatedTime = timeSwapBuff + timeInMilliseconds;

            // Example: updatedTime 65432 gives secs 65, then mins 1 and secs 5 after the modulo,
            // and milliseconds 432, shown as "1:05:432".
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            timerValue.setText("" + mins + ":" + String.format("%02d", secs) + ":"
                    + String.format("%03d", milliseconds));
            customHandler.postDelayed(this, 0);
        }
    };

    /**creer tableau de chaine de caractere contenant le nom de fichier dans le SdCard dans la galeries*/
    public String[] NomFichier(int cpt){
        // Collects names of jpg files in the app's Files folder into an array of cpt+1 slots;
        // slots left unfilled stay null, and if the folder cannot be listed every slot is null.
        int x=0;
        String chaine2;
        String[] nomFic=new String[cpt+1];
        //repertoire où sont stockées les photos
        File f2=new File("sdcard/Android/data/"+getApplicationContext().getPackageName()+"/Files");
        // listFiles returns null when the path is not a listable directory, which the test below
        // handles by returning the empty array.
        File[] fichiers=f2.listFiles();
        // lecture du contenu du répertoire
        if (fichiers != null) {
            for (File f : fichiers) {
                // si le fichier a pour extension jpg alors on l'ajoute dans le tableau
                chaine2=f.getName().substring(f.getName().indexOf(".")+1);
                // The extension is everything after the first dot, so "photo.jpg" gives "jpg" and
                // is kept, while "a.b.jpg" gives "b.jpg" and "photo.JPG" gives "JPG", both
                // skipped; the bound on x stops after cpt+1 names.
                if (chaine2.compareTo("jpg")==0 && x < nomFic.length){
                    //on met le noms de fichier dans le tableau nomFic;
                    nomFic[x]=f.getName();
                    x++;}
            }
        }
        return  nomFic;

    }
}
