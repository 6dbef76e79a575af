/*
 * Opens the options menu, picks entries in the dialogs it opens, and reads toasts and the state
 * that results. The activity is kept through an ActivityController so that one test can recreate
 * it. Another test writes CUserData to a parcel and reads it back directly.
 */
package jp.gr.mgp.mc;

import static jp.gr.mgp.mc.MhActivityTest.anySoundPlayed;
import static jp.gr.mgp.mc.MhActivityTest.click;
import static jp.gr.mgp.mc.MhActivityTest.tapObject;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Parcel;
import android.view.Menu;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The options menu of the game screen, and the game kept across recreation.
 */
@RunWith(RobolectricTestRunner.class)
public class MhMenuTest {
    ActivityController<MhActivity> controller;
    MhActivity activity;
    CUserData ud;

    @Before
    public void start() {
        // Keeping the controller lets recreationKeepsTheGame call recreate on the same activity.
        controller = Robolectric.buildActivity(MhActivity.class).setup();
        activity = controller.get();
        ud = activity.UserData;
    }

    void menu(int id) {
        shadowOf(activity).clickMenuItem(id);
    }

    /* Picks entry which of the list dialog that the menu opened. */
    void choose(int which) {
        // Taps an entry in the latest dialog; for save and load the entry index is the slot.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    void openDoor() {
        click(activity, R.id.IDBTN_OPEN);
        tapObject(activity, 31488);
    }

    String message() {
        return ((TextView)activity.findViewById(R.id.IDTXT_MESSAGE)).getText().toString();
    }

    @Test
    public void saveThenLoadBringsTheGameBack() {
        click(activity, R.id.IDBTN_RIGHT);
        click(activity, R.id.IDBTN_GET);
        tapObject(activity, MhEvent.OBJNUM(262, 0));
        int[] flags = ud.StateFlag.clone();
        int[] scenes = ud.DrawScene.clone();
        String saved = message();
        menu(R.id.IDM_SAVE);
        // Saves to slot 1 and then moves on. Loading slot 2, which was never saved here, fails and
        // leaves the game at 0x0a. Loading slot 1 brings back the saved place, flags, scenes, item
        // and message.
        choose(1);
        assertEquals(activity.getString(R.string.Msg_Saved), ShadowToast.getTextOfLatestToast());

        click(activity, R.id.IDBTN_LEFT);
        openDoor();
        click(activity, R.id.IDBTN_FORWARD);
        assertEquals(1, ud.EventPt);

        menu(R.id.IDM_LOAD);
        choose(2);
        assertEquals(activity.getString(R.string.Msg_LoadFailed), ShadowToast.getTextOfLatestToast());
        assertEquals(0x0a, ud.CurWall);

        menu(R.id.IDM_LOAD);
        choose(1);
        assertEquals(activity.getString(R.string.Msg_Loaded), ShadowToast.getTextOfLatestToast());
        assertEquals(0x07, ud.CurWall);
        assertEquals(0, ud.EventPt);
        assertArrayEquals(flags, ud.StateFlag);
        assertArrayEquals(scenes, ud.DrawScene);
        assertEquals(28, ud.CarryItem[0]);
        assertEquals(saved, message());
        assertEquals(activity.getString(R.string.Item28_BowlingTicket),
            ((TextView)activity.findViewById(R.id.IDBTN_ITEM0)).getText().toString());
    }

