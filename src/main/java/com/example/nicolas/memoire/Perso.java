/*
 * Lets the player attach a camera photo to each of six cards before playing, keeping one image per
 * card as photoN.jpg in the app's Files folder on external storage. onCreate creates that folder
 * and an empty photo.jpg marker, then loads any saved photos into the six ImageViews by the digit
 * after "photo" in each file name. Tapping a card stores its number in qui and starts the camera;
 * onActivityResult reads qui to show the returned thumbnail on that card and save it. verif counts
 * the folder's files other than the marker, and the play button is clickable only when there are
 * exactly six; that button opens Perso1 and closes this screen.
 */
package com.example.nicolas.memoire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Perso extends Activity {
    private int CAMERA_PIC_REQUEST;
    /**
     * Request code given to startActivityForResult by every card listener; onActivityResult
     * ignores results that carry any other code.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
    public static final int CAMERA_REQUEST = 1;
    public static final int CONTACT_VIEW = 2;
    private Button jouer;
    private Button ret;
    private TextView msgtof;
    private TextView titre;
    private ImageView view1;
    private ImageView view2;
    private ImageView view3;
    private ImageView view4;
    private ImageView view5;
    private ImageView view6;
    private TextView rapport;

   /**
    * Filled in onCreate and returned by getAppContext, so it stays null until this activity has
    * been created once.
    */
   public static Context context;
    /**
     * Key under which jouerListener passes the level value to Perso1.
     */
    final String EXTRA_NIVEAU="1";
    private String niveau;
    /**
     * Card number from 1 to 6, set by a tap listener before the camera starts; onActivityResult
     * reads it to choose which view to fill and which photoN.jpg to write.
     */
    private int qui;
    private Boolean flag = true;
    /**
     * Chooses the level value jouerListener sends; any value other than 1, 2 or 3 (including the
     * initial 0) starts Perso1 with no level extra.
     */
    private int from=0;
    /**
     * Toggled by changeBack1 so that successive calls alternate the play button's background;
     * secondImage does the same for changeBack2.
     */
    public boolean firstImage = true;
    public boolean secondImage = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_perso);
        context = getApplicationContext();
        titre = (TextView) findViewById(R.id.txttitretof);
        titre.setText("Toucher une carte (ou une photo)\n pour la personnaliser");
        titre.setTextColor(Color.parseColor("#c9b31e"));
        titre.setTextSize(18);
        msgtof = (TextView) findViewById(R.id.txtmsgtof);
        rapport = (TextView) findViewById(R.id.txtrapport);
        view1 = (ImageView) findViewById(R.id.imgview0);
        view1.setOnClickListener(view1Listener);
        view2 = (ImageView) findViewById(R.id.imgview1);
        view2.setOnClickListener(view2Listener);
        view3 = (ImageView) findViewById(R.id.imgview2);
        view3.setOnClickListener(view3Listener);
        view4 = (ImageView) findViewById(R.id.imgview3);
        view4.setOnClickListener(view4Listener);
        view5 = (ImageView) findViewById(R.id.imgview4);
        view5.setOnClickListener(view5Listener);
        view6 = (ImageView) findViewById(R.id.imgview5);
        view6.setOnClickListener(view6Listener);
        jouer = (Button) findViewById(R.id.btnjouer);
        jouer.setOnClickListener(jouerListener);
        // Sets the play button's clickability and the hint message from the photos already on
        // disk, before any new photo is taken.
        verif(1);
        Button ret = (Button) findViewById(R.id.btnretour);
        ret.setOnClickListener(new View.OnClickListener()
        {

                // Ends the whole process instead of only finishing this activity.
                public void onClick(View v)
                {  System.exit(0);}
    });
        FileOutputStream ut = null;
        // mkdirs creates any missing parent folders and simply returns false when the folder
        // already exists, so this is harmless on later launches.
        new File("sdcard//Android/data/"+getApplicationContext().getPackageName()+"/Files").mkdirs();
            try {
                // Opening in append mode creates photo.jpg empty when it is absent without
                // truncating an existing one; the stream is closed at once because only the file's
                // existence matters, and both the loaders and verif skip this name.
                ut = new FileOutputStream(new File("sdcard//Android/data/"+getApplicationContext().getPackageName()+"/Files/photo.jpg"),true);
                ut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

       // With 6 the array has 7 entries, enough for six card photos plus photo.jpg; entries that
       // no file filled stay null.
       String tabfic[]=NomFichier(6);
       for(String n :tabfic)
        {   String extf=null;
            if (n!=null && n.compareTo("photo.jpg")!=0)
            { int i = n.indexOf(".");
                String extention = n.substring(i + 1);
                // The character at index 5 is the card number, for example "photo3.jpg" gives "3"
                // and fills view3; a name whose digit is not 1 to 6 matches none of the tests and
                // sets no image.
                extf = n.substring(5, 6);
                if (extf.compareTo("1")==0) {
                    // decodeFile returns null when the file cannot be decoded, and
                    // setImageBitmap(null) leaves the card with no image.
                    Bitmap image1 = BitmapFactory.decodeFile("sdcard/Android/data/"+ getApplicationContext().getPackageName()+ "/Files/"+n);
                    view1.setImageBitmap(image1);
                }
                if (extf.compareTo("2")==0) {
                    Bitmap image2 = BitmapFactory.decodeFile("sdcard/Android/data/"+ getApplicationContext().getPackageName()+ "/Files/"+n);
                    view2.setImageBitmap(image2);
                }
                if (extf.compareTo("3")==0) {
                    Bitmap image3 = BitmapFactory.decodeFile("sdcard/Android/data/"+ getApplicationContext().getPackageName()+ "/Files/"+n);
                    view3.setImageBitmap(image3);
                }
                if (extf.compareTo("4")==0) {
                    Bitmap image4 = BitmapFactory.decodeFile("sdcard/Android/data/"+ getApplicationContext().getPackageName()+ "/Files/"+n);
                    view4.setImageBitmap(image4);
                }
                if (extf.compareTo("5")==0) {
                    Bitmap image5 = BitmapFactory.decodeFile("sdcard/Android/data/"+ getApplicationContext().getPackageName()+ "/Files/"+n);
                    view5.setImageBitmap(image5);
                }
                if (extf.compareTo("6")==0) {
                    Bitmap image6 = BitmapFactory.decodeFile("sdcard/Android/data/"+ getApplicationContext().getPackageName()+ "/Files/"+n);
                    view6.setImageBitmap(image6);
                }
            }   }  }
    public static Context getAppContext() {
        return Perso.context;
    }
    private View.OnClickListener jouerListener = new View.OnClickListener() {

        public void onClick(View v) {
            // startActivity is followed by finish, so pressing back in Perso1 does not return to
            // this screen.
            Intent intent1 = new Intent(Perso.this, Perso1.class);
            if (from==1)  {
                intent1.putExtra(EXTRA_NIVEAU,"1");}
            else if (from==2) {
                intent1.putExtra(EXTRA_NIVEAU,"2");}
            else if (from==3) {
                intent1.putExtra(EXTRA_NIVEAU, "3");}
            startActivity(intent1);
            finish();

        }};
    private View.OnClickListener view1Listener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // qui must be set before the camera starts, because the result comes back later
            // through onActivityResult, which has only this field to know the card.
            qui=1;flag=false;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent,CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            // Runs right after the camera is launched, before any photo is saved, so it reflects
            // the files already on disk; onActivityResult calls verif again once the new photo is
            // written.
            verif(2);
        }
    };
    private View.OnClickListener view2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            qui=2;flag=false;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            verif(2);

        }
    };
    private View.OnClickListener view3Listener = new View.OnClickListener() {
        public void onClick(View v) {
            qui=3;flag=false;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            verif(2);

        }
    };
    private View.OnClickListener view4Listener = new View.OnClickListener() {
        public void onClick(View v) {
            qui=4;flag=false;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            verif(2);

        }
    };

    private View.OnClickListener view5Listener = new View.OnClickListener() {
        public void onClick(View v) {
            qui=5;flag=false;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            verif(2);

        }
    };

    private View.OnClickListener view6Listener = new View.OnClickListener() {
        public void onClick(View v) {
            qui=6;
            flag=false;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
            verif(2);

        }
    };
