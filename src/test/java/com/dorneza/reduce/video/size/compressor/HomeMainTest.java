/*
 * Exercises the home activity under Robolectric: its three cards, the toolbar menu, the options
 * bottom sheet, the language dialog that restarts the activity, and the first-run guide overlay.
 * open() builds the activity and idles the main looper, and each action is checked through the
 * next intent the shadow activity recorded. Permission prompts are played through asked(), which
 * checks the request intent and its code, and answer(), which returns a result in the platform's
 * own extra format so the activity's permission callback runs as on a device.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import app.ads.CompressorHelper;
import com.dorneza.reduce.video.size.compressor.Activities.*;
import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Home screen: cards behind the media permissions, menu, options sheet, language, guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeMainTest {
    private static final int G = 0, D = -1; // PERMISSION_GRANTED, PERMISSION_DENIED
    private Application app;
    private SharedPreferences prefs;
    private MainActivity home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = CompressorHelper.getInstance(app).prefs;
    }

    private void open() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs work the activity posted during setup before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, String type) {
        Intent i = next();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        // getStringExtra gives null when no type was put, which the MyCompressedVideos and
        // PremiumActivity checks expect.
        assertEquals(type, i.getStringExtra("type"));
    }

    private Intent asked(int code) {
        Intent request = next();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        // The code shows who asked: 103 from the trim card, 101 from the compress card, 111 when
        // the denial dialog asks again.
        assertEquals(code, shadowOf(home).getLastRequestedPermission().requestCode);
        return request;
    }

    /** The user's answer, delivered as the system's permission screen does. */
    private void answer(Intent request, int... results) {
        // Names are MEDIA_PERMISSIONS in order, so each result lines up with one permission; a
        // single D among them counts as a denial.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", MainActivity.MEDIA_PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void cardsOpenTheirScreensOnlyWithMediaPermission() {
        open();
        // Creating the activity once raises NUMBER_OF_APP_USE from the unset 0 to 1.
        assertEquals(1, prefs.getInt("NUMBER_OF_APP_USE", 0));
        home.trimCard.performClick();
        answer(asked(103), G, G, G);
        assertOpens(VideoPickerPagerActivity.class, "trim");

        home.compressCard.performClick();
        // Denying one of the three shows a dialog instead of opening the picker.
        answer(asked(101), G, D, G);
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(denied.isShowing());
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // Restart asks again
        shadowOf(Looper.getMainLooper()).idle();
        asked(111);

        // Once granted on the application, card clicks open their screens with no permission
        // request between.
        shadowOf(app).grantPermissions(MainActivity.MEDIA_PERMISSIONS);
        home.compressCard.performClick();
        // Compress passes an empty type, trim passes trim, and the compressed-videos card passes
        // none.
        assertOpens(VideoPickerPagerActivity.class, "");
        home.compressedCard.performClick();
        assertOpens(MyCompressedVideos.class, null);
        home.trimCard.performClick();
        assertOpens(VideoPickerPagerActivity.class, "trim");
    }

    private Menu menu() {
        return ((Toolbar) home.findViewById(R.id.main_toolbar)).getMenu();
    }

    private View sheetRow(int id) {
        // The option item toggles the sheet, so sheetRow expects it closed; each row click below
        // leaves it closed, which the next call's assert confirms.
        menu().performIdentifierAction(R.id.menu_item_option, 0);
        assertTrue(home.bottomSheetDialog.isShowing());
        return home.bottomSheetDialog.findViewById(id);
    }

    private Intent clickRow(int id) {
        sheetRow(id).performClick();
        return next();
    }

    @Test
    public void optionsSheetRows() {
        open();
        assertEquals("Version 2.7", ((TextView) sheetRow(R.id.text_view_version)).getText().toString());
        menu().performIdentifierAction(R.id.menu_item_option, 0); // a second tap closes it
        assertFalse(home.bottomSheetDialog.isShowing());
        // Each row is identified by the intent it starts: a store page for this package, an
        // EXTRA_INTENT wrapping share text that names the package, a mailto with the feedback
        // address, and the premium screen.
        assertEquals("market://details?id=" + app.getPackageName(), clickRow(R.id.layout_privacy_policy).getDataString());
        Intent share = clickRow(R.id.layout_terms).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        Intent mail = clickRow(R.id.layout_more_apps);
        assertEquals("mailto:", mail.getDataString());
        assertEquals(app.getString(R.string.feedback_mail_id), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        sheetRow(R.id.button_cancel).performClick();
        assertOpens(PremiumActivity.class, null);
        assertTrue(clickRow(R.id.layout_subscription).getDataString().startsWith("market://details?id=com.example.walletapp"));
    }

    /** Clicks the sheet's Language row, picks a language and opens the screen the app restarts into. */
    private void pickLanguage(View row, int position) {
        row.performClick();
        // The language list lives in the latest dialog, the one the Language row just opened.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.languageListView);
        list.performItemClick(null, position, position);
        assertTrue(home.isFinishing());
        Intent restart = next();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // home is replaced by the restarted activity so later calls read resources in the new
        // locale.
        home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }

    private String text(View holder) {
        return ((TextView) ((ViewGroup) holder).getChildAt(0)).getText().toString();
    }

    @Test
    public void frenchFromLanguageDialogAfterRestartThenEnglishBack() {
        open();
        // Position 1 saves fr and position 0 restores English, as the saved code and card texts
        // show.
        pickLanguage(sheetRow(R.id.layout_partner_app), 1); // Français
        assertEquals("fr", prefs.getString("LANGUAGE_CODE_LOCALE", null));
        assertEquals("Compresser une vidéo", text(home.compressCard));
        View language = sheetRow(R.id.layout_partner_app);
        assertEquals("Langue", text(language));
        assertEquals("Taille ramenée à ", home.getString(R.string.saved_percent)); // space kept by aapt
        pickLanguage(language, 0); // English
        assertEquals("Compress video", text(home.compressCard));
        assertEquals("The videos will be saved to ", home.getString(R.string.save_message));
    }

    @Test
    public void premiumItemOnlyForFreeUsers() {
        open();
        menu().performIdentifierAction(R.id.menu_item_premium, 0);
        assertOpens(PremiumActivity.class, null);
        // The menu is built when the activity opens, so a fresh open() is needed to see the
        // premium item gone.
        CompressorHelper.setSubsPremium(true);
        open();
        assertNull(menu().findItem(R.id.menu_item_premium));
    }

    private GuideView guide() {
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The guide overlay is the decor view's last child; null means no guide is showing.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof GuideView ? (GuideView) last : null;
    }

    @Test
    public void firstRunGuideStepsToTrimCardThenEnds() {
        open();
        // Two taps step the guide to the trim card and then dismiss it, writing HOME_PAGE_GUIDE
        // false.
        guide().performClick();
        guide().performClick();
        assertNull(guide());
        assertFalse(prefs.getBoolean("HOME_PAGE_GUIDE", true));
        // A second open reads that stored flag and shows no guide.
        open();
        assertNull(guide());
    }
}
