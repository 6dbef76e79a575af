/*
 * Turns one player command on one scene object into game effects, and rates the player's progress
 * for hints. handle_event reads the selected command and object from a shared CUserData and clears
 * the message. It then either examines the object or dispatches on its object number, and each
 * branch edits StateFlag bits through getFlag and the bit helpers, moves items with use_item and
 * get_item, adds to EventPt, asks MhDraw to redraw, and picks a message and a sound id. Flag
 * indexes come from getFlag(x, y) = x * 4 + y and object numbers from OBJNUM(X, Y) = X * 128 + Y.
 * calcHint later reads those same flags and walks a fixed list of milestones to set hintRatio and
 * hintMsg.
 */
package jp.gr.mgp.mc;

import android.content.res.Resources;

/**
 * Keeps no game progress of its own. Every flag, item, score and message it changes lives in the
 * CUserData given to the constructor, so an MhEvent only ever acts on that one object.
 */
public class MhEvent {
    /**
     * Shared game state that every handler reads and writes: the current command and object,
     * StateFlag, StockItem, ItemName, EventPt, CurWall, GameEnd, latestSound and the hint fields.
     */
    CUserData UserData;
    /**
     * Receives scene numbers. handle_event reaches it through the draw_scene wrapper and also by
     * calling it directly, and both paths pass the same number.
     */
    MhDraw mhDraw;
    /**
     * Source of the object names that examine reads, of the storage message formats and of the
     * hint texts that calcHint picks.
     */
    Resources Res;

    /**
     * Shown by the pickup branches when get_item returns true; those branches then stop before any
     * flag or scene change.
     */
    String NOTGET_STR;
    /**
     * Used as a format with a single argument, the name of an object or of a stored item, by the
     * examine branch.
     */
    String THISIS_STR;
    /**
     * Answers examine on a storage slot whose StockItem value is 0.
     */
    String NOITEM_STR;
    /**
     * Answers any command that no branch of the switch marked effective.
     */
    String NOEFFECT_STR;

    //*************************************************
    //フラグに関する処理
    //*************************************************
    int getFlag(int x, int y){
        // Maps a pair to a StateFlag index as x * 4 + y. Calls here pass y from 0 to 3, so each x
        // owns four adjacent entries; getFlag(15, 0) to getFlag(15, 3) are 60 to 63. That is why
        // the raw indexes 60 and 62 further down name the same entries as getFlag(15, 0) and
        // getFlag(15, 2).
        return((x * 4) + y);
    }

    void set_bit(int x, int y){
        // ORs bit y into StateFlag[x], so setting a bit that is already set changes nothing. x is
        // used as an index directly and must lie inside StateFlag. Calls here pass y from 0 to 7.
        UserData.StateFlag[x] |= (1<<y);
    }

    void reset_bit(int x, int y){
        // Clears bit y with the complement mask; y = 3 gives ~8, and every other bit is left as it
        // was. Clearing a bit that is already clear changes nothing.
        UserData.StateFlag[x] &= ~(1<<y);
    }

    boolean check_bit(int x, int y){
        // An index at or past the end of StateFlag reads as a clear bit instead of raising an
        // error. This guard covers only x, not y.
        if (x >= UserData.StateFlag.length) {
            return false;
        }
        // Any nonzero masked value counts as set. For example, StateFlag[x] = 5 and y = 2 give 5 &
        // 4 = 4, so the result is true.
        return ((UserData.StateFlag[x] & (1<<y))!=0);
    }

    //*************************************************
    //描画に関する処理
    //*************************************************
    void draw_scene(int DrawType){
        // Forwards DrawType unchanged. Full redraws in handle_event pass -1 first and then one
        // call for each scene number that the current flags call for. Some branches skip the -1
        // and only add scene numbers.
        mhDraw.draw_scene(DrawType);
    }

    //******************************************
    //コンストラクタ
    //******************************************
    MhEvent(Resources rc, CUserData udata, MhDraw drawObj){
        // Res must be assigned before the three Res.getString calls below, because until then the
        // field is null. The first string is read through rc, which is the same object.
        UserData = udata;
        mhDraw = drawObj;
        Res = rc;
        // The four shared messages are read once here, so handle_event does not look them up again
        // on each command.
        NOTGET_STR = rc.getString(R.string.MSG_NOTGET);
        THISIS_STR = Res.getString(R.string.MSG_THISIS);
        NOITEM_STR = Res.getString(R.string.MSG_NOITEM);
        NOEFFECT_STR = Res.getString(R.string.MSG_NOEFFECT);
    }

