/*
 * Tests the photo setup screen Perso. Each of its six slots is expected to launch the camera
 * capture action; the returned bitmap appears on that slot and is saved as photoN.jpg in the app
 * folder. Jouer becomes clickable only when all six files exist. @Before empties the folder so
 * that each test starts as after a first install.
 */
package com.example.nicolas.memoire;

import static com.example.nicolas.memoire.Parcours.PHOTOS;
import static com.example.nicolas.memoire.Parcours.couleur;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersoTest {
    /**
     * These are the setup screen's six slots, not the game's twelve cards in Parcours.CARTES.
     */
    private static final int[] CARTES = {R.id.imgview0, R.id.imgview1, R.id.imgview2, R.id.imgview3,
            R.id.imgview4, R.id.imgview5};
    private File dossier;

    @Before
    public void viderLesPhotos() {
        dossier = Parcours.dossierPhotos();
    }

    private static Perso ouvrir() {
        return Robolectric.buildActivity(Perso.class, Parcours.choisir(R.id.btnperso)).setup().get();
    }

    @Test
    public void lesSixPhotosPrisesVontSurLeursCartesEtDebloquentJouer() {
        Perso perso = ouvrir();
        for (int i = 0; i < CARTES.length; i++) {
            perso.findViewById(CARTES[i]).performClick();
            // Each tap is expected to ask the camera for a result rather than start an ordinary
            // activity.
            Intent camera = shadowOf(perso).getNextStartedActivityForResult().intent;
            assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            photo.eraseColor(PHOTOS[i]);
            // The simulated camera returns its bitmap under the "data" extra, the way
            // IMAGE_CAPTURE returns a thumbnail when no output URI is given.
            shadowOf(perso).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

            assertEquals(PHOTOS[i], couleur((ImageView) perso.findViewById(CARTES[i])));
            Bitmap lue = BitmapFactory.decodeFile(new File(dossier, "photo" + (i + 1) + ".jpg").getPath());
            // sameAs compares pixels, so the saved file must decode back to exactly the captured
            // bitmap.
            assertTrue(photo.sameAs(lue));
        }
        // Once all six photos are taken, the warning text is expected to be cleared.
        assertEquals("", ((TextView) perso.findViewById(R.id.txtmsgtof)).getText().toString());
        assertTrue(perso.findViewById(R.id.btnjouer).isClickable());
    }

    @Test
    public void unePriseAnnuleeNeChangeRien() {
        Perso perso = ouvrir();
        ImageView carte1 = (ImageView) perso.findViewById(CARTES[0]);
        Drawable avant = carte1.getDrawable();
        carte1.performClick();
        Intent camera = shadowOf(perso).getNextStartedActivityForResult().intent;
        // A cancelled capture with null data must keep the very same drawable and write no file.
        shadowOf(perso).receiveResult(camera, Activity.RESULT_CANCELED, null);

        assertSame(avant, carte1.getDrawable());
        assertFalse(new File(dossier, "photo1.jpg").exists());
    }

    @Test
    public void sansLesSixPhotosOnNePeutPasJouer() throws Exception {
        Perso perso = ouvrir();
        assertEquals("Vous devez prendre une photo pour chaque carte pour jouer.",
                ((TextView) perso.findViewById(R.id.txtmsgtof)).getText().toString());
        assertFalse(perso.findViewById(R.id.btnjouer).isClickable());

        // cinq photos seulement: il en manque une
        Parcours.ecrirePhotos();
        // ecrirePhotos writes all six files, so a successful delete also confirms that photo6.jpg
        // existed.
        assertTrue(new File(dossier, "photo6.jpg").delete());
        assertFalse(ouvrir().findViewById(R.id.btnjouer).isClickable());
    }

    @Test
    public void avecLesSixPhotosChaqueCarteMontreLaSienneEtJouerOuvrePerso1() throws Exception {
        Parcours.ecrirePhotos();
        // la premiere ouverture ajoute photo.jpg au dossier, la seconde le trouve
        assertTrue(ouvrir().findViewById(R.id.btnjouer).isClickable());
        // The second opening is expected to load each saved photo onto its own slot, photo i + 1
        // on slot i.
        Perso perso = ouvrir();
        for (int i = 0; i < CARTES.length; i++) {
            assertEquals(PHOTOS[i], couleur((ImageView) perso.findViewById(CARTES[i])));
        }
        assertTrue(perso.findViewById(R.id.btnjouer).isClickable());

        // Jouer is expected to start Perso1 and finish Perso.
        perso.findViewById(R.id.btnjouer).performClick();
        assertEquals(Perso1.class.getName(), shadowOf(perso).getNextStartedActivity().getComponent().getClassName());
        assertTrue(perso.isFinishing());
    }
}
