/*
 * Runs the same play scenarios as the colour tests on the photo game Perso1. Setup writes six
 * single-colour photos to external storage, goes through the menu to Perso and taps Jouer. Decks
 * are fixed by filling the static Perso1.myList with "photoN" names. Because each photo is one
 * flat colour, comparing a card's pixel with PHOTOS tells which photo it shows.
 */
package com.example.nicolas.memoire;

import static com.example.nicolas.memoire.Parcours.CARTES;
import static com.example.nicolas.memoire.Parcours.PHOTOS;
import static com.example.nicolas.memoire.Parcours.couleur;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Perso1Test {
    private Perso1 jeu;

    /** Menu, Perso avec ses six photos, puis Jouer. */
    @Before
    public void ouvrirDepuisPerso() throws Exception {
        // The photos must exist before Perso opens; PersoTest shows that Jouer is only clickable
        // when all six are present.
        Parcours.ecrirePhotos();
        Perso perso = Robolectric.buildActivity(Perso.class, Parcours.choisir(R.id.btnperso)).setup().get();
        perso.findViewById(R.id.btnjouer).performClick();
        // Building Perso1 from the intent that Perso started keeps whatever Perso put into it.
        jeu = Robolectric.buildActivity(Perso1.class, shadowOf(perso).getNextStartedActivity()).setup().get();
    }

    @After
    public void viderLaDonne() {
        // Perso1.myList is static, so it is emptied to keep one test's deck from leaking into the
        // next.
        Perso1.myList.clear();
    }

    private static void donne(int... photos) {
        for (int p : photos) {
            // Photo N is painted PHOTOS[N - 1], so donne(5, 5) makes both touched cards expected
            // to show PHOTOS[4].
            Perso1.myList.add("photo" + p);
        }
    }

    private ImageView carte(int n) {
        return (ImageView) jeu.findViewById(CARTES[n - 1]);
    }

    @Test
    public void unePaireIdentiqueMontreSaPhotoEtResteBloquee() {
        donne(5, 5);
        carte(2).performClick();
        carte(7).performClick();

        assertEquals(PHOTOS[4], couleur(carte(2)));
        assertEquals(PHOTOS[4], couleur(carte(7)));
        assertEquals("Les cartes sont identiques", ShadowToast.getTextOfLatestToast().trim());
        assertFalse(carte(2).hasOnClickListeners());
        assertFalse(carte(7).hasOnClickListeners());
    }

    @Test
    public void unePaireDifferenteSeRetourneApres1500ms() {
        // Cards 1 and 12 draw photos 1 and 6 (PHOTOS[0] and PHOTOS[5]); photo 2 is queued, yet
        // card 3 must stay on its back during the wait.
        donne(1, 6, 2);
        int dos = BitmapFactory.decodeResource(jeu.getResources(), R.mipmap.fonddoscarte).getPixel(0, 0);
        carte(1).performClick();
        carte(12).performClick();
        assertEquals(PHOTOS[0], couleur(carte(1)));
        assertEquals(PHOTOS[5], couleur(carte(12)));
        assertEquals("Les cartes ne sont pas identiques", ShadowToast.getTextOfLatestToast().trim());
        carte(3).performClick();
        assertEquals(dos, couleur(carte(3)));

        // Here only the full 1500 ms wait is checked; the exact boundary is checked in the colour
        // test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(dos, couleur(carte(1)));
        assertEquals(dos, couleur(carte(12)));
        // Tapping card 12 after the flip shows PHOTOS[5] again, so a card keeps the photo it first
        // drew.
        carte(12).performClick();
        assertEquals(PHOTOS[5], couleur(carte(12)));
    }

    @Test
    public void laMemeCarteToucheeDeuxFoisNeFaitPasUnePaire() {
        donne(3, 4);
        carte(5).performClick();
        carte(5).performClick();
        assertTrue(carte(5).hasOnClickListeners());

        carte(10).performClick();
        assertEquals("Les cartes ne sont pas identiques", ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void retourFermeLeJeuEtLaPartieSuivanteADeNouveauSixPaires() throws Exception {
        carte(1).performClick();
        jeu.findViewById(R.id.btnretour).performClick();
        assertTrue(jeu.isFinishing());

        // Reopening rewrites the photos and replays the whole menu, Perso and Jouer path.
        ouvrirDepuisPerso();
        // PHOTOS serves as the face set, and the expected count is two cards per photo.
        assertArrayEquals(new int[] {2, 2, 2, 2, 2, 2}, Parcours.compterLesFaces(jeu, PHOTOS));
        assertTrue(Perso1.myList.isEmpty());
    }

    @Test
    public void sixPairesTrouveesDonnentBravoEtOkRevientAuMenu() {
        donne(1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6);
        // All twelve taps form six matching pairs in order, so the end dialog is expected only
        // after the twelfth.
        for (int n = 1; n <= 12; n++) {
            carte(n).performClick();
        }
        Dialog fin = ShadowDialog.getLatestDialog();
        assertTrue(fin.isShowing());
        assertEquals("Vous avez reussi!", ((TextView) fin.findViewById(R.id.text)).getText().toString());
        fin.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals(Memoire.class.getName(), shadowOf(jeu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(jeu.isFinishing());
    }
}
