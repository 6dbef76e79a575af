/*
 * Checks MhDraw, CMhObjectMan, CUserData and MhEvent directly, without the activity. setUp builds
 * a new game the same way onCreate does. Tests that need a clean state more than once call setUp
 * again. Flags, places and objects are set by number, and the tests assert the replies: message,
 * sound, place, scenes and items.
 */
package jp.gr.mgp.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that the game screen rests on, class by class.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    Resources res;
    CUserData ud;
    MhDraw draw;
    MhEvent event;
    CMhObjectMan objMan;

    @Before
    public void setUp() {
        res = RuntimeEnvironment.getApplication().getResources();
        ud = new CUserData();
        ud.InitResource(res);
        ud.InitData();
        draw = new MhDraw(ud);
        event = new MhEvent(res, ud, draw);
        objMan = new CMhObjectMan();
    }

    /**
     * Overwrites only the first list.length entries, so entries left over from an earlier call
     * stay in place after them.
     */
    void scenes(int... list) {
        System.arraycopy(list, 0, ud.DrawScene, 0, list.length);
    }

    /* MhDraw */

    @Test
    public void refusedMovesKeepThePlaceAndSayWhy() {
        // With bit 7 of flag 0x3d set, forward from 0x3c is refused with Move5m. With the flag
        // cleared, the same move reaches 0x38 and gives the auto-door sound.
        ud.StateFlag[0x3d] |= 1 << 7;
        assertEquals(-1, draw.move_place(0x3c, 2));
        assertEquals(res.getString(R.string.Move5m), ud.getMessageString());
        ud.StateFlag[0x3d] = 0;
        assertEquals(0x38, draw.move_place(0x3c, 2));
        assertEquals(CUserData.SID_AUTODOOR, draw.get_move_sound());

        // 0x85 opens on bit 1, not bit 0.
        ud.StateFlag[0x85] = 1;
        assertEquals(-1, draw.move_place(0x85, 2));
        ud.StateFlag[0x85] = 2;
        assertEquals(0x91, draw.move_place(0x85, 2));

        // Forward from 0x7d is refused with MoveB1, and GameEnd stays 0.
        assertEquals(-1, draw.move_place(0x7d, 2));
        assertEquals(res.getString(R.string.MoveB1), ud.getMessageString());
        assertEquals(0, ud.GameEnd);
    }

    @Test
    public void theStationFlagDecidesTheEndingAndTheTapeExchange() {
        // With bit 1 of 0x76 set and item 0x2f carried, forward from 0x62 reaches 0x7e. That move
        // swaps the item for 0x29 in slot 0, raises move_item_changed and gives the fire sound.
        ud.StateFlag[0x76] |= 1 << 1;
        ud.get_item(0x2f);
        assertEquals(0x7e, draw.move_place(0x62, 2));
        assertTrue(draw.move_item_changed);
        assertEquals(0x29, ud.CarryItem[0]);
        assertEquals(CUserData.SID_FIRE, draw.get_move_sound());

        assertEquals(-1, draw.move_place(0x58, 2));
        assertEquals(res.getString(R.string.MoveEm), ud.getMessageString());

        // This move gives ending 4 and empties slot 0. With GameEnd reset and the slot now empty,
        // the same move gives ending 3 and its message.
        assertEquals(-1, draw.move_place(0x7d, 2));
        assertEquals(4, ud.GameEnd);
        assertEquals(CUserData.SID_ENDING4, draw.get_move_sound());
        assertEquals(0, ud.CarryItem[0]);
        ud.GameEnd = 0;
        draw.move_place(0x7d, 2);
        assertEquals(3, ud.GameEnd);
        assertEquals(res.getString(R.string.MsgEnd3_T), ud.getMessageString());
    }

    /* CMhObjectMan */

    @Test
    public void theTopmostSceneAndTheEarlierEntryWin() {
        // Where scenes 130 and 131 overlap, the object of the later layer, 131, is returned.
        // Within scene 37, the point picks the entry the assertion names. A point outside every
        // object gives null.
        scenes(130, 131);
        assertEquals(MhEvent.OBJNUM(131, 0), objMan.get_object(120, 120, ud).num);
        scenes(37);
        assertEquals(MhEvent.OBJNUM(37, 2), objMan.get_object(100, 100, ud).num);
        assertEquals(MhEvent.OBJNUM(37, 1), objMan.get_object(75, 70, ud).num);
        assertNull(objMan.get_object(5, 5, ud));
    }

    @Test
    public void cornersGivenInReverseStillHit() {
        // Objects whose corners are listed in reverse order are still found by a point inside
        // them.
        scenes(76);
        assertEquals(MhEvent.OBJNUM(76, 0), objMan.get_object(40, 100, ud).num);
        scenes(127);
        assertEquals(MhEvent.OBJNUM(127, 1), objMan.get_object(150, 100, ud).num);
    }

    /* CUserData */

    @Test
    public void fullHandsTakeNothingAndUseFindsOnlyWhatIsCarried() {
        // get_item returns false when it takes the item and true when all CARRY_ITEM slots are
        // full. use_item returns -1 for an item that is not carried. For item 2 it returns 0 and
        // empties that slot, and get_item then fills the freed slot.
        for (int i = 1; i <= CUserData.CARRY_ITEM; i++) {
            assertFalse(ud.get_item(i));
        }
        assertTrue(ud.get_item(9));
        assertEquals(-1, ud.use_item(9));
        assertEquals(0, ud.use_item(2));
        assertEquals(0, ud.CarryItem[1]);
        assertFalse(ud.get_item(9));
        assertEquals(9, ud.CarryItem[1]);
    }

    /* MhEvent */

    CMhObject object(int num) {
        for (CMhObject o : objMan.ObjectArray) {
            if (o.num == num) {
                return o;
            }
        }
        throw new AssertionError(num);
    }

    @Test
    public void withFullHandsGetSaysSoAndChangesNothing() {
        // With full hands, GET on object (2, 0) at wall 0x04 gives MSG_NOTGET. Bit 0 of flag
        // getFlag(1, 0) stays clear and layer 2 stays in the scene.
        draw.draw_init_wall(0x04);
        for (int i = 1; i <= CUserData.CARRY_ITEM; i++) {
            ud.get_item(i);
        }
        ud.NowSelect = CUserData.ICON_GET;
        ud.CurObj = object(MhEvent.OBJNUM(2, 0));
        event.handle_event();
        assertEquals(res.getString(R.string.MSG_NOTGET), ud.getMessageString());
        assertFalse(event.check_bit(event.getFlag(1, 0), 0));
        assertEquals(2, ud.DrawScene[1]);
    }

    @Test
    public void aPairWithNoCaseHasNoEffect() {
        // A command and object pair with no case gives MSG_NOEFFECT. LOOK on 1409 gives
        // MSG_NOITEM.
        ud.NowSelect = CUserData.ICON_PUSH;
        ud.CurObj = object(MhEvent.OBJNUM(6, 0));
        event.handle_event();
        assertEquals(res.getString(R.string.MSG_NOEFFECT), ud.getMessageString());
        ud.NowSelect = CUserData.ICON_LOOK;
        ud.CurObj = object(1409);
        event.handle_event();
        assertEquals(res.getString(R.string.MSG_NOITEM), ud.getMessageString());
    }

    @Test
    public void takingTheDiamondKeepsTheDugClayLayer() {
        // With bit 1 of flag getFlag(1, 0) set, taking the object leaves layers 1 and 3 in place.
        event.set_bit(event.getFlag(1, 0), 1);
        draw.draw_init_wall(0x04);
        ud.NowSelect = CUserData.ICON_GET;
        ud.CurObj = object(MhEvent.OBJNUM(2, 0));
        event.handle_event();
        assertEquals(1, ud.DrawScene[0]);
        assertEquals(3, ud.DrawScene[1]);
    }

    @Test
    public void theTicketForTheStudentCardStaysOnTheCounter() {
        // Runs twice on a new game each time. Setting bit 2 of flag getFlag(7, 2) switches the
        // scene under test from 131 to 265. After item 13 is used on object (130, 1), the scene
        // stays through a turn away and back, and it leaves the redrawn wall only once its object
        // has been taken.
        for (int freeTicket = 0; freeTicket <= 1; freeTicket++) {
            setUp();
            int scene = (freeTicket == 0) ? 131 : 265;
            if (freeTicket == 1) {
                event.set_bit(event.getFlag(7, 2), 2);
            }
            draw.draw_init_wall(0x53);
            ud.get_item(13);
            ud.NowSelect = 13;
            ud.CurObj = object(MhEvent.OBJNUM(130, 1));
            event.handle_event();
            assertEquals(scene, ud.DrawScene[1]);
            // Turning away and back keeps the ticket there to take.
            draw.draw_init_wall(0x52);
            draw.draw_init_wall(0x53);
            assertEquals(scene, ud.DrawScene[1]);
            ud.NowSelect = CUserData.ICON_GET;
            ud.CurObj = object(MhEvent.OBJNUM(scene, 0));
            event.handle_event();
            draw.draw_init_wall(0x53);
            assertEquals(0, ud.DrawScene[1]);
        }
    }
}
