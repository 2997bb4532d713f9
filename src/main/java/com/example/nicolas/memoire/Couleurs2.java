/*
 * Runs a memory game over twelve face-down ImageView cards that hide six colors, each used twice.
 * On a card's first accepted click its listener draws a color name from the shared shuffled deck
 * in tabalea and keeps it for the rest of the activity. Each accepted click then goes to affiche,
 * which shows the face and stores the name in verifnom, and then to verification, which judges the
 * pair using the turn state in compteur, verifnom, v2, id2 and numv2. A matched pair loses its
 * listeners, while a mismatched pair is turned back by pause three seconds later through a
 * main-thread Handler.
 */
package com.example.nicolas.memoire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

/**
 * All game state lives in instance fields and the static deck, and savedInstanceState is only
 * passed to super, so a recreated activity starts a new game with fresh fields and a cleared deck.
 */
public class Couleurs2 extends Activity {



    private ImageView carte1;
    private ImageView carte2;
    private ImageView carte3;
    private ImageView carte4;
    private ImageView carte5;
    private ImageView carte6;
    private ImageView carte7;
    private ImageView carte8;
    private ImageView carte9;
    private ImageView carte10;
    private ImageView carte11;
    private ImageView carte12;

    /**
     * Scratch reference to the card being handled, reassigned by both affiche and verification;
     * after a match it points at the second card of the turn.
     */
    private ImageView carte;
    private Button retour;
    private String niveau,test,image;
    private String nomr,nomrv2;

    private Timer timer;
    private TextView timerValue;
    private TextView rapport;

    private long startGame;

    /**
     * This list is static, so the deck outlives this activity. onCreate empties it, so every game
     * starts from a full, freshly shuffled deck.
     */
    public static ArrayList<String> myList = new ArrayList<>();
    /**
     * Key of the Intent extra that carries the level; the extra's value, not this key, is what
     * onCreate maps to a label.
     */
    final String EXTRA_NIVEAU="1";

    /**
     * Color name drawn for each card, empty until that card's first accepted click and unchanged
     * afterwards.
     */
    private String  nomimg1="", nomimg2="", nomimg3="", nomimg4="",nomimg5="",nomimg6="",nomimg7="",nomimg8="",nomimg9="",nomimg10="",nomimg11="",nomimg12="";
    /**
     * Six color names, each listed twice, make twelve cards and six pairs, one per ImageView;
     * tabalea builds the deck from this table.
     */
    private String tabimg[]={"fondcouleur1","fondcouleur2","fondcouleur3","fondcouleur4","fondcouleur5","fondcouleur6","fondcouleur1","fondcouleur2","fondcouleur3","fondcouleur4","fondcouleur5","fondcouleur6"};

    private int tabimgInit[]={1,2,3,4,5,6,7,8,9,10,11,12,13};
    /**
     * Names of the first and second face-up cards of the current turn, indexed by compteur when
     * affiche stores them; an empty string marks an unused slot.
     */
    private String[] verifnom={"",""};
    /**
     * Turn counter: 0 means no card is up, 1 means one card is up, and 2 means a mismatched pair
     * is waiting to be turned back, which every listener refuses.
     */
    private int compteur=0;
    private boolean flag;
    /**
     * Set once a card has drawn its color from the deck, so each card draws exactly once and
     * twelve draws empty the twelve-entry deck.
     */
    private boolean flag1, flag2, flag3, flag4,flag5,flag6,flag7,flag8,flag9,flag10,flag11,flag12;
    /**
     * Set by a listener before verification and cleared again inside verification, so the face is
     * redrawn by affiche on every accepted click.
     */
    private boolean flag111, flag222, flag333, flag444,flag555,flag666,flag777,flag888,flag999,flag1010,flag1111,flag1212;

    private int depart=0;



    private long startTime = 0L;
    /**
     * Created during field initialisation on the thread that builds the activity, so its posts run
     * on that thread's looper.
     */
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    private Context context=getBaseContext();
    /**
     * Posts the delayed task that turns a mismatched pair face down; because it is created on the
     * main thread, that task can touch the views.
     */
    private Handler handler=new Handler();
    private Handler handler2=new Handler();

    /**
     * State of the first card of the turn: v2 is its view id, id2 the color number parsed from its
     * name and numv2 its card number from 1 to 12; all three go back to 0 once a pair is judged.
     */
    private int v2=0, id2=0,numv2=0;
    /**
     * First card of the turn, set by affiche only while compteur is 0, so it still points at that
     * card when a match removes its listener.
     */
    private ImageView cartev2;