//change jouer onclick
    public void changeBack1(View view) {
        if (firstImage) {
            jouer.setBackgroundResource(R.mipmap.jouer);     } else {
            jouer.setBackgroundResource(R.mipmap.jouerclic);    }

        firstImage = !firstImage;
    }
//change ret onclick
    public void changeBack2(View view) {
        // Each call swaps the back button's background, showing retour on the first call and
        // retourclic on the next.
        if (secondImage) {
            ret.setBackgroundResource(R.mipmap.retour); } else {
            ret.setBackgroundResource(R.mipmap.retourclic); }
        secondImage = !secondImage;
    }
    /**
     * Reloads the saved photos the same way onCreate does, but parses the digit with
     * Integer.parseInt, which throws NumberFormatException if the character at index 5 is not a
     * digit; it also makes view1 clickable again when photo1 is found.
     */
    public void AfficheDebut() {
       for(String  n :NomFichier(6))
       {
           if (n==null) continue;
            if (n.compareTo("photo.jpg")==0) continue;
            String extf = n.substring(5, 6);
            if (Integer.parseInt(extf) == 1) {
                Bitmap image1 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + n);
                view1.setImageBitmap(image1);
                view1.setClickable(true);
            }
            if (Integer.parseInt(extf) == 2) {
                Bitmap image2 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + n);
                view2.setImageBitmap(image2);
            }
            if (Integer.parseInt(extf) == 3) {
                Bitmap image3 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + n);
                view3.setImageBitmap(image3);
            }
            if (Integer.parseInt(extf) == 4) {
                Bitmap image4 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + n);
                view4.setImageBitmap(image4);
            }
            if (Integer.parseInt(extf) == 5) {
                Bitmap image5 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + n);
                view5.setImageBitmap(image5);
            }
            if (Integer.parseInt(extf) == 6) {
                Bitmap image6 = BitmapFactory.decodeFile("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files/" + n);
                view6.setImageBitmap(image6);
            }
        }

    }
    //reprendre nom des fichiers jpg
    public String[] NomFichier(int cpt) {

        // Names are packed from index 0 in listing order, so an entry's index says nothing about
        // its card; callers read the card number from the name itself.
        String[] nomFic = new String[cpt + 1];
        int x = 0;
        File f2 = new File("sdcard/Android/data/" + getApplicationContext().getPackageName() + "/Files");
        // listFiles returns null when the folder is missing or cannot be read, and then every
        // entry of the result stays null.
        File[] fichiers = f2.listFiles();
        if (fichiers != null) {

            for (File f : fichiers) {
                // The extension is the text after the first dot, for example "photo2.jpg" gives
                // "jpg"; a name with no dot yields the whole name, and the comparison is
                // case-sensitive, so ".JPG" files are not collected.
                String ext = f.getName().substring(f.getName().indexOf(".") + 1);
                if (ext.compareTo("jpg")==0) {
                    nomFic[x] = f.getName();
                    x += 1;    }     }      }
        return nomFic;
    }
    //verif nb de photos
    private void verif(int deb) {
        // ct counts every entry except photo.jpg, including files that are not photos and
        // subfolders.
        int ct=0;
        File f3 = new File("sdcard/Android/data/"+getApplicationContext().getPackageName()+"/Files");
        File[] fichiers3= f3.listFiles();
        // listFiles() renvoie null si le dossier n'existe pas encore
        if (fichiers3 != null)
            for(File f:fichiers3) if(f.getName().equals("photo.jpg")==false) ct+=1;
        // Six photos enable jouer; a missing folder or any other count disables it. photo.jpg is
        // not counted. Both cases run the same tests.
        switch (deb)
        {
            case 1 :
                if ( (fichiers3 == null ) || ct!=6){
                    jouer.setClickable(false);
                    msgtof.setText("Vous devez prendre une photo pour chaque carte pour jouer.");
                    msgtof.setTextSize(18);
                    break; }
                if ( ct==6){
                    msgtof.setText("");
                    jouer.setClickable(true);
                    break; }

            // Case 1 cannot fall through into case 2, because ct is either 6 or not and each
            // branch ends with break.
            case 2 :
                if ((fichiers3 == null ) || ct!=6) {
                    jouer.setClickable(false);
                    msgtof.setText("Vous devez prendre une photo pour chaque carte pour jouer.");
                    msgtof.setTextSize(18);
                    break; }
                if ( ct==6){
                    msgtof.setText("");
                    jouer.setClickable(true);
                    break; }
        }
    }



   @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { //traiter le retour photo
        // A cancelled capture or a missing result leaves the card and its file untouched and skips
        // the verif call.
        if (requestCode==CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data!=null ) {
            // With no output location given, the camera returns a small thumbnail Bitmap in the
            // "data" extra, and that thumbnail is what gets shown and saved.
            Bitmap image1 = data.getParcelableExtra("data");
            // A qui outside 1 to 6, such as 0 before any tap, shows and saves nothing, but verif
            // still runs.
            switch (qui) {
                case 1:  view1.setImageBitmap(image1);SauvImage(image1,1);break;
                case 2: view2.setImageBitmap(image1);SauvImage(image1,2);break;
                case 3: view3.setImageBitmap(image1);SauvImage(image1,3);break;
                case 4: view4.setImageBitmap(image1);SauvImage(image1,4);break;
                case 5: view5.setImageBitmap(image1);SauvImage(image1,5);break;
                case 6: view6.setImageBitmap(image1);SauvImage(image1,6);break;
                default:break;
            }
            verif(2);
        }
    }

    private void SauvImage(Bitmap image,int qui){

        // A null result means the storage folder could not be created; the toast reports it and no
        // file is written.
        File pictureFile = getOutputMediaFile(qui);

        Context lecontext = getBaseContext();

        if (pictureFile == null) {
            Toast toast = Toast.makeText(lecontext, "Error creating media file, check storage permissions:  ", Toast.LENGTH_LONG);
            toast.show();

            return;
        } else {
            try {
                // FileOutputStream creates the file or overwrites an earlier photo of the same
                // card, so each card keeps only its latest picture.
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // The bytes are PNG-encoded even though the name ends in .jpg, and PNG ignores the
                // quality setting; BitmapFactory detects the format from the content, so the photo
                // still reloads.
                image.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            } catch (FileNotFoundException e) {
                Toast toast = Toast.makeText(lecontext, "File not found:  " + e.getMessage(), Toast.LENGTH_LONG);
                toast.show();
            } catch (IOException e) {
                Toast toast = Toast.makeText(lecontext, "Error accessing file: " + e.getMessage(), Toast.LENGTH_LONG);
                toast.show();
            }
            return;
        }
    }

    /** Create a File for saving an image */
    private File getOutputMediaFile(int qui){

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"+getApplicationContext().getPackageName()+"/Files");

        if (! mediaStorageDir.exists()){
            // mkdirs creates missing parent folders too; if it fails the method returns null and
            // SauvImage gives up with a toast.
            if (! mediaStorageDir.mkdirs()){
                return null;
            }
        }

        // The name puts the card number at index 5, which is where onCreate and AfficheDebut read
        // it; this holds only for single-digit numbers.
        String mImageName="photo"+qui+".jpg";
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + mImageName);
        if (mImageName.compareTo("photo.jpg")==1) deleteFile(mImageName);
        // Only the path is built here; the file itself is created when SauvImage opens a stream on
        // it.
        return mediaFile;
    }

}
