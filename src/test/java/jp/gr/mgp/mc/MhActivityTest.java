/*
 * Drives a real MhActivity through Robolectric with clicks and touch events, and checks the game
 * state, texts and sounds. The static helpers take the activity as an argument so that MhMenuTest
 * can reuse them. The instance versions here only pass this test's activity on.
 */
package jp.gr.mgp.mc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game screen as a player uses it: the view, the command, item and move buttons, and taps.
 */
@RunWith(RobolectricTestRunner.class)
public class MhActivityTest {
    MhActivity activity;
    CUserData ud;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MhActivity.class);
        ud = activity.UserData;
    }

    /* Test helpers shared with the other screen tests. */
    static void touch(MhActivity activity, int x, int y) {
        MhView view = activity.sceneView;
        // Adding 0.5 places the touch in the middle of the frame pixel, so onTouch truncates back
        // to the same pixel. For example, on a view 640 wide, x = 10 gives 21 px, and 21 * 320 /
        // 640 = 10.5 truncates to 10.
        MotionEvent ev = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
            (x + 0.5f) * view.getWidth() / MhView.FRAME_W, (y + 0.5f) * view.getHeight() / MhView.FRAME_H, 0);
        view.dispatchTouchEvent(ev);
    }

    static void tapObject(MhActivity activity, int num) {
        for (CMhObject o : activity.objMan.ObjectArray) {
            if (o.num == num) {
                // Touches the centre of the object's rectangle; integer halving rounds it down.
                touch(activity, (o.sx + o.ex) / 2, (o.sy + o.ey) / 2);
                return;
            }
        }
        throw new AssertionError("no object " + num);
    }

    static void click(MhActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Skips the move rules: it sets the place and its first scenes directly, then redraws.
     */
    static void goTo(MhActivity activity, int place) {
        activity.UserData.CurWall = place;
        activity.mhDraw.draw_init_wall(place);
        activity.refresh();
    }

    /**
     * Looks the sound up by the same resource name that onCreate loads, so the id matches.
     */
    static boolean played(MhActivity activity, int sid) {
        return shadowOf(activity.soundPool).wasResourcePlayed(
            activity.getResources().getIdentifier("sid" + sid, "raw", activity.getPackageName()));
    }

    static boolean anySoundPlayed(MhActivity activity) {
        for (int sid = 1; sid <= CUserData.SID_OUTPUT; sid++) {
            if (played(activity, sid)) {
                return true;
            }
        }
        return false;
    }

    String text(int id) {
        return ((TextView)activity.findViewById(id)).getText().toString();
    }

    void tapObject(int num) {
        tapObject(activity, num);
    }

    void click(int id) {
        click(activity, id);
    }

    @Test
    public void startShowsTheFirstView() {
        // A new game shows layers 6 and 246, followed by the 0 that ends the list.
        assertArrayEquals(new int[] {6, 246, 0}, java.util.Arrays.copyOf(ud.DrawScene, 3));
        assertEquals(activity.getString(R.string.Msg_Welcome), text(R.id.IDTXT_MESSAGE));
        assertEquals(activity.getString(R.string.Status_Format, 0, 73,
            activity.getString(R.string.Vec_South), activity.getString(R.string.Act_Look)),
            text(R.id.IDTXT_STATUS));
        assertEquals("", text(R.id.IDBTN_ITEM0));
    }

    @Test
    public void forwardNeedsTheDoorOpen() {
        // The door is still closed, so forward leaves the place unchanged. Turning left and right
        // changes the wall. Once the door is opened, forward reaches 0x0a with the step sound.
        click(R.id.IDBTN_FORWARD);
        assertEquals(0x06, ud.CurWall);
        click(R.id.IDBTN_LEFT);
        assertEquals(0x05, ud.CurWall);
        assertEquals(4, ud.DrawScene[0]);
        assertTrue(text(R.id.IDTXT_STATUS).contains(activity.getString(R.string.Vec_East)));
        click(R.id.IDBTN_RIGHT);
        assertEquals(0x06, ud.CurWall);

        click(R.id.IDBTN_OPEN);
        tapObject(31488);
        assertEquals(activity.getString(R.string.MsgC_DoorOpen), text(R.id.IDTXT_MESSAGE));
        assertEquals(7, ud.DrawScene[1]);
        assertTrue(played(activity, CUserData.SID_LDOOROPEN));
        click(R.id.IDBTN_FORWARD);
        assertEquals(0x0a, ud.CurWall);
        assertEquals(12, ud.DrawScene[0]);
        assertEquals(activity.getString(R.string.Move1i), text(R.id.IDTXT_MESSAGE));
        assertTrue(played(activity, CUserData.SID_STEP));
    }

    @Test
    public void lookShowsTheNameOrTheNote() {
        tapObject(31488);
        assertEquals(activity.getString(R.string.MSG_THISIS, activity.getString(R.string.Obj_closeddoor)),
            text(R.id.IDTXT_MESSAGE));
        tapObject(MhEvent.OBJNUM(6, 0));
        String note = activity.getString(R.string.Note_university);
        assertTrue(note.startsWith("*"));
        assertEquals(note, text(R.id.IDTXT_MESSAGE));
    }

    @Test
    public void getPicksUpAndUsingFallsBackToLook() {
        click(R.id.IDBTN_RIGHT);
        click(R.id.IDBTN_GET);
        tapObject(MhEvent.OBJNUM(262, 0));
        assertEquals(28, ud.CarryItem[0]);
        assertEquals(activity.getString(R.string.Item28_BowlingTicket), text(R.id.IDBTN_ITEM0));
        assertEquals(8, ud.DrawScene[0]);
        assertEquals(0, ud.DrawScene[1]);

        // An empty item button leaves GET selected.
        click(R.id.IDBTN_ITEM1);  // empty: nothing changes
        assertEquals(CUserData.ICON_GET, ud.NowSelect);
        click(R.id.IDBTN_ITEM0);
        assertEquals(28, ud.NowSelect);
        assertTrue(text(R.id.IDTXT_STATUS).contains(activity.getString(R.string.Item28_BowlingTicket)));

        // Using item 28 on object (93, 1) at 0x3d uses it up, empties its button and puts the
        // selection back to LOOK.
        goTo(activity, 0x3d);
        tapObject(MhEvent.OBJNUM(93, 1));
        assertEquals(activity.getString(R.string.Msg46), text(R.id.IDTXT_MESSAGE));
        assertEquals(0, ud.CarryItem[0]);
        assertEquals(CUserData.ICON_LOOK, ud.NowSelect);
        assertEquals("", text(R.id.IDBTN_ITEM0));
    }

    @Test
    public void storagePutsSwapsAndTakes() {
        // Object 1408 stores an item in StockItem[0]. A second item swaps with the stored one, GET
        // takes it back, and a further GET reports that nothing is stored.
        ud.CarryItem[0] = 28;
        ud.CarryItem[1] = 13;
        goTo(activity, 0x09);
        String ticket = activity.getString(R.string.Item28_BowlingTicket);
        String card = activity.getString(R.string.Item13_StudentCard);

        click(R.id.IDBTN_ITEM0);
        tapObject(1408);
        assertEquals(activity.getString(R.string.Fmt_PutItem, ticket), text(R.id.IDTXT_MESSAGE));
        assertEquals(28, ud.StockItem[0]);
        assertEquals(CUserData.ICON_LOOK, ud.NowSelect);

        click(R.id.IDBTN_ITEM1);
        tapObject(1408);
        assertEquals(activity.getString(R.string.Fmt_SwapItem, card, ticket), text(R.id.IDTXT_MESSAGE));
        assertEquals(13, ud.StockItem[0]);
        assertEquals(ticket, text(R.id.IDBTN_ITEM0));
        assertEquals("", text(R.id.IDBTN_ITEM1));

        click(R.id.IDBTN_GET);
        tapObject(1408);
        assertEquals(activity.getString(R.string.Fmt_GetItem, card), text(R.id.IDTXT_MESSAGE));
        assertEquals(0, ud.StockItem[0]);
        assertEquals(card, text(R.id.IDBTN_ITEM1));
        tapObject(1408);
        assertEquals(activity.getString(R.string.MsgC_NoItem), text(R.id.IDTXT_MESSAGE));
    }

    @Test
    public void anEndingStopsFurtherCommands() {
        // GET on object (312, 0) at 0x7d gives ending 1. After that, command, move and tap inputs
        // all leave the selection, place and message unchanged.
        goTo(activity, 0x7d);
        click(R.id.IDBTN_GET);
        tapObject(MhEvent.OBJNUM(312, 0));
        assertEquals(1, ud.GameEnd);
        String ending = activity.getString(R.string.MsgEnd1_T);
        assertEquals(ending, text(R.id.IDTXT_MESSAGE));
        assertTrue(played(activity, CUserData.SID_ENDING1));

        click(R.id.IDBTN_OPEN);
        click(R.id.IDBTN_LEFT);
        tapObject(MhEvent.OBJNUM(312, 0));
        assertEquals(CUserData.ICON_GET, ud.NowSelect);
        assertEquals(0x7d, ud.CurWall);
        assertEquals(ending, text(R.id.IDTXT_MESSAGE));
    }

    @Test
    public void aTapOnEmptySpaceChangesNothing() {
        // A touch outside every object leaves CurObj null, keeps the welcome message and plays no
        // sound.
        touch(activity, 10, 190);
        assertNull(ud.CurObj);
        assertEquals(activity.getString(R.string.Msg_Welcome), text(R.id.IDTXT_MESSAGE));
        assertFalse(anySoundPlayed(activity));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void landscapeShowsTheWholeMessageAndTheButtons() {
        // Fills all four slots and sets a long message. Idling the looper runs the layout, so
        // sizes can be read. The right button must be fully on screen and the message tall enough
        // for its text, and a tap at the frame centre must still find object (246, 0).
        ud.CarryItem = new int[] {34, 3, 6, 43};
        ud.disp_mes_cls();
        ud.disp_mes(R.string.MsgEnd2_T);
        activity.refresh();
        shadowOf(Looper.getMainLooper()).idle();

        View right = activity.findViewById(R.id.IDBTN_RIGHT);
        Rect shown = new Rect();
        assertTrue(right.getGlobalVisibleRect(shown));
        assertEquals(right.getHeight(), shown.height());
        TextView message = activity.txtMessage;
        assertTrue(message.getHeight() >= message.getLayout().getHeight());
        touch(activity, 160, 120);
        assertEquals(MhEvent.OBJNUM(246, 0), ud.CurObj.num);
    }
}