    //*************************************************
    //イベント処理
    //*************************************************
    public void handle_event(){
        //選択コマンドを検出
        int MainCmd = UserData.NowSelect;
        //コマンドの対象オブジェクト
        CMhObject Obj = UserData.CurObj;
        // DestNum is filled only in the examine branch. It holds the item number stored in the
        // examined slot, and 0 means the slot is empty.
        int DestNum;
        // A branch that handled the command sets effective. If it is left false, the method ends
        // with NOEFFECT_STR even though the object has a case.
        boolean effective;    //コマンドとオブジェクトの組み合わせが有効かどうかのフラグ

        //メッセージをクリア
        UserData.disp_mes_cls();
        //調べるコマンド
        if (MainCmd == CUserData.ICON_LOOK){
            // ICON_LOOK is examine. It always returns before the switch below, so no case there
            // ever sees it. The three ranges are the storage objects OBJNUM(11, 0..7), OBJNUM(107,
            // 0..7) and OBJNUM(147, 0..7), that is 1408..1415, 13696..13703 and 18816..18823.
            if (((OBJNUM(11,0) <= Obj.num) && (Obj.num <= OBJNUM(11,7)))
                    || ((OBJNUM(107,0) <= Obj.num) && (Obj.num <= OBJNUM(107,7)))
                    || ((OBJNUM(147,0) <= Obj.num) && (Obj.num <= OBJNUM(147,7)))){
                // The three ranges are tested again to pick the StockItem block: 0 for X 11, 8 for
                // X 107 and 16 for X 147. Example: Obj.num 13698 is OBJNUM(107, 2), so the value
                // is read from StockItem[2 + 8] = StockItem[10].
                if ((OBJNUM(11,0) <= Obj.num) && (Obj.num <= OBJNUM(11,7))){
                    // Masking with 127 keeps the Y part of OBJNUM, which is the slot from 0 to 7
                    // inside its block.
                    int num = Obj.num & 127;
                    DestNum = UserData.StockItem[num];
                } else if ((OBJNUM(107,0) <= Obj.num) && (Obj.num <= OBJNUM(107,7))){
                    int num = Obj.num & 127;
                    DestNum = UserData.StockItem[num + 8];
                } else if ((OBJNUM(147,0) <= Obj.num) && (Obj.num <= OBJNUM(147,7))){
                    int num = Obj.num & 127;
                    DestNum = UserData.StockItem[num + 16];
                } else {
                    DestNum = 0;
                }
                //保管場所のアイテムを調べる
                if (DestNum == 0) {
                    // A stored value of 0 counts as an empty slot, the same rule the storage case
                    // in the switch uses.
                    UserData.disp_mes(NOITEM_STR);
                } else {
                    // ItemName is indexed by the stored item number, not by the slot.
                    UserData.disp_mes(String.format(THISIS_STR, UserData.ItemName[DestNum]));
                }
            } else {
                // Other objects are named by their string resource nameid, read afresh on each
                // examine.
                String name = Res.getString(Obj.nameid);
                //先頭が'*'の名前はそのまま表示する
                if (name.charAt(0) == '*') {
                    // The leading asterisk is part of the text passed to disp_mes, and THISIS_STR
                    // is not applied.
                    UserData.disp_mes(name);
                } else {
                    UserData.disp_mes(String.format(THISIS_STR, name));
                }
            }
            // Because examine returns here, it never sets effective and never reaches the
            // NOEFFECT_STR check after the switch.
            return;
        }

        // Each branch that accepts the command sets this. A branch whose inner tests fail leaves
        // it false, so the player still gets the no-effect message.
        effective = false;
        // Read once, before any branch runs, so it reflects bit 1 of getFlag(29, 2), index 118, as
        // it stood before this command. Several branches use it to refuse an action or to change
        // their message.
        boolean oStation = check_bit(getFlag(29, 2), 1);

        // Case labels are object numbers, not commands. For example 11904 = OBJNUM(93, 0) and 7937
        // = OBJNUM(62, 1). Commands below 128 are item numbers, as the use_item, StockItem and
        // ItemName uses show; the other commands are the ICON_ codes.
        switch (Obj.num) {
            // OBJNUM(62, 0) and OBJNUM(62, 1) share one reply. Only ICON_GET is accepted; it shows
            // Msg34 with the ouch sound id and changes no flag.
            case 7936:
            case 7937:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg34);
                    UserData.latestSound = CUserData.SID_OUCH;
                    effective = true;
                }
                break;
            // Items 15 to 18 are put back on this object one at a time. Each clears its own bit of
            // getFlag(15, 1), bit 3 for item 15 up to bit 6 for item 18, together with bit 7,
            // which the pickups at 12032 to 12416 set while one of these items is out. Bit 0 is
            // set again unless bit 1 is set. The matching scene 94 to 97 is then added without a
            // -1 call.
            case 11904:
                if (MainCmd == 15) {
                    reset_bit(getFlag(15, 1), 3);
                    reset_bit(getFlag(15, 1), 7);
                    if (!check_bit(getFlag(15, 1), 1)) {
                        set_bit(getFlag(15, 1), 0);
                    }
                    UserData.use_item(MainCmd);
                    draw_scene(94);
                    UserData.disp_mes(R.string.Msg45);
                    UserData.latestSound = CUserData.SID_PUT;
                    effective = true;
                } else if (MainCmd == 16) {
                    reset_bit(getFlag(15, 1), 4);
                    reset_bit(getFlag(15, 1), 7);
                    if (!check_bit(getFlag(15, 1), 1)) {
                        set_bit(getFlag(15, 1), 0);
                    }
                    UserData.use_item(MainCmd);
                    draw_scene(95);
                    UserData.disp_mes(R.string.Msg45);
                    UserData.latestSound = CUserData.SID_PUT;
                    effective = true;
                } else if (MainCmd == 17) {
                    reset_bit(getFlag(15, 1), 5);
                    reset_bit(getFlag(15, 1), 7);
                    if (!check_bit(getFlag(15, 1), 1)) {
                        set_bit(getFlag(15, 1), 0);
                    }
                    UserData.use_item(MainCmd);
                    draw_scene(96);
                    UserData.disp_mes(R.string.Msg45);
                    UserData.latestSound = CUserData.SID_PUT;
                    effective = true;
                } else if (MainCmd == 18) {
                    reset_bit(getFlag(15, 1), 6);
                    reset_bit(getFlag(15, 1), 7);
                    if (!check_bit(getFlag(15, 1), 1)) {
                        set_bit(getFlag(15, 1), 0);
                    }
                    UserData.use_item(MainCmd);
                    draw_scene(97);
                    UserData.disp_mes(R.string.Msg45);
                    UserData.latestSound = CUserData.SID_PUT;
                    effective = true;
                }
                break;
            // Three purchases. Item 28 sets bit 0 of getFlag(15, 1), item 46 sets bit 1 and item
            // 48 sets bit 2; the last two each add an event point. The pickups at 12032 to 12416
            // answer Msg49 unless bit 0 or bit 1 is set. calcHint needs bit 1 to go past 30, and
            // bit 2 makes those pickups draw scene 97.
            case 11905:
                if (MainCmd == 28) {
                    set_bit(getFlag(15, 1), 0);
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg46);
                    UserData.latestSound = CUserData.SID_BUY;
                    effective = true;
                } else if (MainCmd == 46) {
                    set_bit(getFlag(15, 1), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg47);
                    UserData.latestSound = CUserData.SID_BUY;
                    effective = true;
                } else if (MainCmd == 48) {
                    set_bit(getFlag(15, 1), 2);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(97);
                    UserData.disp_mes(R.string.Msg48);
                    UserData.latestSound = CUserData.SID_BUY;
                    effective = true;
                }
                break;
            // Each of the two buttons, 19200 and 19201, sets its own bit of getFlag(25, 0) and
            // scores only once. A repeat press is still effective but shows nothing, so the
            // message area stays as disp_mes_cls left it.
            case 19200:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(25, 0), 0)) {
                        set_bit(getFlag(25, 0), 0);
                        UserData.EventPt ++;
                        draw_scene(363);
                        UserData.disp_mes(R.string.Msg190);
                        UserData.latestSound = CUserData.SID_BOOT;
                    }
                    effective = true;
                }
                break;
            case 19201:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(25, 0), 1)) {
                        set_bit(getFlag(25, 0), 1);
                        UserData.EventPt ++;
                        draw_scene(364);
                        UserData.disp_mes(R.string.Msg191);
                        UserData.latestSound = CUserData.SID_BOOT;
                    }
                    effective = true;
                }
                break;
            // Item 37 sets bit 1 of getFlag(1, 0), scores, and hands out item 1 without reading
            // get_item's result. That bit is the calcHint milestone between 65 and 70, and it also
            // makes the pickup at 256 draw scene 3.
            case 130:
                if (MainCmd == 37) {
                    set_bit(getFlag(1, 0), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.get_item(1);
                    draw_scene(3);
                    UserData.disp_mes(R.string.Msg1);
                    UserData.latestSound = CUserData.SID_AIRINTAKE;
                    effective = true;
                }
                break;
            // ICON_GET takes item 2. If get_item returns true, NOTGET_STR is shown and the case
            // breaks before any flag or scene change; most pickups below follow this pattern.
            // Otherwise bit 0 of getFlag(1, 0) records the pickup and the view is rebuilt as -1
            // and scene 1, with scene 3 added only if item 37 was already used at 130.
            case 256:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(2)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(1, 0), 0);
                    draw_scene(-1);
                    draw_scene(1);
                    if (check_bit(getFlag(1, 0), 1)) {
                        draw_scene(3);
                    }
                    UserData.disp_mes(R.string.Msg2);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            //アイテム保管場所
            case 1408:
            case 1409:
            case 1410:
            case 1411:
            case 1412:
            case 1413:
            case 1414:
            case 1415:
            case 13696:
            case 13697:
            case 13698:
            case 13699:
            case 13700:
            case 13701:
            case 13702:
            case 13703:
            case 18816:
            case 18817:
            case 18818:
            case 18819:
            case 18820:
            case 18821:
            case 18822:
            case 18823: {
                // The block offset is chosen from X = Obj.num >> 7: 8 for X 107, 16 for X 147 and
                // 0 otherwise, which covers X 11. Example: 18819 >> 7 is 147 and 18819 & 0x7f is
                // 3, so index = 3 + 16 = 19.
                int offset = 8;
                int slot = Obj.num & 0x7f;
                // The != test first sets X 147 to 0 as well. The second test has to come after it
                // to raise 147 back to 16.
                if ((Obj.num >> 7) != 107) {
                    offset = 0;
                }
                if ((Obj.num >> 7) == 147) {
                    offset = 16;
                }
                int index = slot + offset;
                // index is 0..23. A StockItem value of 0 means the slot is empty, and ICON_GET
                // takes out whatever is stored.
                if (MainCmd == CUserData.ICON_GET) {
                    //保管場所からアイテムを取り出す
                    if (UserData.StockItem[index] == 0) {
                        // An empty slot answers MsgC_NoItem and changes nothing.
                        UserData.disp_mes(R.string.MsgC_NoItem);
                    } else if (UserData.get_item(UserData.StockItem[index])) {
                        // If get_item returns true, the slot keeps its item and nothing else
                        // changes.
                        UserData.disp_mes(NOTGET_STR);
                    } else {
                        UserData.disp_mes(String.format(Res.getString(R.string.Fmt_GetItem),
                                UserData.ItemName[UserData.StockItem[index]]));
                        // The slot is cleared only after the message has read StockItem[index], so
                        // the name shown is that of the item just taken out.
                        UserData.StockItem[index] = 0;
                        UserData.latestSound = CUserData.SID_GET;
                    }
                    // Every ICON_GET on a slot counts as effective, even when nothing could be
                    // taken. Because ICON_GET is tested before the < 128 branch, it is never
                    // stored as an item.
                    effective = true;
                } else if (MainCmd < 128) {
                    //保管場所にアイテムを置く（置いてあれば交換）
                    if (UserData.StockItem[index] != 0) {
                        // Swap. OldItem is saved before the overwrite so that get_item and the
                        // message can still use it. The order is: store the carried item, use_item
                        // on it, then get_item on the old one, whose return value is not read.
                        int OldItem = UserData.StockItem[index];
                        UserData.StockItem[index] = MainCmd;
                        UserData.use_item(MainCmd);
                        UserData.get_item(OldItem);
                        UserData.disp_mes(String.format(Res.getString(R.string.Fmt_SwapItem),
                                UserData.ItemName[MainCmd], UserData.ItemName[OldItem]));
                        UserData.latestSound = CUserData.SID_PUT;
                    } else {
                        // Empty slot: the carried item is stored and then consumed. The message
                        // reads the name back from the slot, which now holds MainCmd.
                        UserData.StockItem[index] = MainCmd;
                        UserData.use_item(MainCmd);
                        UserData.disp_mes(String.format(Res.getString(R.string.Fmt_PutItem),
                                UserData.ItemName[UserData.StockItem[index]]));
                        UserData.latestSound = CUserData.SID_PUT;
                    }
                    effective = true;
                }
                break;
            }
            // Opening sets bit 0 of getFlag(6, 1) and rebuilds the view with scenes 37 and 320. No
            // bit is tested first, so a repeat gives the same redraw and message.
            case 4736:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(6, 1), 0);
                    draw_scene(-1);
                    draw_scene(37);
                    draw_scene(320);
                    UserData.disp_mes(R.string.Msg8);
                    UserData.latestSound = CUserData.SID_OPENRACK;
                    effective = true;
                }
                break;
            // ICON_GET only shows a message. Item 5 sets bit 2 and item 24 sets bit 1 of
            // getFlag(6, 3), and each scores an event point. Only item 24 redraws, with 39 and
            // 321; scene 39 is also the redraw after item 6 is taken at 41088, which sets bit 0 of
            // the same entry.
            case 5248:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg10);
                    effective = true;
                } else if (MainCmd == 5) {
                    set_bit(getFlag(6, 3), 2);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg11);
                    UserData.latestSound = CUserData.SID_ERROR;
                    effective = true;
                } else if (MainCmd == 24) {
                    set_bit(getFlag(6, 3), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(39);
                    draw_scene(321);
                    UserData.disp_mes(R.string.Msg12);
                    UserData.latestSound = CUserData.SID_PAPER;
                    effective = true;
                }
                break;
            // The buttons at 5633 and 5635 each set their own bit of getFlag(7, 1) and score only
            // once. Both redraw 44, then 45 if bit 0 is set and 46 if bit 1 is set, so pressing
            // 5635 after 5633 shows 44, 45 and 46. A repeat press is effective but changes
            // nothing.
            case 5633:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(7, 1), 0)) {
                        set_bit(getFlag(7, 1), 0);
                        UserData.EventPt ++;
                        draw_scene(-1);
                        draw_scene(44);
                        draw_scene(45);
                        if (check_bit(getFlag(7, 1), 1)) {
                            draw_scene(46);
                        }
                        UserData.disp_mes(R.string.Msg15);
                        UserData.latestSound = CUserData.SID_BOOT;
                    }
                    effective = true;
                }
                break;
            case 5635:
                if (MainCmd == CUserData.ICON_PUSH) {
                    // Same as 5633, using bit 1. Scene 45 appears only if the other button has
                    // already been pressed.
                    if (!check_bit(getFlag(7, 1), 1)) {
                        set_bit(getFlag(7, 1), 1);
                        UserData.EventPt ++;
                        draw_scene(-1);
                        draw_scene(44);
                        if (check_bit(getFlag(7, 1), 0)) {
                            draw_scene(45);
                        }
                        draw_scene(46);
                        UserData.disp_mes(R.string.Msg16);
                        UserData.latestSound = CUserData.SID_BOOT;
                    }
                    effective = true;
                }
                break;
            // Only ICON_GET is answered, with Msg184 and no change to any flag.
            case 6017:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg184);
                    effective = true;
                }
                break;
            // Taking item 7 sets bit 0 of getFlag(7, 2) and redraws 47. Scene 264 is added while
            // bit 1 is set and bit 2 is clear. Bit 1 can be set by the chain after a first throw
            // at 12544 to 12546, and bit 2 by taking item 13 at 33792.
            case 6144:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(7)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(7, 2), 0);
                    draw_scene(-1);
                    draw_scene(47);
                    if ((check_bit(getFlag(7, 2), 1)) &&
                            (!check_bit(getFlag(7, 2), 2))) {
                        draw_scene(264);
                    }
                    UserData.disp_mes(R.string.Msg17);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // The containers at 6273, 6274 and 6275 share bits 0 to 2 of getFlag(7, 3). One of
            // them can be opened only while all three bits are clear, so once one is open the
            // others answer Msg18. Each open sets its own bit and adds scene 50, 51 or 52 without
            // a -1 call.
            case 6273:
                if (MainCmd == CUserData.ICON_OPEN) {
                    if (!check_bit(getFlag(7, 3), 0)
                            && !check_bit(getFlag(7, 3), 1)
                            && !check_bit(getFlag(7, 3), 2)) {
                        set_bit(getFlag(7, 3), 0);
                        draw_scene(50);
                        UserData.disp_mes(R.string.Msg19);
                        UserData.latestSound = CUserData.SID_PAPER;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg18);
                    effective = true;
                }
                break;
            // Opening this one also clears bit 1 of getFlag(7, 0) if it was set, and then shows
            // Msg20 instead of Msg19. This is the bit that 6275 sets, and while it is set the door
            // at 32896 answers Msg14 instead of opening.
            case 6274:
                if (MainCmd == CUserData.ICON_OPEN) {
                    if (!check_bit(getFlag(7, 3), 0)
                            && !check_bit(getFlag(7, 3), 1)
                            && !check_bit(getFlag(7, 3), 2)) {
                        set_bit(getFlag(7, 3), 1);
                        draw_scene(51);
                        if (check_bit(getFlag(7, 0), 1)) {
                            reset_bit(getFlag(7, 0), 1);
                            UserData.disp_mes(R.string.Msg20);
                            UserData.latestSound = CUserData.SID_PAPER;
                            effective = true;
                            break;
                        }
                        UserData.disp_mes(R.string.Msg19);
                        UserData.latestSound = CUserData.SID_PAPER;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg18);
                    effective = true;
                }
                break;
            // Opening this one sets bit 1 of getFlag(7, 0) if it was clear and shows Msg21. Bit 3
            // of getFlag(7, 3) limits the event point to the first time. If bit 1 was already set,
            // the reply is the plain Msg19.
            case 6275:
                if (MainCmd == CUserData.ICON_OPEN) {
                    if (!check_bit(getFlag(7, 3), 0)
                            && !check_bit(getFlag(7, 3), 1)
                            && !check_bit(getFlag(7, 3), 2)) {
                        set_bit(getFlag(7, 3), 2);
                        draw_scene(52);
                        if (!check_bit(getFlag(7, 0), 1)) {
                            set_bit(getFlag(7, 0), 1);
                            if (!check_bit(getFlag(7, 3), 3)) {
                                set_bit(getFlag(7, 3), 3);
                                UserData.EventPt ++;
                            }
                            UserData.disp_mes(R.string.Msg21);
                            UserData.latestSound = CUserData.SID_SENKOSYA;
                            effective = true;
                            break;
                        }
                        UserData.disp_mes(R.string.Msg19);
                        UserData.latestSound = CUserData.SID_PAPER;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg18);
                    effective = true;
                }
                break;
            // Item 7 sets bit 0 of getFlag(8, 1), which 7042 requires before it accepts item 3.
            case 7040:
                if (MainCmd == 7) {
                    set_bit(getFlag(8, 1), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(267);
                    UserData.disp_mes(R.string.Msg22);
                    UserData.latestSound = CUserData.SID_FIRE;
                    effective = true;
                }
                break;
            // ICON_MOVE only shows a message. Item 3 is refused with Msg24 until item 7 has been
            // used at 7040; once accepted it sets bit 1 and scores. Item 35 sets bit 3 with no
            // precondition. Each accepted item adds its own scene, 56 or 57, without a -1 call.
            case 7042:
                if (MainCmd == CUserData.ICON_MOVE) {
                    UserData.disp_mes(R.string.Msg23);
                    effective = true;
                } else if (MainCmd == 3) {
                    if (!check_bit(getFlag(8, 1), 0)) {
                        UserData.disp_mes(R.string.Msg24);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(8, 1), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(56);
                    UserData.disp_mes(R.string.Msg25);
                    UserData.latestSound = CUserData.SID_3DPRINTER;
                    effective = true;
                } else if (MainCmd == 35) {
                    set_bit(getFlag(8, 1), 3);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(57);
                    UserData.disp_mes(R.string.Msg26);
                    UserData.latestSound = CUserData.SID_3DPRINTER;
                    effective = true;
                }
                break;
            // Items 8 here and 9 at 7296 share the redraw of -1 then 55, and record bits 2 and 4
            // of getFlag(8, 1).
            case 7168:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(8)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(8, 1), 2);
                    draw_scene(-1);
                    draw_scene(55);
                    UserData.disp_mes(R.string.Msg27);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 7296:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(9)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(8, 1), 4);
                    draw_scene(-1);
                    draw_scene(55);
                    UserData.disp_mes(R.string.Msg28);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Needs bit 0 of getFlag(8, 2), set by placing item 2 at 7426; until then the reply is
            // Msg29. The first accepted push sets bit 1, scores, and redraws 58, 60 and 61. Later
            // pushes are effective but change nothing.
            case 7424:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(8, 2), 0)) {
                        UserData.disp_mes(R.string.Msg29);
                        effective = true;
                        break;
                    }
                    if (!check_bit(getFlag(8, 2), 1)) {
                        set_bit(getFlag(8, 2), 1);
                        UserData.EventPt ++;
                        draw_scene(-1);
                        draw_scene(58);
                        draw_scene(60);
                        draw_scene(61);
                        UserData.disp_mes(R.string.Msg30);
                        UserData.latestSound = CUserData.SID_BREAK;
                    }
                    effective = true;
                }
                break;
            // Item 2 is the only item accepted. Any other item number from 1 to ITEM_NUM - 1 gets
            // Msg32, and commands outside that range fall through to NOEFFECT_STR.
            case 7426:
                if (MainCmd == 2) {
                    set_bit(getFlag(8, 2), 0);
                    UserData.use_item(MainCmd);
                    draw_scene(59);
                    UserData.disp_mes(R.string.Msg31);
                    UserData.latestSound = CUserData.SID_PUTMETAL;
                    effective = true;
                    break;
                }
                if ((1 <= MainCmd) && (MainCmd < CUserData.ITEM_NUM)) {
                    UserData.disp_mes(R.string.Msg32);
                    effective = true;
                }
                break;
            // Taking item 10 sets bit 2 of getFlag(8, 2) and redraws 58 and 60, the same scenes
            // 7424 draws before it adds 61.
            case 7808:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(10)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(8, 2), 2);
                    draw_scene(-1);
                    draw_scene(58);
                    draw_scene(60);
                    UserData.disp_mes(R.string.Msg33);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Item 4 records bit 0 of getFlag(9, 3) and rebuilds the view as 67.
            case 8704:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(4)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(9, 3), 0);
                    draw_scene(-1);
                    draw_scene(67);
                    UserData.disp_mes(R.string.Msg36);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Item 12 records bit 0 of getFlag(10, 3) and rebuilds the view as 73.
            case 9472:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(12)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(10, 3), 0);
                    draw_scene(-1);
                    draw_scene(73);
                    UserData.disp_mes(R.string.Msg40);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // ICON_MOVE changes the location. CurWall becomes the flag index getFlag(13, 0) = 52,
            // and bit 0 of that entry is cleared before scene 83 is drawn through mhDraw. 10625
            // does the same with getFlag(11, 0) = 44 and scene 75.
            case 9601:
                if (MainCmd == CUserData.ICON_MOVE) {
                    UserData.CurWall = getFlag(13, 0);
                    reset_bit(UserData.CurWall, 0);
                    mhDraw.draw_scene(-1);
                    mhDraw.draw_scene(83);
                    UserData.disp_mes(R.string.Msg41);
                    UserData.latestSound = CUserData.SID_CHIME;
                    effective = true;
                }
                break;
            // These eight objects share one locked reply to ICON_OPEN. Every other command ends in
            // NOEFFECT_STR.
            case 9984:
            case 11008:
            case 11392:
            case 11776:
            case 14080:
            case 14464:
            case 15360:
            case 21632:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg42);
                    effective = true;
                }
                break;
            case 10625:
                if (MainCmd == CUserData.ICON_MOVE) {
                    UserData.CurWall = getFlag(11, 0);
                    reset_bit(UserData.CurWall, 0);
                    mhDraw.draw_scene(-1);
                    mhDraw.draw_scene(75);
                    UserData.disp_mes(R.string.Msg44);
                    UserData.latestSound = CUserData.SID_CHIME;
                    effective = true;
                }
                break;
            // Taking item 15 from this set is refused with Msg49 unless bit 0 or bit 1 of
            // getFlag(15, 1) is set, and with Msg50 while bit 7 shows that another item is out. On
            // success bit 0 is cleared, bit 3 records item 15, and bit 7 blocks further pickups
            // until 11904 or a first throw at 12544 to 12546 clears it.
            case 12032:
                if (MainCmd == CUserData.ICON_GET) {
                    if ((!check_bit(getFlag(15, 1), 0)) &&
                            (!check_bit(getFlag(15, 1), 1))) {
                        UserData.disp_mes(R.string.Msg49);
                        effective = true;
                        break;
                    }
                    if (check_bit(getFlag(15, 1), 7)) {
                        UserData.disp_mes(R.string.Msg50);
                        effective = true;
                        break;
                    }
                    if (UserData.get_item(15)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 1), 0);
                    set_bit(getFlag(15, 1), 3);
                    set_bit(getFlag(15, 1), 7);
                    //画像変更
                    draw_scene(-1);
                    // The redraw lists 93 plus the scenes for the other three items, 95, 96 and,
                    // only when bit 2 is set, 97. It leaves out 94, the scene 11904 adds when item
                    // 15 is put back.
                    draw_scene(93);
                    draw_scene(95);
                    draw_scene(96);
                    if (check_bit(getFlag(15, 1), 2)) {
                        draw_scene(97);
                    }
                    UserData.disp_mes(R.string.Msg51);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Same rules as 12032, applied to item 16 and recorded in bit 4. The redraw leaves out
            // 95.
            case 12160:
                if (MainCmd == CUserData.ICON_GET) {
                    if ((!check_bit(getFlag(15, 1), 0)) &&
                            (!check_bit(getFlag(15, 1), 1))) {
                        UserData.disp_mes(R.string.Msg49);
                        effective = true;
                        break;
                    }
                    if (check_bit(getFlag(15, 1), 7)) {
                        UserData.disp_mes(R.string.Msg50);
                        effective = true;
                        break;
                    }
                    if (UserData.get_item(16)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15,1), 0);
                    set_bit(getFlag(15,1), 4);
                    set_bit(getFlag(15,1), 7);
                    //画像変更
                    draw_scene(-1);
                    draw_scene(93);
                    draw_scene(94);
                    draw_scene(96);
                    if (check_bit(getFlag(15,1), 2)) {
                        draw_scene(97);
                    }
                    UserData.disp_mes(R.string.Msg52);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Same rules, applied to item 17 and recorded in bit 5. The redraw leaves out 96.
            case 12288:
                if (MainCmd == CUserData.ICON_GET) {
                    if ((!check_bit(getFlag(15, 1), 0)) &&
                            (!check_bit(getFlag(15, 1), 1))) {
                        UserData.disp_mes(R.string.Msg49);
                        effective = true;
                        break;
                    }
                    if (check_bit(getFlag(15, 1), 7)) {
                        UserData.disp_mes(R.string.Msg50);
                        effective = true;
                        break;
                    }
                    if (UserData.get_item(17)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 1), 0);
                    set_bit(getFlag(15, 1), 5);
                    set_bit(getFlag(15, 1), 7);
                    //画像変更
                    draw_scene(-1);
                    draw_scene(93);
                    draw_scene(94);
                    draw_scene(95);
                    if (check_bit(getFlag(15, 1), 2)) {
                        draw_scene(97);
                    }
                    UserData.disp_mes(R.string.Msg53);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Same rules, applied to item 18 and recorded in bit 6. The redraw lists 93 to 96 and
            // never adds 97, whatever bit 2 holds.
            case 12416:
                if (MainCmd == CUserData.ICON_GET) {
                    if ((!check_bit(getFlag(15, 1), 0)) &&
                            (!check_bit(getFlag(15, 1), 1))) {
                        UserData.disp_mes(R.string.Msg49);
                        effective = true;
                        break;
                    }
                    if (check_bit(getFlag(15, 1), 7)) {
                        UserData.disp_mes(R.string.Msg50);
                        effective = true;
                        break;
                    }
                    if (UserData.get_item(18)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 1), 0);
                    set_bit(getFlag(15, 1), 6);
                    set_bit(getFlag(15, 1), 7);
                    //画像変更
                    draw_scene(-1);
                    draw_scene(93);
                    draw_scene(94);
                    draw_scene(95);
                    draw_scene(96);
                    UserData.disp_mes(R.string.Msg54);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Items 15 to 18 used on the three targets 12544, 12545 and 12546. Each object and
            // item pair can succeed once, tracked by k = 3 * (item - 15) + (Obj.num - 12544): bit
            // k of getFlag(15, 2) when k is below 8, otherwise bit k - 8 of getFlag(15, 0).
            // Example: item 16 here gives k = 3, and item 18 here gives k = 9, bit 1 of
            // getFlag(15, 0). A repeat shows Msg55 and makes no use_item call.
            case 12544: {
                // used stays false on a repeat or on any other command, so the chain after the
                // item tests runs only after a first success.
                boolean used = false;
                if (MainCmd == 15) {
                    if (!check_bit(getFlag(15, 2), 0)) {
                        set_bit(getFlag(15, 2), 0);
                        // A success clears that item's bit of getFlag(15, 1) and bit 7 there,
                        // undoing the pickup from 12032 to 12416. It also sets bit 4 of
                        // getFlag(15, 0), the calcHint milestone between 20 and 30.
                        reset_bit(getFlag(15, 1), 3);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(330);
                        draw_scene(331);
                        UserData.disp_mes(R.string.Msg56);
                        UserData.latestSound = CUserData.SID_GUTTER;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 16) {
                    if (!check_bit(getFlag(15, 2), 3)) {
                        set_bit(getFlag(15, 2), 3);
                        reset_bit(getFlag(15, 1), 4);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        // Item 16 is the only scoring item on this target. It also sets bit 3 of
                        // getFlag(15, 3), which the pickup at 13312 clears, and it draws 100
                        // instead of 330 and 331.
                        set_bit(getFlag(15, 3), 3);
                        UserData.EventPt ++;
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(100);
                        UserData.disp_mes(R.string.Msg57);
                        UserData.latestSound = CUserData.SID_STRIKE;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 17) {
                    if (!check_bit(getFlag(15, 2), 6)) {
                        set_bit(getFlag(15, 2), 6);
                        reset_bit(getFlag(15, 1), 5);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(330);
                        draw_scene(331);
                        UserData.disp_mes(R.string.Msg56);
                        UserData.latestSound = CUserData.SID_GUTTER;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 18) {
                    if (!check_bit(getFlag(15, 0), 1)) {
                        set_bit(getFlag(15, 0), 1);
                        reset_bit(getFlag(15, 1), 6);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(330);
                        draw_scene(331);
                        UserData.disp_mes(R.string.Msg56);
                        UserData.latestSound = CUserData.SID_GUTTER;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                }
                //使用済みの場合、未設定のフラグを一つ立てる
                if (used) {
                    // Each success sets the first of four flags that is still clear, in this
                    // order: bit 0 of getFlag(6, 2), bit 0 of getFlag(19, 2), bit 0 of getFlag(10,
                    // 1), bit 1 of getFlag(7, 2). The fifth and later successes set nothing here.
                    // Example: after two successes the first two are set, and the third sets bit 0
                    // of getFlag(10, 1).
                    if (!check_bit(getFlag(6, 2), 0)) {
                        set_bit(getFlag(6, 2), 0);
                    } else if (!check_bit(getFlag(19, 2), 0)) {
                        set_bit(getFlag(19, 2), 0);
                    } else if (!check_bit(getFlag(10, 1), 0)) {
                        set_bit(getFlag(10, 1), 0);
                    } else if (!check_bit(getFlag(7, 2), 1)) {
                        set_bit(getFlag(7, 2), 1);
                    }
                }
                break;
            }
            // Same scheme for the second target. Items 15 and 17 score here, setting bits 0 and 2
            // of getFlag(15, 3) and drawing 99; items 16 and 18 draw 330 and 331.
            case 12545: {
                boolean used = false;
                if (MainCmd == 15) {
                    if (!check_bit(getFlag(15, 2), 1)) {
                        set_bit(getFlag(15, 2), 1);
                        reset_bit(getFlag(15, 1), 3);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        set_bit(getFlag(15, 3), 0);
                        UserData.EventPt ++;
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(99);
                        UserData.disp_mes(R.string.Msg58);
                        UserData.latestSound = CUserData.SID_STRIKE;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 16) {
                    if (!check_bit(getFlag(15, 2), 4)) {
                        set_bit(getFlag(15, 2), 4);
                        reset_bit(getFlag(15, 1), 4);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(330);
                        draw_scene(331);
                        UserData.disp_mes(R.string.Msg56);
                        UserData.latestSound = CUserData.SID_GUTTER;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 17) {
                    if (!check_bit(getFlag(15, 2), 7)) {
                        set_bit(getFlag(15, 2), 7);
                        reset_bit(getFlag(15, 1), 5);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        set_bit(getFlag(15, 3), 2);
                        UserData.EventPt ++;
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(99);
                        UserData.disp_mes(R.string.Msg58);
                        UserData.latestSound = CUserData.SID_STRIKE;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 18) {
                    if (!check_bit(getFlag(15, 0), 2)) {
                        set_bit(getFlag(15, 0), 2);
                        reset_bit(getFlag(15, 1), 6);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(330);
                        draw_scene(331);
                        UserData.disp_mes(R.string.Msg56);
                        UserData.latestSound = CUserData.SID_GUTTER;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                }
                //使用済みの場合、未設定のフラグを一つ立てる
                if (used) {
                    // Uses the same four flags in the same order as 12544, so successes on any of
                    // the three targets advance one shared sequence.
                    if (!check_bit(getFlag(6, 2), 0)) {
                        set_bit(getFlag(6, 2), 0);
                    } else if (!check_bit(getFlag(19, 2), 0)) {
                        set_bit(getFlag(19, 2), 0);
                    } else if (!check_bit(getFlag(10, 1), 0)) {
                        set_bit(getFlag(10, 1), 0);
                    } else if (!check_bit(getFlag(7, 2), 1)) {
                        set_bit(getFlag(7, 2), 1);
                    }
                }
                break;
            }
            // Three items score on this target: item 16 sets bit 1 of getFlag(15, 3) and draws 99,
            // item 17 sets bit 4 and draws 100, and item 18 sets bit 5 and draws 101. Only item 15
            // draws 330 and 331 here.
            case 12546: {
                boolean used = false;
                if (MainCmd == 15) {
                    if (!check_bit(getFlag(15, 2), 2)) {
                        set_bit(getFlag(15, 2), 2);
                        reset_bit(getFlag(15, 1), 3);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(330);
                        draw_scene(331);
                        UserData.disp_mes(R.string.Msg56);
                        UserData.latestSound = CUserData.SID_GUTTER;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 16) {
                    if (!check_bit(getFlag(15, 2), 5)) {
                        set_bit(getFlag(15, 2), 5);
                        reset_bit(getFlag(15, 1), 4);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        set_bit(getFlag(15, 3), 1);
                        UserData.EventPt ++;
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(99);
                        UserData.disp_mes(R.string.Msg58);
                        UserData.latestSound = CUserData.SID_STRIKE;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 17) {
                    // Item 17 here gives k = 8, past the eight bits of getFlag(15, 2), so its
                    // once-only bit is bit 0 of getFlag(15, 0).
                    if (!check_bit(getFlag(15, 0), 0)) {
                        set_bit(getFlag(15, 0), 0);
                        reset_bit(getFlag(15, 1), 5);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        set_bit(getFlag(15, 3), 4);
                        UserData.EventPt ++;
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(100);
                        UserData.disp_mes(R.string.Msg57);
                        UserData.latestSound = CUserData.SID_STRIKE;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                } else if (MainCmd == 18) {
                    // Item 18 here gives k = 11, so its once-only bit is bit 3 of getFlag(15, 0).
                    if (!check_bit(getFlag(15, 0), 3)) {
                        set_bit(getFlag(15, 0), 3);
                        reset_bit(getFlag(15, 1), 6);
                        reset_bit(getFlag(15, 1), 7);
                        set_bit(getFlag(15, 0), 4);
                        set_bit(getFlag(15, 3), 5);
                        UserData.EventPt ++;
                        UserData.use_item(MainCmd);
                        draw_scene(-1);
                        draw_scene(98);
                        draw_scene(101);
                        UserData.disp_mes(R.string.Msg59);
                        UserData.latestSound = CUserData.SID_STRIKE;
                        used = true;
                    } else {
                        UserData.disp_mes(R.string.Msg55);
                    }
                    effective = true;
                }
                //使用済みの場合、未設定のフラグを一つ立てる
                if (used) {
                    if (!check_bit(getFlag(6, 2), 0)) {
                        set_bit(getFlag(6, 2), 0);
                    } else if (!check_bit(getFlag(19, 2), 0)) {
                        set_bit(getFlag(19, 2), 0);
                    } else if (!check_bit(getFlag(10, 1), 0)) {
                        set_bit(getFlag(10, 1), 0);
                    } else if (!check_bit(getFlag(7, 2), 1)) {
                        set_bit(getFlag(7, 2), 1);
                    }
                }
                break;
            }
            // This and the next two cases only answer ICON_OPEN with a fixed message and change no
            // flag.
            case 13056:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg185);
                    effective = true;
                }
                break;
            // 13057 and 13058 share Msg186, and 13059 to 13061 share Msg187.
            case 13057:
            case 13058:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg186);
                    effective = true;
                }
                break;
            case 13059:
            case 13060:
            case 13061:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg187);
                    effective = true;
                }
                break;
            // Taking item 24 clears bit 5 of getFlag(15, 3), and the view is then rebuilt from
            // flags. For each of six results, a set bit in getFlag(15, 3) draws a pair of scenes.
            // If that bit is clear, the once-only bit read through raw index 62 or 60 draws only
            // the first scene of the pair. Example: after item 18 succeeded on 12546 and item 24
            // was taken, bit 5 is clear but bit 3 of index 60 is set, so 357 is drawn without 103.
            case 13184:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(24)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 3), 5);
                    draw_scene(-1);
                    draw_scene(102);
                    // The pairs, in order: bit 0 with 360 and 235 (else bit 1 of 62), bit 1 with
                    // 361 and 237 (bit 5 of 62), bit 2 with 362 and 238 (bit 7 of 62), bit 3 with
                    // 358 and 104 (bit 3 of 62), bit 4 with 359 and 105 (bit 0 of 60), and bit 5
                    // with 357 and 103 (bit 3 of 60). The same block appears in all six of these
                    // pickups.
                    if (check_bit(getFlag(15, 3), 0)) {
                        draw_scene(360);
                        draw_scene(235);
                    } else if (check_bit(62, 1)) {
                        draw_scene(360);
                    }
                    if (check_bit(getFlag(15, 3), 1)) {
                        draw_scene(361);
                        draw_scene(237);
                    } else if (check_bit(62, 5)) {
                        draw_scene(361);
                    }
                    if (check_bit(getFlag(15, 3), 2)) {
                        draw_scene(362);
                        draw_scene(238);
                    } else if (check_bit(62, 7)) {
                        draw_scene(362);
                    }
                    if (check_bit(getFlag(15, 3), 3)) {
                        draw_scene(358);
                        draw_scene(104);
                    } else if (check_bit(62, 3)) {
                        draw_scene(358);
                    }
                    if (check_bit(getFlag(15, 3), 4)) {
                        draw_scene(359);
                        draw_scene(105);
                    } else if (check_bit(60, 0)) {
                        draw_scene(359);
                    }
                    if (check_bit(getFlag(15, 3), 5)) {
                        draw_scene(357);
                        draw_scene(103);
                    } else if (check_bit(60, 3)) {
                        draw_scene(357);
                    }
                    UserData.disp_mes(R.string.Msg60);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Item 19 clears bit 3 of getFlag(15, 3), the bit set by item 16 on 12544, and the
            // view is rebuilt with the same six tests.
            case 13312:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(19)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 3), 3);
                    draw_scene(-1);
                    draw_scene(102);
                    if (check_bit(getFlag(15, 3), 0)) {
                        draw_scene(360);
                        draw_scene(235);
                    } else if (check_bit(62, 1)) {
                        draw_scene(360);
                    }
                    if (check_bit(getFlag(15, 3), 1)) {
                        draw_scene(361);
                        draw_scene(237);
                    } else if (check_bit(62, 5)) {
                        draw_scene(361);
                    }
                    if (check_bit(getFlag(15, 3), 2)) {
                        draw_scene(362);
                        draw_scene(238);
                    } else if (check_bit(62, 7)) {
                        draw_scene(362);
                    }
                    if (check_bit(getFlag(15, 3), 3)) {
                        draw_scene(358);
                        draw_scene(104);
                    } else if (check_bit(62, 3)) {
                        draw_scene(358);
                    }
                    if (check_bit(getFlag(15, 3), 4)) {
                        draw_scene(359);
                        draw_scene(105);
                    } else if (check_bit(60, 0)) {
                        draw_scene(359);
                    }
                    if (check_bit(getFlag(15, 3), 5)) {
                        draw_scene(357);
                        draw_scene(103);
                    } else if (check_bit(60, 3)) {
                        draw_scene(357);
                    }
                    UserData.disp_mes(R.string.Msg61);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Item 20 clears bit 4 of getFlag(15, 3), the bit set by item 17 on 12546.
            case 13440:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(20)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 3), 4);
                    draw_scene(-1);
                    draw_scene(102);
                    if (check_bit(getFlag(15, 3), 0)) {
                        draw_scene(360);
                        draw_scene(235);
                    } else if (check_bit(62, 1)) {
                        draw_scene(360);
                    }
                    if (check_bit(getFlag(15, 3), 1)) {
                        draw_scene(361);
                        draw_scene(237);
                    } else if (check_bit(62, 5)) {
                        draw_scene(361);
                    }
                    if (check_bit(getFlag(15, 3), 2)) {
                        draw_scene(362);
                        draw_scene(238);
                    } else if (check_bit(62, 7)) {
                        draw_scene(362);
                    }
                    if (check_bit(getFlag(15, 3), 3)) {
                        draw_scene(358);
                        draw_scene(104);
                    } else if (check_bit(62, 3)) {
                        draw_scene(358);
                    }
                    if (check_bit(getFlag(15, 3), 4)) {
                        draw_scene(359);
                        draw_scene(105);
                    } else if (check_bit(60, 0)) {
                        draw_scene(359);
                    }
                    if (check_bit(getFlag(15, 3), 5)) {
                        draw_scene(357);
                        draw_scene(103);
                    } else if (check_bit(60, 3)) {
                        draw_scene(357);
                    }
                    UserData.disp_mes(R.string.Msg61);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 13824:
                // The flag test is part of the if, so a second ICON_PUSH here is not effective and
                // ends in the no-effect message. 27136, 27264 and 27648 work the same way.
                if ((MainCmd == CUserData.ICON_PUSH) && !check_bit(getFlag(16, 2), 0)) {
                    // Only the scene 332 is added here, with no -1 call before it.
                    set_bit(getFlag(16, 2), 0);
                    draw_scene(332);
                    UserData.disp_mes(R.string.Msg63);
                    UserData.latestSound = CUserData.SID_WATER;
                    effective = true;
                }
                break;
            // 14592 and 14594 answer ICON_GET with fixed messages and change no flag.
            case 14592:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg66);
                    effective = true;
                }
                break;
            // Msg67 and the ouch sound id come with every ICON_GET. Bit 0 of getFlag(18, 0) limits
            // the event point to the first one.
            case 14593:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg67);
                    UserData.latestSound = CUserData.SID_OUCH;
                    if (!check_bit(getFlag(18, 0), 0)) {
                        set_bit(getFlag(18, 0), 0);
                        UserData.EventPt ++;
                    }
                    effective = true;
                }
                break;
            case 14594:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg68);
                    effective = true;
                }
                break;
            // Items 21, 22 and 23 set bit 0 of getFlag(19, 0), which the buttons 15106, 15108 and
            // 15110 require. While bit 1 is set (a button sets it, and the pickups at 15744, 15872
            // and 16000 clear it), the item is refused with Msg75 before use_item, so it is kept.
            case 15104:
                if ((MainCmd == 21) || (MainCmd == 22) || (MainCmd == 23)) {
                    if (check_bit(getFlag(19, 0), 1)) {
                        UserData.disp_mes(R.string.Msg75);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(19, 0), 0);
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg76);
                    UserData.latestSound = CUserData.SID_BUY;
                    effective = true;
                }
                break;
            // Each button needs bit 0, and without it answers Msg77. It is refused with Msg189
            // once its own bit 3, 4 or 5 of getFlag(19, 3) is set. Otherwise it clears bit 0, sets
            // bit 1 of getFlag(19, 0), and sets its own bit 0, 1 or 2 of getFlag(19, 3). Example:
            // 15108 after a payment sets bit 1 there, which ICON_GET on 15872 then replaces with
            // bit 4.
            case 15106:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(19, 0), 0)) {
                        UserData.disp_mes(R.string.Msg77);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    if (check_bit(getFlag(19, 3), 3)) {
                        UserData.disp_mes(R.string.Msg189);
                        UserData.latestSound = CUserData.SID_ERROR;
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(19, 0), 0);
                    set_bit(getFlag(19, 0), 1);
                    set_bit(getFlag(19, 3), 0);
                    UserData.disp_mes(R.string.Msg78);
                    UserData.latestSound = CUserData.SID_ORDER;
                    effective = true;
                }
                break;
            case 15108:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(19, 0), 0)) {
                        UserData.disp_mes(R.string.Msg77);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    if (check_bit(getFlag(19, 3), 4)) {
                        UserData.disp_mes(R.string.Msg189);
                        UserData.latestSound = CUserData.SID_ERROR;
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(19, 0), 0);
                    set_bit(getFlag(19, 0), 1);
                    set_bit(getFlag(19, 3), 1);
                    UserData.disp_mes(R.string.Msg79);
                    UserData.latestSound = CUserData.SID_ORDER;
                    effective = true;
                }
                break;
            case 15110:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(19, 0), 0)) {
                        UserData.disp_mes(R.string.Msg77);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    if (check_bit(getFlag(19, 3), 5)) {
                        UserData.disp_mes(R.string.Msg189);
                        UserData.latestSound = CUserData.SID_ERROR;
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(19, 0), 0);
                    set_bit(getFlag(19, 0), 1);
                    set_bit(getFlag(19, 3), 2);
                    UserData.disp_mes(R.string.Msg80);
                    UserData.latestSound = CUserData.SID_ORDER;
                    effective = true;
                }
                break;
            // Taking item 48 clears bit 7 of getFlag(19, 3), so scene 119 is no longer drawn.
            // Scene 279 stays while bit 6 is set.
            case 15232:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(48)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(19, 3), 7);
                    //画像変更
                    draw_scene(-1);
                    draw_scene(122);
                    if (check_bit(getFlag(19, 3), 6)) {
                        draw_scene(279);
                    }
                    UserData.disp_mes(R.string.Msg85);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // ICON_GET here tests no flag first. It clears bit 0 of getFlag(19, 3) and bit 1 of
            // getFlag(19, 0), and sets bit 3. Bit 7 is set once bits 3, 4 and 5 are all set. Each
            // call adds an event point, so a repeat ICON_GET scores again.
            case 15744:
                if (MainCmd == CUserData.ICON_GET) {
                    reset_bit(getFlag(19, 3), 0);
                    reset_bit(getFlag(19, 0), 1);
                    set_bit(getFlag(19, 3), 3);
                    // Example: with bits 4 and 5 already set by 15872 and 16000, this call
                    // completes the three, so bit 7 is set and scene 119 is drawn below.
                    if (check_bit(getFlag(19, 3), 4) &&
                            check_bit(getFlag(19, 3), 5)) {
                        set_bit(getFlag(19, 3), 7);
                    }
                    UserData.EventPt ++;
                    //画像変更
                    draw_scene(-1);
                    draw_scene(122);
                    if (check_bit(getFlag(19, 3), 6)) {
                        draw_scene(279);
                    }
                    if (check_bit(getFlag(19, 3), 7)) {
                        draw_scene(119);
                    }
                    UserData.disp_mes(R.string.Msg81);
                    UserData.latestSound = CUserData.SID_EAT;
                    effective = true;
                }
                break;
            case 15872:
                if (MainCmd == CUserData.ICON_GET) {
                    // Same as 15744, but for bit 1, which becomes bit 4.
                    reset_bit(getFlag(19, 3), 1);
                    reset_bit(getFlag(19, 0), 1);
                    set_bit(getFlag(19, 3), 4);
                    if (check_bit(getFlag(19, 3), 3) &&
                            check_bit(getFlag(19, 3), 5)) {
                        set_bit(getFlag(19, 3), 7);
                    }
                    UserData.EventPt ++;
                    //画像変更
                    draw_scene(-1);
                    draw_scene(122);
                    if (check_bit(getFlag(19, 3), 6)) {
                        draw_scene(279);
                    }
                    if (check_bit(getFlag(19, 3), 7)) {
                        draw_scene(119);
                    }
                    UserData.disp_mes(R.string.Msg82);
                    UserData.latestSound = CUserData.SID_EAT;
                    effective = true;
                }
                break;
            // Differs from 15744 and 15872 in also setting bit 6, so scene 279 is drawn
            // unconditionally. 35712 clears that bit when item 27 is taken.
            case 16000:
                if (MainCmd == CUserData.ICON_GET) {
                    reset_bit(getFlag(19, 3), 2);
                    reset_bit(getFlag(19, 0), 1);
                    set_bit(getFlag(19, 3), 5);
                    set_bit(getFlag(19, 3), 6);
                    if (check_bit(getFlag(19, 3), 3) &&
                            check_bit(getFlag(19, 3), 4)) {
                        set_bit(getFlag(19, 3), 7);
                    }
                    UserData.EventPt ++;
                    //画像変更
                    draw_scene(-1);
                    draw_scene(122);
                    draw_scene(279);
                    if (check_bit(getFlag(19, 3), 7)) {
                        draw_scene(119);
                    }
                    UserData.disp_mes(R.string.Msg83);
                    UserData.latestSound = CUserData.SID_EAT;
                    effective = true;
                }
                break;
            // Item 6 sets bit 0 of both getFlag(21, 1) and getFlag(21, 2). The first is the
            // calcHint milestone between 40 and 50.
            case 16257:
                if (MainCmd == 6) {
                    set_bit(getFlag(21,1), 0);
                    set_bit(getFlag(21,2), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg91);
                    UserData.latestSound = CUserData.SID_ENDING3;
                    effective = true;
                }
                break;
            // Item 13 is always consumed here, and the event point comes only once through bit 0
            // of getFlag(20, 3). The result depends on bit 2 of getFlag(7, 2), set by taking item
            // 13 at 33792: if it is set, bit 3 is recorded and 265 drawn; if it is clear, bit 2
            // and 131. Item 4 sets bit 1 and scores. Any other item from 1 to ITEM_NUM - 1 gets
            // Msg88 with the error sound id.
            case 16641:
                if (MainCmd == 13) {
                    if (!check_bit(getFlag(20, 3), 0)) {
                        set_bit(getFlag(20, 3), 0);
                        UserData.EventPt ++;
                    }
                    UserData.use_item(MainCmd);
                    if (check_bit(getFlag(7, 2), 2)) {
                        set_bit(getFlag(20, 3), 3);
                        draw_scene(265);
                    } else {
                        set_bit(getFlag(20, 3), 2);
                        draw_scene(131);
                    }
                    UserData.disp_mes(R.string.Msg86);
                    UserData.latestSound = CUserData.SID_ELEVATOR;
                    effective = true;
                } else if (MainCmd == 4) {
                    set_bit(getFlag(20, 3), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg87);
                    UserData.latestSound = CUserData.SID_OUCH;
                    effective = true;
                } else if (1 <= MainCmd && MainCmd < CUserData.ITEM_NUM) {
                    UserData.disp_mes(R.string.Msg88);
                    UserData.latestSound = CUserData.SID_ERROR;
                    effective = true;
                }
                break;
            // Taking item 28 clears bit 2 of getFlag(20, 3), the bit set by 16641 on the scene 131
            // path. 33920 does the same for bit 3 and item 46.
            case 16768:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(28)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(20, 3), 2);
                    draw_scene(-1);
                    draw_scene(130);
                    UserData.disp_mes(R.string.Msg89);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // ICON_OPEN and ICON_MOVE get Msg95 once oStation holds, and Msg42 before that.
            case 17536:
                if ((MainCmd == CUserData.ICON_OPEN) || (MainCmd == CUserData.ICON_MOVE)) {
                    if (oStation) {
                        UserData.disp_mes(R.string.Msg95);
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg42);
                    effective = true;
                }
                break;
            // ICON_MOVE and ICON_PUSH share Msg192 and change no flag.
            case 19585:
                if ((MainCmd == CUserData.ICON_MOVE) || (MainCmd == CUserData.ICON_PUSH)) {
                    UserData.disp_mes(R.string.Msg192);
                    effective = true;
                }
                break;
            // Items 29 and 40 lie together. Each pickup sets its own bit of getFlag(25, 1),
            // redraws 153, and keeps the other item's scene, 155 or 154, only while that item has
            // not been taken.
            case 19712:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(29)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(25, 1), 0);
                    draw_scene(-1);
                    draw_scene(153);
                    if (!check_bit(getFlag(25, 1), 1)) {
                        draw_scene(155);
                    }
                    UserData.disp_mes(R.string.Msg102);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 19840:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(40)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(25, 1), 1);
                    draw_scene(-1);
                    draw_scene(153);
                    if (!check_bit(getFlag(25, 1), 0)) {
                        draw_scene(154);
                    }
                    UserData.disp_mes(R.string.Msg103);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Twelve objects, 20096 to 20107, that is OBJNUM(157, 0) to OBJNUM(157, 11), answer
            // ICON_GET with Msg104.
            case 20096:
            case 20097:
            case 20098:
            case 20099:
            case 20100:
            case 20101:
            case 20102:
            case 20103:
            case 20104:
            case 20105:
            case 20106:
            case 20107:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg104);
                    effective = true;
                }
                break;
            // Opening sets bit 0 of getFlag(26, 0) and adds scene 159 through mhDraw without -1.
            // Scene 160 is added only while bit 1 shows that item 38 has not been taken at 20480.
            case 20224:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(26, 0), 0);
                    mhDraw.draw_scene(159);
                    if (!check_bit(getFlag(26, 0), 1)) {
                        mhDraw.draw_scene(160);
                    }
                    UserData.disp_mes(R.string.Msg106);
                    UserData.latestSound = CUserData.SID_OPENDRAWER;
                    effective = true;
                }
                break;
            // 20225 and 21121 share the locked reply and its sound id.
            case 20225:
            case 21121:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg107);
                    UserData.latestSound = CUserData.SID_DOORLOCKED;
                    effective = true;
                }
                break;
            case 20226:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg108);
                    UserData.latestSound = CUserData.SID_OUCH;
                    effective = true;
                }
                break;
            // Taking item 38 records bit 1 of getFlag(26, 0) and redraws 158 and 159, leaving out
            // 160.
            case 20480:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(38)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(26, 0), 1);
                    draw_scene(-1);
                    draw_scene(158);
                    draw_scene(159);
                    UserData.disp_mes(R.string.Msg109);
                    UserData.latestSound = CUserData.SID_PAPER;
                    effective = true;
                }
                break;
            // Item 38 sets bit 0 of getFlag(26, 1) and scores. The pickup at 20736 then adds 163
            // on top of 161.
            case 20609:
                if (MainCmd == 38) {
                    set_bit(getFlag(26, 1), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(163);
                    UserData.disp_mes(R.string.Msg110);
                    UserData.latestSound = CUserData.SID_PAPER;
                    effective = true;
                }
                break;
            case 20736:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(43)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(26, 1), 1);
                    draw_scene(-1);
                    draw_scene(161);
                    if (check_bit(getFlag(26, 1), 0)) {
                        draw_scene(163);
                    }
                    UserData.disp_mes(R.string.Msg111);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Opening sets bit 0 of getFlag(26, 3) and draws 165 and 333. It adds 166 unless item
            // 32 was taken at 21248 (bit 1), and 236 unless item 45 was taken at 30208 (bit 2).
            case 21120:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(26, 3), 0);
                    mhDraw.draw_scene(-1);
                    mhDraw.draw_scene(165);
                    mhDraw.draw_scene(333);
                    if (!check_bit(getFlag(26, 3), 1)) {
                        mhDraw.draw_scene(166);
                    }
                    if (!check_bit(getFlag(26, 3), 2)) {
                        mhDraw.draw_scene(236);
                    }
                    UserData.disp_mes(R.string.Msg106);
                    UserData.latestSound = CUserData.SID_OPENDRAWER;
                    effective = true;
                }
                break;
            // Taking item 32 sets bit 1 of getFlag(26, 3). Scenes 333 and 236 come back only if
            // 21120 was opened first (bit 0).
            case 21248:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(32)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(26, 3), 1);
                    draw_scene(-1);
                    draw_scene(165);
                    if (check_bit(getFlag(26, 3), 0)) {
                        draw_scene(333);
                        if (!check_bit(getFlag(26, 3), 2)) {
                            draw_scene(236);
                        }
                    }
                    UserData.disp_mes(R.string.Msg115);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Item 31 records bit 0 of getFlag(27, 2) and rebuilds the view as 170.
            case 21376:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(31)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(27, 2), 0);
                    draw_scene(-1);
                    draw_scene(170);
                    UserData.disp_mes(R.string.Msg117);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Every command except examine gets Msg116 on these four objects, because the case
            // does not test MainCmd.
            case 21504:
            case 21505:
            case 21760:
            case 21761:
                UserData.disp_mes(R.string.Msg116);
                effective = true;
                break;
            // Item 43 sets bit 0 of getFlag(27, 3), scores, and adds scene 172.
            case 21890:
                if (MainCmd == 43) {
                    set_bit(getFlag(27, 3), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(172);
                    UserData.disp_mes(R.string.Msg118);
                    UserData.latestSound = CUserData.SID_LOAD;
                    effective = true;
                }
                break;
            // Item 44 sets bit 1 of getFlag(27, 3) and scores. The branch makes no use_item call,
            // and item 44 is also the item accepted at 37250.
            case 22016:
                if (MainCmd == 44) {
                    set_bit(getFlag(27, 3), 1);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(171);
                    draw_scene(335);
                    UserData.disp_mes(R.string.Msg119);
                    UserData.latestSound = CUserData.SID_GLASSBREAK;
                    effective = true;
                }
                break;
            // Item 10 sets bit 1 of getFlag(28, 2) and clears bit 0, the switch bit that 22401
            // toggles. The view therefore starts from the off state with 175 and 336.
            case 22400:
                if (MainCmd == 10) {
                    reset_bit(getFlag(28, 2), 0);
                    set_bit(getFlag(28, 2), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(175);
                    draw_scene(336);
                    UserData.disp_mes(R.string.Msg121);
                    UserData.latestSound = CUserData.SID_PUTMETAL;
                    effective = true;
                }
                break;
            // Toggles bit 0 of getFlag(28, 2). Turning it off redraws 175 and adds 336 if bit 1 is
            // set. Turning it on adds one scene without -1: 177 if bit 1 is set, 176 if not.
            // Example: after item 10 at 22400, a push turns it on and draws 177.
            case 22401:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (check_bit(getFlag(28, 2), 0)) {
                        reset_bit(getFlag(28, 2), 0);
                        draw_scene(-1);
                        draw_scene(175);
                        if (check_bit(getFlag(28, 2), 1)) {
                            draw_scene(336);
                        }
                        UserData.disp_mes(R.string.Msg122);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(28, 2), 0);
                    if (check_bit(getFlag(28, 2), 1)) {
                        draw_scene(177);
                    } else {
                        draw_scene(176);
                    }
                    UserData.disp_mes(R.string.Msg123);
                    UserData.latestSound = CUserData.SID_SWITCH;
                    effective = true;
                }
                break;
            // Item 25 is accepted only while bit 0 is set, and is exchanged for item 33. 22656
            // accepts either 25 or 33 under the same rule and hands out item 34, the item that
            // 40576 accepts to advance.
            case 22528:
                if (MainCmd == 25) {
                    if (!check_bit(getFlag(28, 2), 0)) {
                        UserData.disp_mes(R.string.Msg124);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(28, 2), 2);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.get_item(33);
                    UserData.disp_mes(R.string.Msg125);
                    UserData.latestSound = CUserData.SID_PAPER;
                    effective = true;
                }
                break;
            case 22656:
                if ((MainCmd == 25) || (MainCmd == 33)) {
                    if (!check_bit(getFlag(28, 2), 0)) {
                        UserData.disp_mes(R.string.Msg124);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(28, 2), 3);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.get_item(34);
                    UserData.disp_mes(R.string.Msg126);
                    UserData.latestSound = CUserData.SID_PAPER;
                    effective = true;
                }
                break;
            // ICON_GET only shows a message. Item 36 is exchanged for item 42, the item that 29698
            // accepts.
            case 22912:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg127);
                    effective = true;
                } else if (MainCmd == 36) {
                    set_bit(getFlag(28, 3), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.get_item(42);
                    draw_scene(-1);
                    draw_scene(178);
                    UserData.disp_mes(R.string.Msg128);
                    UserData.latestSound = CUserData.SID_USEMECHA;
                    effective = true;
                }
                break;
            // Every command except examine gets Msg129, because the case does not test MainCmd.
            case 23168:
                UserData.disp_mes(R.string.Msg129);
                effective = true;
                break;
            // ICON_GET sets bit 0 of getFlag(29, 1), the calcHint milestone between 60 and 65. No
            // bit is tested first, so each ICON_GET here scores.
            case 23424:
                if (MainCmd == CUserData.ICON_GET) {
                    set_bit(getFlag(29, 1), 0);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(181);
                    draw_scene(353);
                    draw_scene(354);
                    UserData.disp_mes(R.string.Msg130);
                    UserData.latestSound = CUserData.SID_TEAR;
                    effective = true;
                    break;
                }
                // Every command other than ICON_GET and examine ends here with Msg129.
                UserData.disp_mes(R.string.Msg129);
                effective = true;
                break;
            // ICON_GET and ICON_MOVE only show a message. Item 39 sets bit 0 of getFlag(29, 2) and
            // redraws 184, 186 and 187; 23936 redraws 184 and 186 with 188 instead.
            case 23680:
                if ((MainCmd == CUserData.ICON_GET) || (MainCmd == CUserData.ICON_MOVE)) {
                    UserData.disp_mes(R.string.Msg133);
                    effective = true;
                } else if (MainCmd == 39) {
                    set_bit(getFlag(29, 2), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(184);
                    draw_scene(186);
                    draw_scene(187);
                    UserData.disp_mes(R.string.Msg154);
                    UserData.latestSound = CUserData.SID_OPENRACK;
                    effective = true;
                }
                break;
            // ICON_OPEN answers Msg132 and changes no flag.
            case 23681:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg132);
                    effective = true;
                }
                break;
            case 23936:
                if (MainCmd == CUserData.ICON_MOVE) {
                    // This is the bit that oStation reads on later calls. It changes messages at
                    // 17536, 24193, 36224, 36352 and 40577, and is the calcHint milestone for
                    // ratio 90.
                    set_bit(getFlag(29, 2), 1);
                    // The move tests no bit first and scores each time. Because oStation was read
                    // before the switch, it keeps the old value for the rest of this call.
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(184);
                    draw_scene(186);
                    draw_scene(188);
                    UserData.disp_mes(R.string.Msg134);
                    UserData.latestSound = CUserData.SID_BIGBANG;
                    effective = true;
                }
                break;
            // Items 45 and 49 only show a message. Item 1 is exchanged for item 35. Item 9 sets
            // bit 1 of getFlag(29, 3), which unlocks the push at 24193 and is the calcHint
            // milestone between 70 and 75.
            case 24192:
                if ((MainCmd == 45) || (MainCmd == 49)) {
                    UserData.disp_mes(R.string.Msg135);
                    effective = true;
                } else if (MainCmd == 1) {
                    UserData.use_item(MainCmd);
                    UserData.get_item(35);
                    UserData.disp_mes(R.string.Msg136);
                    UserData.latestSound = CUserData.SID_PUSHMOLD;
                    effective = true;
                } else if (MainCmd == 9) {
                    set_bit(getFlag(29, 3), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg137);
                    UserData.latestSound = CUserData.SID_UNLOCK;
                    effective = true;
                }
                break;
            case 24193:
                if (MainCmd == CUserData.ICON_PUSH) {
                    // Needs bit 1 of getFlag(29, 3), set by item 9 on 24192, and stays shut once
                    // oStation holds. Bit 0 makes it open only once; a later ICON_PUSH is not
                    // marked effective and ends in the no-effect message.
                    if (!check_bit(getFlag(29, 3), 1)) {
                        UserData.disp_mes(R.string.Msg138);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    if (oStation) {
                        UserData.disp_mes(R.string.Msg139);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    if (!check_bit(getFlag(29, 3), 0)) {
                        set_bit(getFlag(29, 3), 0);
                        draw_scene(191);
                        UserData.disp_mes(R.string.Msg140);
                        UserData.latestSound = CUserData.SID_AUTODOOR;
                        effective = true;
                    }
                }
                break;
            // These three objects share Msg141 for ICON_OPEN.
            case 24194:
            case 24704:
            case 26881:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg141);
                    effective = true;
                }
                break;
            case 24705:
                // Always answers the same message with the switch sound id, whatever the flags
                // hold.
                if (MainCmd == CUserData.ICON_PUSH) {
                    UserData.disp_mes(R.string.Msg142);
                    UserData.latestSound = CUserData.SID_SWITCH;
                    effective = true;
                }
                break;
            // Needs bit 0 of getFlag(30, 2), set by item 29 at 24960. It then moves CurWall to
            // getFlag(32, 1) = 129 and clears bit 0 there, the bit that 26243 sets and 26244
            // clears.
            case 24706:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(30, 2), 0)) {
                        UserData.disp_mes(R.string.Msg143);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    UserData.CurWall = getFlag(32, 1);
                    reset_bit(UserData.CurWall, 0);
                    mhDraw.draw_scene(-1);
                    mhDraw.draw_scene(205);
                    UserData.disp_mes(R.string.Msg144);
                    UserData.latestSound = CUserData.SID_ELEVATOR;
                    effective = true;
                }
                break;
            // 24707 and 24708 open and close using bit 0 of getFlag(30, 1). 24707 sets it and adds
            // 287, and answers Msg145 if it is already set. 26241 also clears this bit when it
            // moves CurWall here.
            case 24707:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(30, 1), 0)) {
                        set_bit(getFlag(30, 1), 0);
                        mhDraw.draw_scene(287);
                        UserData.disp_mes(R.string.MsgC_DoorOpen);
                        UserData.latestSound = CUserData.SID_AUTODOOR;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg145);
                    UserData.latestSound = CUserData.SID_SWITCH;
                    effective = true;
                }
                break;
            // Clears the bit and redraws 193 only while it is set; otherwise the reply is Msg147.
            case 24708:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (check_bit(getFlag(30, 1), 0)) {
                        reset_bit(getFlag(30, 1), 0);
                        mhDraw.draw_scene(-1);
                        mhDraw.draw_scene(193);
                        UserData.disp_mes(R.string.Msg146);
                        UserData.latestSound = CUserData.SID_AUTODOOR;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg147);
                    UserData.latestSound = CUserData.SID_SWITCH;
                    effective = true;
                }
                break;
            // ICON_MOVE only shows a message. Item 29 sets bit 0 of getFlag(30, 2), which 24706
            // needs, and which is the calcHint milestone between 75 and 80.
            case 24960:
                if (MainCmd == CUserData.ICON_MOVE) {
                    UserData.disp_mes(R.string.Msg148);
                    effective = true;
                } else if (MainCmd == 29) {
                    set_bit(getFlag(30, 2), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(194);
                    draw_scene(196);
                    UserData.disp_mes(R.string.Msg149);
                    UserData.latestSound = CUserData.SID_CRASH;
                    effective = true;
                }
                break;
            // Items 36 here and 37 at 25984 use bits 0 and 1 of getFlag(31, 3). Each redraw keeps
            // the other item's scene, 203 or 202, while that item has not been taken.
            case 25856:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(36)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(31, 3), 0);
                    draw_scene(-1);
                    draw_scene(201);
                    if (!check_bit(getFlag(31, 3), 1)) {
                        draw_scene(203);
                    }
                    UserData.disp_mes(R.string.Msg150);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 25984:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(37)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(31, 3), 1);
                    draw_scene(-1);
                    draw_scene(201);
                    if (!check_bit(getFlag(31, 3), 0)) {
                        draw_scene(202);
                    }
                    UserData.disp_mes(R.string.Msg151);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Sets CurWall to getFlag(30, 1) = 121 and clears bit 0 there, so afterwards 24708
            // answers Msg147 and 24707 can set the bit again.
            case 26241:
                if (MainCmd == CUserData.ICON_PUSH) {
                    UserData.CurWall = getFlag(30, 1);
                    reset_bit(UserData.CurWall, 0);
                    mhDraw.draw_scene(-1);
                    mhDraw.draw_scene(193);
                    UserData.disp_mes(R.string.Msg152);
                    UserData.latestSound = CUserData.SID_ELEVATOR;
                    effective = true;
                }
                break;
            // Always answers Msg153 with the switch sound id.
            case 26242:
                if (MainCmd == CUserData.ICON_PUSH) {
                    UserData.disp_mes(R.string.Msg153);
                    UserData.latestSound = CUserData.SID_SWITCH;
                    effective = true;
                }
                break;
            // The pair 26243 and 26244 works like 24707 and 24708 but on bit 0 of getFlag(32, 1),
            // with scenes 294 and 205.
            case 26243:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(32, 1), 0)) {
                        set_bit(getFlag(32, 1), 0);
                        mhDraw.draw_scene(294);
                        UserData.disp_mes(R.string.MsgC_DoorOpen);
                        UserData.latestSound = CUserData.SID_AUTODOOR;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg145);
                    UserData.latestSound = CUserData.SID_SWITCH;
                    effective = true;
                }
                break;
            case 26244:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (check_bit(getFlag(32, 1), 0)) {
                        reset_bit(getFlag(32, 1), 0);
                        mhDraw.draw_scene(-1);
                        mhDraw.draw_scene(205);
                        UserData.disp_mes(R.string.Msg146);
                        UserData.latestSound = CUserData.SID_AUTODOOR;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg147);
                    UserData.latestSound = CUserData.SID_SWITCH;
                    effective = true;
                }
                break;
            // Sets bit 0 of getFlag(33, 3) once and adds 296. Later pushes are effective but
            // change nothing.
            case 26880:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(33, 3), 0)) {
                        set_bit(getFlag(33, 3), 0);
                        draw_scene(296);
                        UserData.disp_mes(R.string.Msg140);
                        UserData.latestSound = CUserData.SID_AUTODOOR;
                    }
                    effective = true;
                }
                break;
            case 27136:
                // 27136, 27264 and 27648 each add one scene, 355, 356 or 302, and share Msg160.
                if ((MainCmd == CUserData.ICON_PUSH) && !check_bit(getFlag(34, 0), 0)) {
                    set_bit(getFlag(34, 0), 0);
                    UserData.EventPt ++;
                    draw_scene(355);
                    UserData.disp_mes(R.string.Msg160);
                    UserData.latestSound = CUserData.SID_LOAD;
                    effective = true;
                }
                break;
            case 27264:
                if ((MainCmd == CUserData.ICON_PUSH) && !check_bit(getFlag(34, 1), 1)) {
                    set_bit(getFlag(34, 1), 1);
                    UserData.EventPt ++;
                    draw_scene(356);
                    UserData.disp_mes(R.string.Msg160);
                    UserData.latestSound = CUserData.SID_LOAD;
                    effective = true;
                }
                break;
            // Taking item 39 records bit 0 of getFlag(34, 1). Scene 356 comes back if 27264 was
            // pushed, which set bit 1 of the same entry.
            case 27392:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(39)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(34, 1), 0);
                    draw_scene(-1);
                    draw_scene(213);
                    if (check_bit(getFlag(34, 1), 1)) {
                        draw_scene(356);
                    }
                    UserData.disp_mes(R.string.Msg161);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // A three-step reply. The first push sets bit 0 and shows Msg162, the second sets bit
            // 1, scores and shows Msg163, and every later push shows Msg164. All three use one
            // sound id.
            case 27521:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(34, 2), 0)) {
                        set_bit(getFlag(34, 2), 0);
                        UserData.disp_mes(R.string.Msg162);
                    } else if ((!check_bit(getFlag(34, 2), 1))) {
                        set_bit(getFlag(34, 2), 1);
                        UserData.EventPt ++;
                        UserData.disp_mes(R.string.Msg163);
                    } else {
                        UserData.disp_mes(R.string.Msg164);
                    }
                    UserData.latestSound = CUserData.SID_SENKOSYA;
                    effective = true;
                }
                break;
            case 27648:
                if ((MainCmd == CUserData.ICON_PUSH) && !check_bit(getFlag(34, 3), 0)) {
                    set_bit(getFlag(34, 3), 0);
                    UserData.EventPt ++;
                    draw_scene(302);
                    UserData.disp_mes(R.string.Msg160);
                    UserData.latestSound = CUserData.SID_LOAD;
                    effective = true;
                }
                break;
            // Item 14 sets bit 0 of getFlag(35, 1), scores, and redraws 218 and 244.
            case 28032:
                if (MainCmd == 14) {
                    set_bit(getFlag(35, 1), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(218);
                    draw_scene(244);
                    UserData.disp_mes(R.string.Msg165);
                    UserData.latestSound = CUserData.SID_OPENRACK;
                    effective = true;
                }
                break;
            case 28033:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg166);
                    effective = true;
                }
                break;
            // 28288 and 28672 answer every command except examine with a fixed message.
            case 28288:
                UserData.disp_mes(R.string.Msg168);
                effective = true;
                break;
            // Taking item 44 records bit 1 of getFlag(35, 2) and rebuilds the view as 220.
            case 28544:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(44)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(35, 2), 1);
                    draw_scene(-1);
                    draw_scene(220);
                    UserData.disp_mes(R.string.Msg169);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 28672:
                UserData.disp_mes(R.string.Msg170);
                effective = true;
                break;
            case 28800:
                if (MainCmd == CUserData.ICON_MOVE) {
                    // Msg171 appears only while bit 0 of getFlag(36, 0) is clear. After item 31
                    // has been used, ICON_MOVE here ends in the no-effect message. 29057 and 29441
                    // do the same with their own tested bit.
                    if (!check_bit(getFlag(36, 0), 0)) {
                        UserData.disp_mes(R.string.Msg171);
                        effective = true;
                    }
                } else if (MainCmd == 31) {
                    // Item 31 sets bit 0 of getFlag(36, 0), one of the three bits that 29697
                    // requires.
                    set_bit(getFlag(36, 0), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(226);
                    UserData.disp_mes(R.string.Msg172);
                    UserData.latestSound = CUserData.SID_SECRET_MOVE;
                    effective = true;
                }
                break;
            case 29057:
                if (MainCmd == CUserData.ICON_MOVE) {
                    if (!check_bit(getFlag(36, 1), 1)) {
                        UserData.disp_mes(R.string.Msg173);
                        effective = true;
                    }
                } else if (MainCmd == 40) {
                    // Item 40 sets bit 0 of getFlag(36, 1), scores, and adds 228.
                    set_bit(getFlag(36, 1), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(228);
                    UserData.disp_mes(R.string.Msg174);
                    UserData.latestSound = CUserData.SID_PUTMETAL;
                    effective = true;
                }
                break;
            // Item 27 sets bit 1 of getFlag(36, 1), another of the three bits that 29697 requires.
            case 29184:
                if (MainCmd == 27) {
                    set_bit(getFlag(36, 1), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(347);
                    UserData.disp_mes(R.string.Msg175);
                    UserData.latestSound = CUserData.SID_SECRET_MOVE;
                    effective = true;
                }
                break;
            case 29441:
                if (MainCmd == CUserData.ICON_MOVE) {
                    if (!check_bit(getFlag(36, 2), 0)) {
                        UserData.disp_mes(R.string.Msg176);
                        effective = true;
                    }
                } else if (MainCmd == 11) {
                    // Item 11 sets bit 0 of getFlag(36, 2), the third bit that 29697 requires.
                    set_bit(getFlag(36, 2), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(231);
                    UserData.disp_mes(R.string.Msg177);
                    UserData.latestSound = CUserData.SID_SECRET_MOVE;
                    effective = true;
                }
                break;
            // Three checks, in order. First, bit 0 of getFlag(36, 3) from item 42 at 29698
            // (otherwise Msg178). Second, all three bits from 28800, 29184 and 29441 (otherwise
            // Msg179). Third, bit 1 of getFlag(36, 3), so the result happens only once. After that
            // a push is not marked effective and ends in NOEFFECT_STR.
            case 29697:
                if (MainCmd == CUserData.ICON_PUSH) {
                    if (!check_bit(getFlag(36, 3), 0)) {
                        UserData.disp_mes(R.string.Msg178);
                        UserData.latestSound = CUserData.SID_SWITCH;
                        effective = true;
                        break;
                    }
                    if (!check_bit(getFlag(36, 0), 0) || !check_bit(getFlag(36, 1), 1)
                            || !check_bit(getFlag(36, 2), 0)) {
                        UserData.disp_mes(R.string.Msg179);
                        effective = true;
                        break;
                    }
                    if (!check_bit(getFlag(36, 3), 1)) {
                        set_bit(getFlag(36, 3), 1);
                        UserData.EventPt ++;
                        draw_scene(233);
                        UserData.disp_mes(R.string.Msg180);
                        UserData.latestSound = CUserData.SID_OUTPUT;
                        effective = true;
                    }
                }
                break;
            case 29698:
                if (MainCmd == 42) {
                    set_bit(getFlag(36, 3), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(234);
                    UserData.disp_mes(R.string.Msg181);
                    UserData.latestSound = CUserData.SID_PUTMETAL;
                    effective = true;
                }
                break;
            // Taking item 41 sets bit 2 of getFlag(36, 3) and scores. The redraw keeps 234, the
            // scene that 29698 adds.
            case 29824:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(41)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(36, 3), 2);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(232);
                    draw_scene(234);
                    UserData.disp_mes(R.string.Msg182);
                    UserData.latestSound = CUserData.SID_TEAR;
                    effective = true;
                }
                break;
            // Item 21 clears bit 0 of getFlag(15, 3), set by item 15 on 12545. 30336 and 30464 do
            // the same for items 22 and 23 with bits 1 and 2, set by item 16 on 12546 and item 17
            // on 12545. All three show Msg62.
            case 30080:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(21)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 3), 0);
                    //画像変更
                    draw_scene(-1);
                    draw_scene(102);
                    if (check_bit(getFlag(15, 3), 0)) {
                        draw_scene(360);
                        draw_scene(235);
                    } else if (check_bit(62, 1)) {
                        draw_scene(360);
                    }
                    if (check_bit(getFlag(15, 3), 1)) {
                        draw_scene(361);
                        draw_scene(237);
                    } else if (check_bit(62, 5)) {
                        draw_scene(361);
                    }
                    if (check_bit(getFlag(15, 3), 2)) {
                        draw_scene(362);
                        draw_scene(238);
                    } else if (check_bit(62, 7)) {
                        draw_scene(362);
                    }
                    if (check_bit(getFlag(15, 3), 3)) {
                        draw_scene(358);
                        draw_scene(104);
                    } else if (check_bit(62, 3)) {
                        draw_scene(358);
                    }
                    if (check_bit(getFlag(15, 3), 4)) {
                        draw_scene(359);
                        draw_scene(105);
                    } else if (check_bit(60, 0)) {
                        draw_scene(359);
                    }
                    if (check_bit(getFlag(15, 3), 5)) {
                        draw_scene(357);
                        draw_scene(103);
                    } else if (check_bit(60, 3)) {
                        draw_scene(357);
                    }
                    UserData.disp_mes(R.string.Msg62);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Taking item 45 sets bit 2 of getFlag(26, 3). The redraw matches the opened state of
            // 21120 and adds 166 while item 32 has not been taken.
            case 30208:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(45)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(26, 3), 2);
                    draw_scene(-1);
                    draw_scene(165);
                    draw_scene(333);
                    if (!check_bit(getFlag(26, 3), 1)) {
                        draw_scene(166);
                    }
                    UserData.disp_mes(R.string.Msg114);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 30336:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(22)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 3), 1);
                    //画像変更
                    draw_scene(-1);
                    draw_scene(102);
                    if (check_bit(getFlag(15, 3), 0)) {
                        draw_scene(360);
                        draw_scene(235);
                    } else if (check_bit(62, 1)) {
                        draw_scene(360);
                    }
                    if (check_bit(getFlag(15, 3), 1)) {
                        draw_scene(361);
                        draw_scene(237);
                    } else if (check_bit(62, 5)) {
                        draw_scene(361);
                    }
                    if (check_bit(getFlag(15, 3), 2)) {
                        draw_scene(362);
                        draw_scene(238);
                    } else if (check_bit(62, 7)) {
                        draw_scene(362);
                    }
                    if (check_bit(getFlag(15, 3), 3)) {
                        draw_scene(358);
                        draw_scene(104);
                    } else if (check_bit(62, 3)) {
                        draw_scene(358);
                    }
                    if (check_bit(getFlag(15, 3), 4)) {
                        draw_scene(359);
                        draw_scene(105);
                    } else if (check_bit(60, 0)) {
                        draw_scene(359);
                    }
                    if (check_bit(getFlag(15, 3), 5)) {
                        draw_scene(357);
                        draw_scene(103);
                    } else if (check_bit(60, 3)) {
                        draw_scene(357);
                    }
                    UserData.disp_mes(R.string.Msg62);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 30464:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(23)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(15, 3), 2);
                    //画像変更
                    draw_scene(-1);
                    draw_scene(102);
                    if (check_bit(getFlag(15, 3), 0)) {
                        draw_scene(360);
                        draw_scene(235);
                    } else if (check_bit(62, 1)) {
                        draw_scene(360);
                    }
                    if (check_bit(getFlag(15, 3), 1)) {
                        draw_scene(361);
                        draw_scene(237);
                    } else if (check_bit(62, 5)) {
                        draw_scene(361);
                    }
                    if (check_bit(getFlag(15, 3), 2)) {
                        draw_scene(362);
                        draw_scene(238);
                    } else if (check_bit(62, 7)) {
                        draw_scene(362);
                    }
                    if (check_bit(getFlag(15, 3), 3)) {
                        draw_scene(358);
                        draw_scene(104);
                    } else if (check_bit(62, 3)) {
                        draw_scene(358);
                    }
                    if (check_bit(getFlag(15, 3), 4)) {
                        draw_scene(359);
                        draw_scene(105);
                    } else if (check_bit(60, 0)) {
                        draw_scene(359);
                    }
                    if (check_bit(getFlag(15, 3), 5)) {
                        draw_scene(357);
                        draw_scene(103);
                    } else if (check_bit(60, 3)) {
                        draw_scene(357);
                    }
                    UserData.disp_mes(R.string.Msg62);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Item 19 is accepted here and item 20 at 30720; the other item gets Msg71. Item 19
            // sets bit 0 of getFlag(18, 1) and hands out item 26. The redraw is 115, then 240
            // while item 20 has not been given (bit 1), then 340 or 341 by bit 2 from 43520; with
            // 341 it adds 342 unless item 14 was taken at 43776 (bit 3).
            case 30592:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg69);
                    effective = true;
                } else if (MainCmd == 19) {
                    set_bit(getFlag(18, 1), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.get_item(26);
                    draw_scene(-1);
                    draw_scene(115);
                    if (!check_bit(getFlag(18, 1), 1)) {
                        draw_scene(240);
                    }
                    if (!check_bit(getFlag(18, 1), 2)) {
                        draw_scene(340);
                    } else {
                        draw_scene(341);
                        if (!check_bit(getFlag(18, 1), 3)) {
                            draw_scene(342);
                        }
                    }
                    UserData.disp_mes(R.string.Msg70);
                    UserData.latestSound = CUserData.SID_BUY;
                    effective = true;
                } else if (MainCmd == 20) {
                    UserData.disp_mes(R.string.Msg71);
                    effective = true;
                }
                break;
            // Mirrors 30592: item 20 sets bit 1, hands out item 25, and keeps 239 while item 19
            // has not been given.
            case 30720:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg69);
                    effective = true;
                } else if (MainCmd == 19) {
                    UserData.disp_mes(R.string.Msg71);
                    effective = true;
                } else if (MainCmd == 20) {
                    set_bit(getFlag(18, 1), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.get_item(25);
                    draw_scene(-1);
                    draw_scene(115);
                    if (!check_bit(getFlag(18, 1), 0)) {
                        draw_scene(239);
                    }
                    if (!check_bit(getFlag(18, 1), 2)) {
                        draw_scene(340);
                    } else {
                        draw_scene(341);
                        if (!check_bit(getFlag(18, 1), 3)) {
                            draw_scene(342);
                        }
                    }
                    UserData.disp_mes(R.string.Msg72);
                    UserData.latestSound = CUserData.SID_BUY;
                    effective = true;
                }
                break;
            // ICON_OPEN answers Msg92 with the locked sound id.
            case 30848:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg92);
                    UserData.latestSound = CUserData.SID_DOORLOCKED;
                    effective = true;
                }
                break;
            // Taking item 30 records bit 0 of getFlag(25, 3) and rebuilds the view as 157.
            case 31104:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(30)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(25, 3), 0);
                    draw_scene(-1);
                    draw_scene(157);
                    UserData.disp_mes(R.string.Msg105);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // The first move sets bit 0 of getFlag(35, 2) and scores. Later moves are effective
            // but change nothing.
            case 31232:
                if (MainCmd == CUserData.ICON_MOVE) {
                    if (!check_bit(getFlag(35, 2), 0)) {
                        set_bit(getFlag(35, 2), 0);
                        UserData.EventPt ++;
                        UserData.disp_mes(R.string.Msg167);
                        UserData.latestSound = CUserData.SID_IRONROBO;
                    }
                    effective = true;
                }
                break;
            // Taking item 11 records bit 0 of getFlag(9, 0) and rebuilds the view as 63.
            case 31360:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(11)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(9, 0), 0);
                    draw_scene(-1);
                    draw_scene(63);
                    UserData.disp_mes(R.string.Msg35);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Opening sets bit 0 of getFlag(1, 2), scores, and redraws 6 and 7.
            case 31488:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(1, 2), 0);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(6);
                    draw_scene(7);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_LDOOROPEN;
                    effective = true;
                }
                break;
            // Answers ICON_OPEN with the locked message. Item 8 breaks it open and sets bit 0 of
            // getFlag(2, 2), the first calcHint milestone, which raises the ratio from 0 to 10.
            case 31744:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg5);
                    UserData.latestSound = CUserData.SID_DOORLOCKED;
                    effective = true;
                } else if (MainCmd == 8) {
                    set_bit(getFlag(2, 2), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(12);
                    draw_scene(13);
                    UserData.disp_mes(R.string.Msg6);
                    UserData.latestSound = CUserData.SID_BREAKOPEN;
                    effective = true;
                }
                break;
            // The doors at 31872, 32000, 32128, 32256, 32512, 32640 and 32768 all follow one form:
            // set their own bit, redraw -1 plus two scenes, and show MsgC_DoorOpen. Only the bit,
            // the scenes and the sound id differ.
            case 31872:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(2, 3), 0);
                    draw_scene(-1);
                    draw_scene(14);
                    draw_scene(15);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_LDOOROPEN;
                    effective = true;
                }
                break;
            case 32000:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(3, 1), 0);
                    draw_scene(-1);
                    draw_scene(17);
                    draw_scene(18);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_LDOOROPEN;
                    effective = true;
                }
                break;
            case 32128:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(3, 2), 0);
                    draw_scene(-1);
                    draw_scene(19);
                    draw_scene(20);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                }
                break;
            case 32256:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(4, 2), 0);
                    draw_scene(-1);
                    draw_scene(25);
                    draw_scene(26);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                }
                break;
            // Taking item 3 sets bit 0 of getFlag(4, 0), scores, and redraws 22 and 29.
            case 32384:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(3)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(4, 0), 0);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(22);
                    draw_scene(29);
                    UserData.disp_mes(R.string.Msg7);
                    UserData.latestSound = CUserData.SID_TEAR;
                    effective = true;
                }
                break;
            case 32512:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(5, 2), 0);
                    draw_scene(-1);
                    draw_scene(31);
                    draw_scene(32);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                }
                break;
            case 32640:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(5, 3), 0);
                    draw_scene(-1);
                    draw_scene(33);
                    draw_scene(34);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_LDOOROPEN;
                    effective = true;
                }
                break;
            case 32768:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(6, 0), 0);
                    draw_scene(-1);
                    draw_scene(35);
                    draw_scene(36);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                }
                break;
            // Refused with Msg14 while bit 1 of getFlag(7, 0) is set, the bit that opening 6275
            // sets and opening 6274 clears. Otherwise the first open sets bit 0 and redraws, and
            // later opens are effective but change nothing.
            case 32896:
                if (MainCmd == CUserData.ICON_OPEN) {
                    if (check_bit(getFlag(7, 0), 1)) {
                        UserData.disp_mes(R.string.Msg14);
                        UserData.latestSound = CUserData.SID_SENKOSYA;
                        effective = true;
                        break;
                    }
                    if (!check_bit(getFlag(7, 0), 0)) {
                        set_bit(getFlag(7, 0), 0);
                        draw_scene(-1);
                        draw_scene(42);
                        draw_scene(43);
                        UserData.disp_mes(R.string.MsgC_DoorOpen);
                        UserData.latestSound = CUserData.SID_DOOROPEN;
                    }
                    effective = true;
                }
                break;
            case 33024:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(8, 0), 0);
                    draw_scene(-1);
                    draw_scene(53);
                    draw_scene(54);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                }
                break;
            case 33152:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(9, 1), 0);
                    draw_scene(-1);
                    draw_scene(64);
                    draw_scene(65);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_LDOOROPEN;
                    effective = true;
                }
                break;
            // 33280, 33408, 33664 and 33792 each hand out item 13, score, and set their own bit:
            // bit 1 of getFlag(6, 2), getFlag(10, 1) and getFlag(19, 2), and bit 2 of getFlag(7,
            // 2).
            case 33280:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(13)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(6, 2), 1);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(38);
                    UserData.disp_mes(R.string.Msg9);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 33408:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(13)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(10, 1), 1);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(70);
                    UserData.disp_mes(R.string.Msg9);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Hands out item 28, the same item number that 16768 gives, and records bit 0 of
            // getFlag(1, 3).
            case 33536:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(28)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(1, 3), 0);
                    draw_scene(-1);
                    draw_scene(8);
                    UserData.disp_mes(R.string.Msg4);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 33664:
                if (MainCmd == CUserData.ICON_GET){
                    if (UserData.get_item(13)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(19, 2), 1);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(121);
                    UserData.disp_mes(R.string.Msg9);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 33792:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(13)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    // Bit 2 of getFlag(7, 2) also steers 16641 towards scene 265. Scene 48 is
                    // drawn only while bit 0 shows that item 7 has not been taken at 6144.
                    set_bit(getFlag(7,2), 2);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(47);
                    if (!check_bit(getFlag(7,2), 0)) {
                        draw_scene(48);
                    }
                    UserData.disp_mes(R.string.Msg9);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Taking item 46 clears bit 3 of getFlag(20, 3) and rebuilds the view as 130.
            case 33920:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(46)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(20,3), 3);
                    draw_scene(-1);
                    draw_scene(130);
                    UserData.disp_mes(R.string.Msg90);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Opening sets bit 0 of getFlag(21, 0) and redraws 126 and 276.
            case 35200:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(21, 0), 0);
                    draw_scene(-1);
                    draw_scene(126);
                    draw_scene(276);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                }
                break;
            case 35456:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(20, 2), 0);
                    draw_scene(-1);
                    draw_scene(274);
                    draw_scene(278);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                }
                break;
            // Taking item 27 clears bit 6 of getFlag(19, 3), set at 16000. It rebuilds from 122,
            // adding 123, 124 and 125 for whichever of bits 0 to 2 are still set and 119 for bit
            // 7.
            case 35712:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(27)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    reset_bit(getFlag(19, 3), 6);
                    draw_scene(-1);
                    draw_scene(122);
                    if (check_bit(getFlag(19, 3), 0)) {
                        draw_scene(123);
                    }
                    if (check_bit(getFlag(19, 3), 1)) {
                        draw_scene(124);
                    }
                    if (check_bit(getFlag(19, 3), 2)) {
                        draw_scene(125);
                    }
                    if (check_bit(getFlag(19, 3), 7)) {
                        draw_scene(119);
                    }
                    UserData.disp_mes(R.string.Msg84);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 35968:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(17, 1), 0);
                    draw_scene(-1);
                    draw_scene(111);
                    draw_scene(282);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                }
                break;
            case 36224:
                if (MainCmd == CUserData.ICON_OPEN) {
                    if (oStation) {
                        UserData.disp_mes(R.string.Msg94);
                        effective = true;
                        break;
                    }
                    // oStation shuts this door. Opening also needs bit 1 of getFlag(23, 0), set
                    // by item 45 on this same object.
                    if (!check_bit(getFlag(23, 0), 1)) {
                        UserData.disp_mes(R.string.Msg96);
                        UserData.latestSound = CUserData.SID_DOORLOCKED;
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(23, 0), 0);
                    draw_scene(-1);
                    draw_scene(139);
                    draw_scene(140);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                } else if (MainCmd == 45) {
                    set_bit(getFlag(23, 0), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    UserData.disp_mes(R.string.Msg183);
                    UserData.latestSound = CUserData.SID_UNLOCK;
                    effective = true;
                }
                break;
            // Refused with Msg94 once oStation holds; otherwise it opens with no other
            // precondition.
            case 36352:
                if (MainCmd == CUserData.ICON_OPEN) {
                    if (oStation) {
                        UserData.disp_mes(R.string.Msg94);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(23, 2), 0);
                    draw_scene(-1);
                    draw_scene(142);
                    draw_scene(143);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                }
                break;
            // Answers ICON_OPEN with the locked message. Item 49 breaks it open, sets bit 0 of
            // getFlag(24, 2), and scores.
            case 36480:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg96);
                    UserData.latestSound = CUserData.SID_DOORLOCKED;
                    effective = true;
                } else if (MainCmd == 49) {
                    set_bit(getFlag(24, 2), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(148);
                    draw_scene(242);
                    UserData.disp_mes(R.string.Msg101);
                    UserData.latestSound = CUserData.SID_BREAKOPEN;
                    effective = true;
                }
                break;
            case 36864:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(33,0),0);
                    draw_scene(-1);
                    draw_scene(208);
                    draw_scene(289);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                }
                break;
            // Item 32 sets bit 0 of getFlag(33, 1), scores, and redraws 209 and 291.
            case 37121:
                if (MainCmd == 32) {
                    set_bit(getFlag(33, 1), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(209);
                    draw_scene(291);
                    UserData.disp_mes(R.string.Msg155);
                    UserData.latestSound = CUserData.SID_DOMINATION;
                    effective = true;
                }
                break;
            // ICON_OPEN only shows a message. Item 44 sets bit 1 of getFlag(33, 1) and redraws 209
            // and 291, which 37121 also draws, plus 292.
            case 37250:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg156);
                    effective = true;
                } else if (MainCmd == 44) {
                    set_bit(getFlag(33, 1), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(209);
                    draw_scene(291);
                    draw_scene(292);
                    UserData.disp_mes(R.string.Msg157);
                    UserData.latestSound = CUserData.SID_BREAKOPEN;
                    effective = true;
                }
                break;
            // Item 30 sets bit 0 of getFlag(33, 2), scores, and redraws 211 and 299.
            case 38144:
                if (MainCmd == 30) {
                    set_bit(getFlag(33, 2), 0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(211);
                    draw_scene(299);
                    UserData.disp_mes(R.string.Msg158);
                    UserData.latestSound = CUserData.SID_AUTODOOR;
                    effective = true;
                }
                break;
            case 38145:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg159);
                    effective = true;
                }
                break;
            // Item 12 sets bit 0 of both getFlag(12, 1) and getFlag(1, 1). The first is the
            // calcHint milestone between 10 and 20.
            case 39168:
                if (MainCmd == 12) {
                    set_bit(getFlag(12,1),0);
                    set_bit(getFlag(1,1),0);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(80);
                    draw_scene(307);
                    UserData.disp_mes(R.string.Msg43);
                    UserData.latestSound = CUserData.SID_CLOCK;
                    effective = true;
                }
                break;
            // Opening sets bit 0 of getFlag(28, 1), scores, and redraws 174 and 311.
            case 39681:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(28,1),0);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(174);
                    draw_scene(311);
                    UserData.disp_mes(R.string.Msg120);
                    UserData.latestSound = CUserData.SID_OPENEXPBOX;
                    effective = true;
                }
                break;
            // Every command except examine ends the game with GameEnd = 1, because the case does
            // not test MainCmd.
            case 39936:
                UserData.GameEnd = 1;
                UserData.disp_mes(R.string.MsgEnd1_T);
                UserData.latestSound = CUserData.SID_ENDING1;
                effective = true;
                break;
            case 40064:
                if (MainCmd == CUserData.ICON_OPEN) {
                    set_bit(getFlag(16, 3), 0);
                    draw_scene(-1);
                    draw_scene(109);
                    draw_scene(280);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                }
                break;
            case 40192:
                if (MainCmd == CUserData.ICON_OPEN) {
                    UserData.disp_mes(R.string.Msg93);
                    UserData.latestSound = CUserData.SID_DOORLOCKED;
                    effective = true;
                }
                break;
            case 40320:
                if(MainCmd == CUserData.ICON_OPEN){
                    set_bit(getFlag(22,2), 0);
                    draw_scene(-1);
                    draw_scene(135);
                    draw_scene(136);
                    UserData.disp_mes(R.string.MsgC_DoorOpen);
                    UserData.latestSound = CUserData.SID_DOOROPEN;
                    effective = true;
                }
                break;
            // Item 25 only shows a message. Item 33 sets GameEnd = 2 without consuming the item.
            // Item 34 sets bits 0 and 1 of getFlag(24, 0) and scores; bit 1 is the calcHint
            // milestone between 50 and 60.
            case 40576:
                if (MainCmd == 25) {
                    UserData.disp_mes(R.string.Msg98);
                    effective = true;
                } else if (MainCmd == 33) {
                    UserData.GameEnd = 2;
                    UserData.disp_mes(R.string.MsgEnd2_T);
                    UserData.latestSound = CUserData.SID_ENDING2;
                    effective = true;
                } else if (MainCmd == 34) {
                    set_bit(getFlag(24, 0), 0);
                    set_bit(getFlag(24, 0), 1);
                    UserData.EventPt ++;
                    UserData.use_item(MainCmd);
                    draw_scene(-1);
                    draw_scene(145);
                    draw_scene(146);
                    UserData.disp_mes(R.string.Msg99);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                }
                break;
            // Answers Msg94 once oStation holds, and Msg100 before that.
            case 40577:
                if (MainCmd == CUserData.ICON_OPEN) {
                    if (oStation) {
                        UserData.disp_mes(R.string.Msg94);
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg100);
                    effective = true;
                }
                break;
            // ICON_OPEN and ICON_MOVE share Msg3 and change no flag.
            case 40832:
                if ((MainCmd == CUserData.ICON_OPEN) || (MainCmd == CUserData.ICON_MOVE)) {
                    UserData.disp_mes(R.string.Msg3);
                    effective = true;
                }
                break;
            // Taking item 6 sets bit 0 of getFlag(6, 3) and redraws 39, a scene that 5248 also
            // draws after item 24.
            case 41088:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(6)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(6,3),0);
                    draw_scene(-1);
                    draw_scene(39);
                    UserData.disp_mes(R.string.Msg13);
                    UserData.latestSound = CUserData.SID_PAPER;
                    effective = true;
                }
                break;
            // Four objects move two panels held in getFlag(10, 2): 41216 sets bit 1, 41344 clears
            // it, 43904 sets bit 0 and 44032 clears it. Every move redraws 71, then 343 or 344 by
            // bit 0, then 322 or 323 by bit 1. Example: with bit 0 set, moving at 41216 draws 71,
            // 344 and 323.
            case 41216:
                if (MainCmd == CUserData.ICON_MOVE) {
                    set_bit(getFlag(10, 2), 1);
                    //表示スクリーン変更
                    draw_scene(-1);
                    draw_scene(71);
                    if (!check_bit(getFlag(10, 2), 0)) {
                        draw_scene(343);
                    } else {
                        draw_scene(344);
                    }
                    if (!check_bit(getFlag(10, 2), 1)) {
                        draw_scene(322);
                    } else {
                        draw_scene(323);
                    }
                    UserData.disp_mes(R.string.Msg37);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                } else if (MainCmd == 26) {
                    // Item 26 works here only while bit 0 is set, and at 44032 only while bit 1 is
                    // clear; in both places it is exchanged for item 5. 41344 and 43904 always
                    // refuse it with Msg38.
                    if (check_bit(getFlag(10, 2), 0)) {
                        UserData.use_item(MainCmd);
                        UserData.get_item(5);
                        UserData.disp_mes(R.string.Msg39);
                        UserData.latestSound = CUserData.SID_PAPER;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg38);
                    UserData.latestSound = CUserData.SID_ERROR;
                    effective = true;
                }
                break;
            case 41344:
                if (MainCmd == CUserData.ICON_MOVE) {
                    reset_bit(getFlag(10, 2), 1);
                    //表示スクリーン変更
                    draw_scene(-1);
                    draw_scene(71);
                    if (!check_bit(getFlag(10, 2), 0)) {
                        draw_scene(343);
                    } else {
                        draw_scene(344);
                    }
                    if (!check_bit(getFlag(10, 2), 1)) {
                        draw_scene(322);
                    } else {
                        draw_scene(323);
                    }
                    UserData.disp_mes(R.string.Msg37);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                } else if (MainCmd == 26) {
                    UserData.disp_mes(R.string.Msg38);
                    UserData.latestSound = CUserData.SID_ERROR;
                    effective = true;
                }
                break;
            case 42496:
                if (MainCmd == CUserData.ICON_GET) {
                    // EventPt rises only on the first ICON_GET here.
                    if (!check_bit(getFlag(16, 2), 1)) {
                        set_bit(getFlag(16, 2), 1);
                        UserData.EventPt ++;
                    }
                    UserData.disp_mes(R.string.Msg64);
                    UserData.latestSound = CUserData.SID_DRINK;
                    effective = true;
                } else if (MainCmd == 41) {
                    // Item 41 is exchanged for item 47 and scores each time, with no bit tested.
                    UserData.use_item(MainCmd);
                    UserData.get_item(47);
                    UserData.EventPt ++;
                    UserData.disp_mes(R.string.Msg65);
                    UserData.latestSound = CUserData.SID_WATER;
                    effective = true;
                }
                break;
            // Sets bit 2 of getFlag(18, 1) and scores on each ICON_GET. The redraw follows 30592
            // and 30720 but always includes 341 and 342.
            case 43520:
                if (MainCmd == CUserData.ICON_GET) {
                    set_bit(getFlag(18, 1), 2);
                    UserData.EventPt ++;
                    draw_scene(-1);
                    draw_scene(115);
                    if (!check_bit(getFlag(18, 1), 0)) {
                        draw_scene(239);
                    }
                    if (!check_bit(getFlag(18, 1), 1)) {
                        draw_scene(240);
                    }
                    draw_scene(341);
                    draw_scene(342);
                    UserData.disp_mes(R.string.Msg73);
                    UserData.latestSound = CUserData.SID_CRASH;
                    effective = true;
                }
                break;
            // Taking item 14 sets bit 3 of getFlag(18, 1). The redraw leaves out 342, and so do
            // 30592 and 30720 afterwards.
            case 43776:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(14)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(18, 1), 3);
                    draw_scene(-1);
                    draw_scene(115);
                    if (!check_bit(getFlag(18, 1), 0)) {
                        draw_scene(239);
                    }
                    if (!check_bit(getFlag(18, 1), 1)) {
                        draw_scene(240);
                    }
                    draw_scene(341);
                    UserData.disp_mes(R.string.Msg74);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            case 43904:
                if (MainCmd == CUserData.ICON_MOVE) {
                    set_bit(getFlag(10, 2), 0);
                    //表示スクリーン変更
                    draw_scene(-1);
                    draw_scene(71);
                    if (!check_bit(getFlag(10, 2), 0)) {
                        draw_scene(343);
                    } else {
                        draw_scene(344);
                    }
                    if (!check_bit(getFlag(10, 2), 1)) {
                        draw_scene(322);
                    } else {
                        draw_scene(323);
                    }
                    UserData.disp_mes(R.string.Msg37);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                } else if (MainCmd == 26) {
                    UserData.disp_mes(R.string.Msg38);
                    UserData.latestSound = CUserData.SID_ERROR;
                    effective = true;
                }
                break;
            case 44032:
                if (MainCmd == CUserData.ICON_MOVE) {
                    reset_bit(getFlag(10, 2), 0);
                    //表示スクリーン変更
                    draw_scene(-1);
                    draw_scene(71);
                    if (!check_bit(getFlag(10, 2), 0)) {
                        draw_scene(343);
                    } else {
                        draw_scene(344);
                    }
                    if (!check_bit(getFlag(10, 2), 1)) {
                        draw_scene(322);
                    } else {
                        draw_scene(323);
                    }
                    UserData.disp_mes(R.string.Msg37);
                    UserData.latestSound = CUserData.SID_SLIDEOPEN;
                    effective = true;
                } else if (MainCmd == 26) {
                    if (!check_bit(getFlag(10, 2), 1)) {
                        UserData.use_item(MainCmd);
                        UserData.get_item(5);
                        UserData.disp_mes(R.string.Msg39);
                        UserData.latestSound = CUserData.SID_PAPER;
                        effective = true;
                        break;
                    }
                    UserData.disp_mes(R.string.Msg38);
                    UserData.latestSound = CUserData.SID_ERROR;
                    effective = true;
                }
                break;
            // ICON_GET only shows a message. ICON_MOVE sets bit 0 of getFlag(26, 2), scores each
            // time, and redraws through mhDraw.
            case 44544:
                if (MainCmd == CUserData.ICON_GET) {
                    UserData.disp_mes(R.string.Msg112);
                    effective = true;
                } else if (MainCmd == CUserData.ICON_MOVE) {
                    set_bit(getFlag(26, 2), 0);
                    UserData.EventPt ++;
                    mhDraw.draw_scene(-1);
                    mhDraw.draw_scene(164);
                    mhDraw.draw_scene(349);
                    UserData.disp_mes(R.string.Msg113);
                    UserData.latestSound = CUserData.SID_USEMECHA;
                    effective = true;
                }
                break;
            // Taking item 49 sets bit 1 of getFlag(29, 1) and redraws 181 and 353, without the 354
            // that 23424 adds.
            case 45312:
                if (MainCmd == CUserData.ICON_GET) {
                    if (UserData.get_item(49)) {
                        UserData.disp_mes(NOTGET_STR);
                        effective = true;
                        break;
                    }
                    set_bit(getFlag(29, 1), 1);
                    draw_scene(-1);
                    draw_scene(181);
                    draw_scene(353);
                    UserData.disp_mes(R.string.Msg131);
                    UserData.latestSound = CUserData.SID_GET;
                    effective = true;
                }
                break;
            // Object numbers with no case leave effective false and so end in NOEFFECT_STR.
            default:
                break;
        }
        //有効な組み合わせが無ければ効果なしと表示
        if (!effective) {
            // Shown whenever no branch set effective, including objects that have a case but whose
            // inner tests all failed, such as a repeat ICON_PUSH at 13824.
            UserData.disp_mes(NOEFFECT_STR);
        }
    }

    //*********************************************************
    //ヒント計算
    //*********************************************************
    int calcHint(){
        // Walks twelve milestones in a fixed order. Each one passed raises hintRatio and replaces
        // hintMsg, and the first unset one ends the walk. Both fields start again from 0 and Hint0
        // on every call. Example: with bit 0 of getFlag(2, 2) and bit 0 of getFlag(12, 1) set but
        // bit 4 of getFlag(15, 0) clear, the result is 20 with Hint2.
        UserData.hintRatio = 0;
        UserData.hintMsg = Res.getString(R.string.Hint0);
        // Set by item 8 at 31744.
        if (!check_bit(getFlag(2,2),0)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 10;
        UserData.hintMsg = Res.getString(R.string.Hint1);
        // Set by item 12 at 39168.
        if (!check_bit(getFlag(12,1),0)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 20;
        UserData.hintMsg = Res.getString(R.string.Hint2);
        // Bit 4 is set by the first successful item use at 12544 to 12546.
        if (!check_bit(getFlag(15,0),4)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 30;
        UserData.hintMsg = Res.getString(R.string.Hint3);
        // Bit 1 is set by item 46 at 11905.
        if (!check_bit(getFlag(15,1),1)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 40;
        UserData.hintMsg = Res.getString(R.string.Hint4);
        // Set by item 6 at 16257.
        if (!check_bit(getFlag(21,1),0)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 50;
        UserData.hintMsg = Res.getString(R.string.Hint5);
        // Set by item 34 at 40576.
        if (!check_bit(getFlag(24,0),1)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 60;
        UserData.hintMsg = Res.getString(R.string.Hint5A);
        // Set by ICON_GET at 23424.
        if (!check_bit(getFlag(29,1),0)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 65;
        UserData.hintMsg = Res.getString(R.string.Hint5B);
        // Set by item 37 at 130. The milestone order follows the code, not the flag index.
        if (!check_bit(getFlag(1,0),1)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 70;
        UserData.hintMsg = Res.getString(R.string.Hint6);
        // Set by item 9 at 24192.
        if (!check_bit(getFlag(29,3),1)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 75;
        UserData.hintMsg = Res.getString(R.string.Hint7);
        // Set by item 29 at 24960.
        if (!check_bit(getFlag(30,2),0)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 80;
        UserData.hintMsg = Res.getString(R.string.Hint8);
        // The same bit that oStation reads, set by ICON_MOVE on 23936.
        if (!check_bit(getFlag(29,2),1)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 90;
        UserData.hintMsg = Res.getString(R.string.Hint9);
        // The last milestone; once it is set the result is 100 with HintEnd.
        if (!check_bit(getFlag(31,1),0)){
            return(UserData.hintRatio);
        }
        UserData.hintRatio = 100;
        UserData.hintMsg = Res.getString(R.string.HintEnd);
        return(UserData.hintRatio);
    }
    /**
     * Packs an object number as X * 128 + Y. With Y from 0 to 127, Obj.num >> 7 and Obj.num & 127
     * recover X and Y. Example: OBJNUM(107, 2) = 13696 + 2 = 13698.
     */
    static int OBJNUM(int X, int Y){
        return(X * 128 + Y);
    }
}