    @Test
    public void hintShowsTheRatioAndTheNextStep() {
        menu(R.id.IDM_HINT);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.Fmt_Hint, 0), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.Hint0), shadowOf(dialog).getMessage().toString());
        assertTrue(shadowOf(dialog).getTitle().toString().contains("0%"));

        // Setting bit 0 of flag getFlag(2, 2) raises the ratio from 0% to 10% and moves the hint
        // from Hint0 to Hint1.
        ud.StateFlag[activity.mhEvent.getFlag(2, 2)] |= 1;
        menu(R.id.IDM_HINT);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("10%"));
        assertEquals(activity.getString(R.string.Hint1), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void calcHintStopsAtTheFirstClearMilestone() {
        // The later flag bit is set, but it is past a milestone that is still clear, so the ratio
        // stays at 10.
        ud.StateFlag[activity.mhEvent.getFlag(2, 2)] |= 1;
        ud.StateFlag[activity.mhEvent.getFlag(15, 0)] |= 1 << 4;
        assertEquals(10, activity.mhEvent.calcHint());
        assertEquals(activity.getString(R.string.Hint1), ud.hintMsg);
    }

    @Test
    public void soundOffPlaysNothing() {
        // Sound starts on, so one toggle turns it off. The menu prepared afterwards must show it
        // unchecked, and a door and a move must then play nothing.
        menu(R.id.IDM_SOUND);
        assertFalse(ud.curSoundOut);
        Menu shown = new RoboMenu(activity);
        activity.onCreateOptionsMenu(shown);
        activity.onPrepareOptionsMenu(shown);
        assertFalse(shown.findItem(R.id.IDM_SOUND).isChecked());
        openDoor();
        click(activity, R.id.IDBTN_FORWARD);
        assertEquals(0x0a, ud.CurWall);
        assertFalse(anySoundPlayed(activity));
    }

    @Test
    public void animationShowsLayersAtOnceOrOneByOne() {
        // Choice 0 shows every layer at once. Choice 3 shows one layer after a move and a second
        // one after one wait of anim_wait[3].
        menu(R.id.IDM_ANIM);
        choose(0);
        openDoor();
        assertTrue(ud.anim_count >= activity.sceneView.layerCount());

        menu(R.id.IDM_ANIM);
        choose(3);
        click(activity, R.id.IDBTN_FORWARD);
        assertEquals(1, ud.anim_count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CUserData.anim_wait[3]));
        assertEquals(2, ud.anim_count);
    }

    @Test
    public void storyOpensTheStoryPage() {
        menu(R.id.IDM_STORY);
        assertEquals(InspirationActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreationKeepsTheGame() {
        openDoor();
        click(activity, R.id.IDBTN_FORWARD);
        ud.get_item(28);
        String shown = message();
        controller.recreate();
        MhActivity again = controller.get();
        CUserData kept = again.UserData;
        assertEquals(0x0a, kept.CurWall);
        assertEquals(1, kept.EventPt);
        assertArrayEquals(ud.StateFlag, kept.StateFlag);
        assertArrayEquals(ud.DrawScene, kept.DrawScene);
        assertEquals(shown, ((TextView)again.findViewById(R.id.IDTXT_MESSAGE)).getText().toString());
        assertEquals(again.getString(R.string.Item28_BowlingTicket),
            ((TextView)again.findViewById(R.id.IDBTN_ITEM0)).getText().toString());
    }

    @Test
    public void theParcelKeepsEveryFieldItWrites() {
        // Distinct values at high indices make sure that a field the parcel drops or shifts shows
        // up as a mismatch.
        ud.StateFlag[147] = 5;
        ud.StockItem[23] = 7;
        ud.CarryItem[3] = 9;
        ud.DrawScene[9] = 11;
        ud.CurWall = 13;
        ud.GameEnd = 2;
        ud.NowSelect = 9;
        ud.EventPt = 17;
        Parcel p = Parcel.obtain();
        ud.writeToParcel(p, 0);
        p.setDataPosition(0);
        CUserData back = CUserData.CREATOR.createFromParcel(p);
        assertArrayEquals(ud.StateFlag, back.StateFlag);
        assertArrayEquals(ud.StockItem, back.StockItem);
        assertArrayEquals(ud.CarryItem, back.CarryItem);
        assertArrayEquals(ud.DrawScene, back.DrawScene);
        assertEquals(13, back.CurWall);
        assertEquals(2, back.GameEnd);
        assertEquals(9, back.NowSelect);
        assertEquals(17, back.EventPt);
        assertEquals(ud.getMessageString(), back.getMessageString());
    }
}
