package com.example.nicolas.memoire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Ce que font les tests comme un joueur: lancer l'appli, choisir au menu, regarder les cartes. */
final class Parcours {
    static final int[] CARTES = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4,
            R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9,
            R.id.imageView10, R.id.imageView11, R.id.imageView12};
    /** Couleurs des photos photo1.jpg a photo6.jpg que les tests ecrivent. */
    static final int[] PHOTOS = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.YELLOW};

    private Parcours() {
    }

    /** Lance l'appli depuis son lanceur, touche un bouton du menu et rend l'intent qu'il a demarre. */
    static Intent choisir(int bouton) {
        Application app = RuntimeEnvironment.getApplication();
        Intent lanceur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity menu = Robolectric.buildActivity(Memoire.class, lanceur).setup().get();
        menu.findViewById(bouton).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    static int couleur(ImageView carte) {
        return ((BitmapDrawable) carte.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /** Retourne les douze cartes deux par deux, comme un joueur, et compte les cartes de chaque face. */
    static int[] compterLesFaces(Activity jeu, int[] faces) {
        int[] vues = new int[faces.length];
        for (int n = 0; n < CARTES.length; n++) {
            ImageView carte = (ImageView) jeu.findViewById(CARTES[n]);
            carte.performClick();
            for (int f = 0; f < faces.length; f++) {
                if (couleur(carte) == faces[f]) vues[f]++;
            }
            if (n % 2 == 1) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            }
        }
        return vues;
    }

    /**
     * Comme sur un telephone, le dossier relatif sdcard/ (sous target/) est le stockage externe.
     * Rend le dossier des photos, supprime comme a la premiere installation.
     */
    static File dossierPhotos() {
        File sdcard = new File("sdcard").getAbsoluteFile();
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        File dossier = new File(sdcard, "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/Files");
        File[] fichiers = dossier.listFiles();
        if (fichiers != null) {
            for (File f : fichiers) {
                f.delete();
            }
        }
        dossier.delete();
        return dossier;
    }

    static void ecrirePhotos() throws IOException {
        File dossier = dossierPhotos();
        dossier.mkdirs();
        for (int i = 0; i < PHOTOS.length; i++) {
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            photo.eraseColor(PHOTOS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dossier, "photo" + (i + 1) + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