    /**
     * Wires the twelve cards and the back button, clears the shared deck so the first draw refills
     * and reshuffles it, and shows the level label taken from the launching Intent.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_couleurs);
        myList.clear();
        // timerValue and rapport are looked up from the same TextView, so the timer text and the
        // level and turn messages overwrite one another.
        timerValue = (TextView) findViewById(R.id.txtrapport);

        carte1= (ImageView)findViewById(R.id.imageView1);
        carte1.setOnClickListener(carte1Listener);

        carte2= (ImageView)findViewById(R.id.imageView2);
        carte2.setOnClickListener(carte2Listener);

        carte3= (ImageView)findViewById(R.id.imageView3);
        carte3.setOnClickListener(carte3Listener);

        carte4= (ImageView)findViewById(R.id.imageView4);
        carte4.setOnClickListener(carte4Listener);

        carte5= (ImageView)findViewById(R.id.imageView5);
        carte5.setOnClickListener(carte5Listener);

        carte6= (ImageView)findViewById(R.id.imageView6);
        carte6.setOnClickListener(carte6Listener);

        carte7= (ImageView)findViewById(R.id.imageView7);
        carte7.setOnClickListener(carte7Listener);

        carte8= (ImageView)findViewById(R.id.imageView8);
        carte8.setOnClickListener(carte8Listener);

        carte9= (ImageView)findViewById(R.id.imageView9);
        carte9.setOnClickListener(carte9Listener);

        carte10= (ImageView)findViewById(R.id.imageView10);
        carte10.setOnClickListener(carte10Listener);

        carte11= (ImageView)findViewById(R.id.imageView11);
        carte11.setOnClickListener(carte11Listener);

        carte12= (ImageView)findViewById(R.id.imageView12);
        carte12.setOnClickListener(carte12Listener);



        retour = (Button) findViewById(R.id.btnretour);
        retour.setOnClickListener(retourListener);

        rapport=(TextView)findViewById(R.id.txtrapport);


        Intent intent = getIntent();
        if (intent != null) {
            niveau = intent.getStringExtra(EXTRA_NIVEAU);
            String niveautxt="";

            // Only "1", "2" and "3" get a label; any other value leaves the label empty, giving
            // "Niveau : ".
            switch(niveau)
            {
            case "1":
            niveautxt="Facile";
            break;
            case "2":
                niveautxt="Moyen";
                break;

            case "3":
                niveautxt="Difficile";
                break;
    }

        rapport.setText("Niveau : "+ niveautxt);

        }

    }

    /**
     * The twelve card listeners differ only in the card number and the fields they use; each one
     * passes its own card number, the clicked view's id and the card's drawn name to verification.
     */
    private View.OnClickListener carte1Listener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // At most two cards are taken per turn. compteur is 1 after the first card and returns
            // to 0 once verification has judged the pair, three seconds later after a mismatch.
            if (compteur<=1) {
                if (!flag1) {
                    nomimg1 = tabalea();
                    flag1 = true;
                }
                if (!flag111) {
                    affiche(1, nomimg1);
                    flag111 = true;
                }
                verification(1, v.getId(), nomimg1);
            }
            }

    };

    /**
     * Same flow as the first card's listener, with card number 2 and its own draw flag, display
     * flag and name.
     */
    private View.OnClickListener carte2Listener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if (compteur<=1) {
                if (!flag2) {
                    nomimg2 = tabalea();
                    flag2 = true;
                }
                if (!flag222) {
                    affiche(2, nomimg2);
                    flag222 = true;
                }
                verification(2, v.getId(), nomimg2);
            }
        }

    };

    private View.OnClickListener carte3Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (compteur<=1) {
                if (!flag3) {
                    nomimg3 = tabalea();
                    flag3 = true;
                }
                if (!flag333) {
                    affiche(3, nomimg3);
                    flag333 = true;
                }
                verification(3, v.getId(), nomimg3);
            }
        }


    };

    private View.OnClickListener carte4Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur<=1) {
                if (!flag4) {
                    nomimg4 = tabalea();
                    flag4 = true;
                }
                if (!flag444) {
                    affiche(4, nomimg4);
                    flag444 = true;
                }
                verification(4, v.getId(), nomimg4);
            }
        }


    };

    private View.OnClickListener carte5Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (compteur<=1) {
                if (!flag5) {
                    nomimg5 = tabalea();
                    flag5 = true;
                }
                if (!flag555) {
                    affiche(5, nomimg5);
                    flag555 = true;
                }
                verification(5, v.getId(), nomimg5);
            }
        }


    };

    private View.OnClickListener carte6Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur<=1) {
                if (!flag6) {
                    nomimg6 = tabalea();
                    flag6 = true;
                }
                if (!flag666) {
                    affiche(6, nomimg6);
                    flag666 = true;
                }
                verification(6, v.getId(), nomimg6);
            }
        }


    };

    private View.OnClickListener carte7Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (compteur<=1) {
                if (!flag7) {
                    nomimg7 = tabalea();
                    flag7 = true;
                }
                if (!flag777) {
                    affiche(7, nomimg7);
                    flag777 = true;
                }
                verification(7, v.getId(), nomimg7);
            }
        }


    };

    private View.OnClickListener carte8Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur<=1) {
                if (!flag8) {
                    nomimg8 = tabalea();
                    flag8 = true;
                }
                if (!flag888) {
                    affiche(8, nomimg8);
                    flag888 = true;
                }
                verification(8, v.getId(), nomimg8);
            }
        }


    };

    private View.OnClickListener carte9Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur<=1) {
                if (!flag9) {
                    nomimg9 = tabalea();
                    flag9 = true;
                }
                if (!flag999) {
                    affiche(9, nomimg9);
                    flag999 = true;
                }
                verification(9, v.getId(), nomimg9);
            }
        }


    };

    private View.OnClickListener carte10Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (compteur<=1) {
                if (!flag10) {
                    nomimg10 = tabalea();
                    flag10 = true;
                }
                if (!flag1010) {
                    affiche(10, nomimg10);
                    flag1010 = true;
                }
                verification(10, v.getId(), nomimg10);
            }
        }


    };

    private View.OnClickListener carte11Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur<=1) {
                if (!flag11) {
                    nomimg11 = tabalea();
                    flag11 = true;
                }
                if (!flag1111) {
                    affiche(11, nomimg11);
                    flag1111 = true;
                }
                verification(11, v.getId(), nomimg11);
            }
        }


    };

    private View.OnClickListener carte12Listener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (compteur<=1) {
                if (!flag12) {
                    nomimg12 = tabalea();
                    flag12 = true;
                }
                if (!flag1212) {
                    affiche(12, nomimg12);
                    flag1212 = true;
                }
                verification(12, v.getId(), nomimg12);
            }
        }


    };

    /**
     * Removes and returns the first name of the shuffled deck, building and shuffling a
     * twelve-entry deck from tabimg first when it is empty. Example: after the shuffle the deck
     * might start with "R.mipmap.fondcouleur3", which is returned and removed, leaving eleven
     * names.
     */
    private String tabalea(){
        int j,i;
        String data="";

        // onCreate clears the deck, so the first draw of each game takes this branch; later draws
        // find names left and skip it.
        if (myList.size()==0) {

            for (j = 0; j < tabimg.length; j++) {
                myList.add("R.mipmap." + tabimg[j]);
                tabimgInit[j]=j;
                // Runs on every pass, so startGame ends up holding the time of the last pass,
                // taken just before the shuffle.
                startGame = SystemClock.uptimeMillis();
            }
            Collections.shuffle(myList);
        }

        // The loop body runs once, taking index 0, which the shuffle has already randomized.
        for (i = 0; i < 1; i++) {
            data =myList.get(i);
            myList.remove(i);
        }
        return data;
    }



    /**
     * Shows the color face of card qui from a name built by tabalea, and stores the name in
     * verifnom at the slot given by compteur.
     */
    private void affiche(int qui,String nom){
        // The number after the first lowercase "r" is the color number: "R.mipmap.fondcouleur4"
        // has its only lowercase r at the end of "fondcouleur", so the substring is "4" and nbnom
        // is 4.
        int nbnom= Integer.parseInt(nom.substring(nom.indexOf("r")+1));
        Resources res=getResources();

          // Picks the view for card qui; while compteur is 0 this is the first card of the turn,
          // so it is also kept in cartev2 for the match branch of verification.
          switch (qui){
            case 1:
                carte= (ImageView)findViewById(R.id.imageView1);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView1);
                }
                break;
            case 2:
                carte= (ImageView)findViewById(R.id.imageView2);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView2);
                }
                break;
            case 3:
                carte= (ImageView)findViewById(R.id.imageView3);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView3);
                }
                break;
            case 4:
                carte= (ImageView)findViewById(R.id.imageView4);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView4);
                }
                break;
            case 5:
                carte= (ImageView)findViewById(R.id.imageView5);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView5);
                }
                break;
            case 6:
                carte= (ImageView)findViewById(R.id.imageView6);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView6);
                }
                break;
            case 7:
                carte= (ImageView)findViewById(R.id.imageView7);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView7);
                }
                break;
            case 8:
                carte= (ImageView)findViewById(R.id.imageView8);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView8);
                }
                break;
            case 9:
                carte= (ImageView)findViewById(R.id.imageView9);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView9);
                }
                break;
            case 10:
                carte= (ImageView)findViewById(R.id.imageView10);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView10);
                }
                break;

            case 11:
                carte= (ImageView)findViewById(R.id.imageView11);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView11);
                }
                break;
            case 12:
                carte= (ImageView)findViewById(R.id.imageView12);
                if (compteur==0)
                {
                    cartev2= (ImageView)findViewById(R.id.imageView12);
                }
                break;

        }

        // Maps color numbers 1 to 6 to their mipmap resources; any other number leaves the card's
        // image unchanged.
        switch ((nbnom)){
            case 1:
                int id =R.mipmap.fondcouleur1;
                Bitmap b =BitmapFactory.decodeResource(res,id);
                carte.setImageBitmap(b);
                break;
            case 2:
                int id2 =R.mipmap.fondcouleur2;
                Bitmap b2 =BitmapFactory.decodeResource(res,id2);
                carte.setImageBitmap(b2);
                break;
            case 3:
                int id3 =R.mipmap.fondcouleur3;
                Bitmap b3 =BitmapFactory.decodeResource(res,id3);
                carte.setImageBitmap(b3);
                break;
            case 4:
                int id4 =R.mipmap.fondcouleur4;
                Bitmap b4 =BitmapFactory.decodeResource(res,id4);
                carte.setImageBitmap(b4);
                break;
            case 5:
                int id5 =R.mipmap.fondcouleur5;
                Bitmap b5 =BitmapFactory.decodeResource(res,id5);
                carte.setImageBitmap(b5);
                break;
            case 6:
                int id6 =R.mipmap.fondcouleur6;
                Bitmap b6 =BitmapFactory.decodeResource(res,id6);
                carte.setImageBitmap(b6);
                break;


        }
        // Slot 0 receives the first card's name and slot 1 the second's; with compteur at 2
        // neither slot is written.
        if (compteur==0){
            verifnom[compteur]=nom;
        }
        if (compteur==1){
            verifnom[compteur]=nom;
        }
    }

    /**
     * Turns the card whose view id is v face down by showing the card-back image; ids that belong
     * to none of the twelve cards are ignored.
     */
    public void pause(int v){
        switch (v){

            case R.id.imageView1:
                carte1.setImageResource(R.mipmap.fonddoscarte);
                break;

            case R.id.imageView2:
                carte2.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView3:
                carte3.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView4:
                carte4.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView5:
                carte5.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView6:
                carte6.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView7:
                carte7.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView8:
                carte8.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView9:
                carte9.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView10:
                carte10.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView11:
                carte11.setImageResource(R.mipmap.fonddoscarte);
                break;
            case R.id.imageView12:
                carte12.setImageResource(R.mipmap.fonddoscarte);
                break;
        }

    }

    /**
     * Judges the turn after a card is shown, where num is the card number, v its view id and nom
     * its drawn name. A second click on the first card has already made affiche copy that card's
     * name into verifnom[1], so the early return is what stops it from counting as a match.
     */
    public final void verification(final int num, final int v, final String nom)
    {

        // Clearing the card's display flag lets its next accepted click call affiche again.
        switch (num) {
            case 1:
                flag111=false;
                carte=carte1;
                break;
            case 2:
                flag222=false;
                carte=carte2;
                break;
            case 3:
                flag333=false;
                carte=carte3;
                break;
            case 4:
                flag444=false;
                carte=carte4;
                break;
            case 5:
                flag555=false;
                carte=carte5;
                break;
            case 6:
                flag666=false;
                carte=carte6;
                break;
            case 7:
                flag777=false;
                carte=carte7;
                break;
            case 8:
                flag888=false;
                carte=carte8;
                break;
            case 9:
                flag999=false;
                carte=carte9;
                break;
            case 10:
                flag1010=false;
                carte=carte10;
                break;
            case 11:
                flag1111=false;
                carte=carte11;
                break;
            case 12:
                flag1212=false;
                carte=carte12;
                break;



    }
        // The first card of the turn clicked again is not its own pair.
        if (compteur==1 && num==numv2) return;
        // The first card of a turn only records its state and moves compteur to 1; the checks
        // below then find verifnom[1] empty and do nothing.
        if (compteur==0){
            v2=v;
            id2= Integer.parseInt(nom.substring(nom.indexOf("r")+1));
            numv2=num;
            compteur++;
            nomrv2=nom;
        }
        // Both slots are filled and differ, so the turn is a mismatch. For example
        // "R.mipmap.fondcouleur2" against "R.mipmap.fondcouleur5" reaches this branch and also
        // overwrites the level text with the two view ids.
        if (verifnom[0] != "" && verifnom[1] != "" &&(!verifnom[0].equals(verifnom[1]))) {
            rapport.setText("compteur sup 1, les 2 images sont differente " + " v2 = " + v2 + " | v = " + v);



            // Handlers created here belong to the main looper, so this runs on the UI thread 3000
            // ms later. Both cards stay face up until then; the view ids are captured now because
            // the turn state is cleared below. compteur stays 2, which blocks every card, until the
            // task runs.
            final int premiere=v2;
            // After 3000 ms both cards are turned face down by view id, and compteur returning to
            // 0 reopens the board.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pause(v);
                    pause(premiere);
                    compteur = 0;
                    Toast.makeText(getBaseContext(),   " I-C-I " , Toast.LENGTH_SHORT).show();
                }
            }, 3000);

            // Clearing verifnom here also keeps the match test below from running in this same
            // call.
            verifnom[0] = "";
            verifnom[1] = "";
            compteur = 2;
            v2 = 0;
            id2 = 0;
            numv2 = 0;


        }
        // Both slots hold the same color name, so the two cards form a pair; compteur is still 1
        // at this point.
        if (verifnom[0] != "" && verifnom[1] != "" &&(verifnom[0].equals(verifnom[1]))) {

            affiche(id2, String.valueOf(v2));
            affiche(num,String.valueOf(v));


            // The affiche call for num leaves carte on the second card's view, and with compteur
            // at 1 cartev2 still holds the first card's, so both matched cards stop taking clicks
            // and stay face up.
            carte.setOnClickListener(null);
            cartev2.setOnClickListener(null);

            verifnom[0] = "";
            verifnom[1] = "";
            compteur = 0;
            v2 = 0;
            id2 = 0;
            numv2 = 0;


        }







    }


    /**
     * Formats the elapsed time since startTime plus timeSwapBuff as minutes, seconds and
     * milliseconds, writes it to timerValue, then reschedules itself.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {

            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

            updatedTime = timeSwapBuff + timeInMilliseconds;

            // Example: an updatedTime of 75123 ms gives secs 75, then mins 1 and secs 15, and
            // milliseconds 123, displayed as "1:15:123".
            int secs = (int) (updatedTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            int milliseconds = (int) (updatedTime % 1000);
            timerValue.setText("" + mins + ":"
                    + String.format("%02d", secs) + ":"
                    + String.format("%03d", milliseconds));

            // A delay of 0 reposts the task at once, so it runs again on each pass of the
            // handler's looper for as long as it stays posted.
            customHandler.postDelayed(this, 0);



        }

    };






    /**
     * Returns the names of the .jpg files found in the app's Files folder under the sdcard path,
     * in listing order, packed at the front of an array of cpt + 1 slots.
     */
    public String[] NomFichier(int cpt){
        int i=0;
        int x=0;
        // Slots that receive no name stay null; more than cpt + 1 matching files throw
        // ArrayIndexOutOfBoundsException when the next name is stored.
        String nomFic[]=new String[cpt+1];
        File f2 = new File("sdcard/Android/data/"+getApplicationContext().getPackageName()+"/Files");
        // listFiles returns null when the folder is missing or unreadable, and the method then
        // returns an array of nulls.
        File[] fichiers = f2.listFiles();
        if(fichiers != null)
        {
            for(; i<fichiers.length; i++)
            {
                File f=fichiers[i];
                // Compares everything after the first dot with "jpg": "photo.jpg" matches,
                // "a.b.jpg" gives "b.jpg" and does not, and a name without a dot is compared
                // whole.
                if(f.getName().substring(f.getName().indexOf(".")+1).compareTo("jpg")==0)
                {
                    nomFic[x]=f.getName();
                    x += 1;
                }
            }
        }


        return nomFic;
    }

    /**
     * Closing the activity ends the game; the next onCreate clears the deck again.
     */
    private View.OnClickListener retourListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            finish();
        }

    };



}
